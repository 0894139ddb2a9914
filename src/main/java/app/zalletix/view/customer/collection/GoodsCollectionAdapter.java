/*
 * Binds one favorited goods record to a grid cell. It loads the product picture and builds the
 * title, status badge, video icon, trade-type tag and discount row, then passes the price fields
 * to setMemberPrice. setMemberPrice chooses between a text label, a group price, or a member price
 * with a struck-through original price. Each branch sets visibility explicitly for every optional
 * view, so a recycled holder never keeps state from the item bound before it. The goods tag helper
 * created in the constructor is shared by all cells and supplies icon URLs and layout params.
 */
package app.zalletix.view.customer.collection;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customizedView.DiscountView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsCollectionAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Formats every price with exactly two decimals, so 12.5 becomes "12.50"; setMemberPrice
     * relies on this fixed width when it splits off the last two digits.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Created once per adapter with the application context and read on every bind for the bonded,
     * direct-mail and svip icon URLs.
     */
    private GoodsTagModelWork goodsTagModelWork;

    public GoodsCollectionAdapter(List<GoodsBean> data) {
        super(R.layout.item_goods, data);
        goodsTagModelWork = new GoodsTagModelWork(App.getContext());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView productImg = helper.getView(R.id.item_goods_iv);
        String goodsUrl = item.getPicUrl();
        String goodsImgUrl = PictureSpaceCenter.getHandledUrl(App.getContext(), goodsUrl, 400);
        WelreVioImageLoader.getInstance().loadImage(goodsImgUrl, R.drawable.ic_goods_default, productImg);
        // 标题
        TextView tvTitle = helper.getView(R.id.item_goods_title_tv);
        // Presale items with a non-empty title get a colored prefix tag and three lines to hold
        // it; all other items, including presale items without a title, use two lines.
        if (1 == item.getIsPreSale() && !StringUtils.isEmpty(item.getTitle())) {
            tvTitle.setLines(3);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            SpannableStringBuilder leadingMargin = new SpanUtils()
                    .append("[预售]").setForegroundColor(Color.parseColor("#ff5252"))
                    .append(item.getTitle())
                    .create();
            tvTitle.setText(leadingMargin);
        } else {
            tvTitle.setLines(2);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            StringUtils.setText(tvTitle, item.getTitle());
        }

        //商品状态(售罄/已下架)
        ImageView ivGoodsState = helper.getView(R.id.goods_state);
        // Off-shelf and sold-out each get their own badge. Any other status hides it with
        // INVISIBLE, which keeps the badge's space in the layout, unlike the GONE used for the
        // other optional icons.
        if (item.getItemStatus() == GoodsBean.GOODS_STATUS_UNSALE) {
            //已下架
            ivGoodsState.setVisibility(View.VISIBLE);
            ivGoodsState.setImageResource(R.drawable.ic_yixiajia);
        } else if (item.getItemStatus() == GoodsBean.GOODS_STATUS_SALE_OUT) {
            //售罄下架
            ivGoodsState.setVisibility(View.VISIBLE);
            ivGoodsState.setImageResource(R.drawable.ic_sale_out);
        } else {
            ivGoodsState.setVisibility(View.INVISIBLE);
        }

        // 视频播放图标
        ImageView videoPlayImg = helper.getView(R.id.goods_video_iv);
        // The video icon needs both the account check to pass and a video icon URL on the item;
        // failing either hides it with GONE.
        if (SysHelper.isLiveAccountSufficient()
                && !StringUtils.isEmpty(item.getVideoIconUrl())) {
            videoPlayImg.setVisibility(View.VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(
                    item.getVideoIconUrl(), R.drawable.ic_goods_video_default,
                    videoPlayImg);
        } else {
            videoPlayImg.setVisibility(View.GONE);
        }

        // 保税/直邮图标
        ImageView itemNationalTag = helper.getView(R.id.item_national_tag);
        final String bondedIconUrl = goodsTagModelWork.getBondedIconUrl();
        final String directMailIconUrl = goodsTagModelWork.getDirectMailIconUrl();
        // Trade type 1 shows the bonded tag and type 2 the direct-mail tag, each only when the
        // helper has a URL for it. The layout-params call receives the view's current params
        // object and its return value is not used. -1 is passed as the placeholder.
        if (1 == item.getItemTradeType() && !StringUtils.isEmpty(bondedIconUrl)) {
            itemNationalTag.setVisibility(View.VISIBLE);
            goodsTagModelWork.getBondedIconLayoutParams(itemNationalTag.getLayoutParams());
            WelreVioImageLoader.getInstance().loadImage(bondedIconUrl, -1, itemNationalTag);
        } else if (2 == item.getItemTradeType() && !StringUtils.isEmpty(directMailIconUrl)) {
            itemNationalTag.setVisibility(View.VISIBLE);
            goodsTagModelWork.getDirectMailIconLayoutParams(itemNationalTag.getLayoutParams());
            WelreVioImageLoader.getInstance().loadImage(directMailIconUrl, -1, itemNationalTag);
        } else {
            itemNationalTag.setVisibility(View.GONE);
        }


        // 优惠标签
        DiscountView discountView = helper.getView(R.id.discount_view);
        discountView.setData(item.getDiscount(), item.getReducePriceLabel());

        // BaseViewHolder.setGone shows the view when the flag is true and sets GONE when it is
        // false, so this cell always uses the not-added-to-cart layout.
        helper.setGone(R.id.llyt_not_add_car_style, true);
        helper.setGone(R.id.rlyt_style_has_add_car, false);

        double mPrice = item.getPrice();
        double memberPrice = item.getMemberPrice();

        TextView wrapView = helper.getView(R.id.tv_rmb);
        ImageView levelImg = helper.getView(R.id.tv_vip_level);
        TextView priceView = helper.getView(R.id.item_goods_price_tv);
        TextView oldPriceView = helper.getView(R.id.item_goods_old_price_tv);

        // setFlags replaces all of the paint's flags, so anti-aliasing is set again alongside the
        // strike-through.
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        // Only the exact string "1" counts as true; null or any other value is false.
        boolean isBbp = "1".equals(item.getIsBbp());
        double groupPrice = item.getGroupPrice();

        setMemberPrice(wrapView, priceView, oldPriceView, levelImg, memberPrice, mPrice, item.getMemberPriceLabel(), item.getSvipLabel(), isBbp, groupPrice);
    }

    /**
     * A non-empty memberPriceLabel overrides all prices. Otherwise svipLabe only picks the level
     * icon and the text color. The number then comes from groupPrice when isBbp, from memberPrice
     * when it is above zero, or else from mPrice.
     */
    private void setMemberPrice(TextView wrapView, TextView priceView, TextView oldPriceView, ImageView levelImg,
                                double memberPrice, double mPrice, String memberPriceLabel, String svipLabe, boolean isBbp, double groupPrice) {
        if (StringUtils.isEmpty(memberPriceLabel)) {
            wrapView.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(svipLabe)) {
                levelImg.setVisibility(View.GONE);
                wrapView.setTextColor(Color.parseColor("#ff5252"));
                priceView.setTextColor(Color.parseColor("#ff5252"));
            } else {
                levelImg.setVisibility(View.VISIBLE);
                WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(), levelImg);
                wrapView.setTextColor(Color.parseColor("#333333"));
                priceView.setTextColor(Color.parseColor("#333333"));
            }
            // Group-priced items show groupPrice and never show the struck-through price.
            if (isBbp) {
                priceView.setText(df.format(groupPrice));
                oldPriceView.setVisibility(View.GONE);
            } else {
                if (memberPrice > 0) {
                    String memberShowPrice = df.format(memberPrice);
                    // The last two characters of the two-decimal string are the fraction digits,
                    // which are drawn at size 10 in dp; for 25.8 the string "25.80" is split into
                    // "25." and "80".
                    String priceFill = memberShowPrice.substring(0, memberShowPrice.length() - 2);
                    String priceZero = memberShowPrice.substring(memberShowPrice.length() - 2, memberShowPrice.length());
                    priceView.setText(new SpanUtils().append(priceFill)
                            .append(priceZero).setFontSize(10, true).create());
                    // The original-price text is rewritten only when the two prices differ. When
                    // they are equal it can keep the previous item's text, but the view is then
                    // hidden below.
                    if (memberPrice != mPrice) {
                        oldPriceView.setText("¥" + df.format(mPrice));
                    }

                    // With memberPrice 19.9 and mPrice 29.9, the row shows 19.90 with ¥29.90
                    // struck through. A member price equal to or above mPrice hides the old price.
                    if (memberPrice < mPrice) {
                        //会员价低于原价时显示划线价
                        oldPriceView.setVisibility(View.VISIBLE);
                    } else { //否则不显示
                        oldPriceView.setVisibility(View.GONE);
                    }
                } else {
                    // A member price of zero or below falls back to the regular price with no
                    // struck-through price.
                    priceView.setText(df.format(mPrice));
                    oldPriceView.setVisibility(View.GONE);
                }
            }
        } else {
            // With a label, the currency sign and level icon are hidden and the label text
            // replaces the number.
            wrapView.setVisibility(View.GONE);
            levelImg.setVisibility(View.GONE);
            priceView.setText(memberPriceLabel);
            priceView.setTextColor(Color.parseColor("#ff5252"));
            oldPriceView.setVisibility(View.GONE);

        }
    }
}
