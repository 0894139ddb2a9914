/*
 * Fills one home-page goods module: a title row, an optional "more" link and a two-column grid of
 * goods cards drawn by the inner MutAdapter. setData takes the module bean, hands its goods list
 * to the adapter and recreates the click handlers, which read the module field at click time, so
 * they follow whichever module was bound last. Each card is drawn in convert, which sizes a square
 * picture, loads images and sets the title, price block, trade-type badge, stock overlay, video
 * icon and grid dividers, with setMemberPrice building the price text. The constructor binds views
 * through ButterKnife before the grid is configured.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.ViewHelper;
import app.zalletix.view.customizedView.DiscountView;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.product.productList.NewNationalPavilionActivity;
import app.zalletix.view.productDetail.widget.ProductListAddCarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class GridViewHolder extends RecyclerView.ViewHolder {

    /**
     * Grid span count; the divider logic in convert also assumes two columns (position % 2 and
     * position < 2).
     */
    private static final int COLUMN = 2;
    @BindView(R.id.goods_more)
    TextView goodsMoreTv;
    @BindView(R.id.multitude_goods_grid_view)
    RecyclerView multitudeGoodsGv;
    @BindView(R.id.modular_title_ll)
    LinearLayout modularTitleLL;
    @BindView(R.id.modular_title)
    TextView modularTitle;

    private Context mContext;
    private String mPageType;

    /**
     * Formats prices with exactly two decimals, e.g. 12.5 becomes "12.50", which is the trailing
     * two-digit part that setMemberPrice sizes separately.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private HomeGoodsModulesBean mHomeGoodsModulesBean;
    private GoodsTagModelWork goodsTagModelWork;

    private ProductListAddCarView productListAddCarView;

    MutAdapter mutAdapter;

    public GridViewHolder(View itemView) {
        super(itemView);
        // Binding has to run first because fields used below, such as multitudeGoodsGv, are only
        // assigned by it.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();

        goodsTagModelWork = new GoodsTagModelWork(mContext);

        // One adapter lives as long as this holder; setData only swaps its list, so a recycled
        // holder reuses the same adapter.
        mutAdapter = new MutAdapter(R.layout.item_multitude_goods_view);

        //实例化购物箱
        productListAddCarView = new ProductListAddCarView(mContext, "0", "0");
        //初始化View数据
        multitudeGoodsGv.setAdapter(mutAdapter);
        multitudeGoodsGv.setLayoutManager(new GridLayoutManager(mContext, COLUMN));
        // Keeps the nested grid from taking focus inside the outer list.
        multitudeGoodsGv.setFocusable(false);
    }

    /**
     * Rebinds the holder to a new module; bean.getData() must not be null because its getters are
     * called straight away. Each call installs new listeners, replacing the ones from the previous
     * bind.
     */
    public void setData(BaseDataBean<HomeGoodsModulesBean> bean, String mPageType) {
        this.mHomeGoodsModulesBean = bean.getData();

        // The adapter gets the same list the click handlers index into, so a click position maps
        // straight to its ModularData.
        mutAdapter.setNewData(this.mHomeGoodsModulesBean.getModularDataList());

        this.mPageType = mPageType;

        // An empty title hides the whole title row rather than showing a blank label.
        if (!StringUtils.isEmpty(this.mHomeGoodsModulesBean.getModularTitle())) {
            modularTitleLL.setVisibility(View.VISIBLE);
            modularTitle.setText(this.mHomeGoodsModulesBean.getModularTitle());
        } else {
            modularTitleLL.setVisibility(View.GONE);
        }

        //判断展示更多布局
        goodsMoreTv.setVisibility(this.mHomeGoodsModulesBean.getIsShowMore() == 1 ? View.VISIBLE : View.GONE);

        //跳转更多
        goodsMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event, then opens NewNationalPavilionActivity with the module
                // id and the page type parsed to an int.
                MobclickAgent.onEvent(mContext, "CustomHomePageTwoPicForMoreClickEvent");
                Intent intent = new Intent();
                intent.putExtra("ModularId", mHomeGoodsModulesBean.getModularId());
                intent.putExtra("modularType", BaseParser.parseInt(mPageType));
                intent.setClass(mContext, NewNationalPavilionActivity.class);
                mContext.startActivity(intent);
            }
        });

        //跳转详情
        mutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgent.onEvent(mContext, "CustomHomePageTwoPicForGoodsClickEvent");
                // Looks up the tapped goods by adapter position in the current module list and
                // opens its detail page by local item id.
                HomeGoodsModulesBean.ModularData data = mHomeGoodsModulesBean.getModularDataList().get(position);
                UIHelper.startGoodsDetail(mContext, String.valueOf(data.getLocalItemId()));
            }
        });

        // Child clicks only arrive from views registered with addOnClickListener in convert, which
        // here is just llyt_add_car.
        mutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.llyt_add_car: {
                        // Adding to cart needs both presale flag 0 and item status 0; a nonzero
                        // status is reported as low stock before presale is checked, so an item
                        // that is both presale and off-shelf gets the stock message.
                        if (mHomeGoodsModulesBean.getModularDataList().get(position).getIsPreSale() == 0 && mHomeGoodsModulesBean.getModularDataList().get(position).getItemStatus() == 0) {
                            // Casts the context to Activity, so this holder must be built from a
                            // view whose context is an Activity or the cast throws.
                            productListAddCarView.requestItemSkuInfo((Activity) mContext, view, mHomeGoodsModulesBean.getModularDataList().get(position).getLocalItemId() + "");
                        } else if (mHomeGoodsModulesBean.getModularDataList().get(position).getItemStatus() != 0) {
                            ToastUtil.showToast(mContext, "商品库存不足");
                        } else {
                            ToastUtil.showToast(mContext, "预售商品暂无法加入购物车");
                        }
                        break;
                    }
                }
            }
        });

        mutAdapter.setIsShowShoppingCart(this.mHomeGoodsModulesBean.getIsShowShoppingCart());
    }


    /**
     * Adapter for the cards of one module; as an inner class it reads mContext, df and
     * goodsTagModelWork from the enclosing holder.
     */
    class MutAdapter extends BaseQuickAdapter<HomeGoodsModulesBean.ModularData, BaseViewHolder> {
        private static final int DEFAULT_GOODS_ICON_RES = R.drawable.list_loading_goods2;
        private int isShowShoppingCart;

        public void setIsShowShoppingCart(int isShowShoppingCart) {
            this.isShowShoppingCart = isShowShoppingCart;
        }

        MutAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Runs for each card as it is bound; because card views are recycled, most views get an
         * explicit shown, hidden or new-text state here so a card doesn't keep an earlier item's
         * look.
         */
        @Override
        protected void convert(BaseViewHolder helper, HomeGoodsModulesBean.ModularData item) {
            // Registers the add-to-cart area so taps reach the holder's OnItemChildClickListener
            // with the id R.id.llyt_add_car.
            helper.addOnClickListener(R.id.llyt_add_car);
            ImageView ivGoods = (ImageView) helper.getView(R.id.goods_pic);
            // Width before resizing, compared below to decide whether to load the picture right
            // away.
            int originWidth = ivGoods.getLayoutParams().width;
            // Square side in pixels for one column: screen width minus 10 px and 30 dp, halved.
            // Example: a 1080 px screen at density 3 gives (1080 - 10 - 90) / 2 = 490.
            int px = (ScreenUtils.getScreenWidth() - 10 - ConvertUtils.dp2px(30.0F)) / 2;
            ivGoods.setLayoutParams(new RelativeLayout.LayoutParams(px, px));
            // Loads the picture once layout reruns after the size change, registered through
            // ViewHelper under the picture's id.
            ViewHelper.replaceOnLayoutChangeListener(ivGoods, R.id.goods_pic, new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    WelreVioImageLoader.getInstance().loadImage(PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), 400),
                            DEFAULT_GOODS_ICON_RES, ivGoods);
                }
            });

            // When the width was already the target size, the new params need not cause a layout
            // change, so the picture is loaded here directly instead.
            if (originWidth == helper.getView(R.id.goods_pic).getLayoutParams().width) {
                WelreVioImageLoader.getInstance().loadImage(PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), 400),
                        DEFAULT_GOODS_ICON_RES, ivGoods);
            }


            DiscountView discountView = helper.getView(R.id.discount_view);
            // The "[预售]" prefix is 4 characters, so the colour range 0 to 4 covers exactly the tag
            // and leaves the title in its normal colour.
            if (item.getIsPreSale() == 1) {
                //预售标签
                helper.setText(R.id.title, SpannableStringUtil.getColorText("[预售]" + item.getTitle(), "#FF5252", 0, 4));
            } else if (item.getIsPreSale() == 0) {
                helper.setText(R.id.title, item.getTitle());
            }

            double memberPrice = item.getMemberPrice();
            double price = item.getPrice();
            ((TextView) helper.getView(R.id.price_tv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置删除线
            ((TextView) helper.getView(R.id.price_tv_1)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置删除线

            // setGone shows a view on true and hides it on false, so every card hides the add-cart
            // block and shows the not-add-cart block.
            helper.setGone(R.id.rlyt_add_car, false);
            helper.setGone(R.id.rlyt_not_add_car, true);

            //会员价
            setMemberPrice(((TextView) helper.getView(R.id.member_price)),
                    ((TextView) helper.getView(R.id.price_tv)),
                    ((ImageView) helper.getView(R.id.tv_vip_level)),
                    memberPrice,
                    price,
                    item.getMemberPriceLabel(),
                    item.getSviplabel(),
                    item.getGroupPrice());

            //销量
            helper.setText(R.id.tvSaleNum, item.getSaleNum() + "人抢购");

            //折扣标签
            discountView.setData(item.getDiscount(), item.getReducePriceLabel());

            //商品属性
            int itemTradeType = item.getItemTradeType();
            String BondedUrl = goodsTagModelWork.getBondedIconUrl();
            String DirectMailUrl = goodsTagModelWork.getDirectMailIconUrl();

            // Trade type picks a badge: 1 loads the bonded icon and 2 the direct-mail icon, each
            // after goodsTagModelWork is given the badge's layout params; any other value hides
            // the badge.
            if (itemTradeType == 1) {

                helper.setGone(R.id.goods_attribute, true);
                ViewGroup.LayoutParams layoutParams = helper.getView(R.id.goods_attribute).getLayoutParams();
                goodsTagModelWork.getBondedIconLayoutParams(layoutParams);
                WelreVioImageLoader.getInstance().loadImage(BondedUrl, -1, helper.getView(R.id.goods_attribute));

            } else if (itemTradeType == 2) {
                //直邮
                helper.setGone(R.id.goods_attribute, true);
                ViewGroup.LayoutParams layoutParams = helper.getView(R.id.goods_attribute).getLayoutParams();
                goodsTagModelWork.getDirectMailIconLayoutParams(layoutParams);
                WelreVioImageLoader.getInstance().loadImage(DirectMailUrl, -1, helper.getView(R.id.goods_attribute));

            } else {

                helper.setGone(R.id.goods_attribute, false);

            }

            // Status 1 overlays the off-shelf image and 2 the sold-out image; any other status
            // hides the overlay.
            if (item.getItemStatus() == 1) {
                //已下架
                helper.setVisible(R.id.goods_state, true).setImageDrawable(R.id.goods_state, ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
            } else if (item.getItemStatus() == 2) {
                //售罄
                helper.setVisible(R.id.goods_state, true).setImageDrawable(R.id.goods_state, ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
            } else {
                //正常操作
                helper.setVisible(R.id.goods_state, false);
            }


            // The video icon needs all three: SysHelper's live-account check, a non-empty icon URL
            // and item status 0.
            boolean visible = SysHelper.isLiveAccountSufficient()
                    && !StringUtils.isEmpty(item.getVideoIconUrl())
                    && item.getItemStatus() == 0;
            if (visible) {
                helper.setVisible(R.id.small_2_pics_goods_video_iv, true);
                WelreVioImageLoader.getInstance().loadImage(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, helper.getView(R.id.small_2_pics_goods_video_iv));
            } else {
                helper.setVisible(R.id.small_2_pics_goods_video_iv, false);
            }

            // Dividers for two columns: the right line shows on even positions (left column) and
            // the top line only on positions 0 and 1 (first row). Example: position 0 gets both,
            // position 3 gets neither.
            helper.setGone(R.id.right_line, helper.getAdapterPosition() % 2 == 0);
            helper.setGone(R.id.top_line, helper.getAdapterPosition() < 2);


        }

        /**
         * Builds the price block. A non-empty memberPriceLabel wins and is shown as red text;
         * otherwise the member or group price is shown with sized spans, and the vip icon appears
         * only when Sviplabel is non-empty.
         */
        private void setMemberPrice(TextView memberPrice, TextView price, ImageView isVipLevel, double memberPriceNum, double priceNum, String memberPriceLabel,
                                    String Sviplabel, String groupPrice) {
            //会员标签
            if (StringUtils.isEmpty(memberPriceLabel)) {
                //等级价格
                if (StringUtils.isEmpty(Sviplabel)) {
                    isVipLevel.setVisibility(View.GONE);
                    memberPrice.setTextColor(Color.parseColor("#ff5252"));
                } else {
                    isVipLevel.setVisibility(View.VISIBLE);
                    WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(), isVipLevel);
                    memberPrice.setTextColor(Color.parseColor("#333333"));
                }
                // A positive member price is shown; a non-empty groupPrice replaces the formatted
                // number as is, after the ¥ sign.
                if (memberPriceNum > 0) {
                    String memberStr = "¥" + df.format(memberPriceNum);
                    if (!StringUtils.isEmpty(groupPrice)) {
                        memberStr = "¥" + groupPrice;
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(memberStr);
                    // Three spans: the last two characters at 10 dp, the ¥ sign at 11 dp, and
                    // characters from 1 up to the first '.' (or the end if there is none) at 14
                    // dp. Example: "¥12.50" gives "50" at 10 dp, "¥" at 11 dp and "12" at 14 dp.
                    // memberStr always has at least two characters, so the first start index is
                    // never negative.
                    spannableStringBuilder = SpannableStringUtil.getDifferentSizeText(spannableStringBuilder, SizeUtils.dp2px(10.0F), memberStr.length() - 2, memberStr.length());
                    spannableStringBuilder = SpannableStringUtil.getDifferentSizeText(spannableStringBuilder, SizeUtils.dp2px(11.0F), 0, 1);
                    spannableStringBuilder = SpannableStringUtil.getDifferentSizeText(spannableStringBuilder, SizeUtils.dp2px(14.0F), 1, memberStr.indexOf('.') < 0 ? memberStr.length() : memberStr.indexOf('.'));
                    memberPrice.setText(spannableStringBuilder);
                    if (memberPriceNum != priceNum) {
                        price.setText(String.format("%s%s", "¥", df.format(priceNum)));
                    }
                    price.setVisibility(memberPriceNum < priceNum ? View.VISIBLE : View.GONE);
                } else {
                    // Without a positive member price the plain price is shown, formatted to two
                    // decimals but with no ¥ sign, and the struck-through price text is cleared.
                    memberPrice.setText(df.format(priceNum));
                    price.setText("");
                }
                price.setVisibility(View.GONE);
            } else {
                // A label replaces the numeric price entirely, so the vip icon and the original
                // price are hidden.
                isVipLevel.setVisibility(View.GONE);
                memberPrice.setText(memberPriceLabel);
                memberPrice.setTextColor(Color.parseColor("#ff5252"));
                price.setVisibility(View.GONE);
            }
        }

    }

}
