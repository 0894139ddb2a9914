/*
 * Shows goods as cards in a RecyclerView, one per GoodsBean, and handles taps on a card or on its
 * cart area. Callers fill goodsBeanList through addData or clearData and set the display flags;
 * onBindViewHolder reads those flags on every bind. Each bind writes the row position into the
 * tags of the two clickable views. GoodsViewHolder.click reads that tag back to find the
 * GoodsBean, then opens the detail page or starts the add-to-cart SKU request. setMemberPrice and
 * setTextFrame style the price and title text.
 */
package app.zalletix.view.product;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customizedView.DiscountView;
import app.zalletix.view.productDetail.widget.ProductListAddCarView;
import app.zalletix.view.productList.WrapAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taobao.accs.ACCSManager;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.Debug;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表，没有表头
 */

public class GoodsRcyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "GoodsRcyAdapter";
    private Context context;
    /**
     * Backing list for getItemCount and position lookups. It starts empty and is never reassigned,
     * only cleared or appended to.
     */
    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    private WrapAdapter wrapAdapter;
    /**
     * 0 means ordinary goods. Only the value 5 changes binding: it stretches the image the same
     * way brand prefecture does.
     */
    private int goodsType = 0;
    /**
     * Used for the detail page only in brand prefecture and supplier zone lists. Other lists use
     * each item's own store id.
     */
    private int storeId;
    private boolean isBrandPrefecture = false;
    private boolean isFavorList = false;
    private boolean isSupplierZone = false;
    /**
     * Chooses which of the two price layouts every card shows. True also makes the cart icon
     * appear.
     */
    private boolean isShowShoppingCart = false;
    /**
     * One instance shared by all rows. It performs the SKU request when a cart area is tapped.
     */
    private ProductListAddCarView productListAddCarView;
    /**
     * Supplies the icon URLs for the svip mark and the bonded and direct-mail tags, and sizes the
     * tag view.
     */
    private GoodsTagModelWork goodsTagModelWork;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tag_position);
            GoodsBean goodsBean = goodsBeanList.get(position);
        }
    };

    public GoodsRcyAdapter(Context context, int storeId) {
        this.context = context;
        this.storeId = storeId;
        goodsTagModelWork = new GoodsTagModelWork(context);
        productListAddCarView = new ProductListAddCarView(context, "0", "0");//自营商品列表默认传入的storeid都为0
    }

    public void addStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setSupplierZone(boolean supplierZone) {
        isSupplierZone = supplierZone;
    }

    //是否显示加入购物车图标
    public void setShowShoppingCart(boolean showShoppingCart) {
        isShowShoppingCart = showShoppingCart;
    }

    /**
     * Items equal by GoodsBean.equals to incoming ones are removed first, then the whole list is
     * appended. A repeated item therefore moves to the end instead of appearing twice. A null list
     * adds nothing but still refreshes every row.
     */
    public void addData(List<GoodsBean> list) {
        if (null != list) {
            goodsBeanList.removeAll(list);
            goodsBeanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setIsBrandPrefecture(boolean isBrandPrefecture) {
        this.isBrandPrefecture = isBrandPrefecture;
    }

    /**
     * 清除整个商品列表
     */
    public void clearData() {
        if (null != goodsBeanList) {
            goodsBeanList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 设置当前adapter装载的是哪种类型商品(普通商品为0)
     */
    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void addWrapAdapter(WrapAdapter wrapAdapter) {
        this.wrapAdapter = wrapAdapter;
    }

    @Override
    public int getItemCount() {
        return goodsBeanList.size();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_goods_rcy, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final GoodsBean goodsBean = goodsBeanList.get(position);
        final GoodsViewHolder viewHolder = (GoodsViewHolder) holder;

        //零售价格相关信息
        String imageUrl = goodsBean.getPicUrl();
        Debug.d("zzj", "picUrl=" + imageUrl);
        // The picture URL is rewritten with a size argument of 400 before loading, and
        // ic_goods_default is the placeholder.
        imageUrl = PictureSpaceCenter.getHandledUrl(App.getContext(), imageUrl, 400);
        Debug.d("zzj", "picUrl2=" + imageUrl);
        WelreVioImageLoader.getInstance().loadImage(imageUrl, R.drawable.ic_goods_default, viewHolder.goodsIv);
        double memberPrice = goodsBean.getMemberPrice();
        double price = goodsBean.getPrice();
        //加入购物车样式还是去购买的样式区分
        if (isShowShoppingCart) {
            //加入购物车样式
            viewHolder.notAddCarStyleLayout.setVisibility(View.GONE);
            viewHolder.addCarStyleLayout.setVisibility(View.VISIBLE);
            // The flags are set on every bind because recycled views keep their paint. setFlags
            // replaces all paint flags, so anti-aliasing has to be passed again with the
            // strike-through.
            viewHolder.oldPriceTv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            setMemberPrice(viewHolder.rmbTv1, viewHolder.priceTv1, viewHolder.oldPriceTv1, viewHolder.svipLableTv1, memberPrice, price, goodsBean.getMemberPriceLabel(), goodsBean.getSvipLabel());

            //如果是自通会员专价标签，则隐藏购物车icon
            if (StringUtils.isEmpty(goodsBean.getMemberPriceLabel())) {
                viewHolder.addCarIv.setVisibility(View.VISIBLE);
                if (goodsBean.getItemStatus() == 0 && goodsBean.getIsPreSale() == 0) {
                    viewHolder.addCarIv.setImageResource(R.drawable.ic_shopping_car_red);
                } else {
                    viewHolder.addCarIv.setImageResource(R.drawable.ic_shopping_car_gray);
                }
            } else {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE. click also returns
                // early for these labeled items.
                viewHolder.addCarIv.setVisibility(View.INVISIBLE);
            }
        } else {
            //“去购买”样式
            viewHolder.addCarStyleLayout.setVisibility(View.GONE);
            viewHolder.notAddCarStyleLayout.setVisibility(View.VISIBLE);
            viewHolder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            setMemberPrice(viewHolder.rmbTv, viewHolder.priceTv, viewHolder.oldPriceTv, viewHolder.svipLableTv, memberPrice, price, goodsBean.getMemberPriceLabel(), goodsBean.getSvipLabel());
        }

        //品牌馆、供应链或类型5的商品：图片拉伸铺满
        if (isBrandPrefecture || isSupplierZone || goodsType == 5) {
            setShowSide(goodsBean, viewHolder);
        }
        //设置标题（预售商品带标记）
        if (1 == goodsBean.getIsPreSale()) {
            // The prefix "[预售]" is four characters, so the span from 0 to 4 colors exactly the
            // prefix. For example, "[预售]Tea" colors "[预售]" and leaves "Tea" as it is.
            setTextFrame(viewHolder.titleTv, "[预售]" + goodsBean.getTitle(), 0, 4);
        } else {
            StringUtils.setText(viewHolder.titleTv, goodsBean.getTitle());
        }

        // Status 1 and status 2 each get an overlay image. Any other status, including 0 for an
        // item on sale, hides the overlay with INVISIBLE.
        if (goodsBean.getItemStatus() == 1) {
            viewHolder.goodsStateIv.setVisibility(View.VISIBLE);
            viewHolder.goodsStateIv.setImageResource(R.drawable.ic_yixiajia);
        } else if (goodsBean.getItemStatus() == 2) {
            viewHolder.goodsStateIv.setVisibility(View.VISIBLE);
            viewHolder.goodsStateIv.setImageResource(R.drawable.ic_sale_out);
        } else {
            viewHolder.goodsStateIv.setVisibility(View.INVISIBLE);
        }

        //设置视频观看图标
        if (SysHelper.isLiveAccountSufficient() && (!StringUtils.isEmpty(goodsBean.getVideoIconUrl()) && goodsBean.getItemStatus() == 0)) {
            viewHolder.mIvVideoIcon.setVisibility(View.VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(goodsBean.getVideoIconUrl(), R.drawable.ic_goods_video_default, viewHolder.mIvVideoIcon);
        } else {
            viewHolder.mIvVideoIcon.setVisibility(View.GONE);
        }

        viewHolder.dv.setData(goodsBean.getDiscount(), goodsBean.getReducePriceLabel());
        String frontCoverUrl_bonded = goodsTagModelWork.getBondedIconUrl();
        String frontCoverUrl_directmail = goodsTagModelWork.getDirectMailIconUrl();
        // Trade type 1 shows the bonded tag and type 2 the direct-mail tag, each only when its
        // icon URL is non-empty. Every other case hides the tag. The tag view's current layout
        // params go to the helper before the image loads, with -1 as the placeholder argument.
        if (1 == goodsBean.getItemTradeType() && !StringUtils.isEmpty(frontCoverUrl_bonded)) {//保税
            viewHolder.tagIv.setVisibility(View.VISIBLE);
            goodsTagModelWork.getBondedIconLayoutParams(viewHolder.tagIv.getLayoutParams());
            WelreVioImageLoader.getInstance().loadImage(frontCoverUrl_bonded, -1, viewHolder.tagIv);
        } else if (2 == goodsBean.getItemTradeType() && !StringUtils.isEmpty(frontCoverUrl_directmail)) {//直邮
            viewHolder.tagIv.setVisibility(View.VISIBLE);
            goodsTagModelWork.getDirectMailIconLayoutParams(viewHolder.tagIv.getLayoutParams());
            WelreVioImageLoader.getInstance().loadImage(frontCoverUrl_directmail, -1, viewHolder.tagIv);
        } else {
            viewHolder.tagIv.setVisibility(View.GONE);
        }

        // The tag is rewritten on every bind because the holder is reused for other positions.
        // click unboxes it with an int cast, so it must be set before any tap.
        viewHolder.goodsRl.setTag(R.id.tag_position, position);
        viewHolder.addCarLayout.setTag(R.id.tag_position, position);

    }

    private void setShowSide(GoodsBean goodsBean, GoodsViewHolder viewHolder) {
        viewHolder.goodsIv.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * 设置价格样式
     */
    private void setMemberPrice(TextView rmbTv, TextView priceTv, TextView oldPriceTv, ImageView svipTv, double memberPrice, double price, String memberLabel, String svipPriceLabel) {
        // There are three outcomes. A non-empty memberLabel replaces the price text entirely.
        // Otherwise svipPriceLabel decides whether the svip image shows and whether prices use
        // #333333 or #ff5252. Then memberPrice decides which price is shown.
        if (StringUtils.isEmpty(memberLabel)) {
            rmbTv.setVisibility(View.VISIBLE);
            //情况4，只有普通价格
            if (StringUtils.isEmpty(svipPriceLabel)) {
                svipTv.setVisibility(View.GONE);
                rmbTv.setTextColor(Color.parseColor("#ff5252"));
                priceTv.setTextColor(Color.parseColor("#ff5252"));
            }
            //情况3，有普通价格和自通会员价格
            else {
                svipTv.setVisibility(View.VISIBLE);
                WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(), svipTv);
                rmbTv.setTextColor(Color.parseColor("#333333"));
                priceTv.setTextColor(Color.parseColor("#333333"));
            }
            if (memberPrice > 0) {
                String oldPrice = "" + df.format(memberPrice);
                // The last two characters, the decimals, are shrunk to 10dp. For example,
                // memberPrice 12.5 formats as "12.50" and "50" is drawn smaller.
                priceTv.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(oldPrice), DimensUtil.dpToPixels(context, 10),
                    oldPrice.length() - 2, oldPrice.length()));//替换字体
                // When the two prices are equal the old text is left unchanged. The view is still
                // hidden below, because memberPrice < price is false.
                if (memberPrice != price) {
                    oldPriceTv.setText("¥" + df.format(price));//划掉
                }
                //价格突出显示的话，就划掉
                if (memberPrice < price) {
                    oldPriceTv.setVisibility(View.VISIBLE);
                } else {
                    oldPriceTv.setVisibility(View.GONE);
                }
            } else {
                // With a zero or negative member price, the regular price is shown without smaller
                // decimals and the old-price text is emptied. Its visibility is not changed here.
                priceTv.setText(df.format(price));
                oldPriceTv.setText("");
            }
        } else {//会员专价标签
            // Label case: the currency sign and the svip image are hidden, and the label itself
            // takes the place of the price.
            rmbTv.setVisibility(View.GONE);
            svipTv.setVisibility(View.GONE);
            priceTv.setText(memberLabel);
            priceTv.setTextColor(Color.parseColor("#ff5252"));//会员专价为红色标示
            oldPriceTv.setVisibility(View.GONE);
        }
    }

    /**
     * Always gives two decimal places. For example, 3 formats as "3.00". It is shared by every
     * row.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * A non-static inner class, so click can read the adapter's list, flags, storeId and context.
     * The constructor fills the annotated fields through ButterKnife.bind.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_goods_iv)
        ImageView goodsIv;
        @BindView(R.id.item_goods_title_tv)
        TextView titleTv;
        @BindView(R.id.goods_state)
        ImageView goodsStateIv;
        @BindView(R.id.discount_view)
        DiscountView dv;
        @BindView(R.id.item_national_tag)
        ImageView tagIv;
        @BindView(R.id.item_goods_rl)
        RelativeLayout goodsRl;

        //========底部标签类样式========
        @BindView(R.id.llyt_not_add_car_style)
        LinearLayout notAddCarStyleLayout;
        @BindView(R.id.item_goods_price_tv)
        TextView priceTv;
        @BindView(R.id.item_goods_old_price_tv)
        TextView oldPriceTv;
        @BindView(R.id.tv_rmb)
        TextView rmbTv;
        @BindView(R.id.tv_vip_level)
        ImageView svipLableTv;
        //========底部加入购物车样式样式========
        @BindView(R.id.rlyt_style_has_add_car)
        RelativeLayout addCarStyleLayout;
        @BindView(R.id.item_goods_price_tv_1)
        TextView priceTv1;
        @BindView(R.id.item_goods_old_price_tv_1)
        TextView oldPriceTv1;
        @BindView(R.id.tv_rmb_1)
        TextView rmbTv1;
        @BindView(R.id.tv_vip_level_1)
        ImageView svipLableTv1;
        @BindView(R.id.llyt_add_car)
        LinearLayout addCarLayout;
        @BindView(R.id.iv_add_car)
        ImageView addCarIv;

        @BindView(R.id.brandrefecture_goods_video_iv)
        ImageView mIvVideoIcon;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_goods_rl, R.id.llyt_add_car})
        public void click(View v) {
            // The position comes from the tag written during binding.
            int position = (int) v.getTag(R.id.tag_position);
            GoodsBean goodsBean = goodsBeanList.get(position);
            switch (v.getId()) {
                case R.id.item_goods_rl:
                    // An item without a local id opens nothing.
                    if (goodsBean == null || StringUtils.isEmpty(goodsBean.getLocalItemId())) {
                        return;
                    }
                    // Brand prefecture and supplier zone lists pass the adapter's storeId. Other
                    // lists pass the item's own store id, or use the id-only overload when that id
                    // is 0.
                    if (isBrandPrefecture || isSupplierZone) {
                        UIHelper.startGoodsDetail(context, goodsBean.getLocalItemId(), String.valueOf(storeId));
                    } else {
                        if (goodsBean.getStoreId() == 0) {
                            UIHelper.startGoodsDetail(context, goodsBean.getLocalItemId());
                        } else {
                            UIHelper.startGoodsDetail(context, goodsBean.getLocalItemId(), String.valueOf(goodsBean.getStoreId()));
                        }

                    }
                    break;
                case R.id.llyt_add_car:
                    // Member-price items cannot be added to the cart. Their icon is hidden during
                    // binding, but the area still receives taps.
                    if(!StringUtils.isEmpty(goodsBean.getMemberPriceLabel())){
                        return;
                    }
                    //添加购物车功能
                    if (goodsBean.getIsPreSale() == 0 && goodsBean.getItemStatus() == 0) {
                        // The activity comes from ACCSManager.mContext, and the item id is turned
                        // into text by appending an empty string.
                        productListAddCarView.requestItemSkuInfo((Activity) ACCSManager.mContext, v, goodsBean.getLocalItemId() + "");
                    } else {
                        if (goodsBean.getItemStatus() != 0) {
                            ToastUtil.showToast(context, "商品库存不足");
                        } else {
                            ToastUtil.showToast(context, "预售商品暂无法加入购物车");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 改变TextView样式
     */
    private void setTextFrame(TextView tv, String msg, int fromIndex, int toIndex) {
        SpannableString span = new SpannableString(msg);
        // SPAN_INCLUSIVE_EXCLUSIVE colors the characters from fromIndex up to, but not including,
        // toIndex.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5252")), fromIndex, toIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
