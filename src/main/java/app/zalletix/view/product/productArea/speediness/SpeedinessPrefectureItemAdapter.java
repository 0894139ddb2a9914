/*
 * Binds one goods list row per GoodsBean: image, status badge, title, promotion tag, price and the
 * quantity controls. The tag kind is fixed when the adapter is built. The price shown, and which
 * of the cart icon, quantity stepper or status text appears, are derived from the item's member
 * price, member price label, status, pre-sale flag, quantity and stock. Clicks on the cart, minus
 * and plus views are reported through the adapter's child click mechanism.
 */
package app.zalletix.view.product.productArea.speediness;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.utils.SysHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;

public class SpeedinessPrefectureItemAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * 100dp converted to pixels once when the class loads; passed as the requested size when
     * building the image URL.
     */
    private static final int ICON_SIZE = SizeUtils.dp2px(100);

    /**
     * Read once in the constructor: 1 shows the discount label, 2 shows the reduce-price label,
     * and any other value hides the tag. A changed setting needs a new adapter.
     */
    private int mDiscountLabelType;

    /**
     * Always yields exactly two decimals, for example 12.5 becomes "12.50"; the price span split
     * in convert depends on that.
     */
    private DecimalFormat mDf = new DecimalFormat("0.00");

    private Context mContext;

    public SpeedinessPrefectureItemAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
        mDiscountLabelType = SysHelper.getPromotionTagShowType(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        ImageView iconIv = helper.getView(R.id.goods_iv);
        WelreVioImageLoader.getInstance()
                .loadImage(PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), ICON_SIZE),
                        R.drawable.ic_goods_default, iconIv);

        ImageView statusIv = helper.getView(R.id.status_iv);
        // Status 1 shows the delisted badge and 2 shows the sold-out badge. Any other value hides
        // the badge, which a recycled row needs.
        if (item.getItemStatus() == 1) {
            statusIv.setImageResource(R.drawable.ic_yixiajia);
            statusIv.setVisibility(View.VISIBLE);
        } else if (item.getItemStatus() == 2) {
            statusIv.setImageResource(R.drawable.ic_sale_out);
            statusIv.setVisibility(View.VISIBLE);
        } else {
            statusIv.setVisibility(View.GONE);
        }

        helper.setText(R.id.name_tv, item.getTitle());

        TextView priceTipTv = helper.getView(R.id.price_tip_tv);
        if (mDiscountLabelType == 1 && !TextUtils.isEmpty(item.getDiscountLabel())) {
            priceTipTv.setVisibility(View.VISIBLE);
            priceTipTv.setText(item.getDiscountLabel());
        } else if (mDiscountLabelType == 2 && !TextUtils.isEmpty(item.getReducePriceLabel())) {
            priceTipTv.setVisibility(View.VISIBLE);
            priceTipTv.setText(item.getReducePriceLabel());
        } else {
            priceTipTv.setVisibility(View.GONE);
        }

        TextView priceTv = helper.getView(R.id.price_tv);
        TextView rawPriceTv = helper.getView(R.id.raw_price_tv);
        String price;

        // With a positive member price, the main price is the member price and the base price goes
        // into the struck-through view; otherwise the base price is shown alone.
        if (item.getMemberPrice() > 0) {
            price = mDf.format(item.getMemberPrice());
            rawPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            rawPriceTv.setText(String.format("%s%s", "¥", mDf.format(item.getPrice())));
        } else {
            price = mDf.format(item.getPrice());
        }

        // Splits the formatted price so the integer part and point are 14sp and the cents are
        // 11sp. For example, "12.50" gives "¥" at 11sp, "12." at 14sp and "50" at 11sp.
        priceTv.setText(new SpanUtils()
                .append("¥").setFontSize(11, true)
                .append(price.substring(0, price.length() - 2)).setFontSize(14, true)
                .append(price.substring(price.length() - 2)).setFontSize(11, true)
                .create());
        // Reset on every bind because rows are recycled and the sold-out branch below turns the
        // price grey.
        priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));

        helper.setText(R.id.num_tv, Integer.toString(item.getItemNum()));
        TextView describeTv = helper.getView(R.id.description_tv);
        LinearLayout numEditLl = helper.getView(R.id.num_edit_ll);
        ImageView shopCartIv = helper.getView(R.id.shopcart_iv);
        ImageView removeIv = helper.getView(R.id.num_remove_iv);
        ImageView addIv = helper.getView(R.id.num_add_iv);


        // An empty member price label means normal pricing with controls. A non-empty label
        // replaces the price and hides every control.
        if (StringUtils.isEmpty(item.getMemberPriceLabel())) {
            rawPriceTv.setVisibility(View.VISIBLE);
            priceTv.setVisibility(View.VISIBLE);

            // Sold-out, delisted and pre-sale items all hide the cart icon and stepper. Only the
            // last two show a status text, and sold-out also greys the price.
            if (item.getItemStatus() == 2) {
                numEditLl.setVisibility(View.GONE);
                shopCartIv.setVisibility(View.GONE);
                describeTv.setVisibility(View.GONE);
                priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
            } else if (item.getItemStatus() == 1) {
                numEditLl.setVisibility(View.GONE);
                shopCartIv.setVisibility(View.GONE);
                describeTv.setVisibility(View.VISIBLE);
                describeTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                describeTv.setText("已下架");
            } else if (item.isPreSale()) {
                numEditLl.setVisibility(View.GONE);
                shopCartIv.setVisibility(View.GONE);
                describeTv.setVisibility(View.VISIBLE);
                describeTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                describeTv.setText("预售中");
            } else {
                describeTv.setVisibility(View.GONE);

                // A zero quantity shows the add-to-cart icon instead of the stepper; any other
                // quantity shows the stepper with the current count.
                if (item.getItemNum() == 0) {
                    numEditLl.setVisibility(View.GONE);
                    shopCartIv.setVisibility(View.VISIBLE);
                } else {
                    numEditLl.setVisibility(View.VISIBLE);
                    shopCartIv.setVisibility(View.GONE);

                    // 判断减数量的按钮
                    if (item.isHasSku() || item.getItemNum() <= 0) {
                        removeIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_num_remove_gray));
                    } else {
                        removeIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_num_remove_red));
                    }

                    // 判断加数量按钮
                    if (item.getItemNum() >= item.getStoreCount()) {
                        addIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_num_add_gray));
                    } else {
                        addIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_num_add_red));
                    }
                }
            }

            // Exact double comparison: with a member price, the base price is hidden only when the
            // two values are identical.
            if (item.getMemberPrice() <= 0 || item.getMemberPrice() == item.getPrice()) {
                rawPriceTv.setVisibility(View.GONE);
            } else {
                rawPriceTv.setVisibility(View.VISIBLE);
            }

        } else {
            // The label replaces the numeric price spans set above, and the price colour is
            // restored for the same recycling reason.
            priceTv.setText(item.getMemberPriceLabel());
            priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            rawPriceTv.setVisibility(View.GONE);
            numEditLl.setVisibility(View.GONE);
            shopCartIv.setVisibility(View.GONE);
            describeTv.setVisibility(View.GONE);
            priceTv.setVisibility(View.VISIBLE);
        }

        // Registered on every bind; the owner's child click listener gets the position and
        // distinguishes these three views by id.
        helper.addOnClickListener(R.id.shopcart_iv);
        helper.addOnClickListener(R.id.num_remove_iv);
        helper.addOnClickListener(R.id.num_add_iv);

    }

}
