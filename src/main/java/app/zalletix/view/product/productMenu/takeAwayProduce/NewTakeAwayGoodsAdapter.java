/*
 * Binds each GoodsBean into one take-away goods row: it loads the picture, shows a status badge,
 * and draws the member price and the normal price with a large whole part and small cents. It then
 * picks one price layout: the normal layout with cart controls, a member-price label only, or a
 * group-buy price block. Later steps override visibility set by earlier ones, so their order
 * decides what the user finally sees. The cart icon and the plus and minus buttons are registered
 * as child click targets, so the owner of the adapter handles the actual cart changes.
 */
package app.zalletix.view.product.productMenu.takeAwayProduce;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class NewTakeAwayGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private Context mContext;
    private GoodsTagModelWork mGoodsTagModelWork;
    /**
     * The pattern "0.00" always gives exactly two decimals, which the price spans rely on when
     * they cut off the last two characters as the cents part.
     */
    private DecimalFormat mDf = new DecimalFormat("0.00");

    public NewTakeAwayGoodsAdapter(Context context, List<GoodsBean> datas) {
        super(R.layout.item_take_away_goods_new, datas);
        mContext = context;
        mGoodsTagModelWork = new GoodsTagModelWork(context);
    }


    /**
     * Rows are recycled, so the status badge, stepper, cart icon and group block are each set
     * visible or gone in every branch that decides them, not left from an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView goods_iv = helper.getView(R.id.goods_iv);
        WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.ic_goods_default, goods_iv);
        ImageView status_iv = helper.getView(R.id.status_iv);

        //处理拼团商品
        LinearLayout lnGroupEarnPriceInfo = helper.getView(R.id.lnGroupEarnPriceInfo);
        TextView tvGroupPrice = helper.getView(R.id.tvGroupPrice);
        ConstraintLayout clPrice = helper.getView(R.id.clPrice);

        //商品状态角标
        if (item.getItemStatus() == 1) {
            status_iv.setImageResource(R.drawable.ic_yixiajia);
            status_iv.setVisibility(View.VISIBLE);
        } else if (item.getItemStatus() == 2) {
            status_iv.setImageResource(R.drawable.ic_sale_out);
            status_iv.setVisibility(View.VISIBLE);
        } else {
            status_iv.setVisibility(View.GONE);
        }

        helper.setText(R.id.name_tv, item.getTitle());
        TextView price_tv = helper.getView(R.id.price_tv);
        TextView raw_price_tv = helper.getView(R.id.raw_price_tv);
        ImageView vipLabelIv = helper.getView(R.id.vip_label_iv);
        String payPlate = mDf.format(item.getMemberPrice());
        String priceStr = mDf.format(item.getPrice());
        // raw_price_tv carries the member price, split so that 12.50 becomes "¥" at 11sp, "12." at
        // 14sp and "50" at 11sp; the dot stays with the whole part.
        raw_price_tv.setText(new SpanUtils()
                .append("¥").setFontSize(11, true)
                .append(payPlate.substring(0, payPlate.length() - 2)).setFontSize(14, true)
                .append(payPlate.substring(payPlate.length() - 2)).setFontSize(11, true)
                .create());

        price_tv.setText(new SpanUtils()
                .append("¥").setFontSize(11, true)
                .append(priceStr.substring(0, priceStr.length() - 2)).setFontSize(14, true)
                .append(priceStr.substring(priceStr.length() - 2)).setFontSize(11, true)
                .create());
        // The member label image comes from a URL held by GoodsTagModelWork and is reloaded on
        // every bind.
        WelreVioImageLoader.getInstance().loadImage(mGoodsTagModelWork.getSvipURL(), vipLabelIv);
        // The count is turned into a String because setText with a bare int would be read as a
        // string resource id.
        helper.setText(R.id.num_tv, item.getItemNum() + "");
        TextView tv_tag = helper.getView(R.id.description_tv);
        LinearLayout num_edit_ll = helper.getView(R.id.num_edit_ll);

        ImageView shopcart_iv = helper.getView(R.id.shopcart_iv);
        ImageView num_remove_iv = helper.getView(R.id.num_remove_iv);
        ImageView num_add_iv = helper.getView(R.id.num_add_iv);

        // With no member price label, the normal price layout is used. Otherwise price_tv shows
        // the label and the other price views and cart controls are hidden.
        if (StringUtils.isEmpty(item.getMemberPriceLabel())) {
            //默认显示
            raw_price_tv.setVisibility(View.VISIBLE);
            price_tv.setVisibility(View.VISIBLE);
            vipLabelIv.setVisibility(View.VISIBLE);
            //卖光了
            if (item.getItemStatus() == 2) {
                num_edit_ll.setVisibility(View.GONE);
                shopcart_iv.setVisibility(View.GONE);
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                tv_tag.setText("卖光啦");
            } else if (item.getItemStatus() == 1) {//已下架
                num_edit_ll.setVisibility(View.GONE);
                shopcart_iv.setVisibility(View.GONE);
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                tv_tag.setText("已下架");
            } else if (item.isPreSale()) {
                //预售中
                num_edit_ll.setVisibility(View.GONE);
                shopcart_iv.setVisibility(View.GONE);
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                tv_tag.setText("预售中");
            } else {
                // In stock and not pre-sale: a zero count shows only the cart icon, and any other
                // count shows the plus/minus stepper instead.
                tv_tag.setVisibility(View.GONE);
                //代表还有货
                if (item.getItemNum() == 0) {
                    num_edit_ll.setVisibility(View.GONE);
                    shopcart_iv.setVisibility(View.VISIBLE);
                } else {
                    num_edit_ll.setVisibility(View.VISIBLE);
                    shopcart_iv.setVisibility(View.GONE);
                    // Minus is red only for items without SKUs; SKU items stay gray because
                    // TakeAwayBuyingHelper.removeNum refuses to reduce them from the list.
                    if (!item.isHasSku() && item.getItemNum() > 0) {
                        num_remove_iv.setImageResource(R.drawable.ic_num_remove_red);
                    } else {
                        num_remove_iv.setImageResource(R.drawable.ic_num_remove_gray);
                    }
                    // Plus turns gray once the count reaches the stock, matching the out-of-range
                    // check in TakeAwayBuyingHelper.addNum; for example, stock 3 with count 3
                    // gives gray.
                    if (item.getItemNum() >= item.getStoreCount()) {
                        num_add_iv.setImageResource(R.drawable.ic_num_add_gray);
                    } else {
                        num_add_iv.setImageResource(R.drawable.ic_num_add_red);
                    }
                }
            }

        } else {
            // Label mode replaces the formatted price text with the label in red and hides every
            // cart control, so the item cannot be added from this row.
            price_tv.setText(item.getMemberPriceLabel());
            price_tv.setTextColor(Color.parseColor("#ff5252"));
            raw_price_tv.setVisibility(View.GONE);
            num_edit_ll.setVisibility(View.GONE);
            shopcart_iv.setVisibility(View.GONE);
            price_tv.setVisibility(View.VISIBLE);
            vipLabelIv.setVisibility(View.GONE);
            tv_tag.setVisibility(View.GONE);
        }

        //是拼团
        if (item.getIsBbp().equals("1")) {
            lnGroupEarnPriceInfo.setVisibility(View.VISIBLE);
            clPrice.setVisibility(View.GONE);
            shopcart_iv.setVisibility(View.GONE);
            // Both prices arrive as strings and are parsed and reformatted to two decimals, so
            // "9.9" becomes "9.90".
            String marketPrice = String.format("%.2f", Float.valueOf(item.getMarketPrice()));
            String groupPrice = String.format("%.2f", Float.valueOf(item.getGroupPrice()));
            // The group price's cents are drawn at an 11dp pixel size: for "9.90" the range starts
            // at indexOf(".") + 1 = 2, so "90" is drawn smaller.
            tvGroupPrice.setText(new SpanUtils()
                    .append("不白拼价").setFontSize(11, true)
                    .append(" ¥").setFontSize(11, true)
                    .append(SpannableStringUtil.getDifferentSizeText(
                            new SpannableStringBuilder(groupPrice),
                            DimensUtil.dpToPixels(mContext, 11), groupPrice.indexOf(".") + 1, groupPrice.length()))
                    .append("  原价¥").setFontSize(11, true)
                    .append(marketPrice).setFontSize(11, true)
                    .create());
            //拼团抢购人数
            TextView tvGroupTag = helper.getView(R.id.tvGroupEarnTag);
            tvGroupTag.setText(String.format("不买帮点也分钱 已有%s人抢购", item.getViewSaleNum()));

        } else {//普通商品
            lnGroupEarnPriceInfo.setVisibility(View.GONE);
            clPrice.setVisibility(View.VISIBLE);
        }

        //折扣显示，取消会员标签
        if (!StringUtils.isEmpty(item.getDiscountLabel())){
            vipLabelIv.setVisibility(View.GONE);
        }

        // These ids go to BaseQuickAdapter's child-click listener, which receives the row position
        // for the add and remove handling.
        helper.addOnClickListener(R.id.shopcart_iv);
        helper.addOnClickListener(R.id.num_remove_iv);
        helper.addOnClickListener(R.id.num_add_iv);

    }

}
