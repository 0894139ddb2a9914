/*
 * Binds each GoodsBean into a product card of a two-column grid, through BaseQuickAdapter's
 * convert callback. convert first sets the card margins from the item's position among the data
 * rows. It then fills the image, title, pre-sale label, trade-type icon, sale-state badge and
 * video icon. Price display is handed to setMemberPrice, which also decides whether the buy button
 * is shown. The adapter builds one ProductListAddCarView at construction and exposes it through a
 * getter; the button itself only has a child click listener registered, so clicks go to whoever
 * listens on the adapter.
 */
package app.zalletix.view.homepage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customizedView.DiscountView;
import app.zalletix.view.productDetail.widget.ProductListAddCarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;

public class FullCutGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Shared by every bind to render prices with exactly two decimals, e.g. 12.5 becomes "12.50";
     * setMemberPrice relies on that fixed two-digit tail.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    private GoodsTagModelWork goodsTagModelWork;
    private ProductListAddCarView productListAddCarView;

    /**
     * sceneName is passed only to the shared ProductListAddCarView; it plays no part in binding.
     */
    public FullCutGoodsAdapter(Context context, String sceneName) {
        super(R.layout.item_fullcut_goods_view);
        this.mContext = context;

        goodsTagModelWork = new GoodsTagModelWork(context);
        productListAddCarView = new ProductListAddCarView(mContext, sceneName,"1");
    }

    public ProductListAddCarView getProductListAddCarView() {
        return productListAddCarView;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        LinearLayout fullCutLayout = helper.getView(R.id.llyt_full_cut);

        // The cast requires the adapter to sit in a RecyclerView driven by a GridLayoutManager;
        // any other manager makes it throw ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) fullCutLayout.getLayoutParams();

        // Header rows are subtracted so the first product is 0 whatever headers exist, e.g. with
        // one header, adapter position 1 becomes 0.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();

        // Only the first row of two cards gets top spacing; later rows rely on the 12dp bottom
        // margin of the row above.
        if (0 == position || 1 == position) {
            layoutParams.topMargin = DimensUtil.dpToPixels(mContext, 12);
        } else {
            layoutParams.topMargin = DimensUtil.dpToPixels(mContext, 0);
        }

        // Even positions form the left column. Left cards take 8dp outside and 4dp inside, right
        // cards the reverse, so both outer edges are 8dp and the gap between columns is 4+4=8dp.
        if (position % 2 == 0) {
            layoutParams.leftMargin = DimensUtil.dpToPixels(mContext, 8);
            layoutParams.rightMargin = DimensUtil.dpToPixels(mContext, 4);
        } else {
            layoutParams.leftMargin = DimensUtil.dpToPixels(mContext, 4);
            layoutParams.rightMargin = DimensUtil.dpToPixels(mContext, 8);
        }

        layoutParams.bottomMargin = DimensUtil.dpToPixels(mContext, 12);
        fullCutLayout.setLayoutParams(layoutParams);

        ImageView goodsPic = helper.getView(R.id.goods_pic);
        final TextView goodsTitle = helper.getView(R.id.title);
        TextView memberPriceTv = helper.getView(R.id.member_price);
        TextView price_tv = helper.getView(R.id.price_tv);//商品的价格
        ImageView goodsAttribute = helper.getView(R.id.goods_attribute);//保税商品还是直邮商品
        ImageView goodsState = helper.getView(R.id.goods_state);
        TextView isPreSale = helper.getView(R.id.is_pre_sale);
        Button buyNow = helper.getView(R.id.btn_buynow);//立即购买或加入购物车
        ImageView tvVipLevel = helper.getView(R.id.tv_vip_level);
        TextView tvRmb = helper.getView(R.id.tv_rmb);

        if (!StringUtils.isEmpty(item.getPicUrl())) {
            int screenWidth = DimensUtil.getDisplayWidth(mContext);
            int leftRightDistance = DimensUtil.dpToPixels(mContext, 30);
            // Square side for the picture, e.g. a 1080px screen at density 3 gives (1080-90)/2 =
            // 495px.
            int itemWidth = (screenWidth - leftRightDistance ) / 2;
            RelativeLayout.LayoutParams goodsImageLayoutParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
            goodsPic.setLayoutParams(goodsImageLayoutParams);

            // Requests the image at size 400 through PictureSpaceCenter rather than the raw URL,
            // with a loading drawable as placeholder.
            String url = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), 400);
            WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, goodsPic);
        }

        DiscountView discountView = helper.getView(R.id.discount_view);
        discountView.setData(item.getDiscount(), item.getReducePriceLabel());

        //商品名称
        if (!StringUtils.isEmpty(item.getTitle())) {
            // For pre-sale items the title is prefixed with two ideographic spaces, at the same
            // time as the is_pre_sale label is made visible below.
            if (1 == item.getIsPreSale()) {
                goodsTitle.setText("　　" + item.getTitle());
            } else {
                goodsTitle.setText( item.getTitle());
            }
        }

        if (!StringUtils.isEmpty(item.getIsPreSale() + "")) {
            if (1 == item.getIsPreSale()) {
                buyNow.setText("立即购买");
                isPreSale.setVisibility(View.VISIBLE);
            } else {
                buyNow.setText("加入购物车");
                isPreSale.setVisibility(View.GONE);
            }
        }

        //商品的价格
        price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        setMemberPrice(tvRmb, memberPriceTv, price_tv, tvVipLevel, item.getMemberPrice(), item.getPrice(), item.getMemberPriceLabel(), item.getSvipLabel(), buyNow);

        if (!StringUtils.isEmpty(item.getItemTradeType() + "")) {
            String bondedIcon = goodsTagModelWork.getBondedIconUrl();
            String directMailIcon = goodsTagModelWork.getDirectMailIconUrl();
            int icon = item.getItemTradeType();
            // Type 1 takes the bonded icon and type 2 the direct-mail icon. Each passes the view's
            // current layout params to its own goodsTagModelWork method before loading. Any other
            // value hides the icon.
            if (icon == 1) {
                goodsAttribute.setVisibility(View.VISIBLE);
                goodsTagModelWork.getBondedIconLayoutParams(goodsAttribute.getLayoutParams());
                WelreVioImageLoader.getInstance().loadImage(bondedIcon, -1, goodsAttribute);
            } else if (icon == 2) {
                goodsAttribute.setVisibility(View.VISIBLE);
                goodsTagModelWork.getDirectMailIconLayoutParams(goodsAttribute.getLayoutParams());
                WelreVioImageLoader.getInstance().loadImage(directMailIcon, -1, goodsAttribute);
            } else {
                goodsAttribute.setVisibility(View.GONE);
            }
        }
        int selesState = item.getItemStatus();
        if (!StringUtils.isEmpty(selesState + "")) {
            // Status 1 or 2 shows the state badge and switches the button to the light style with
            // clicking turned off. Other values hide the badge with INVISIBLE, so its space is
            // kept, and restore the main style.
            if (selesState == 2 || selesState == 1) {
                goodsState.setVisibility(View.VISIBLE);
                ShapeUtil.getInstance().setLightTextColorFull(buyNow);

                buyNow.setClickable(false);
            } else {
                goodsState.setVisibility(View.INVISIBLE);
                buyNow.setClickable(true);
                ShapeUtil.getInstance().setMainColorFull(buyNow);
            }
        }
        // The video icon appears only when both the SysHelper check passes and the item has a
        // non-blank icon URL; otherwise it is hidden, so a recycled row never keeps an old icon.
        if (SysHelper.isLiveAccountSufficient() && StringUtils.notBank(item.getVideoIconUrl())) {
            helper.setVisible(R.id.iv_goods_video, true);
            WelreVioImageLoader.getInstance().loadImage(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, (ImageView) helper.getView(R.id.iv_goods_video));
        } else {
            helper.setVisible(R.id.iv_goods_video, false);
        }

        helper.addOnClickListener(R.id.btn_buynow);
    }

    /**
     * A non-empty memberPriceLabel takes precedence. The label text replaces every number, and the
     * buy button turns INVISIBLE so the card keeps its height. Only without a label are numeric
     * prices shown.
     */
    private void setMemberPrice(TextView tvRmb, TextView memberPrice, TextView price, ImageView tvVipLevel, double itemMemberPrice, double itemPrice, String memberPriceLabel, String svipLabel, Button buyNow) {
        if (StringUtils.isEmpty(memberPriceLabel)) {
            buyNow.setVisibility(View.VISIBLE);
            tvRmb.setVisibility(View.VISIBLE);
            // With an svip label the member price is drawn in dark grey next to the SVIP icon;
            // without one it is red and the icon is gone.
            if (StringUtils.isEmpty(svipLabel)) {
                tvVipLevel.setVisibility(View.GONE);
                tvRmb.setTextColor(Color.parseColor("#ff5252"));
                memberPrice.setTextColor(Color.parseColor("#ff5252"));
            } else {
                tvVipLevel.setVisibility(View.VISIBLE);
                WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(), tvVipLevel);
                tvRmb.setTextColor(Color.parseColor("#333333"));
                memberPrice.setTextColor(Color.parseColor("#333333"));
            }
            if (itemMemberPrice > 0) {
                String priceStr = df.format(itemMemberPrice) + "";
                // Shrinks the last two characters, the decimal digits, to 10dp. For "12.50" the
                // span runs over indexes 3 to 5, so "50" is smaller.
                memberPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(priceStr), DimensUtil.dpToPixels(mContext, 10), priceStr.length() - 2, priceStr.length()));
                // The struck-through original price is rewritten only when the two prices differ,
                // and shown only when the member price is lower. For 9.90 against 12.00 it shows
                // "¥12.00"; for equal prices it is hidden.
                if (itemMemberPrice != itemPrice) {
                    price.setText("¥" + df.format(itemPrice));
                }
                if (itemMemberPrice < itemPrice) {
                    price.setVisibility(View.VISIBLE);
                } else {
                    price.setVisibility(View.GONE);
                }
            } else {
                // With no positive member price the regular price takes the main slot and the
                // struck-through text is emptied.
                memberPrice.setText(df.format(itemPrice));
                price.setText("");
            }
        } else {
            tvRmb.setVisibility(View.GONE);
            tvVipLevel.setVisibility(View.GONE);
            memberPrice.setText(memberPriceLabel);
            memberPrice.setTextColor(Color.parseColor("#ff5252"));
            price.setVisibility(View.GONE);
            buyNow.setVisibility(View.INVISIBLE);
        }
    }
}
