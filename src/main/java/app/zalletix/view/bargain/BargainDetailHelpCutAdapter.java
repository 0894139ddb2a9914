/*
 * Binds each helper who cut the price of a bargain to a list row: round avatar, name, message,
 * amount cut and an optional label.
 */
package app.zalletix.view.bargain;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.bargain.BargainDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

public class BargainDetailHelpCutAdapter extends BaseQuickAdapter<BargainDetailBean.customerListBean, BaseViewHolder> {

    public BargainDetailHelpCutAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainDetailBean.customerListBean item) {
        WelreVioImageLoader.getInstance().loadCircleImage(item.getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.customer_head_iv));
        helper.setText(R.id.customer_name_tv, item.getCustomerName());
        helper.setText(R.id.customer_content_tv, item.getContent());
        // For a bargain amount of 5 the text reads 砍掉5元.
        helper.setText(R.id.bargain_amount_tv, "砍掉" + item.getBargainAmount() + "元");
        // The label view is shown only when the label is non-empty; both branches set visibility
        // because rows are reused.
        if (!StringUtils.isEmpty(item.getBargainLabel())) {
            helper.setGone(R.id.gei_li_tv,true);
            helper.setText(R.id.gei_li_tv, item.getBargainLabel());
        }else {
            helper.setGone(R.id.gei_li_tv,false);
        }
    }
}
