/*
 * A home-page advert popup: it shows the advert image from the bean's URL, and tapping either the
 * close icon or the image reports the bean's record id to an optional listener. Tapping the image
 * also opens the advert's detail through UIHelper, using a BaseModel built in the constructor from
 * the bean's link id and advert type.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.homepage.HomeAdvertBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.module.widget.BaseDialog;

public class HomeAdvertDialog extends BaseDialog{

    @BindView(R.id.iv_advert_bg)
    RoundedImageView mAdvertBg;
    @BindView(R.id.close_iv)
    ImageView mCloseIv;

    private Activity mContext;
    private HomeAdvertBean mBean;

    private BaseModel baseModel;

    public HomeAdvertDialog(Activity context, final HomeAdvertBean bean) {
        super(context, R.layout.dialog_home_advert, R.style.dialog_common);
        // Fills the @BindView fields from the dialog's layout; it has to run before the Glide load
        // below writes into mAdvertBg.
        ButterKnife.bind(this);
        mContext = context;
        mBean = bean;
        init();
        setCanceledOnTouchOutside(false);
        // One default image covers loading, failure and a null URL.
        Glide.with(mContext)
                .load(bean.getAdvertisementPicUrl())
                .placeholder(R.drawable.ic_img_default)
                .error(R.drawable.ic_img_default)
                .fallback(R.drawable.ic_img_default)
                .centerCrop()
                .dontAnimate()
                .into(mAdvertBg);


        if (baseModel == null) {
            baseModel = new BaseModel();
        }
        baseModel.setLinkId(bean.getLinkId());
        // The advert type string is parsed to an int for the model's type, and the link id serves
        // as both link id and link value.
        baseModel.setType(BaseParser.parseInt(bean.getAdvertisementType()));
        baseModel.setLinkValue(bean.getLinkId());
    }

    public HomeAdvertBean getmBean() {
        return mBean;
    }

    @Override
    public void setListener() {
        super.setListener();
        mCloseIv.setOnClickListener(this);
        mAdvertBg.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                // Closing reports only when both a listener and a bean exist, then dismisses at
                // once.
                if (onViewClickListener != null && mBean != null) {
                    onViewClickListener.onViewClick(v, mBean.getRecordId());
                }
                dismiss();
                break;
            case R.id.iv_advert_bg:

                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(v, mBean.getRecordId());
                }
                UIHelper.startADDetail(mContext, baseModel);
                // The dialog is dismissed 1000 ms after the detail screen is started, through a
                // post on the tapped view.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 1000);
                break;
        }
    }

    public interface OnViewClickListener {
        void onViewClick(View view, String recordId);
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
