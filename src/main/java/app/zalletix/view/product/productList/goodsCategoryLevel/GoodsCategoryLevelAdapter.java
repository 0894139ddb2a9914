/*
 * Binds each GoodsBean to one list row. The row gets its picture, optional live-video and
 * trade-type tag icons, a status badge, a title with a red presale prefix, discount data and a
 * price block. The price block has two layouts, chosen by isShowAddShopCart, and setMemberPrice
 * fills either one. When isBbp is "1", a group-price row replaces both layouts. The
 * GoodsTagModelWork made in the constructor supplies the tag icon URLs and layout params, and it
 * is shared by every row.
 */
package app.zalletix.view.product.productList.goodsCategoryLevel;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.SpannableStringUtil;

import java.text.DecimalFormat;

/**
 * Description: 三级分类商品适配器
 */

public class GoodsCategoryLevelAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * The pattern always gives two fraction digits, e.g. 12.5 becomes "12.50". The size spans rely
     * on the last two characters being those digits.
     */
    private DecimalFormat mPriceFormat = new DecimalFormat("0.00");

    /**
     * Defaults to false, so rows use the layout without a cart until setShowAddShopCart(true) is
     * called.
     */
    private boolean isShowAddShopCart;
    private GoodsTagModelWork goodsTagModelWork;

    /**
     * mContext is the field inherited from BaseQuickAdapter. It is assigned before init() so that
     * GoodsTagModelWork is built with this context.
     */
    public GoodsCategoryLevelAdapter(Context mContext, int layoutId) {
        super(layoutId);
        this.mContext = mContext;
        init();
    }

    private void init() {
        goodsTagModelWork = new GoodsTagModelWork(mContext);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodsBean item) {
        //商品图片
        ImageView imageView = viewHolder.getView(R.id.item_goods_iv);
        // The picture URL goes through PictureSpaceCenter with the argument 400 before loading,
        // and ic_goods_default is the placeholder.
        String url = PictureSpaceCenter.getHandledUrl(App.getContext(), item.getPicUrl(), 400);
        WelreVioImageLoader.getInstance().loadImage(url, R.drawable.ic_goods_default, imageView);
        //===========直播
        ImageView liveTag = viewHolder.getView(R.id.goods_video_iv);
        // The live icon needs both the account check and a non-empty video icon URL. The else
        // branch hides it because a recycled row may still show the previous item's icon.
        if (SysHelper.isLiveAccountSufficient() && !StringUtils.isEmpty(item.getVideoIconUrl())) {
            liveTag.setVisibility(View.VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, liveTag);
        } else {
            liveTag.setVisibility(View.GONE);
        }

        //商品状态
        if (item.getItemStatus() == 1) {
            // Status 1 and status 2 each show the same badge view with a different drawable.
            viewHolder.setVisible(R.id.goods_state, true)
                    .setImageDrawable(R.id.goods_state, ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
        } else if (item.getItemStatus() == 2) {
            viewHolder.setVisible(R.id.goods_state, true)
                    .setImageDrawable(R.id.goods_state, ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
        } else {
            // Any other status hides the badge, which clears a badge left over from a recycled
            // row.
            viewHolder.setVisible(R.id.goods_state, false);
        }
        //标签
        ImageView nationalTag = viewHolder.getView(R.id.item_national_tag);
        String globalURL = goodsTagModelWork.getBondedIconUrl();//保税
        String overseaURL = goodsTagModelWork.getDirectMailIconUrl();//海淘

        // Trade type 1 uses the bonded icon and type 2 the direct-mail icon, each only if its URL
        // is non-empty. The view's current LayoutParams are passed to the matching params method
        // before loading with no placeholder (-1).
        if (1 == item.getItemTradeType() && !StringUtils.isEmpty(globalURL)) {
            nationalTag.setVisibility(View.VISIBLE);

            goodsTagModelWork.getBondedIconLayoutParams(nationalTag.getLayoutParams());
            WelreVioImageLoader.getInstance().loadImage(globalURL, -1, nationalTag);

        } else if (2 == item.getItemTradeType() && !StringUtils.isEmpty(overseaURL)) {
            nationalTag.setVisibility(View.VISIBLE);

            goodsTagModelWork.getDirectMailIconLayoutParams(nationalTag.getLayoutParams());
            WelreVioImageLoader.getInstance().loadImage(overseaURL, -1, nationalTag);
        } else {
            nationalTag.setVisibility(View.GONE);
        }
        //商品标题
        TextView tvTitle = viewHolder.getView(R.id.item_goods_title_tv);
        // "[预售]" is four characters, so the range 0 to 4 colors exactly the prefix and leaves the
        // title in the default color.
        if (1 == item.getIsPreSale()) {
            setTextFrame(tvTitle, String.format("[预售]%s", item.getTitle()), 0, 4);
        } else {
            tvTitle.setText(item.getTitle());
        }

        //优惠标签
        DiscountView discountView = viewHolder.getView(R.id.discount_view);
        discountView.setData(item.getDiscount(), item.getReducePriceLabel());


        //商品价格
        TextView tvRmb = viewHolder.getView(R.id.tv_rmb);
        ImageView levelImg = viewHolder.getView(R.id.tv_vip_level);
        TextView tvPrice = viewHolder.getView(R.id.item_goods_price_tv);
        TextView oldPrice = viewHolder.getView(R.id.item_goods_old_price_tv);


        TextView tvRmb1 = viewHolder.getView(R.id.tv_rmb_1);
        ImageView levelImg1 = viewHolder.getView(R.id.tv_vip_level_1);
        TextView tvPrice1 = viewHolder.getView(R.id.item_goods_price_tv_1);
        TextView oldPrice1 = viewHolder.getView(R.id.item_goods_old_price_tv_1);

        TextView tvGroupPrice = viewHolder.getView(R.id.tvGroupPrice);
        LinearLayout lnGroupPrice = viewHolder.getView(R.id.lnGroupPrice);

        RelativeLayout rl_has_add_car = viewHolder.getView(R.id.rlyt_style_has_add_car);
        LinearLayout mLlytNotAddCarStyle = viewHolder.getView(R.id.llyt_not_add_car_style);

        // Both prices are read once and passed to whichever layout the mode selects below.
        double itemPrice = item.getPrice();//原价
        double memberPrice = item.getMemberPrice();//会员价

        // Cart mode fills the views with the _1 suffix, and the other mode fills the plain ones.
        // Both layouts exist in every row, so one is always hidden.
        if (isShowAddShopCart) {
            //如果是带购物车模式
            viewHolder.setVisible(R.id.rlyt_style_has_add_car, true)
                    .setVisible(R.id.llyt_not_add_car_style, false);

            //会员价
            setMemberPrice(tvRmb1, tvPrice1, oldPrice1, levelImg1, memberPrice, itemPrice, item.getMemberPriceLabel(), item.getSvipLabel());

            // The cart icon appears only when there is no member price label. It is red for status
            // 0 and not presale, and gray otherwise, e.g. gray for a sold-out status 2 item.
            if (StringUtils.isEmpty(item.getMemberPriceLabel())) {
                viewHolder.setVisible(R.id.iv_add_car, true);
                if (item.getItemStatus() == 0 && item.getIsPreSale() == 0) {
                    viewHolder.setImageDrawable(R.id.iv_add_car, ContextCompat.getDrawable(mContext, R.drawable.ic_shopping_car_red));
                } else {
                    viewHolder.setImageDrawable(R.id.iv_add_car, ContextCompat.getDrawable(mContext, R.drawable.ic_shopping_car_gray));

                }
            } else {
                //不显示添加购物车
                viewHolder.setVisible(R.id.iv_add_car, false);
            }
        } else {
            //不带购物车模式
            viewHolder.setVisible(R.id.rlyt_style_has_add_car, false)
                    .setVisible(R.id.llyt_not_add_car_style, true);

            //会员价
            setMemberPrice(tvRmb, tvPrice, oldPrice, levelImg, memberPrice, itemPrice, item.getMemberPriceLabel(), item.getSvipLabel());

        }


        //拼团
        if (item.getIsBbp().equals("1")) {
            // This hides both price layouts set above, so it must run after them for group-buy
            // items to show only the group price row.
            lnGroupPrice.setVisibility(View.VISIBLE);
            rl_has_add_car.setVisibility(View.GONE);
            mLlytNotAddCarStyle.setVisibility(View.GONE);
            // Market and group prices arrive as strings. They are parsed as floats and formatted
            // to two decimals, e.g. "19.9" becomes "19.90".
            String markPrice = String.format("%.2f", Float.valueOf(item.getMarketPrice()));
            String groupPrice = String.format("%.2f", Float.valueOf(item.getGroupPrice()));
            // The size range starts after the decimal point. For "19.90" it covers indices 3 to 5,
            // so "90" is drawn at 10dp.
            tvGroupPrice.setText(new SpanUtils()
                    .append("不白拼价 ¥").setFontSize(10, true)
                    .append(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(groupPrice), DimensUtil.dpToPixels(mContext, 10), groupPrice.indexOf(".") + 1, groupPrice.length()))
                    .append("  原价¥").setFontSize(10, true)
                    .append(markPrice).setFontSize(10, true).create());
            // The sale count fills the %s placeholder as it is.
            viewHolder.<TextView>getView(R.id.tvGroupEarnTag).setText(String.format("不买帮点也分钱 已有%s人抢购", item.getViewSaleNum()));
        } else {
            lnGroupPrice.setVisibility(View.GONE);
        }
        //添加购物车
        viewHolder.addOnClickListener(R.id.llyt_add_car);
    }

    /**
     * Fills one layout's price views. With no member price label, tvPrice shows itemPrice and
     * oldPrice shows memberPrice. With a label, only the label shows, in red. Each branch sets the
     * visibility of every view it touches, so a recycled row from the other branch keeps nothing
     * stale.
     */
    private void setMemberPrice(TextView tvRmb, TextView tvPrice, TextView oldPrice,
                                ImageView levelImg, double memberPrice, double itemPrice, String memberPriceLabel, String svipLabel) {
        if (StringUtils.isEmpty(memberPriceLabel)) {
            tvRmb.setVisibility(View.VISIBLE);
            levelImg.setVisibility(View.VISIBLE);
            oldPrice.setVisibility(View.VISIBLE);
            ViewHelper.restoreDefaultTextColor(tvPrice);
            WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(), levelImg);
            String origin = mPriceFormat.format(itemPrice);

            // For an origin of "12.50", the range from length-2 to length is "50", so the fraction
            // digits are drawn at 10dp.
            tvPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(origin), DimensUtil.dpToPixels(mContext, 10), origin.length() - 2, origin.length()));

            // For a memberPrice of 8.5 this gives "8.50". The first substring "8." is drawn at
            // 14sp and the last two characters "50" at 10sp.
            String priceStr = "" + mPriceFormat.format(memberPrice);

            oldPrice.setText(new SpanUtils().append("¥").setFontSize(10, true)
                    .append(priceStr.substring(0, priceStr.length() - 2)).setFontSize(14, true)
                    .append(priceStr.substring(priceStr.length() - 2)).setFontSize(10, true).create());
        } else {
            tvRmb.setVisibility(View.GONE);
            levelImg.setVisibility(View.GONE);
            tvPrice.setText(memberPriceLabel);
            ViewHelper.keepDefaultTextColor(tvPrice);
            tvPrice.setTextColor(Color.parseColor("#ff5252"));
            oldPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题前置标签
     */
    private void setTextFrame(TextView tvGoodsName, String name, int star, int end) {
        // star and end are character indices with end exclusive. For example, 0 and 4 color the
        // first four characters.
        SpannableString msp = new SpannableString(name);
        //设置字体颜色
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5252")), star, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvGoodsName.setText(msp);
        //配置给TextView
        tvGoodsName.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only stored here. Rows that are already bound change on their next bind, not right away.
     */
    public void setShowAddShopCart(boolean isShowAddShopCart) {
        this.isShowAddShopCart = isShowAddShopCart;
    }

}
