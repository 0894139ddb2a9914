/*
 * Fills one recycled list row per GoodsBean with a picture, a sold-out or off-shelf badge, the
 * title, and a price whose last two digits are drawn smaller. It may also show a struck-through
 * original price and one of a status text, an add-to-cart icon or a quantity stepper. Item status
 * 1 or 2, the pre-sale flag, the member price and the member price label decide which of these
 * show. Because BaseQuickAdapter reuses holders, the branches set visibility and colors again on
 * each bind. Taps on the cart, minus and plus icons are registered as child clicks for the
 * adapter's listener.
 */
package app.zalletix.view.product.productSearch.speedinessprefecture;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.javabean.GoodsBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;

/**
 * 极速配列表商品
 */
public class SpeedinessSearchGoodsItemAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Always gives exactly two decimals and at least one integer digit, for example 5 as "5.00"
     * and 0.5 as "0.50". The price split below depends on those two trailing digits.
     */
    private DecimalFormat mDf = new DecimalFormat("0.00");

    public SpeedinessSearchGoodsItemAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView ivGoodsLogo = helper.getView(R.id.goods_iv);
        WelreVioImageLoader.getInstance()
                .loadImage(item.getPicUrl(), R.drawable.ic_goods_default, ivGoodsLogo);
        ImageView ivStatus = helper.getView(R.id.status_iv);

        // Status 1 shows the off-shelf badge and status 2 the sold-out badge. Any other value
        // hides the badge, so a recycled row loses an old one.
        if (item.getItemStatus() == 1) {
            //已下架
            ivStatus.setImageResource(R.drawable.ic_yixiajia);
            ivStatus.setVisibility(View.VISIBLE);
        } else if (item.getItemStatus() == 2) {
            //已售罄
            ivStatus.setImageResource(R.drawable.ic_sale_out);
            ivStatus.setVisibility(View.VISIBLE);
        } else {
            ivStatus.setVisibility(View.GONE);
        }

        helper.setText(R.id.name_tv, item.getTitle());
        TextView tvPrice = helper.getView(R.id.price_tv);
        TextView tvRawPrice = helper.getView(R.id.raw_price_tv);
        String priceText;
        // A positive member price becomes the shown price, and the regular price moves to the
        // struck-through text. Otherwise the struck-through text keeps whatever it held, but it is
        // hidden further down in both branches.
        if (item.getMemberPrice() > 0) {
            priceText = mDf.format(item.getMemberPrice());
            // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing.
            tvRawPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvRawPrice.setText(String.format("¥%s", item.getPrice()));
        } else {
            priceText = mDf.format(item.getPrice());
        }
        // For "12.50" this gives "¥" at 11dp, "12." at 14dp and "50" at 11dp, so the decimal point
        // stays with the larger integer part.
        tvPrice.setText(new SpanUtils()
                .append("¥").setFontSize(11, true)
                .append(priceText.substring(0, priceText.length() - 2)).setFontSize(14, true)
                .append(priceText.substring(priceText.length() - 2)).setFontSize(11, true)
                .create());
        // The color is reset on every bind because the sold-out branch below greys a recycled
        // price view.
        tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        helper.setText(R.id.num_tv, Integer.toString(item.getItemNum()));
        TextView tvDescription = helper.getView(R.id.description_tv);
        LinearLayout llNumEdit = helper.getView(R.id.num_edit_ll);
        ImageView ivShopCart = helper.getView(R.id.shopcart_iv);
        ImageView ivRemove = helper.getView(R.id.num_remove_iv);
        ImageView ivAdd = helper.getView(R.id.num_add_iv);

        // A member price label takes the price's place and hides the raw price and both cart
        // controls.
        if (StringUtils.isEmpty(item.getMemberPriceLabel())) {
            //无会员价标签时展示价格
            tvRawPrice.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            // Sold-out is tested before off-shelf and pre-sale, so a sold-out pre-sale item reads
            // "卖光啦". Only this branch also greys the price.
            if (item.getItemStatus() == 2) {
                //售罄
                llNumEdit.setVisibility(View.GONE);
                ivShopCart.setVisibility(View.GONE);
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                tvDescription.setText("卖光啦");
            } else if (item.getItemStatus() == 1) {
                //已下架
                llNumEdit.setVisibility(View.GONE);
                ivShopCart.setVisibility(View.GONE);
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                tvDescription.setText("已下架");
            } else if (item.isPreSale()) {
                //预售商品
                llNumEdit.setVisibility(View.GONE);
                ivShopCart.setVisibility(View.GONE);
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                tvDescription.setText("预售中");
            } else {
                //正常可售
                tvDescription.setVisibility(View.GONE);
                // With a count of 0 only the cart icon shows. Any other count, including a
                // negative one, shows the stepper instead.
                if (item.getItemNum() == 0) {
                    llNumEdit.setVisibility(View.GONE);
                    ivShopCart.setVisibility(View.VISIBLE);
                } else {
                    llNumEdit.setVisibility(View.VISIBLE);
                    ivShopCart.setVisibility(View.GONE);
                    // The minus icon is red only for an item without SKUs; an item with SKUs gets
                    // the grey icon.
                    if ((!item.isHasSku()) && item.getItemNum() > 0) {
                        ivRemove.setImageDrawable(
                                ContextCompat.getDrawable(mContext, R.drawable.ic_num_remove_red));
                    } else {
                        ivRemove.setImageDrawable(
                                ContextCompat.getDrawable(mContext, R.drawable.ic_num_remove_gray));
                    }
                    // The plus icon turns grey once the count reaches stock, for example at 3 of 3
                    // or 4 of 3, and stays red at 2 of 3.
                    if (item.getItemNum() >= item.getStoreCount()) {
                        ivAdd.setImageDrawable(
                                ContextCompat.getDrawable(mContext, R.drawable.ic_num_add_gray));
                    } else {
                        ivAdd.setImageDrawable(
                                ContextCompat.getDrawable(mContext, R.drawable.ic_num_add_red));
                    }
                }
            }
            // Exact equality: the raw price is hidden when member price and price match exactly,
            // or when there is no positive member price.
            if (item.getMemberPrice() <= 0 || item.getMemberPrice() == item.getPrice()) {
                tvRawPrice.setVisibility(View.GONE);
            } else {
                tvRawPrice.setVisibility(View.VISIBLE);
            }
        } else {
            // The label text replaces the spanned price set above, and all cart controls are
            // hidden, so the quantity cannot be changed from this row.
            tvPrice.setText(item.getMemberPriceLabel());
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            tvRawPrice.setVisibility(View.GONE);
            llNumEdit.setVisibility(View.GONE);
            ivShopCart.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.GONE);
        }
        //购物车及数量加减点击事件
        helper.addOnClickListener(R.id.shopcart_iv);
        // These are registered on every bind whatever the branch. A view set to GONE receives no
        // touches, so hidden icons fire no clicks.
        helper.addOnClickListener(R.id.num_remove_iv);
        helper.addOnClickListener(R.id.num_add_iv);
    }
}
