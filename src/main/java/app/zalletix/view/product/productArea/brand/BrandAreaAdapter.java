/*
 * Binds each GoodsBean into one item_goods_rcy card for a product grid: the picture, the price
 * rows, an optional group-price block, a status badge, a video icon, a discount view and a
 * trade-type tag. convert runs for every bound holder and resets or sets each part it touches,
 * because holders are recycled. The setters only store flags that convert reads on each bind, so
 * changing them affects items bound afterwards. Clicks on the card body and the add-to-cart area
 * are registered as child clicks, so the host handles them through the adapter's child-click
 * listener.
 */
package app.zalletix.view.product.productArea.brand;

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

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.ViewHelper;
import app.zalletix.view.customizedView.DiscountView;
import app.zalletix.view.productDetail.widget.ProductListAddCarView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;

public class BrandAreaAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private int storeId;
    /**
     * A value of 5 gets the same title and scale treatment as the brand zone in convert.
     */
    private int goodsType = 0;
    /**
     * 是否是品牌专区
     */
    private boolean isBrandPrefecture = false;
    /**
     * 是否是收藏 true 是  false 不是
     */
    private boolean isFavorList = false;
    /**
     * 是否是供货商专区
     */
    private boolean isSupplierZone = false;
    /**
     * 是否展示购物车
     */
    private boolean isShowShoppingCart = false;
    /**
     * Used as the Glide request context and for dp-to-pixel conversion of the small decimal text.
     */
    private Context mContext;
    private ProductListAddCarView productListAddCarView;
    private GoodsTagModelWork goodsTagModelWork;
    /**
     * Both formats always give two decimals, e.g. 12.5 becomes "12.50"; setMemberPrice relies on
     * this when it splits off the last two characters.
     */
    private DecimalFormat mDf = new DecimalFormat("0.00");
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * The layout is fixed for every item; the tag helper supplies the trade-type icon URLs and the
     * SVIP icon used during binding.
     */
    public BrandAreaAdapter(Context context) {
        super(R.layout.item_goods_rcy);
        mContext = context;
        goodsTagModelWork = new GoodsTagModelWork(context);
        productListAddCarView = new ProductListAddCarView(context, "0", "0");
    }

    /**
     * Returns the single instance made in the constructor, the same object for the adapter's whole
     * life.
     */
    public ProductListAddCarView getProductListAddCarView() {
        return productListAddCarView;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setIsBrandPrefecture(boolean brandPrefecture) {
        isBrandPrefecture = brandPrefecture;
    }

    public void setShowShoppingCart(boolean showShoppingCart) {
        isShowShoppingCart = showShoppingCart;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // Fetches every view up front; some are shown or hidden in more than one later step, so
        // the order of the steps below decides what is finally visible.
        BaseViewHolder holder = helper;
        ImageView imgView = holder.getView(R.id.item_goods_iv);
        TextView itemTitleTv = holder.getView(R.id.item_goods_title_tv);
        ImageView stateIv = helper.getView(R.id.goods_state);
        DiscountView discountView = helper.getView(R.id.discount_view);
        ImageView nationalTagImageView = helper.getView(R.id.item_national_tag);
        RelativeLayout goodsBg = helper.getView(R.id.item_goods_rl);
        LinearLayout llytNotAddCar = helper.getView(R.id.llyt_not_add_car_style);
        TextView itemPriceTv = helper.getView(R.id.item_goods_price_tv);
        TextView itemOldPriceTv = helper.getView(R.id.item_goods_old_price_tv);
        TextView tvRMB = helper.getView(R.id.tv_rmb);
        ImageView ivVipLevel = helper.getView(R.id.tv_vip_level);
        RelativeLayout rlHasAddCar = helper.getView(R.id.rlyt_style_has_add_car);
        TextView itemPriceTv1 = helper.getView(R.id.item_goods_price_tv_1);
        TextView itemOldPriceTv1 = helper.getView(R.id.item_goods_old_price_tv_1);
        TextView tvRMB_1 = helper.getView(R.id.tv_rmb_1);
        ImageView ivVipLevel1 = helper.getView(R.id.tv_vip_level_1);
        LinearLayout llytAddCar = helper.getView(R.id.llyt_add_car);
        ImageView addCarImage = helper.getView(R.id.iv_add_car);
        ImageView goodsVideoIv = helper.getView(R.id.brandrefecture_goods_video_iv);
        View viewTop = helper.getView(R.id.view_top);

        TextView tvGroupPrice = helper.getView(R.id.tvGroupPrice);
        LinearLayout lnGroupPrice = helper.getView(R.id.lnGroupPrice);
        TextView tvSaleNum = helper.getView(R.id.tvSaleNum);
        // Only the first row gets the top spacer; when a header sits at position 0 the items shift
        // by one, so the limit moves from 2 to 3.
        if (getHeaderLayoutCount() > 0) {
            viewTop.setVisibility(holder.getAdapterPosition() < 3 ? View.VISIBLE : View.GONE);
        } else {
            viewTop.setVisibility(holder.getAdapterPosition() < 2 ? View.VISIBLE : View.GONE);
        }

        String fixedSizeUrl = item.getPicUrl();

        // Asks PictureSpaceCenter for a processed URL, passing 400 as the size argument.
        String url = PictureSpaceCenter.getHandledUrl(App.getContext(), fixedSizeUrl, 400);
        // The same default drawable covers loading, a failed load and a null URL; dontAnimate
        // avoids a fade when a recycled view changes picture.
        Glide.with(mContext).load(url).placeholder(R.drawable.ic_goods_default).error(R.drawable.ic_goods_default).fallback(R.drawable.ic_goods_default).centerCrop().dontAnimate().into(imgView);

        double memberPrice = item.getMemberPrice();
        double defaultPrice = item.getPrice();
        // Starts from the plain-price layout on every bind, since a recycled holder may still show
        // the add-to-cart or group layout.
        rlHasAddCar.setVisibility(View.GONE);
        llytNotAddCar.setVisibility(View.VISIBLE);
        setMemberPrice(tvRMB, itemPriceTv, itemOldPriceTv, ivVipLevel, memberPrice, defaultPrice, item.getMemberPriceLabel(), item.getSvipLabel());

        tvSaleNum.setText(item.getViewSalesNum() + "人抢购");

        // 不拼订单价格显示
        if ("1".equals(item.getIsBbp())) {
            // When isBbp is "1", the group block replaces both normal price layouts, hiding them
            // after setMemberPrice has already filled them.
            lnGroupPrice.setVisibility(View.VISIBLE);
            rlHasAddCar.setVisibility(View.GONE);
            llytNotAddCar.setVisibility(View.GONE);
            //市场价格
            String marketPriceStr = String.format("%.2f", Float.valueOf(item.getMarketPrice()));
            String groupPriceStr = String.format("%.2f", Float.valueOf(item.getGroupPrice()));
            // The decimals are drawn at 10dp: for "19.90" the span runs from just after the dot to
            // the end, so "90" is smaller. A string with no dot would start at index 0 and shrink
            // the whole number.
            tvGroupPrice.setText(new SpanUtils().append("不白拼价 ¥").setFontSize(10, true)
                    .append(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(groupPriceStr), DimensUtil.dpToPixels(mContext, 10), groupPriceStr.indexOf(".") + 1, groupPriceStr.length()))
                    .append("  原价¥").setFontSize(10, true)
                    .append(marketPriceStr).setFontSize(10, true).create());

            TextView tvGroupEarn = helper.getView(R.id.tvGroupEarnTag);
            tvGroupEarn.setText(String.format("不买帮点也分钱 已有%s人抢购", item.getViewSaleNum()));
        } else {
            lnGroupPrice.setVisibility(View.GONE);
        }

        // Only in these modes is the title written here; a pre-sale item gets "[预售]" prepended and
        // its four characters coloured red by setTextFrame.
        if (isBrandPrefecture || isSupplierZone || goodsType == 5) { // 品牌专区 样式特殊处理
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (1 == item.getIsPreSale()) {
                setTextFrame(itemTitleTv, "[预售]" + item.getTitle(), 0, 4);
            } else {
                StringUtils.setText(itemTitleTv, item.getTitle());
            }
        }
        // Status 1 shows the off-shelf badge and 2 the sold-out badge; any other value makes the
        // badge INVISIBLE, so it still keeps its space.
        if (item.getItemStatus() == 1) {
            stateIv.setVisibility(View.VISIBLE);
            stateIv.setImageResource(R.drawable.ic_yixiajia);
        } else if (item.getItemStatus() == 2) {
            stateIv.setVisibility(View.VISIBLE);
            stateIv.setImageResource(R.drawable.ic_sale_out);
        } else {
            stateIv.setVisibility(View.INVISIBLE);
        }

        // The video icon needs all three: the SysHelper check, a non-empty icon URL and an item
        // whose status is 0.
        if (SysHelper.isLiveAccountSufficient() && !StringUtils.isEmpty(item.getVideoIconUrl()) && item.getItemStatus() == 0) {
            goodsVideoIv.setVisibility(View.VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, goodsVideoIv);
        } else {
            goodsVideoIv.setVisibility(View.GONE);
        }

        discountView.setData(item.getDiscount(), item.getReducePriceLabel());

        // Tag 1 uses the bonded icon and tag 2 the direct-mail icon, each only when its URL is
        // non-empty; the view's current layout params are passed to the matching goodsTagModelWork
        // method before loading.
        final String bondedIconUrl = goodsTagModelWork.getBondedIconUrl();
        final String directMailIconUrl = goodsTagModelWork.getDirectMailIconUrl();
        if (1 == item.getItemTradeType() && !StringUtils.isEmpty(bondedIconUrl)) {
            nationalTagImageView.setVisibility(View.VISIBLE);
            goodsTagModelWork.getBondedIconLayoutParams(nationalTagImageView.getLayoutParams());
            WelreVioImageLoader.getInstance().loadImage(bondedIconUrl, -1, nationalTagImageView);
        } else if (2 == item.getItemTradeType() && !StringUtils.isEmpty(directMailIconUrl)) {
            nationalTagImageView.setVisibility(View.VISIBLE);
            goodsTagModelWork.getDirectMailIconLayoutParams(nationalTagImageView.getLayoutParams());
            WelreVioImageLoader.getInstance().loadImage(directMailIconUrl, -1, nationalTagImageView);
        } else {
            nationalTagImageView.setVisibility(View.GONE);
        }

        // These ids are reported through BaseQuickAdapter's child-click listener with this
        // holder's position.
        holder.addOnClickListener(R.id.item_goods_rl);
        holder.addOnClickListener(R.id.llyt_add_car);
    }

    /**
     * An empty label selects a numeric member price; for 12.5 the text is "12.50" with "50" at
     * 10dp. The original price is built as ¥ at 10sp, whole part at 14sp and decimals at 10sp,
     * then hidden. A non-empty label is shown as red text instead, and the currency sign and VIP
     * icon are hidden.
     */
    private void setMemberPrice(TextView tvRMB, TextView itemPriceTv, TextView itemOldPriceTv, ImageView ivVipLevel,
                                double memberPrice, double defaultPrice, String saleMemberPrice, String gradeLevelMemberPrice) {

        if (StringUtils.isEmpty(saleMemberPrice)) {
            tvRMB.setVisibility(View.VISIBLE);
            ivVipLevel.setVisibility(View.VISIBLE);
            // Undoes the red colour that the label branch leaves on a recycled view.
            ViewHelper.restoreDefaultTextColor(itemPriceTv);
            // 会员价
            WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(), ivVipLevel);
            String memberPriceStr = "" + df.format(memberPrice);
            itemPriceTv.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(memberPriceStr), DimensUtil.dpToPixels(mContext, 10), memberPriceStr.length() - 2, memberPriceStr.length()));

            String priceStr = mDf.format(defaultPrice);
            itemOldPriceTv.setText(new SpanUtils().append("¥").setFontSize(10, true)
                    .append(priceStr.substring(0, priceStr.length() - 2)).setFontSize(14, true).append(priceStr.substring(priceStr.length() - 2)).setFontSize(10, true).create());
            itemOldPriceTv.setVisibility(View.GONE);
            ivVipLevel.setVisibility(View.GONE);
        } else {
            tvRMB.setVisibility(View.GONE);
            ivVipLevel.setVisibility(View.GONE);
            // 文本标签
            itemPriceTv.setText(saleMemberPrice);
            ViewHelper.keepDefaultTextColor(itemPriceTv);
            // This colour stays on the view until a later bind takes the numeric branch and calls
            // restoreDefaultTextColor.
            itemPriceTv.setTextColor(Color.parseColor("#ff5252"));
            itemOldPriceTv.setVisibility(View.GONE);
        }
    }

    /**
     * Colours the range from start up to end (not including end) in red; the range must lie inside
     * text or setSpan throws an IndexOutOfBoundsException.
     */
    private void setTextFrame(TextView tv, String text, int strart, int end) {
        SpannableString styledText = new SpannableString(text);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5252")), strart, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(styledText);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
