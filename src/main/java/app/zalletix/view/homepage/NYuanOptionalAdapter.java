/*
 * Binds one product of a list into a card layout: picture, title, prices, discount, trade-type and
 * stock icons, video badge and an add-to-cart button. convert runs for each bound row and picks
 * one of two price layouts from isShowShoppingCart; both layouts go through setMemberPrice, which
 * reads the shared df formatter and goodsTagModelWork. goodsTagModelWork is created in the
 * constructor and supplies the icon URLs and sizes. Taps on the cart area are only registered
 * here, so the screen that owns the adapter must handle them through the adapter's child-click
 * listener.
 */
package app.zalletix.view.homepage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.homepage.NYuanOptionalListBean;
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

public class NYuanOptionalAdapter extends BaseQuickAdapter<NYuanOptionalListBean.NYuanOptionalItemBean, BaseViewHolder> {


    private Context mContext;
    private GoodsTagModelWork goodsTagModelWork;
    private ProductListAddCarView productListAddCarView;

    /**
     * Always keeps two decimals, so 9.9 becomes "9.90"; setMemberPrice relies on this when it
     * shrinks the last two characters.
     */
    DecimalFormat df = new DecimalFormat("0.00");


    /**
     * Chooses which of the two price layouts convert shows; false keeps the layout without a cart
     * button.
     */
    private boolean isShowShoppingCart = false;

    public ProductListAddCarView getProductListAddCarView() {
        return productListAddCarView;
    }

    /**
     * Only rows bound after this call use the new value, so the list has to be refreshed for rows
     * already on screen.
     */
    public void setShowShoppingCart(boolean showShoppingCart) {
        isShowShoppingCart = showShoppingCart;
    }

    /**
     * The add-to-cart view is built once for the adapter and exposed through its getter, so every
     * row shares it.
     */
    public NYuanOptionalAdapter(Context context, String path) {
        super(R.layout.item_n_yuan_optional_goods_view);
        this.mContext = context;
        goodsTagModelWork = new GoodsTagModelWork(mContext);
        productListAddCarView = new ProductListAddCarView(context, path, "2");
    }

    @Override
    protected void convert(BaseViewHolder helper, NYuanOptionalListBean.NYuanOptionalItemBean item) {

        // The top spacer is shown only for the first two item positions. A header takes position 0
        // and shifts those items to 1 and 2, which is why the limit becomes 3.
        View viewTop = helper.getView(R.id.view_top);
        if (getHeaderLayoutCount() > 0) {
            viewTop.setVisibility(helper.getAdapterPosition() < 3 ? View.VISIBLE : View.GONE);
        } else {
            viewTop.setVisibility(helper.getAdapterPosition() < 2 ? View.VISIBLE : View.GONE);
        }


        ImageView imgGoods = helper.getView(R.id.goods_pic);
        String imgUrl = item.getPicUrl();

        // Requests a copy of the picture resized to 400 before loading it; the placeholder
        // drawable is shown until the load finishes or if it fails.
        imgUrl = PictureSpaceCenter.getHandledUrl(App.getContext(), imgUrl, 400);


        WelreVioImageLoader.getInstance().loadImage(imgUrl, R.drawable.ic_goods_default, imgGoods);

        // Sets the picture to half the screen width and makes it 10dp shorter than it is wide. On
        // a 1080px-wide screen at density 3 that is 540 by 510.
        imgGoods.setLayoutParams(new RelativeLayout.LayoutParams(DimensUtil.getDisplayWidth(mContext) / 2, DimensUtil.getDisplayWidth(mContext) / 2 - DimensUtil.dpToPixels(mContext, 10)));
        helper.setText(R.id.tv_title, item.getTitle());

        double itemSpecificationMemberPrice = item.getMemberPrice();
        double itemSpecificationPrice = item.getPrice(); //市场价
        TextView marketPriceTv = helper.getView(R.id.item_goods_old_price_tv);
        TextView marketPriceTv1 = helper.getView(R.id.item_goods_old_price_tv_1);
        TextView price = helper.getView(R.id.item_goods_price_tv);
        TextView price1 = helper.getView(R.id.item_goods_price_tv_1);
        TextView unitTv = helper.getView(R.id.tv_rmb);
        TextView unitTv1 = helper.getView(R.id.tv_rmb_1);
        ImageView svipIcon = helper.getView(R.id.tv_vip_level);
        ImageView svipIcon1 = helper.getView(R.id.tv_vip_level_1);
        ImageView mImageAddCar = helper.getView(R.id.iv_add_car);
        // Only one of the two price blocks is visible at a time, and each block has its own price,
        // unit, market-price and icon views.
        if (isShowShoppingCart) {
            helper.getView(R.id.llyt_not_add_car_style).setVisibility(View.GONE);
            helper.getView(R.id.rlyt_style_has_add_car).setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags, so anti-aliasing is set again together with the
            // strike-through.
            marketPriceTv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //删除线
            setMemberPrice(unitTv1, price1, marketPriceTv1, svipIcon1, itemSpecificationMemberPrice, itemSpecificationPrice,item.getMemberPriceLabel(),item.getSvipLabel());
            //如果本品有会员价，不显示购物车
            if (StringUtils.isEmpty(item.getMemberPriceLabel())) {
                // The cart button is shown only when there is no member price label; the label
                // case is handled in the else branch.
                mImageAddCar.setVisibility(View.VISIBLE);
                // Only status 0 combined with not being on presale uses the first cart drawable;
                // every other combination uses the alternate one.
                if ((item.getItemStatus()) == 0 && (item.getIsPreSale() == 0)) {
                    mImageAddCar.setImageResource(R.drawable.ic_cart_new);
                } else {
                    mImageAddCar.setImageResource(R.drawable.ic_cart_new_);
                }
            } else {
                // INVISIBLE rather than GONE, so the row layout keeps the button's space.
                mImageAddCar.setVisibility(View.INVISIBLE);
            }
        } else {
            helper.getView(R.id.rlyt_style_has_add_car).setVisibility(View.GONE);
            helper.getView(R.id.llyt_not_add_car_style).setVisibility(View.VISIBLE);
            marketPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //删除线
            setMemberPrice(unitTv, price, marketPriceTv, svipIcon, itemSpecificationMemberPrice, itemSpecificationPrice,item.getMemberPriceLabel(),item.getSvipLabel());
        }

        ((DiscountView) helper.getView(R.id.discount_view)).setData(item.getDiscount(), item.getReducePriceLabel());
        // 商品属性
        ImageView ivGoodsAttribute = helper.getView(R.id.iv_goods_attribute);

        // Trade type 1 shows the bonded icon and type 2 the direct-mail icon, each only if the
        // model returned a URL. Other types hide the icon.
        if (!StringUtils.isEmpty(item.getItemTradeType() + "")) {
            String customsBondedIconUrl = goodsTagModelWork.getBondedIconUrl();
            String directMailIconUrl = goodsTagModelWork.getDirectMailIconUrl();
            if (item.getItemTradeType() == 1 && !StringUtils.isEmpty(customsBondedIconUrl)) {
                ivGoodsAttribute.setVisibility(View.VISIBLE);

                goodsTagModelWork.getBondedIconLayoutParams(ivGoodsAttribute.getLayoutParams());

                WelreVioImageLoader.getInstance().loadImage(customsBondedIconUrl, -1, ivGoodsAttribute);
            } else if (item.getItemTradeType() == 2 && !StringUtils.isEmpty(directMailIconUrl)) {
                ivGoodsAttribute.setVisibility(View.VISIBLE);

                goodsTagModelWork.getDirectMailIconLayoutParams(ivGoodsAttribute.getLayoutParams());

                WelreVioImageLoader.getInstance().loadImage(directMailIconUrl, -1, ivGoodsAttribute);
            } else {
                ivGoodsAttribute.setVisibility(View.GONE);
            }
        }

        // 商品状态
        ImageView ivGoodsOutStock = helper.getView(R.id.iv_goods_state);
        int itemStatusId = item.getItemStatus();

        if (!StringUtils.isEmpty(itemStatusId + "")) {
            // Only status 2 shows the state overlay; INVISIBLE keeps the image's layout unchanged.
            if (itemStatusId == 2) {
                ivGoodsOutStock.setVisibility(View.VISIBLE);
            } else {
                ivGoodsOutStock.setVisibility(View.INVISIBLE);
            }
        }
        //随视频播放活动可见
        if (SysHelper.isLiveAccountSufficient() && StringUtils.notBank(item.getVideoIconUrl())) {
            // The video badge needs both the account check and a non-blank icon URL; otherwise it
            // is hidden.
            helper.setVisible(R.id.iv_goods_video, true);
            ImageView imageViewVideo = helper.getView(R.id.iv_goods_video);
            WelreVioImageLoader.getInstance().loadImage(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, imageViewVideo);
        } else {
            helper.setVisible(R.id.iv_goods_video, false);
        }

        // Registers the cart area for the adapter's child-click callback; the click action itself
        // is not handled here.
        helper.addOnClickListener(R.id.llyt_add_car);
    }

    /**
     * 价格多处显示，统一处理
     */
    private void setMemberPrice(TextView mUnitTv, TextView mPriceTv, TextView mmarketTv, ImageView svipIcon, double memberPrice, double price,String memberPriceLabel,String svipLabel) {
            // An empty memberPriceLabel shows numeric prices. A non-empty label replaces the price
            // text entirely and hides the unit, the svip icon and the market price.
            if (StringUtils.isEmpty(memberPriceLabel)) {
                mUnitTv.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(svipLabel)) {
                    svipIcon.setVisibility(View.GONE);
                    mUnitTv.setTextColor(Color.parseColor("#ff5252"));
                    mPriceTv.setTextColor(Color.parseColor("#ff5252"));
                } else {
                    svipIcon.setVisibility(View.VISIBLE);
                    WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(),svipIcon);
                    mUnitTv.setTextColor(Color.parseColor("#333333"));
                    mPriceTv.setTextColor(Color.parseColor("#333333"));
                }
                //有店铺会员价
                if (memberPrice > 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(df.format(memberPrice));
                    // Makes the last two digits 10dp, so for a memberPrice of 9.9 the text is
                    // "9.90" with "90" smaller.
                    mPriceTv.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(sb), DimensUtil.dpToPixels(mContext, 10), sb.length() - 2, sb.length()));
                    //非会员和会员价格不同 显示原价
                    if (memberPrice != price) {
                        // With memberPrice 9.9 and price 12 this gives "¥12.00", shown with a
                        // strike-through. If the two prices are equal the old text is left as it
                        // is but the view is hidden below.
                        mmarketTv.setText("¥" + df.format(price));
                    }
                    //会员价低于原价时显示原价
                    if (memberPrice < price) {
                        // The market price shows only when the member price is lower; a higher
                        // member price hides it as well.
                        mmarketTv.setVisibility(View.VISIBLE);
                    } else {
                        mmarketTv.setVisibility(View.GONE);
                    }
                } else {
                    // When memberPrice is 0 or negative, the regular price is shown at a single
                    // size and the market text is cleared.
                    mPriceTv.setText(df.format(price));
                    mmarketTv.setText("");
                }
            } else {
                // The label itself becomes the price text and always uses the same color as the
                // plain price case.
                mUnitTv.setVisibility(View.GONE);
                svipIcon.setVisibility(View.GONE);
                mPriceTv.setText(memberPriceLabel);
                mPriceTv.setTextColor(Color.parseColor("#ff5252"));
                mmarketTv.setVisibility(View.INVISIBLE);
            }

    }

}
