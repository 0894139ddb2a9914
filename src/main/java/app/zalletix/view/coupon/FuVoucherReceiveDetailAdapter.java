/*
 * Binds one coupon receiver row: a circular avatar, a masked phone number, the receive time, and a
 * user-type label that shows or hides by customer id.
 */
package app.zalletix.view.coupon;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.coupon.FuVoucherReceiveDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

public class FuVoucherReceiveDetailAdapter extends BaseQuickAdapter<FuVoucherReceiveDetailBean.FuReceive, BaseViewHolder> {

    public FuVoucherReceiveDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, FuVoucherReceiveDetailBean.FuReceive item) {
        // The avatar is loaded only for a non-empty logo URL, with a placeholder and a bordered
        // circle.
        if (!StringUtils.isEmpty(item.getLogoUrl()))
            WelreVioImageLoader.getInstance().loadBorderCircleImage(item.getLogoUrl(), R.drawable.list_loading_goods2, R.color.inner_border_color, (ImageView) holder.getView(R.id.user_logo));
        // Keeps the first three characters and everything from the eighth on, so 13812345678
        // becomes 138****5678. The text needs at least seven characters.
        if (!StringUtils.isEmpty(item.getPhone()))
            holder.setText(R.id.tel_number, item.getPhone().substring(0, 3)+"****"+item.getPhone().substring(7,item.getPhone().length()));
        // Shows the time text without its last three characters.
        if (!StringUtils.isEmpty(item.getTime()))
            holder.setText(R.id.time, "领取时间: " + item.getTime().substring(0,item.getTime().length()-3));
        // A positive customer id hides the user_type label, and zero or a negative id shows it.
        if (!StringUtils.isEmpty(item.getCustomerId() + "") && BaseParser.parseInt(item.getCustomerId()) > 0) {
            holder.setGone(R.id.user_type, true);
        } else {
            holder.setGone(R.id.user_type, false);
        }
    }
}
