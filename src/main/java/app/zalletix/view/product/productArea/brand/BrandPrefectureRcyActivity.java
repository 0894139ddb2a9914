/*
 * Displays one brand's product area: a brand header, a two-column product grid with sort buttons,
 * and a right-side category drawer. The brand id, store id and name come from the launching
 * Intent. Pull-to-refresh, load-more, sort taps and drawer selections all go to the presenter's
 * getBrandAreaData, and the results come back through getBranAreaData. The shared fields
 * orderType, orderTypeIndex and jsonItemCategoryId hold the current sort and filter, so every
 * later request reuses them. An EventBus subscription keeps the cart badge current, and the
 * favourite toggle posts a refresh event for other screens.
 */
package app.zalletix.view.product.productArea.brand;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.ShapeUtil;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.customer.EventRefreshBean;
import app.zalletix.model.javabean.productDetail.BrandAreaBean;
import app.zalletix.model.modelWork.productList.produceArea.category.BrandCategoryModelWork;
import app.zalletix.presenter.productList.brand.CategoryPresenter;
import app.zalletix.presenter.productList.brand.CategoryPresenterImpl;
import app.zalletix.utils.ViewHelper;
import app.zalletix.view.productList.brand.CategoryViewImpl;
import app.zalletix.view.shopcart.event.ShopCartOtherEvent;
import app.zalletix.view.widgets.ShoppingCarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 品牌专区
 */

public class BrandPrefectureRcyActivity extends LdyBaseMvpActivity<BrandAreaContract.View, BrandAreaPresenter> implements BrandAreaContract.View {

    @BindView(R.id.toolbar_brand)
    Toolbar toolbarBrand;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivBrandPriceSort)
    ImageView ivBrandPriceSort;
    @BindView(R.id.head_search_category_sort_btn)
    TextView headSearchCategorySortBtn;
    @BindView(R.id.scroll_top_iv)
    ImageView ivSrollTop;
    @BindView(R.id.rcv_brand)
    RecyclerView rcvBrand;
    @BindView(R.id.srl_brand)
    SmartRefreshLayout srlBrand;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.dl_brand)
    DrawerLayout dlBrand;
    @BindView(R.id.iv_brand_bg)
    ImageView ivBrandBg;
    @BindView(R.id.iv_brand_pic)
    ImageView ivBrandPic;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_intro)
    TextView tvBrandIntro;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.tv_bran_like)
    TextView tvBranLike;
    @BindView(R.id.ll_brand_details_top)
    LinearLayout llBranDetailsTop;//品牌详情
    @BindView(R.id.shop_cart_view)
    ShoppingCarView shopCartView;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;//右侧drawerlayout的布局
    @BindView(R.id.tv_goods_total)
    TextView tvGoodsTotal;
    /**
     * Created in initRecycView; requestData, error and getBranAreaData dereference it, so they
     * must not run before initView.
     */
    private BrandAreaAdapter mAdapter;
    private View emptyView;

    /**
     * Holds the favourite flag as the server reports it: "0" means not favourited, and any other
     * value, null included, is treated as favourited.
     */
    private String isFavorBrand;
    private String introduce;
    private String brandIds;
    private int brandId;
    private int storeId;
    private String jsonItemCategoryId;
    private CategoryPresenterImpl mCategoryPresenter;
    private CategoryViewImpl mCategoryView;
    private String mBrandName;

    /**
     * Matched by index with sortBtnIds: the button at index i sets orderType to orderTypes[i], so
     * the price button (index 3) gives 3 and the category button gives 4.
     */
    private int[] orderTypes = {0, 1, 2, 3, 4};
    private int[] sortBtnIds = new int[]{R.id.head_search_ordinary_sort_btn, R.id.head_search_saling_sort_btn, R.id.head_search_like_sort_btn,
            R.id.head_search_price_sort_btn, R.id.head_search_category_sort_btn};
    /**
     * Selected sort mode; requestData compares it with orderTypes[3] to decide whether a price
     * direction is sent.
     */
    private int orderType = 0;
    /**
     * Price sort direction, toggled between 0 and 1 on each price-button tap; the icon shows
     * ascending for 1 and falling for 0.
     */
    private int orderTypeIndex = 0;

    /**
     * True while the brand introduction is collapsed to two lines, which decides what the arrow
     * tap does next.
     */
    private boolean isDown = true;
    /**
     * Lets the line-count check run on the first header fill only; the layout listener clears it.
     */
    private boolean isFirstIn = true;

    @Override
    protected void onCreateMvp() {
        // Registered here and unregistered in onDestroy, so ShopCartOtherEvent reaches onEvent
        // only while the activity exists.
        EventBus.getDefault().register(this);
        // Binding must come before initData, because initData writes the brand name into tvTitle.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(null);
        initData();
        // initView ends with autoRefresh, which starts the first requestData(true), so initData
        // must already have set brandId and storeId.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "品牌专区");
        MobclickAgent.onResume(this);
        // Reloads the customer when it has not been loaded yet, since requests and the favourite
        // call read customer data through Constants.
        if (Constants.cust == null) Constants.getCustomer();
    }


    @Override
    public BrandAreaPresenter createPresenter() {
        return new BrandAreaPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbarBrand, true);
    }

    /**
     * 初始化view
     */
    private void initView() {
        setImmersion();
        initTitle();
        initRecycView();
        initDrawerLayout();
    }


    /**
     * A missing id extra defaults to 0, and the title falls back to the raw name until the
     * server's brand name arrives.
     */
    private void initData() {
        Intent intent = getIntent();
        brandId = intent.getIntExtra("CURRENT_BRAND_ID", 0);
        storeId = intent.getIntExtra("CURRENT_BRAND_STOREID", 0);
        String brandName = intent.getStringExtra("CURRENT_BRAND_NAME");
        this.mBrandName = brandName;
        StringUtils.setText(tvTitle, brandName);
    }

    /**
     * 获取品牌专区信息及列表数据
     *
     * @param isRefresh
     */
    private void requestData(boolean isRefresh) {
        // Without a login no request is sent, but the pending refresh or load-more is still closed
        // so the spinner does not stay visible.
        if (Constants.hasLogined()) {
            // 只有价格排序时才带上排序方向
            int sortIndex = orderType == orderTypes[3] ? orderTypeIndex : 0;
            // Example: price sort with orderTypeIndex 1 sends 3 and 1, while sales sort (orderType
            // 1) sends 1 and 0 whatever the stored direction.
            getPresenter().getBrandAreaData(isRefresh, "" + brandId, orderType, sortIndex, jsonItemCategoryId);
        } else if (isRefresh) {
            srlBrand.finishRefresh();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    private void initTitle() {
        toolbarBrand.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initRecycView() {
        // Gives the cart widget this activity so it can load and show the cart state.
        shopCartView.getShopingCar(this);

        llBranDetailsTop.setVisibility(View.VISIBLE);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rcvBrand.setLayoutManager(layoutManager);
        mAdapter = new BrandAreaAdapter(this);
        mAdapter.setStoreId(storeId);
        mAdapter.setIsBrandPrefecture(true);
        rcvBrand.setAdapter(mAdapter);
        // Shows the scroll-to-top button once the grid has scrolled, using the same layout manager
        // that the click handler below scrolls.
        ViewHelper.showScrollTopRec(rcvBrand, ivSrollTop, layoutManager);
        // throttleFirst keeps the first tap in each one-second window and drops the rest, so rapid
        // taps do not stack scroll calls.
        RxView.clicks(ivSrollTop)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        layoutManager.scrollToPosition(0);
                        ivSrollTop.setVisibility(View.GONE);
                    }
                });
        srlBrand.setEnableHeaderTranslationContent(false);
        // Content is disabled while refreshing, which blocks item taps on data that is about to be
        // replaced.
        srlBrand.setDisableContentWhenRefresh(true);
        srlBrand.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData(false);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked GoodsBean is read by adapter position, so it matches the list only
                // while the data has not been swapped since the click.
                GoodsBean goodsBean = (GoodsBean) mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.llyt_add_car:
                        // Items with a member-price label are left out of add-to-cart and the tap
                        // does nothing.
                        if (!StringUtils.isEmpty(((GoodsBean) mAdapter.getData().get(position)).getMemberPriceLabel())) {
                            return;
                        }

                        // Only a non-presale item with status 0 opens the SKU picker; every other
                        // combination ends in a toast, and presale items in stock get the presale
                        // message.
                        if (goodsBean.getIsPreSale() == 0) {
                            if (goodsBean.getItemStatus() == 0) {
                                mAdapter.getProductListAddCarView().requestItemSkuInfo((Activity) mContext, view, goodsBean.getLocalItemId() + "");
                            } else {
                                ToastUtil.showToast(BrandPrefectureRcyActivity.this, "商品库存不足");
                            }

                        } else {
                            if (goodsBean.getItemStatus() == 0) {
                                ToastUtil.showToast(BrandPrefectureRcyActivity.this, "预售商品暂无法加入购物车");
                            } else {
                                ToastUtil.showToast(BrandPrefectureRcyActivity.this, "商品库存不足");
                            }
                        }
                        break;
                    default:
                        // Any other child view opens the goods detail, but only when the item has
                        // a local id; the store id goes along as a string.
                        if (goodsBean != null && !StringUtils.isEmpty(goodsBean.getLocalItemId())) {
                            UIHelper.startGoodsDetail(BrandPrefectureRcyActivity.this, goodsBean.getLocalItemId(), String.valueOf(storeId));
                        }
                        break;
                }

            }
        });
        // Starts the first load through the refresh listener, so the first page uses the same
        // requestData(true) path as pull-to-refresh.
        srlBrand.autoRefresh();
    }

    /**
     * 分类选择
     */
    private void initDrawerLayout() {
        //默认初始不可从左边拉出、右边拉出
        dlBrand.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The category presenter and view refer to each other: the view receives the presenter,
        // and the presenter later receives the view and a selection listener.
        mCategoryPresenter = new CategoryPresenterImpl(new BrandCategoryModelWork());
        // Requests the category list for this brand; the empty string and 0 are passed to the
        // presenter as they stand.
        mCategoryPresenter.requestCategoryList(this, brandId, "", 0);

        mCategoryView = new CategoryViewImpl();
        mCategoryView.setCategoryPresenter(mCategoryPresenter);
        mCategoryView.onCreateView(this, rlContainer);

        mCategoryPresenter.setCategoryView(mCategoryView);
        mCategoryPresenter.setOnCategorySelectListener(new CategoryPresenter.OnCategorySelectListener() {
            @Override
            public void onSelect(String jsonItemCategoryId) {
                // A category pick is forwarded to getSelectValue, which closes the drawer and
                // reloads the list.
                getSelectValue(jsonItemCategoryId);
            }

            @Override
            public void onTabChange(String code1, String code2, String code3) {

            }
        });
    }

    /**
     * 获取选择的分类id 请求列表数据
     *
     * @param jsonItemCategoryId
     */
    private void getSelectValue(String jsonItemCategoryId) {
        // The drawer is open when a selection arrives, so this toggle closes it.
        showDrawerLayout();
        if (!StringUtils.isEmpty(jsonItemCategoryId)) {
            // A null or empty id is stored as "", so later requests send an empty filter rather
            // than null.
            this.jsonItemCategoryId = jsonItemCategoryId;
        } else {
            this.jsonItemCategoryId = "";
        }
        // Reloads from the first page with the new filter and the current sort. Unlike
        // requestData, it sends orderTypeIndex as stored and has no login check.
        getPresenter().getBrandAreaData(true, "" + brandId, orderType, orderTypeIndex, this.jsonItemCategoryId);
    }


    /**
     * 设置品牌收藏
     */
    private void setLikeSetting(String brandIds, final String state) {
        StandardCallback standardCallback = new StandardCallback(this) {

            @Override
            public void onResult(BaseAnalysis result) {
                // The label changes only after the server accepts the change. isFavorBrand is then
                // set to the submitted state, so the next tap flips it back.
                if ("0".equals(state)) {
                    setLikeTvDrawable(tvBranLike, "收藏", R.drawable.productlist_brand_collection_unselected_ic);
                } else {
                    setLikeTvDrawable(tvBranLike, "已收藏", R.drawable.productlist_brand_collection_selected_ic);
                }
                isFavorBrand = state;
                // The posted event carries refreshBrandCollection = true so other subscribers can
                // refresh their brand favourites.
                EventRefreshBean eventRefreshBean = new EventRefreshBean();
                eventRefreshBean.setRefreshBrandCollection(true);
                EventBus.getDefault().post(eventRefreshBean);
            }

            // Errors are ignored here, so a failed call leaves the label and isFavorBrand
            // unchanged.
            @Override
            public void onError(int errorType) {

            }
        };

        RequestApi.getInstance().submitBrandFavor(Constants.getCustomerId() + "", brandIds, state, standardCallback);
    }

    private void setLikeTvDrawable(TextView tv, String text, int drawableId) {
        Drawable drawable = getApplicationContext().getResources().getDrawable(drawableId);
        // setCompoundDrawables draws a drawable only with bounds already set, so the bounds are
        // set to its intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
        tv.setCompoundDrawablePadding(5);
        // The label text picks the style: "收藏" (not favourited) gets the main colour and outline,
        // and any other text gets the light colour and outline.
        if ("收藏".equals(text)) {
            tv.setTextColor(getResources().getColor(R.color.main_color));
            // Padding and the drawable padding above are raw pixel values, not dp.
            tv.setPadding(10, 3, 10, 3);
            ShapeUtil.getInstance().setMainColorStroke(tv);
        } else {
            tv.setTextColor(getResources().getColor(R.color.light_text_color));
            tv.setPadding(10, 3, 10, 3);
            ShapeUtil.getInstance().setLightTextColorStroke(tv);
        }
        tv.setText(text);
    }

    /**
     * Toggles the right-hand drawer, so the same call opens it from the category button and closes
     * it after a selection.
     */
    private void showDrawerLayout() {
        if (dlBrand.isDrawerOpen(rlContainer)) {
            dlBrand.closeDrawer(rlContainer);
        } else {
            dlBrand.openDrawer(rlContainer);
        }
    }

    @Override
    public void getBranAreaData(boolean isRefresh, BrandAreaBean brandAreaBean) {
        // A refresh rebuilds the header and replaces the list, while a load-more only appends
        // items, so header fields stay as the last refresh set them.
        if (isRefresh) {
            srlBrand.finishRefresh(true);
            setBrandInfoData(brandAreaBean);
            mAdapter.setNewData(brandAreaBean.getItemList());
        } else {
            mAdapter.addData(brandAreaBean.getItemList());
        }
        // Passes the server total, parsed from its string form, and the page size 10 to the base
        // class checkLoadMore.
        checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(brandAreaBean.getTotal()), 10);
        // view2 is shown and the empty view installed only when the adapter holds no items after
        // this update.
        view2.setVisibility(ListUtils.isEmpty(mAdapter.getData()) ? View.VISIBLE : View.GONE);
        if (ListUtils.isEmpty(mAdapter.getData())) showEmptyView();
    }

    private void setBrandInfoData(BrandAreaBean brandAreaBean) {
        isFavorBrand = brandAreaBean.getIsFavorBrand();
        introduce = brandAreaBean.getBrandIntroduce();
        brandIds = brandAreaBean.getBrandId();
        if (mAdapter != null) {
            // The server flag "1" turns on both the per-item cart controls in the adapter and the
            // floating cart widget below; any other value hides both.
            mAdapter.setShowShoppingCart("1".equals(brandAreaBean.getIsShowShoppingCart()));
        }

        if ("1".equals(brandAreaBean.getIsShowShoppingCart())) {
            shopCartView.setVisibility(View.VISIBLE);
        } else {
            shopCartView.setVisibility(View.GONE);
        }

        // Replaces the Intent-supplied title with the server brand name plus the area suffix.
        tvTitle.setText(brandAreaBean.getBrandName() + "专区");
        // The same "0" rule as isFavorBrand sets the initial favourite label.
        if ("0".equals(isFavorBrand)) {
            setLikeTvDrawable(tvBranLike, "收藏", R.drawable.productlist_brand_collection_unselected_ic);
        } else {
            setLikeTvDrawable(tvBranLike, "已收藏", R.drawable.productlist_brand_collection_selected_ic);
        }
        if (!StringUtils.isEmpty(brandAreaBean.getTotalItemNum())) {
            // Example: total "25" builds "共25件商品". Colouring from index 1 to indexOf("件商品") (3)
            // highlights exactly "25".
            String s = "共" + brandAreaBean.getTotalItemNum() + "件商品";
            tvGoodsTotal.setText(SpannableStringUtil.getColoredText(s, getResources().getColor(R.color.main_color), 1, s.indexOf("件商品")));
        }
        // The banner height is changed in place on the existing LayoutParams: 54dp with the
        // built-in background when there is no banner URL, otherwise 150dp with the loaded image.
        ViewGroup.LayoutParams layoutParams = ivBrandBg.getLayoutParams();
        if (StringUtils.isEmpty(brandAreaBean.getBrandBannerUrl())) {
            layoutParams.height = SizeUtils.dp2px(54);
            ivBrandBg.setImageResource(R.drawable.ic_brand_bg);
        } else {
            layoutParams.height = SizeUtils.dp2px(150);
            WelreVioImageLoader.getInstance().loadImage(brandAreaBean.getBrandBannerUrl(), R.drawable.ic_img_default, ivBrandBg);
        }
        WelreVioImageLoader.getInstance().loadImage(brandAreaBean.getBrandLogo(), R.drawable.ic_img_default, ivBrandPic);
        tvBrandName.setText(brandAreaBean.getBrandName());
        // Each refresh resets the collapsed flag to true, even if the user had expanded the
        // introduction.
        isDown = true;
        if (!StringUtils.isEmpty(introduce)) {
            tvBrandIntro.setVisibility(View.VISIBLE);
            tvBrandIntro.setText(introduce);
            ViewTreeObserver vto = tvBrandIntro.getViewTreeObserver();
            //第一次进入页面根据行数展示下拉
            if (isFirstIn) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        isFirstIn = false;
                        tvBrandIntro.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        if (tvBrandIntro.getLineCount() > 2) {
                            ivArrowDown.setVisibility(View.VISIBLE);
                            tvBrandIntro.setMaxLines(2);
                            tvBrandIntro.setEllipsize(TextUtils.TruncateAt.END);
                        } else {
                            ivArrowDown.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } else {
            // With no introduction the arrow is hidden, and the empty or null text is still set so
            // stale text from an earlier load is replaced.
            ivArrowDown.setVisibility(View.GONE);
            tvBrandIntro.setText(introduce);
        }
    }

    /**
     * 暂无品牌相关商品
     */
    private void showEmptyView() {
        // The empty view is inflated once and reused; its image and text are set again on every
        // call.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.brand_all_layout, null);
        }
        ImageView ivEmpty = emptyView.findViewById(R.id.empty_view_iv);
        ivEmpty.setImageResource(R.drawable.empty_image_product_list);
        TextView tvEmpty = emptyView.findViewById(R.id.empty_view_tv);
        tvEmpty.setText("暂无相关商品,先去别的地方逛逛吧~");
        tvEmpty.setTextSize(12);
        tvEmpty.setTextColor(getResources().getColor(R.color.light_text_color));
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void error(String message) {
        // Ends the refresh as failed. loadMoreFail runs only when a load-more is actually in
        // progress, so a failed refresh does not put the footer into the failed state.
        srlBrand.finishRefresh(false);
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_brand_prefecture_rcy;
    }

    @OnClick({R.id.head_search_ordinary_sort_btn, R.id.head_search_saling_sort_btn, R.id.head_search_like_sort_btn,
            R.id.head_search_price_sort_btn, R.id.head_search_category_sort_btn, R.id.iv_arrow_down, R.id.tv_bran_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_search_ordinary_sort_btn:
            case R.id.head_search_saling_sort_btn:
            case R.id.head_search_like_sort_btn:
                // These three sorts only set orderType and reload through changeTextViewState.
                changeTextViewState(view);
                break;
            case R.id.head_search_price_sort_btn:
                changeTextViewState(view);
                // The icon follows the new value: 1 shows ascending, 0 shows falling.
                if (orderTypeIndex == 0) {
                    orderTypeIndex = 1;
                    ivBrandPriceSort.setImageResource(R.drawable.btn_ascending);
                } else {
                    orderTypeIndex = 0;
                    ivBrandPriceSort.setImageResource(R.drawable.btn_falling);
                }
                break;
            case R.id.head_search_category_sort_btn:
                changeTextViewState(view);
                // Tapping category unlocks the drawer and opens it. The list is not reloaded until
                // a category is chosen.
                dlBrand.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                showDrawerLayout();
                break;
            case R.id.iv_arrow_down:
                if (isDown) {
                    isDown = false;
                    ivArrowDown.setImageResource(R.drawable.ic_arrow_up);
                    // Expanding allows up to 100 lines. Text is set again after changing maxLines
                    // so the new limit and ellipsis take effect.
                    tvBrandIntro.setMaxLines(100);
                    tvBrandIntro.setEllipsize(TextUtils.TruncateAt.END);
                    tvBrandIntro.setText(introduce);
                } else {
                    isDown = true;
                    ivArrowDown.setImageResource(R.drawable.ic_arrow_down);
                    // The arrow is made visible again in case layout had hidden it.
                    ivArrowDown.setVisibility(View.VISIBLE);
                    tvBrandIntro.setMaxLines(2);
                    tvBrandIntro.setEllipsize(TextUtils.TruncateAt.END);
                    tvBrandIntro.setText(introduce);
                }
                break;
            case R.id.tv_bran_like:
                // Requests the opposite state: "0" asks for "1", and any other value asks for "0".
                // The label updates only when the callback succeeds.
                String state = "0".equals(isFavorBrand) ? "1" : "0";
                setLikeSetting(brandIds + "", state);
                break;
        }
    }

    /**
     * Highlights the tapped button and resets the others. In the same loop it sets orderType from
     * the matching index in orderTypes, so the button must appear in sortBtnIds.
     */
    private void changeTextViewState(View view) {
        ((TextView) view).setTextColor(Color.parseColor("#f94d4d"));
        for (int i = 0; i < sortBtnIds.length; i++) {
            if (view.getId() == sortBtnIds[i]) {
                orderType = orderTypes[i];
            } else {
                ((TextView) findViewById(sortBtnIds[i])).setTextColor(getResources().getColor(R.color.normal_text_color));
            }
        }
        // Any sort other than price shows the neutral price icon, so the previous direction arrow
        // is cleared.
        if (view.getId() != R.id.head_search_price_sort_btn) {
            ivBrandPriceSort.setImageResource(R.drawable.btn_same);
        }
        // Category only opens the drawer. Every other sort locks the drawer closed and reloads
        // from the first page.
        if (view.getId() != R.id.head_search_category_sort_btn) {
            dlBrand.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            requestData(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back press (repeat count 0) is handled: it closes an open drawer, and
        // otherwise leaves through finishAnimation. Every key returns false, and no key reaches
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (dlBrand.isDrawerOpen(rlContainer)) {
                dlBrand.closeDrawer(rlContainer);
                return false;
            } else {
                finishAnimation();
            }
            return false;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartOtherEvent type) {
        // Only events of type 0 update the cart badge, and only while the widget is bound.
        if (type != null && type.getType() == 0 && shopCartView != null) {
            shopCartView.setCarNumText(type.getNum());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the same page name that onResume started, so the analytics page start and end calls
        // stay paired.
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "品牌专区");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateMvp, so events are no longer delivered once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
