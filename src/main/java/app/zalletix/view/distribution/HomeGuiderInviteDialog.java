/*
 * Builds a dialog on BaseDialog from a fixed layout. It paints three text lines with the same
 * vertical two-colour gradient and offers a close icon and a go-invite action. The constructor
 * stores the popup bean and binds views with ButterKnife, and only then calls init. The overridden
 * initView and setListener use the bound fields, so they need that order. Touching outside does
 * not dismiss it; only the two buttons do.
 */
package app.zalletix.view.distribution;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.homepage.HomeInviteGuiderPopup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.widget.BaseDialog;

public class HomeGuiderInviteDialog extends BaseDialog {
    @BindView(R.id.tv_title1)
    TextView mTvTitle1;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;
    @BindView(R.id.tv_title_hint)
    TextView mTvTitleHint;
    @BindView(R.id.iv_invite_bg)
    ImageView mIvInviteBg;
    @BindView(R.id.close_iv)
    ImageView mCloseIv;
    @BindView(R.id.tv_go_invite)
    TextView mTvGoInvite;

    /**
     * May be null; onClick then passes an empty invite id.
     */
    private HomeInviteGuiderPopup mHomeInviteGuiderPopBean;

    public HomeGuiderInviteDialog(Activity context, HomeInviteGuiderPopup pHomeInviteGuiderPopBean) {
        super(context, R.layout.dialog_home_invite_guider, R.style.dialog_common);
        this.mHomeInviteGuiderPopBean = pHomeInviteGuiderPopBean;
        ButterKnife.bind(this);
        init();
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setListener() {
        super.setListener();
        mCloseIv.setOnClickListener(this);
        mTvGoInvite.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The gradient runs from y = 0 down to the text size in pixels, and CLAMP holds the end
        // colours beyond that. For example, with a 48 px text size the top pixel gets the first
        // colour and everything from y = 48 down gets the second.
        LinearGradient mLinearGradient1 = new LinearGradient(0, 0, 0, mTvTitle1.getPaint().getTextSize(),
                Color.parseColor("#F7D182"),
                Color.parseColor("#FBE4B9"), Shader.TileMode.CLAMP);
        mTvTitle1.getPaint().setShader(mLinearGradient1);
        LinearGradient mLinearGradient2 = new LinearGradient(0, 0, 0, mTvTitle2.getPaint().getTextSize(),
                Color.parseColor("#F7D182"),
                Color.parseColor("#FBE4B9"), Shader.TileMode.CLAMP);
        mTvTitle2.getPaint().setShader(mLinearGradient2);

        // The hint text is replaced only when the customer's guider alias is non-blank; otherwise
        // the layout's own hint text stays.
        if (StringUtils.notBank(Constants.getCust().getGuiderAlias())) {
            mTvTitleHint.setText("成为" + Constants.getCust().getGuiderAlias() + "分享赚钱、自购省钱");
        }

        // The hint line gets the same gradient, sized to its own text size.
        LinearGradient mLinearGradient3 = new LinearGradient(0, 0, 0, mTvTitleHint.getPaint().getTextSize(),
                Color.parseColor("#F7D182"),
                Color.parseColor("#FBE4B9"), Shader.TileMode.CLAMP);
        mTvTitleHint.getPaint().setShader(mLinearGradient3);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.tv_go_invite:
                // The invite id comes from the bean, or an empty string when no bean was given.
                UIHelper.goInviteShopOwner(context, mHomeInviteGuiderPopBean != null ? mHomeInviteGuiderPopBean.getGuideRecruitInviteId() : "");
                // The dialog stays open for 1000 ms after navigation starts; a second tap in that
                // window calls goInviteShopOwner again.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 1000);
                break;
            default:
                break;
        }
    }

}
