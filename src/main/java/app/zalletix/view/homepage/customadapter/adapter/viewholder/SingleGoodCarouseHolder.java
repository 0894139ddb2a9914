/*
 * Shows one home-page goods module as a titled product carousel. The constructor binds views,
 * fixes the pager height to 130dp, and attaches the inner pager adapter and a line indicator.
 * setData fills the header and hands the cart flag and module bean to the adapter. The adapter
 * builds each page the first time its position is requested and caches it until the next setData.
 * Page clicks open goods detail, add to cart or show a message, and the more row opens
 * NewNationalPavilionActivity.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customizedView.DiscountView;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.product.productList.NewNationalPavilionActivity;
import app.zalletix.view.productDetail.widget.ProductListAddCarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.LinePageIndicator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SingleGoodCarouseHolder {
    /**
     * Default image passed to the loader for the module icon.
     */
    private static final int DEFAULT_TITLE_ICON_RES = R.drawable.img_news_arrival_title;
    @BindView(R.id.modular_icon)
    ImageView modularIcon;
    @BindView(R.id.modular_title)
    TextView modularTitle;
    @BindView(R.id.more_btn)
    TextView moreBtn;
    @BindView(R.id.goods_more)
    RelativeLayout goodsMore;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    LinePageIndicator indicator;
    private HomeGoodsModulesBean mHomeGoodsModulesBean;
    private SingleGoodsCarouselPagerAdapter mPageAdapter;
    private Context mContext;
    /**
     * Locale.US keeps the decimal separator a dot, which the price split in instantiateItem relies
     * on; 12.5 formats as "12.50" on any device locale.
     */
    private DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * The isShowMore value that shows the more button and makes the more row clickable.
     */
    private static final int SHOW_MORE = 1;
    private GoodsTagModelWork goodsTagModelWork;
    /**
     * True when the pager's layout height was already 130dp before the constructor set it. In that
     * case setData loads the module icon at once, not only on a layout change.
     */
    private boolean hasNotChange;
    private int currentposition;
    /**
     * Page type from the caller, passed on unchanged as the modularType extra of the more intent.
     */
    private int mPageType;

    public SingleGoodCarouseHolder(View view, int pageType) {
        mPageType = pageType;
        ButterKnife.bind(this, view);
        mContext = view.getContext();
        goodsTagModelWork = new GoodsTagModelWork(mContext);
        // The old height is read before it is overwritten so hasNotChange can compare the two.
        int height = viewPager.getLayoutParams().height;
        viewPager.getLayoutParams().height = ConvertUtils.dp2px(130);
        hasNotChange = (height == viewPager.getLayoutParams().height);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Records the selected page.
                currentposition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter is set before the indicator is attached, because LinePageIndicator reads the
        // pager's adapter when it is attached.
        mPageAdapter = new SingleGoodsCarouselPagerAdapter();
        viewPager.setAdapter(mPageAdapter);
        viewPager.setCurrentItem(0);
        indicator.setViewPager(viewPager);
    }

    /**
     * Needs setData to have run first, since it reads the module id from mHomeGoodsModulesBean. It
     * logs an analytics event, then starts the activity with the id and page type.
     */
    @OnClick(R.id.goods_more)
    public void onViewClicked() {
        MobclickAgent.onEvent(mContext, "CustomHomePageCarouselForMoreClickEvent");
        Intent intent = new Intent();
        intent.putExtra("ModularId", mHomeGoodsModulesBean.getModularId());
        intent.putExtra("modularType", mPageType);
        intent.setClass(mContext,NewNationalPavilionActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Pages are built once per position and cached in layouts. destroyItem removes a page's view
     * from the pager; the cached view is added again when the page is requested.
     */
    private class SingleGoodsCarouselPagerAdapter extends PagerAdapter {
        /**
         * Default image passed to the loader for each product picture.
         */
        private static final int DEFAULT_GOODS_ICON_RES = R.drawable.list_loading_goods2;
        private HomeGoodsModulesBean data;
        /**
         * One add-to-cart view, built with the holder's context, serves the buy button of every
         * page.
         */
        public ProductListAddCarView productListAddCarView;
        /**
         * 1 makes the buy button add to cart; any other value makes it open goods detail. It is
         * read when a page is built (button text) and again on each click.
         */
        private int isShowShoppingCart;
        /**
         * Page views cached by position. It is null until the first setData, and getCount is 0
         * until then, so the pager requests no pages.
         */
        private SparseArray<View> layouts;

        public SingleGoodsCarouselPagerAdapter() {
            productListAddCarView = new ProductListAddCarView(mContext, "0", "0");
        }

        public void setIsShowShoppingCart(int isShowShoppingCart) {
            this.isShowShoppingCart = isShowShoppingCart;
        }

        /**
         * A fresh cache is made before notifyDataSetChanged. With getItemPosition returning
         * POSITION_NONE, every page is then rebuilt from the new bean instead of reused.
         */
        private void setData(HomeGoodsModulesBean data) {
            layouts = new SparseArray<>();
            this.data = data;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            // The count comes from the bean's item total, not the list size, so the list must hold
            // at least that many entries for instantiateItem to index it.
            return data == null ? 0 : data.getItemTotal();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {

            // Every page carries its position as a tag, set when it is built. Every page returns
            // POSITION_NONE, so notifyDataSetChanged re-requests all of them from the fresh cache.
            int position = (int) ((View) object).getTag();
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page is inflated and filled only on its first request after setData. Later
            // requests reuse the cached view with the listeners and texts it got then.
            if (layouts.get(position) == null) {
                View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.item_single_goods_carousel, null);
                RelativeLayout goodsLayout = layout.findViewById(R.id.new_product_ll);
                ImageView goodsIv = layout.findViewById(R.id.goods_pic);
                TextView goodsTitle = layout.findViewById(R.id.title);
                DiscountView goodsDiscount = layout.findViewById(R.id.discount_view);
                ImageView tvInnerAttr = layout.findViewById(R.id.goods_attribute);
                ImageView goodsStateIv = layout.findViewById(R.id.goods_state);
                ImageView tvVipLevel = layout.findViewById(R.id.tv_vip_level);
                TextView goodsPrice = layout.findViewById(R.id.member_price);
                TextView tvOrigPrice = layout.findViewById(R.id.price);
                TextView tvBuy = layout.findViewById(R.id.buy_btn);
                ImageView tvCarouseViewGoodsVideo = layout.findViewById(R.id.carouse_banner_goods_video_iv);

                // The listeners below capture this entry, so each page's clicks act on its own
                // product.
                HomeGoodsModulesBean.ModularData dataList = data.getModularDataList().get(position);
                goodsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MobclickAgent.onEvent(mContext, "CustomHomePageCarouselForGoodsClickEvent");
                        UIHelper.startGoodsDetail(mContext, String.valueOf(dataList.getLocalItemId()));
                    }
                });
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With the cart on, only an item that is not pre-sale (0) and has status 0
                        // goes to the SKU request. Any non-zero status shows a stock message, and
                        // a pre-sale item with status 0 shows a pre-sale message. The request
                        // casts the context to Activity, so the holder's view must come from an
                        // Activity.
                        if (isShowShoppingCart == 1) {
                            if (dataList.getIsPreSale() == 0 && dataList.getItemStatus() == 0) {
                                productListAddCarView.requestItemSkuInfo((Activity) mContext, v, dataList.getLocalItemId() + "");
                            } else if (dataList.getItemStatus() != 0) {
                                ToastUtil.showToast(mContext, "商品库存不足");
                            } else {
                                ToastUtil.showToast(mContext, "预售商品暂无法加入购物车");
                            }
                        } else {
                            MobclickAgent.onEvent(mContext, "CustomHomePageCarouselForGoodsClickEvent");
                            UIHelper.startGoodsDetail(mContext, String.valueOf(dataList.getLocalItemId()));
                        }
                    }
                });
                // The text is fixed when the page is built, so the cart flag must be set before
                // setData for the text to match the click behavior.
                tvBuy.setText(isShowShoppingCart == 1 ? "加入购物车" : "立即购买");
                // A non-empty member price label replaces the whole price block. The label is
                // shown as the price in red, and the buy button, original price and VIP tag are
                // hidden.
                if (StringUtils.isEmpty(dataList.getMemberPriceLabel())) {

                    {
                        tvBuy.setVisibility(View.VISIBLE);
                        // A VIP label shows the SVIP icon from goodsTagModelWork and turns the
                        // price dark gray. Without it the VIP tag is hidden and the price is red.
                        if (!StringUtils.isEmpty(dataList.getSviplabel())) {
                            tvVipLevel.setVisibility(View.VISIBLE);
                            goodsPrice.setTextColor(Color.parseColor("#333333"));
                            WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(), tvVipLevel);
                        } else {
                            tvVipLevel.setVisibility(View.GONE);
                            goodsPrice.setTextColor(Color.parseColor("#ff5252"));
                        }
                        if (!StringUtils.isEmpty(String.valueOf(dataList.getMemberPrice()))) {
                            String price;
                            // A non-empty group price string is shown as given; otherwise the
                            // member price is formatted to two decimals.
                            if (!StringUtils.isEmpty(dataList.getGroupPrice())) {
                                price = dataList.getGroupPrice();
                            } else {
                                price = df.format(dataList.getMemberPrice());
                            }
                            // The price is split at the decimal point so each part gets its own
                            // size. For example, "12.50" gives "¥" at 11sp, "12" at 14sp and ".50"
                            // at 10sp. A price without a dot shows only its whole part.
                            String[] targetString;
                            targetString = price.split("\\.");
                            SpanUtils priceSpan = new SpanUtils()
                                    .append("¥").setFontSize(11, true)
                                    .append(targetString[0]).setFontSize(14, true);
                            if (targetString.length > 1) {
                                priceSpan.append(".").append(targetString[1]).setFontSize(10, true);
                            }
                            goodsPrice.setText(priceSpan.create());
                        }
                        // The original price appears, struck through, only when it exceeds the
                        // member price: 99 against 79 shows "¥99.00", while equal prices hide it.
                        if (dataList.getPrice() > dataList.getMemberPrice()) {
                            tvOrigPrice.setText(String.format("¥%s", df.format(dataList.getPrice())));
                            tvOrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tvOrigPrice.setVisibility(View.VISIBLE);
                        } else {
                            tvOrigPrice.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tvBuy.setVisibility(View.GONE);
                    tvOrigPrice.setVisibility(View.GONE);
                    tvVipLevel.setVisibility(View.GONE);
                    goodsPrice.setTextColor(Color.parseColor("#ff5252"));
                    goodsPrice.setText(dataList.getMemberPriceLabel());
                }
                goodsDiscount.setData(dataList.getDiscount(), dataList.getReducePriceLabel());
                if (!StringUtils.isEmpty(dataList.getPicUrl())) {
                    String url = PictureSpaceCenter.getHandledUrl(mContext, dataList.getPicUrl(), 400);
                    WelreVioImageLoader.getInstance().loadImage(url, DEFAULT_GOODS_ICON_RES, goodsIv);
                }
                if (!StringUtils.isEmpty(dataList.getTitle())) {
                    // Pre-sale 1 prefixes the title with a four-character tag colored #FF5252 over
                    // indices 0 to 4. With any value other than 0 or 1, the title text is left
                    // unset.
                    if (dataList.getIsPreSale() == 1) {
                        goodsTitle.setText(SpannableStringUtil.getColorText("[预售]" + dataList.getTitle(), "#FF5252", 0, 4));
                    } else if (dataList.getIsPreSale() == 0) {
                        goodsTitle.setText(dataList.getTitle());
                    }
                }
                if (!StringUtils.isEmpty(String.valueOf(dataList.getItemTradeType()))) {
                    String innerIconUrl = goodsTagModelWork.getBondedIconUrl();
                    String mailIconUrl = goodsTagModelWork.getDirectMailIconUrl();

                    // Trade type 1 shows the bonded icon and type 2 the direct-mail icon, each
                    // after its layout params are handed to goodsTagModelWork. Other values hide
                    // the tag.
                    if (dataList.getItemTradeType() == 1) {
                        tvInnerAttr.setVisibility(View.VISIBLE);
                        goodsTagModelWork.getBondedIconLayoutParams(tvInnerAttr.getLayoutParams());
                        WelreVioImageLoader.getInstance().loadImage(innerIconUrl, -1, tvInnerAttr);

                    } else if (dataList.getItemTradeType() == 2) {
                        tvInnerAttr.setVisibility(View.VISIBLE);
                        goodsTagModelWork.getDirectMailIconLayoutParams(tvInnerAttr.getLayoutParams());
                        WelreVioImageLoader.getInstance().loadImage(mailIconUrl, -1, tvInnerAttr);

                    } else {
                        tvInnerAttr.setVisibility(View.GONE);
                    }
                }
                // Statuses 1 and 2 each show their own state image. Other statuses hide it with
                // INVISIBLE, which keeps its space in the layout.
                if (dataList.getItemStatus() == 1) {
                    goodsStateIv.setImageResource(R.drawable.ic_yixiajia);
                    goodsStateIv.setVisibility(View.VISIBLE);
                } else if (dataList.getItemStatus() == 2) {
                    goodsStateIv.setImageResource(R.drawable.ic_sale_out);
                    goodsStateIv.setVisibility(View.VISIBLE);
                } else {
                    goodsStateIv.setVisibility(View.INVISIBLE);
                }
                // The video icon shows only when SysHelper.isLiveAccountSufficient() is true, a
                // video icon URL exists, and the status is 0.
                if (!SysHelper.isLiveAccountSufficient() || StringUtils.isEmpty(dataList.getVideoIconUrl()) || dataList.getItemStatus() != 0) {
                    tvCarouseViewGoodsVideo.setVisibility(View.GONE);
                } else {
                    tvCarouseViewGoodsVideo.setVisibility(View.VISIBLE);
                    WelreVioImageLoader.getInstance().loadImage(dataList.getVideoIconUrl(), R.drawable.ic_goods_video_default, tvCarouseViewGoodsVideo);
                }

                // The position tag set here is what getItemPosition reads back from each page.
                layouts.put(position, layout);
                layouts.get(position).setTag(position);
            }
            // A cached view may still be attached from an earlier request. Adding a view that
            // already has a parent throws, so it is added only when absent.
            if (container.indexOfChild(layouts.get(position)) == -1) {
                container.addView(layouts.get(position));
            }
            return layouts.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in layouts and is reattached by instantiateItem.
            container.removeView((View) object);
        }
    }


    /**
     * The module bean must be non-null, since its fields are read at once. The payload is also
     * stored on the more row under the senTag key.
     */
    public void setData(BaseDataBean<HomeGoodsModulesBean> baseDataBean) {
        goodsMore.setTag(R.id.senTag, baseDataBean.getData());
        mHomeGoodsModulesBean = baseDataBean.getData();
        moreBtn.setVisibility(SHOW_MORE == mHomeGoodsModulesBean.getIsShowMore() ? View.VISIBLE : View.GONE);
        goodsMore.setClickable(SHOW_MORE == mHomeGoodsModulesBean.getIsShowMore() ? true : false);
        // The indicator is hidden, keeping its space, when the module has at most one item.
        indicator.setVisibility(mHomeGoodsModulesBean.getItemTotal() <= 1 ? View.INVISIBLE : View.VISIBLE);

        // Each layout change of the icon reloads the module icon. When the pager height needed no
        // change, the load below also runs at once.
        modularIcon.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                WelreVioImageLoader.getInstance().loadImage(mHomeGoodsModulesBean.getModularIcon(), DEFAULT_TITLE_ICON_RES, modularIcon);
            }
        });
        if (hasNotChange) {
            WelreVioImageLoader.getInstance().loadImage(mHomeGoodsModulesBean.getModularIcon(), DEFAULT_TITLE_ICON_RES, modularIcon);
        }
        modularTitle.setText(mHomeGoodsModulesBean.getModularTitle());
        // The cart flag goes in before setData, because setData triggers the page rebuild that
        // reads it.
        mPageAdapter.setIsShowShoppingCart(mHomeGoodsModulesBean.getIsShowShoppingCart());
        mPageAdapter.setData(mHomeGoodsModulesBean);
    }
}
