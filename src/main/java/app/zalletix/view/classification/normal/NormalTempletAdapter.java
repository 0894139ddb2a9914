/*
 * Binds each GoodsBean to one list row by filling in its picture, status badge, video icon,
 * discount view, cross-border tag, title and prices. A flag set from outside chooses which of two
 * price layouts is filled, one of them with an add-to-cart icon whose clicks go through the
 * adapter's child click listener, and a group-buy item then hides both of them for its own price
 * line. Because rows are recycled, each branch sets the visibility and colour of every view it
 * touches. GoodsTagModelWork supplies the tag and VIP icon URLs and the layout sizes for the tags.
 */
package app.zalletix.view.classification.normal;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.ViewHelper;
import app.zalletix.view.customizedView.DiscountView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;

public class NormalTempletAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder> {
    /**
     * Formats the member price with exactly two decimals.
     */
    private DecimalFormat df;
    /**
     * Formats the regular price with exactly two decimals; it is a separate instance from df with
     * the same pattern.
     */
    private DecimalFormat mDf;
    /**
     * Chooses the price layout for rows bound from now on; the setter only stores it and does not
     * rebind rows already shown.
     */
    private boolean isShowShoppingCart;

    private GoodsTagModelWork mGoodsTagModelWork;

    /**
     * The context is used only to build GoodsTagModelWork, and layoutResId is the row layout the
     * base adapter inflates.
     */
    NormalTempletAdapter(Context context, int layoutResId) {
        super(layoutResId);

        df = new DecimalFormat("0.00");
        mDf = new DecimalFormat("0.00");

        mGoodsTagModelWork = new GoodsTagModelWork(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {

        final ImageView ivGoodsPic = (ImageView) helper.getView(R.id.item_goods_iv);
        // The picture URL is first passed through PictureSpaceCenter with a size of 400 and only
        // then loaded, with a default drawable.
        String iamgeurl = PictureSpaceCenter.getHandledUrl(App.getContext(), item.getPicUrl(), 400);
        WelreVioImageLoader.getInstance().loadImage(iamgeurl, R.drawable.ic_goods_default, ivGoodsPic);

        // Unlisted and sold-out items get their own badge; every other status hides it, so a
        // recycled row does not keep an old badge.
        if (item.getItemStatus() == GoodsBean.GOODS_STATUS_UNSALE) {//已下架
            helper.setVisible(R.id.goods_state, true).setImageDrawable(R.id.goods_state, ContextCompat.getDrawable(mContext,R.drawable.ic_yixiajia));
        } else if (item.getItemStatus() == GoodsBean.GOODS_STATUS_SALE_OUT) {//已售罄
            helper.setVisible(R.id.goods_state, true).setImageDrawable(R.id.goods_state, ContextCompat.getDrawable(mContext,R.drawable.ic_sale_out));
        } else {
            helper.setVisible(R.id.goods_state, false);
        }

        /**
         * 视频icon加载
         */
        final ImageView itemGoodsVideoIv = (ImageView) helper.getView(R.id.brandrefecture_goods_video_iv);
        // The video icon shows only when all three hold: the live-account check passes, the item
        // has a video icon URL and the item is on sale.
        if (SysHelper.isLiveAccountSufficient() && !StringUtils.isEmpty(item.getVideoIconUrl()) && item.getItemStatus() == GoodsBean.GOODS_STATUS_SALE) {
            itemGoodsVideoIv.setVisibility(View.VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, itemGoodsVideoIv);
        } else {
            itemGoodsVideoIv.setVisibility(View.GONE);
        }

        /**
         * 折扣icon加载
         */
        DiscountView discountView = (DiscountView) helper.getView(R.id.discount_view);
        discountView.setData(item.getDiscount(), item.getReducePriceLabel());

        final ImageView mItemNationalTag = (ImageView) helper.getView(R.id.item_national_tag);

        //跨境标签  1:保税  2:直邮
        String bondedIconUrl = mGoodsTagModelWork.getBondedIconUrl();
        String directMailIconUrl = mGoodsTagModelWork.getDirectMailIconUrl();

        // A tag shows only when its trade type matches and GoodsTagModelWork has a URL for it; any
        // other type, or an empty URL, hides the tag.
        if (1 == item.getItemTradeType() && !StringUtils.isEmpty(bondedIconUrl)) {
            mItemNationalTag.setVisibility(View.VISIBLE);
            // GoodsTagModelWork is given the view's current layout params before the image loads,
            // so it can size that same params object for the tag.
            mGoodsTagModelWork.getBondedIconLayoutParams(mItemNationalTag.getLayoutParams());
            WelreVioImageLoader.getInstance().loadImage(bondedIconUrl, mItemNationalTag);
        } else if (2 == item.getItemTradeType() && !StringUtils.isEmpty(directMailIconUrl)) {
            mItemNationalTag.setVisibility(View.VISIBLE);
            mGoodsTagModelWork.getDirectMailIconLayoutParams(mItemNationalTag.getLayoutParams());
            WelreVioImageLoader.getInstance().loadImage(directMailIconUrl, mItemNationalTag);
        }         else {
            mItemNationalTag.setVisibility(View.GONE);
        }

        TextView mItemGoodsTitle = (TextView) helper.getView(R.id.item_goods_title_tv);

        //预售
        if(1 == item.getIsPreSale()){
            // "[预售]" is four characters, so the range 0 to 4 colours exactly that prefix red and
            // leaves the title in its normal colour.
            setTextFrame(mItemGoodsTitle, "[预售]"+item.getTitle(),0,4);
        } else {
            StringUtils.setText(mItemGoodsTitle, item.getTitle());
        }

        LinearLayout llytNotAddCarStyle = (LinearLayout) helper.getView(R.id.llyt_not_add_car_style);
        RelativeLayout rlytStyleHasAddCar = (RelativeLayout) helper.getView(R.id.rlyt_style_has_add_car);
        TextView tvGroupPrice = (TextView) helper.getView(R.id.tvGroupPrice);
        LinearLayout lnGroupPrice = (LinearLayout) helper.getView(R.id.lnGroupPrice);

        double memberPrice = item.getMemberPrice();
        double price = item.getPrice();

        // Both branches fill the same kind of views, but through different view ids, and each
        // shows its own layout and hides the other one.
        if (isShowShoppingCart) {
            TextView itemGoodsOldPriceTv = (TextView) helper.getView(R.id.item_goods_old_price_tv_1);
            TextView tvRmb = (TextView) helper.getView(R.id.tv_rmb_1);
            TextView itemGoodsPriceTv = (TextView) helper.getView(R.id.item_goods_price_tv_1);

            ImageView ivVipLevel = (ImageView) helper.getView(R.id.iv_vip_level_1);

            ImageView ivAddCar = (ImageView) helper.getView(R.id.iv_add_car);

            llytNotAddCarStyle.setVisibility(View.GONE);
            rlytStyleHasAddCar.setVisibility(View.VISIBLE);

            setMemberPrice(tvRmb, itemGoodsPriceTv, itemGoodsOldPriceTv, ivVipLevel, memberPrice, price,item.getMemberPriceLabel(),item.getSvipLabel());

            // The cart icon is shown only when there is no member price label. It is red only for
            // an item that is on sale and not on presale, and gray otherwise. With a label it is
            // made INVISIBLE instead of GONE, so its space is kept.
            if(StringUtils.isEmpty(item.getMemberPriceLabel())){
                ivAddCar.setVisibility(View.VISIBLE);
                if (item.getItemStatus() == GoodsBean.GOODS_STATUS_SALE && item.getIsPreSale() == 0) {
                    ivAddCar.setImageResource(R.drawable.ic_shopping_car_red);
                } else {
                    ivAddCar.setImageResource(R.drawable.ic_shopping_car_gray);
                }
            } else{
                ivAddCar.setVisibility(View.INVISIBLE);
            }

            // Clicks on iv_add_car go to the adapter's child click listener instead of being
            // handled here.
            helper.addOnClickListener(R.id.iv_add_car);
        } else {
            TextView itemGoodsOldPriceTv = (TextView) helper.getView(R.id.item_goods_old_price_tv);
            TextView tvRmb = (TextView) helper.getView(R.id.tv_rmb);
            TextView itemGoodsPriceTv = (TextView) helper.getView(R.id.item_goods_price_tv);
            ImageView ivVipLevel = (ImageView) helper.getView(R.id.vip_level_iv);

            rlytStyleHasAddCar.setVisibility(View.GONE);
            llytNotAddCarStyle.setVisibility(View.VISIBLE);

            setMemberPrice(tvRmb, itemGoodsPriceTv, itemGoodsOldPriceTv, ivVipLevel, memberPrice, price,item.getMemberPriceLabel(),item.getSvipLabel());
        }


        // For a group-buy item both price layouts are hidden again, overriding the visibility set
        // above, and only the group price line is shown.
        if (item.getIsBbp().equals("1")) {
            lnGroupPrice.setVisibility(View.VISIBLE);
            llytNotAddCarStyle.setVisibility(View.GONE);
            rlytStyleHasAddCar.setVisibility(View.GONE);
            // Both prices are parsed as floats and fixed to two decimals before they are styled.
            String marketPrice = String.format("%.2f", Float.valueOf(item.getMarketPrice()));
            String groupPrice = String.format("%.2f", Float.valueOf(item.getGroupPrice()));
            // The range passed for the group price covers only the digits after the point;
            // "12.50", for example, gives 3 to 5, the "50".
            tvGroupPrice.setText(new SpanUtils()
                    .append("不白拼价 ¥").setFontSize(10, true)
                    .append(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(groupPrice), DimensUtil.dpToPixels(mContext, 10), groupPrice.indexOf(".") + 1, groupPrice.length()))
                    .append("  原价¥").setFontSize(10, true)
                    .append(marketPrice).setFontSize(10, true)
                    .create());
            TextView tvSaleNum = (TextView) helper.getView(R.id.tvGroupEarnTag);
            tvSaleNum.setText(String.format("不买帮点也分钱 已有%s人抢购", item.getViewSaleNum()));
        } else {
            lnGroupPrice.setVisibility(View.GONE);
        }

    }

    /**
     * Colours the characters from start (inclusive) to end (exclusive) in #FF5252 and sets the
     * link movement method on the TextView.
     */
    private void setTextFrame(TextView textView, String content, int start, int end){
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5252")),start,end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * With an empty member price label, both prices are shown as numbers along with the currency
     * view and the VIP icon; otherwise the label replaces the price in red and those other views
     * are hidden. The member price goes into the view named for the old price, and the regular
     * price goes into the main price view.
     */
    private void setMemberPrice(final TextView tvRmb, TextView itemGoodsPriceTv, TextView itemGoodsOldPriceTv, ImageView ivVipLevel, double memberPrice, double price, String memberPriceLable, String svipLabel) {

        if (StringUtils.isEmpty(memberPriceLable)){
            tvRmb.setVisibility(View.VISIBLE);
            ivVipLevel.setVisibility(View.VISIBLE);
            itemGoodsOldPriceTv.setVisibility(View.VISIBLE);
            // The default text colour is restored because a recycled view may still carry the red
            // from the label branch.
            ViewHelper.restoreDefaultTextColor(itemGoodsPriceTv);

            WelreVioImageLoader.getInstance().loadImage(mGoodsTagModelWork.getSvipURL(),ivVipLevel);

            String strPrice = "" + df.format(memberPrice);
            int strPriceLenth = strPrice.length();
            // With the "0.00" pattern the last two characters are always the decimals; 9.5, for
            // example, gives "9.50", and the range 2 to 4 covers "50".
            itemGoodsOldPriceTv.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(strPrice), SizeUtils.dp2px(10), strPriceLenth - 2, strPriceLenth));

            String nowPrice = "" + mDf.format(price);
            // The price is split at two characters from the end, so 12.5 becomes "12.50" and is
            // drawn as "¥" at 10, "12." at 14 and "50" at 10.
            itemGoodsPriceTv.setText(new SpanUtils().append("¥").setFontSize(10, true)
                    .append(nowPrice.substring(0, nowPrice.length() - 2)).setFontSize(14, true)
                    .append(nowPrice.substring(nowPrice.length() - 2)).setFontSize(10, true)
                    .create());

        } else{
            tvRmb.setVisibility(View.GONE);
            ivVipLevel.setVisibility(View.GONE);

            itemGoodsPriceTv.setText(memberPriceLable);
            // keepDefaultTextColor is called before the colour changes to red, so the other branch
            // can put the default colour back later.
            ViewHelper.keepDefaultTextColor(itemGoodsPriceTv);
            itemGoodsPriceTv.setTextColor(Color.parseColor("#ff5252"));

            itemGoodsOldPriceTv.setVisibility(View.GONE);
        }
    }

    public void setShowShoppingCart(boolean showShoppingCart) {
        isShowShoppingCart = showShoppingCart;
    }
}
