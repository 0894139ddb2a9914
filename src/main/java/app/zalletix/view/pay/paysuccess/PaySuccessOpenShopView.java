/*
 * Shows the screen after the open-shop package is bought, with two text links that navigate away.
 * setData ignores its bean. It builds the texts from the guider alias and sizes the background
 * image from the screen width. Either link opens its target and then finishes the host Activity.
 */
package app.zalletix.view.pay.paysuccess;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.pay.PaySuccessBean;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

/**
 * 支付成功_开店大礼包
 */

public class PaySuccessOpenShopView extends LinearLayout implements IPaySucceedView {
    @BindView(R.id.congratulations_tv)
    TextView congratulationsTv;
    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.go_homepage_tv)
    TextView goHomepageTv;
    @BindView(R.id.order_notice_tv)
    TextView orderNoticeTv;
    /**
     * Cast to Activity on every click, so this view needs an Activity context.
     */
    private Context mContext;

    public PaySuccessOpenShopView(Context context) {
        this(context, null);
    }

    public PaySuccessOpenShopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaySuccessOpenShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(context, R.layout.view_pay_success_open_shop, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setData(PaySuccessBean paySuccessBean) {

        // An empty alias falls back to the default label, which is then used in both the heading
        // and the homepage link.
        String guiderAlias = SysHelper.getGuiderAlias(mContext);
        if (StringUtils.isEmpty(guiderAlias)) {
            guiderAlias = "导购";
        }
        congratulationsTv.setText("恭喜你成功开通" + guiderAlias);
        goHomepageTv.setText("进入" + guiderAlias + "主页");

        // SpanUtils applies the color and underline to the segment appended just before them, so
        // only 我的订单 is styled.
        orderNoticeTv.setText(new SpanUtils()
                .append("您可以在")
                .append("我的订单")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_distribution_gold))
                .setUnderline()
                .append("中查看购买的开店礼包信息")
                .create());


        // The height scales with the screen width, e.g. a 1080-pixel-wide screen gives 1080 ×
        // 1.105 = 1193.4, cut to 1193.
        int width = (int) (ScreenUtils.getScreenWidth() * 1.105f);
        // RelativeLayout params mean bgIv sits inside a RelativeLayout. New params replace any
        // rules set in the layout file, so the BELOW rule is added again here.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.success_tv);
        bgIv.setLayoutParams(layoutParams);
    }

    @Override
    public void destroy() {

    }

    @OnClick({R.id.go_homepage_tv, R.id.order_notice_tv})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.go_homepage_tv:
                UIHelper.goShopKeeperActivity(mContext);
                break;
            // After either link opens its screen, the host Activity is finished once the switch
            // ends.
            case R.id.order_notice_tv:
                UIHelper.startOrderList((Activity) mContext, 0);
                break;
        }
        ((Activity) mContext).finish();
    }

    @Override
    public void setCustomBulletinData(List<BaseDataBean> customBulletinBeans) {

    }
}
