/*
 * Fills item_bargain_list rows from BargainListBeanItem data. The constructor fixes two modes for
 * the whole adapter. bargainType chooses the price block: "41" shows only the original price and
 * "42" shows the lowest price plus a struck-through original. mIsStart chooses between a
 * start-time line and the participant avatars. Every visibility is set in each branch because
 * recycled holders keep state from earlier rows. Button taps are routed through the adapter's
 * child-click listener, and only for rows that are not in start mode.
 */
package app.zalletix.view.bargain;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.bargain.BargainListBean;
import app.zalletix.utils.SysHelper;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;

public class BusinessBargainListAdapter extends BaseQuickAdapter<BargainListBean.BargainListBeanItem, BaseViewHolder> {
    /**
     * Compared as text via "" + bargainType. A value other than 41 or 42 leaves both price layouts
     * as the recycled view had them.
     */
    private int bargainType;
    /**
     * When true, rows show a start time, and the button gets the start background and no click
     * listener.
     */
    private boolean mIsStart;

    public BusinessBargainListAdapter(int bargainType, boolean isStart) {
        super(R.layout.item_bargain_list, new ArrayList<>());
        this.bargainType = bargainType;
        this.mIsStart = isStart;
    }

    //显示参与的人数
    private void showCustomerNum(BaseViewHolder holder, BargainListBean.BargainListBeanItem listBean) {
        // Shows min(count, 3) avatars taken from the first entries of the customer list, plus
        // custom_4_iv when the count exceeds 3. For example, a count of 5 loads list items 0–2 and
        // shows custom_4_iv. The list must hold at least as many entries as the avatars shown.
        holder.setVisible(R.id.start_time_tv, false);
        if (listBean.getCustomerNum() == 0) {//如果没有人参加
            holder.setVisible(R.id.customer_ll, false);
        } else {
            holder.setVisible(R.id.customer_ll, true);
            if(listBean.getCustomerNum() == 1){
                holder.setGone(R.id.custom_4_iv, false);
                holder.setGone(R.id.custom_3_iv, false);
                holder.setGone(R.id.custom_2_iv, false);

                holder.setGone(R.id.custom_1_iv, true);
                WelreVioImageLoader.getInstance().loadCircleImage(listBean.getCustomerList().get(0).getPicUrl(), R.drawable.img_default_customer ,holder.getView(R.id.custom_1_iv));
            }
            if(listBean.getCustomerNum() == 2){
                holder.setGone(R.id.custom_4_iv, false);
                holder.setGone(R.id.custom_3_iv, false);

                holder.setGone(R.id.custom_1_iv, true);
                WelreVioImageLoader.getInstance().loadCircleImage(listBean.getCustomerList().get(0).getPicUrl(), R.drawable.img_default_customer ,holder.getView(R.id.custom_1_iv));
                holder.setGone(R.id.custom_2_iv, true);
                WelreVioImageLoader.getInstance().loadCircleImage(listBean.getCustomerList().get(1).getPicUrl(), R.drawable.img_default_customer ,holder.getView(R.id.custom_2_iv));
            }
            if(listBean.getCustomerNum() == 3){
                holder.setGone(R.id.custom_4_iv, false);

                holder.setGone(R.id.custom_1_iv, true);
                WelreVioImageLoader.getInstance().loadCircleImage(listBean.getCustomerList().get(0).getPicUrl(), R.drawable.img_default_customer ,holder.getView(R.id.custom_1_iv));
                holder.setGone(R.id.custom_2_iv, true);
                WelreVioImageLoader.getInstance().loadCircleImage(listBean.getCustomerList().get(1).getPicUrl(), R.drawable.img_default_customer ,holder.getView(R.id.custom_2_iv));
                holder.setGone(R.id.custom_3_iv, true);
                WelreVioImageLoader.getInstance().loadCircleImage(listBean.getCustomerList().get(2).getPicUrl(), R.drawable.img_default_customer ,holder.getView(R.id.custom_3_iv));
            }
            if(listBean.getCustomerNum() > 3){
                holder.setGone(R.id.custom_4_iv, true);

                holder.setGone(R.id.custom_1_iv, true);
                WelreVioImageLoader.getInstance().loadCircleImage(listBean.getCustomerList().get(0).getPicUrl(), R.drawable.img_default_customer ,holder.getView(R.id.custom_1_iv));
                holder.setGone(R.id.custom_2_iv, true);
                WelreVioImageLoader.getInstance().loadCircleImage(listBean.getCustomerList().get(1).getPicUrl(), R.drawable.img_default_customer ,holder.getView(R.id.custom_2_iv));
                holder.setGone(R.id.custom_3_iv, true);
                WelreVioImageLoader.getInstance().loadCircleImage(listBean.getCustomerList().get(2).getPicUrl(), R.drawable.img_default_customer ,holder.getView(R.id.custom_3_iv));
            }
            // The tips text is set for any count other than 0.
            holder.setText(R.id.customer_num_tv, listBean.getCustomerNumTips());
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, BargainListBean.BargainListBeanItem listBean) {
        String imgUrl = PictureSpaceCenter.getHandledUrl(App.getContext(), listBean.getPicUrl(), 400);
        WelreVioImageLoader.getInstance().loadImage(imgUrl, R.drawable.ic_default_pro_bg, (ImageView) helper.getView(R.id.pic_img_iv));
        // Status 1 and status 2 each show a badge drawable. Any other status hides it, which also
        // clears a badge left on a recycled holder.
        if (listBean.getStatus() == 1) {
            helper.setVisible(R.id.iv_sale_out, true);
            helper.setImageDrawable(R.id.iv_sale_out, ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
        } else if (listBean.getStatus() == 2) {
            helper.setVisible(R.id.iv_sale_out, true);
            helper.setImageDrawable(R.id.iv_sale_out, ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
        } else {
            helper.setVisible(R.id.iv_sale_out, false);
        }
        helper.setText(R.id.title_tv, listBean.getTitle());
        if (mIsStart) {
            helper.setVisible(R.id.customer_ll, false);
            helper.setVisible(R.id.start_time_tv, true);
            helper.setText(R.id.start_time_tv, listBean.getStartTime() + " 开始");
        } else {
            showCustomerNum(helper, listBean);
        }

        TextView tvFreeOriginalPrice = helper.getView(R.id.title_free_original_price_tv);
        TextView tvNormalOriginalPrice = helper.getView(R.id.title_normal_original_price_tv);
        TextView tvNormalPrice = helper.getView(R.id.title_normal_price_tv);

        if ("41".equals("" + bargainType)) {
            helper.setGone(R.id.free_ll, true);
            helper.setGone(R.id.normal_ll, false);
            // An empty price falls back to "0", so the span always has text.
            tvFreeOriginalPrice.setText(createSpanPrice(!StringUtils.isEmpty(listBean.getPrice()) ? listBean.getPrice() : "0"));
            helper.setText(R.id.title_free_button_tv, listBean.getButtonText());
            if (mIsStart) {
                helper.setBackgroundRes(R.id.title_free_button_tv, R.drawable.bg_start_bargain_price_label);
            } else {
                helper.setBackgroundRes(R.id.title_free_button_tv, R.drawable.bg_bargain_price_label);
                // Registers the button for the adapter's item-child click callback. In start mode
                // this step is skipped, so the button is not clickable.
                helper.addOnClickListener(R.id.title_free_button_tv);
            }
        } else if ("42".equals("" + bargainType)) {
            helper.setGone(R.id.free_ll, false);
            helper.setGone(R.id.normal_ll, true);
            tvNormalPrice.setText(createSpanPrice(!StringUtils.isEmpty(listBean.getBottomPrice()) ? listBean.getBottomPrice() : "0"));
            // setFlags replaces all existing paint flags, so only strike-through and anti-aliasing
            // remain.
            tvNormalOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvNormalOriginalPrice.setText("原价:" + "¥" + listBean.getPrice());
            helper.setText(R.id.title_normal_button_tv, listBean.getButtonText());
            if (mIsStart) {
                helper.setBackgroundRes(R.id.title_normal_button_tv, R.drawable.bg_start_bargain_price_label);
            } else {
                helper.setBackgroundRes(R.id.title_normal_button_tv, R.drawable.bg_bargain_price_label);
                helper.addOnClickListener(R.id.title_normal_button_tv);
            }
        }

        // The video icon needs three things together: the live account check passing, a non-empty
        // icon URL and status 0.
        if (SysHelper.isLiveAccountSufficient() && !StringUtils.isEmpty(listBean.getVideoIconUrl()) && listBean.getStatus() == 0) {
            helper.setVisible(R.id.bargin_list_goods_video_iv, true);
            WelreVioImageLoader.getInstance().loadImage(listBean.getVideoIconUrl(), R.drawable.ic_goods_video_default, (ImageView) helper.getView(R.id.bargin_list_goods_video_iv));
        } else {
            helper.setVisible(R.id.bargin_list_goods_video_iv, false);
        }
    }

    /**
     * Builds the label chosen by type, a 12sp "¥", then the price. A price with a dot is split in
     * two: "12.50" becomes "12." at 14sp and "50" at 12sp. A price without a dot, such as "0", is
     * appended whole at 14sp.
     */
    public SpannableStringBuilder createSpanPrice(String priceStr) {
        SpannableStringBuilder spannableStringBuilder;
        if (priceStr.contains(".")) {
            spannableStringBuilder = new SpanUtils()
                    .append("41".equals("" + bargainType) ? "原价：" : "最低价：").setFontSize(14, true)
                    .append("¥").setFontSize(12, true)
                    .append(priceStr.split("\\.")[0] + ".").setFontSize(14, true)
                    .append(priceStr.split("\\.")[1]).setFontSize(12, true)
                    .create();
        } else {
            spannableStringBuilder = new SpanUtils()
                    .append("41".equals("" + bargainType) ? "原价：" : "最低价：").setFontSize(14, true)
                    .append("¥").setFontSize(12, true)
                    .append(priceStr).setFontSize(14, true)
                    .create();
        }
        return spannableStringBuilder;
    }
}
