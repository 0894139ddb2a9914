/*
 * Runs the quick-delivery goods page: it matches the customer's location against delivery zones,
 * loads a paged, sortable, category-filtered goods list, and keeps a cart badge and delivery-fee
 * bar up to date. Control starts in onCreateMvp, which asks the presenter for the delivery address
 * by the customer's coordinates. The success callback runs checkLocation to decide whether the
 * current store's zones cover the address or a substitute store must ship, then initData requests
 * categories and auto-refreshes the list. Each list success either sends the user to address setup
 * when no store covers the address, or fills the header, whose store-info step picks mCityDelivery
 * and requests cart statistics. Sort buttons, category tabs, the drawer, pull-to-refresh and
 * load-more all go back through loadPageData, which sends the shared sort, category and store id
 * fields to the presenter.
 */
package app.zalletix.view.product.productArea.speediness;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.productList.FirstCategoryBean;
import app.zalletix.model.javabean.productList.SpeedinessBean;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.model.javabean.shopcart.QuicklyDeliveryShopBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.model.modelWork.productList.produceArea.category.SpeedinessCategoryModelWork;
import app.zalletix.presenter.productList.brand.CategoryPresenter;
import app.zalletix.presenter.productList.brand.CategoryPresenterImpl;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.utils.AnimationUtil;
import app.zalletix.utils.EmptyViewHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;
import app.zalletix.view.customer.addressmanage.speeddelivery.SpeedDeliveryAddressManageActivity;
import app.zalletix.view.found.NewSubbranchInfoActivity;
import app.zalletix.view.product.productArea.ICategoryView;
import app.zalletix.view.product.productMenu.takeAwayProduce.TakeAwayBuyingHelper;
import app.zalletix.view.product.productSearch.speedinessprefecture.SpeedinessPrefectureSearchActivity;
import app.zalletix.view.productList.brand.CategoryView;
import app.zalletix.view.productList.brand.CategoryViewImpl;
import app.zalletix.view.shopcart.event.ShopCartOtherEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.customView.NumTextViewBgHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.view.SingleTipsShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the presenter's view and the category drawer's view, so list, statistics, address
 * and category-tab results all arrive as callbacks on this one instance.
 */
public class SpeedinessPrefectureActivity
        extends LdyBaseMvpActivity<SpeedinessPrefectureContract.View, SpeedinessPrefecturePresenter>
        implements SpeedinessPrefectureContract.View, ICategoryView {
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_speediness_prefecture;
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_speediness_prefecture;
    private static final String KEY_WORD = "";
    /**
     * Shown until the first refreshed response replaces it with the server's quick-delivery title.
     */
    private static final String DEFAULT_PAGE_TITLE = "快速送专区";
    private static final int DELIVERY_TIME_SETTED = 1;
    /**
     * Used by the map picker, the address setup screen and the address manager, so a result from
     * any of them triggers the same location re-check in onActivityResult.
     */
    private static final int INTENT_REQUEST_CODE = 12;
    private static final int SELECTED_TAB_TEXT_COLOR = R.color.main_color;
    private static final int UNSELECTED_TAB_TEXT_COLOR = R.color.dark_text_color;
    private static final int PRICE_ASCENDING_DRAWABLE_RES_ID = R.drawable.btn_ascending;
    private static final int PRICE_DESCENDING_DRAWABLE_RES_ID = R.drawable.btn_falling;
    /**
     * Collapse distance at which the toolbar swaps its title for the search box; at exactly this
     * offset neither branch runs, so the last state stays.
     */
    private static final int OFF_SET_OF_TOOLBAR_CHANGE = SizeUtils.dp2px(42);
    private static final int ANI_PIC_SIZE = SizeUtils.dp2px(30);
    private static final int BANNER_HEIGHT = SizeUtils.dp2px(161);
    private static final int ANI_IV_SIZE = SizeUtils.dp2px(30);
    private static final int INVALID_INDEX = -1;

    @BindView(R.id.speed_prefecture_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.speediness_prefecture_abl)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar_iv_left)
    ImageView mIvBack;
    @BindView(R.id.toolbar_right_iv)
    ImageView mIvShare;
    @BindView(R.id.speediness_prefecture_top_search_tv)
    TextView mTvTbSearch;
    @BindView(R.id.speediness_prefecture_top_title_tv)
    TextView mTbTbTitle;
    @BindView(R.id.speediness_prefecture_no_open_rl)
    RelativeLayout mRlNoOpenSpeedinessEmpty;
    @BindView(R.id.speediness_prefecture_no_store_empty_txt_tv)
    TextView mTvEmptyWhenNoStore;
    @BindView(R.id.speediness_prefecture_drawerLayout)
    DrawerLayout mRightDrawerlayout;
    @BindView(R.id.speediness_prefecture_drawer_rl)
    RelativeLayout mRlRightDrawer;
    @BindView(R.id.speediness_prefecture_banner_iv)
    ImageView mIvBanner;
    @BindView(R.id.speediness_prefecture_free_delivery_tip_tv)
    TextView mTvFreeDeliveryTip;
    @BindView(R.id.speediness_prefecture_cur_location_tv)
    TextView mTvCurLocation;
    @BindView(R.id.speediness_prefecture_store_tag_tv)
    TextView mTvStoreInfoTag;
    @BindView(R.id.speediness_prefecture_store_name_tv)
    TextView mTvStoreName;
    @BindView(R.id.speediness_prefecture_store_delivery_info_tv)
    TextView mTvStoreInfoDeliveryInfo;
    @BindView(R.id.speediness_prefecture_goods_tl)
    TabLayout mTlClassification;
    @BindView(R.id.speediness_prefecture_level_name_ll)
    LinearLayout mLlLevelName;
    @BindView(R.id.speediness_prefecture_2nd_level_name_tv)
    TextView mTv2ndLevelName;
    @BindView(R.id.speediness_prefecture_3rd_level_name_tv)
    TextView mTv3rdLevelName;
    @BindView(R.id.speediness_prefecture_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.speediness_prefecture_goods_rv)
    RecyclerView mRvGoods;
    @BindView(R.id.speediness_prefecture_shop_cart_num_tv)
    TextView mTvShopCartNum;
    @BindView(R.id.speediness_prefecture_total_price_tv)
    TextView mTvTotalPrice;
    @BindView(R.id.speediness_prefecture_invisible_mv)
    MapView mMapView;
    @BindView(R.id.speediness_prefecture_delivery_fee_tv)
    TextView mTvDeliveryFee;
    @BindView(R.id.speediness_prefecture_delivery_intro_tv)
    TextView mTvDeliveryIntro;
    @BindView(R.id.speediness_prefecture_mult_clz_tab_ll)
    LinearLayout mLlMultClzTab;
    @BindView(R.id.speediness_prefecture_single_clz_tab_ll)
    LinearLayout mLlSingleClzTab;
    @BindView(R.id.speediness_prefecture_default_sort_tv)
    TextView mTvSortByDefault;
    @BindView(R.id.speediness_prefecture_sale_sort_tv)
    TextView mTvSortBySale;
    @BindView(R.id.speediness_prefecture_price_sort_tv)
    TextView mTvSortByPrice;
    private SpeedinessPrefectureItemAdapter mSpeedinessPrefectureItemAdapter;
    /**
     * Sort code sent to the presenter: 0 default, 1 by sales, 3 by price, matching the three sort
     * buttons in clickBiz.
     */
    private int mOrderType = 0;
    /**
     * Direction flag for the price sort, 0 or 1; repeated price taps flip it, any other sort
     * choice resets it to 0, and 1 shows the ascending arrow.
     */
    private int mOrderTypeIndex;
    /**
     * First-level category id of the tab last matched or selected, passed to the drawer so its
     * list follows the tab strip.
     */
    private String mFirstLevelId;
    /**
     * Category filter sent with each page request; it comes from the presenter's mapping of a
     * first-level id or from the drawer's selection, and is emptied when the drawer returns
     * nothing.
     */
    private String mJsonItemCategoryId;
    /**
     * Last list response; it stays null until the first success, and while it is null every click
     * routed through clickBiz is ignored.
     */
    private SpeedinessBean mSpeedinessBean;
    private BaseModel mBaseModel4BannerClick;
    /**
     * First store in the lookup's store list whose zones contain the customer, found only when the
     * current store's zones do not.
     */
    private QuicklyDeliveryShopBean mSubstituteStoreBean;
    /**
     * Delivery zone chosen by isDeliveryFeeValid; while it is null, cart events request no
     * statistics and the fee bar is not updated.
     */
    private CityDeliveryBean mCityDelivery;
    private boolean isDefaultAddressValid;
    /**
     * True only when the current store is out of range and no substitute store covers the address;
     * a list response then opens address setup instead of showing goods.
     */
    private boolean isAllAddressInValid;
    private boolean isOutOfRange;
    /**
     * Result of the location lookup, holding the customer's coordinates and address, the current
     * store's zones and the candidate substitute stores.
     */
    private DeliveryAddressByLocationBean mDeliveryAddressByLocationBean;
    /**
     * Store id sent with page loads, cart changes and navigation; checkLocation resets it to null
     * and sets it again only when a substitute store matches.
     */
    private String mSubstituteStoreId;
    /**
     * 分类tab
     */
    private List<FirstCategoryBean> mMultClzTabWithAll = new ArrayList<>();
    /**
     * 商品分类选择
     */
    private CategoryPresenter mCategoryPresenter;
    /**
     * Performs add and remove on list items for the shown store id; created in initSrlAndRv after
     * the adapter it updates.
     */
    private TakeAwayBuyingHelper mAddShopCartHelper;
    private CategoryView mCategoryView;
    /**
     * 准入代发的门店列表中对应的下标
     */
    private int mSubstituteStoreIndex;
    /**
     * 准入当前门店的代发地址范围
     */
    private int mDeliveryZoneInCurStoreIndex;
    /**
     * 准入第一次有效的代发门店中对应的代发地址范围下标
     */
    private int mDeliveryZoneInSubStoreIndex;
    /**
     * 是否是点击添加购物车
     */
    private volatile boolean isClickAddShopCart;
    /**
     * 添加购物车动画相关
     */
    private ViewGroup mVgAnim;
    private ImageView mIvAni;
    /**
     * 最后一次点击添加购物车的商品位置
     */
    private int mCurAdd2ShopCartItemPosition;
    /**
     * 添加购物车动画起点的x,y坐标
     */
    private int[] mAniStartLocation = new int[2];
    /**
     * True until the first tab selection, which only clears it, so building the tabs does not
     * start a second load beside initData's auto refresh.
     */
    private boolean mIsFirstIn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The map view stays in the layout only to serve the zone range checks in LdyLBSHelper;
        // its lifecycle is forwarded here and in onResume, onPause and onDestroy.
        mMapView.onCreate(this, savedInstanceState);
    }

    @Override
    public SpeedinessPrefecturePresenter createPresenter() {
        return new SpeedinessPrefecturePresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        // Registered here and unregistered in onDestroy, so cart events reach onEvent only while
        // the page exists.
        EventBus.getDefault().register(this);
        setImmersion();
        initView();
        // Starts the whole load chain; no category or goods request is made until this lookup
        // succeeds.
        getDeliveryAddressByLocationData();
    }

    private void initView() {
        initToolbar();
        initMainUi();
        initRightDrawer();
    }

    private void initToolbar() {
        mTbTbTitle.setText(DEFAULT_PAGE_TITLE);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });
        mIvShare.setVisibility(View.VISIBLE);
        mIvShare.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_title_share));
    }

    private void initMainUi() {
        initAppBarLayout();
        initTl();
        initSrlAndRv();
    }

    private void initAppBarLayout() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Math.abs is needed because the offset is negative while collapsing; with the
                // threshold at 42dp, an offset of -20dp shows the title and -60dp shows the search
                // box.
                if (Math.abs(verticalOffset) < OFF_SET_OF_TOOLBAR_CHANGE) {
                    mTvTbSearch.setVisibility(View.GONE);
                    mTbTbTitle.setVisibility(View.VISIBLE);
                } else if (Math.abs(verticalOffset) > OFF_SET_OF_TOOLBAR_CHANGE) {
                    mTvTbSearch.setVisibility(View.VISIBLE);
                    mTbTbTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initTl() {
        mTlClassification.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first selection after the tabs are built only clears the flag; later
                // selections hide the second and third level bar, map the tab's first-level id to
                // a category filter, reload the list and sync the drawer to that category.
                if (mIsFirstIn) {

                    mIsFirstIn = false;
                } else {
                    mLlLevelName.setVisibility(View.GONE);

                    // Tab positions line up with mMultClzTabWithAll because showMultClzTab adds
                    // one tab per entry in order, with the All entry at position 0.
                    mFirstLevelId = mMultClzTabWithAll.get(tab.getPosition()).getFirstLevelId();
                    mJsonItemCategoryId = getPresenter().getJsonItemCategoryId(mFirstLevelId);
                    loadPageData(true);
                    mCategoryView.refreshList(mFirstLevelId);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initSrlAndRv() {
        // Content stays still while pulling and cannot be touched during a refresh, so taps cannot
        // act on rows that are about to be replaced.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPageData(true);
            }
        });

        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        mSpeedinessPrefectureItemAdapter = new SpeedinessPrefectureItemAdapter(this, ITEM_LAYOUT_RES_ID);
        // Load-more requests the next page with the same sort and filter fields; checkLoadMore in
        // the success callback decides when loading stops.
        mSpeedinessPrefectureItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPageData(false);
            }
        }, mRvGoods);
        mSpeedinessPrefectureItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail with the same store id and delivery zone the list uses, so a
                // substitute store's goods are shown consistently.
                UIHelper.startGoodsDetailForSpeediness(SpeedinessPrefectureActivity.this,
                        mSpeedinessPrefectureItemAdapter.getData().get(position).getLocalItemId(),
                        mSubstituteStoreId, "1", mCityDelivery);
            }
        });
        mSpeedinessPrefectureItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean item = mSpeedinessPrefectureItemAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.num_add_iv:
                    case R.id.shopcart_iv:
                        // The flag is set after addNum and the tapped view's window position is
                        // saved as the animation start; onEvent reads both when the matching cart
                        // event arrives.
                        mAddShopCartHelper.addNum(view, position, item, mSubstituteStoreId, "");
                        isClickAddShopCart = true;
                        mCurAdd2ShopCartItemPosition = position;
                        view.getLocationInWindow(mAniStartLocation);
                        break;
                    case R.id.num_remove_iv:
                        // Clearing the flag keeps a removal's cart event from playing the add
                        // animation.
                        isClickAddShopCart = false;
                        mAddShopCartHelper.removeNum(view, position, item, mSubstituteStoreId, "");
                        break;
                    default:
                        break;
                }
            }
        });
        // The empty view is attached but disabled until a response arrives, so the placeholder
        // does not flash before the first load finishes.
        mSpeedinessPrefectureItemAdapter.setEmptyView(getListEmptyView());
        mSpeedinessPrefectureItemAdapter.isUseEmpty(false);
        mAddShopCartHelper = new TakeAwayBuyingHelper(this, mSpeedinessPrefectureItemAdapter, "1");

        mRvGoods.setAdapter(mSpeedinessPrefectureItemAdapter);
    }

    private View getListEmptyView() {
        return new EmptyViewHelper(this)
                .setTitle("这里一片荒凉~\n暂无相关商品,先去别的地方逛逛吧~")
                .setImage(R.drawable.ic_yizi)
                .getEmptyView();
    }

    private void loadPageData(boolean isRefresh) {
        // Every list request passes through here, so it always carries the current sort,
        // direction, category filter and store id; isRefresh true makes the success callback
        // replace the list, false makes it append.
        getPresenter().getSpeedinessPageData(isRefresh, mOrderType, mOrderTypeIndex, mJsonItemCategoryId, KEY_WORD, mSubstituteStoreId);
    }

    /**
     * 初始化分类抽屉
     */
    private void initRightDrawer() {
        // The drawer cannot be swiped open; it opens and closes only through showDrawerLayout.
        mRightDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Presenter and view hold references to each other, so both setters must run before
        // initData makes the first category request.
        mCategoryPresenter = new CategoryPresenterImpl(this, new SpeedinessCategoryModelWork());
        mCategoryView = new CategoryViewImpl();
        mCategoryView.setCategoryPresenter(mCategoryPresenter);
        mCategoryView.onCreateView(this, mRlRightDrawer);
        mCategoryPresenter.setCategoryView(mCategoryView);
        mCategoryPresenter.setOnCategorySelectListener(new CategoryPresenter.OnCategorySelectListener() {
            @Override
            public void onSelect(String itemCategoryIds) {
                // A drawer choice resets sorting to default and calls showDrawerLayout, which
                // closes the drawer when it is open.
                mOrderType = 0;
                mOrderTypeIndex = 0;
                showDrawerLayout();
                // 所选分类为空时不重新加载商品数据
                if (!TextUtils.isEmpty(itemCategoryIds)) {
                    mJsonItemCategoryId = itemCategoryIds;
                    loadPageData(true);
                } else {
                    // The filter is still cleared here, so the next reload from a tab, sort change
                    // or pull sends no category filter.
                    mJsonItemCategoryId = "";
                }
            }

            @Override
            public void onTabChange(String categoryId, String secondName, String thirdName) {
                // Finds the tab whose first-level id matches and moves the tab strip's indicator
                // to it without selecting it; if no tab matches, mFirstLevelId keeps its old
                // value.
                int tabCount = mMultClzTabWithAll.size();
                for (int i = 0; i < tabCount; i++) {
                    FirstCategoryBean tab = mMultClzTabWithAll.get(i);
                    if (categoryId.equals(tab.getFirstLevelId())) {
                        mTlClassification.setScrollPosition(i, 0, true);
                        mFirstLevelId = categoryId;
                        break;
                    }
                }

                //设置二三级分类栏
                if (TextUtils.isEmpty(secondName) && TextUtils.isEmpty(thirdName)) {
                    mLlLevelName.setVisibility(View.GONE);
                } else {
                    mLlLevelName.setVisibility(View.VISIBLE);
                    // Example: a second name with an empty third name shows only the second name;
                    // both set shows both; both empty hides the whole bar.
                    if (TextUtils.isEmpty(thirdName)) {
                        mTv3rdLevelName.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(secondName)) {
                            mTv2ndLevelName.setText(secondName);
                        }
                    } else {
                        mTv3rdLevelName.setVisibility(View.VISIBLE);
                        mTv2ndLevelName.setText(secondName);
                        mTv3rdLevelName.setText(thirdName);
                    }
                }
            }
        });
    }

    private void getDeliveryAddressByLocationData() {
        // Reads the customer's coordinates kept on the application object; the answer arrives in
        // getInDeliveryByLocationAddressSuccess.
        getPresenter().getInDeliveryByLocationAddress(App.getContext().customerLng, App.getContext().customerLat);
    }

    private void showDrawerLayout() {
        // Toggles, so the same call opens the drawer from the more-categories button and closes it
        // after a selection.
        if (mRightDrawerlayout.isDrawerOpen(mRlRightDrawer)) {
            mRightDrawerlayout.closeDrawer(mRlRightDrawer);
        } else {
            mRightDrawerlayout.openDrawer(mRlRightDrawer);
        }
    }

    private void initData() {
        // Resets sort, tabs and filter on every lookup result, since checkLocation may have
        // switched the store the list comes from.
        mOrderTypeIndex = 0;
        mOrderType = 0;
        mMultClzTabWithAll.clear();
        mJsonItemCategoryId = getPresenter().getJsonItemCategoryId("0");

        // Category tabs arrive later through setClassificationTab; autoRefresh fires the refresh
        // listener, which loads the list with the reset fields.
        mCategoryPresenter.requestCategoryList(SpeedinessPrefectureActivity.this, 0, "", 0);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned Intent with request code 12 re-runs the location lookup, which then
        // re-checks ranges and reloads everything through initData; a screen closed with no data
        // changes nothing.
        if (data == null) return;
        switch (requestCode) {
            case INTENT_REQUEST_CODE:
                getDeliveryAddressByLocationData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        // Cleared so a cart event arriving after the page is left does not play the add animation
        // later.
        isClickAddShopCart = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the map is destroyed, pairing with the registration in onCreateMvp.
        EventBus.getDefault().unregister(this);
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }

    @Override
    public void getSpeedinessItemListSuccess(boolean isRefresh, SpeedinessBean speedinessBean) {
        // Refresh is re-enabled and the empty view switched on for every response;
        // getSpeedinessDataFail does the same on failure.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mSpeedinessPrefectureItemAdapter.isUseEmpty(true);

        if (speedinessBean != null) {
            mSpeedinessBean = speedinessBean;
            // The lookup result is attached to the response so header setters and screens started
            // with the response read the address and zones from one object.
            mSpeedinessBean.setDeliveryAddressByLocationBean(mDeliveryAddressByLocationBean);

            // With no covering store the list is left as it was and the user is sent to fix the
            // address; the activity result then restarts the lookup.
            if (isAllAddressInValid) {
                toSetValidAddress();
                return;
            }

            List<GoodsBean> itemList = mSpeedinessBean.getItemList();
            // A refresh replaces the items, sets the title and rebuilds the header; a load-more
            // only appends, using an empty list for a null page.
            if (isRefresh) {
                mTbTbTitle.setText(mSpeedinessBean.getQuickDeliveryTitle());
                mSpeedinessPrefectureItemAdapter.setNewData(itemList);
                updateCtlHead();
            } else {
                mSpeedinessPrefectureItemAdapter.addData(itemList == null ? Collections.emptyList() : itemList);
            }
            // An empty page ends loading at once; otherwise checkLoadMore weighs the loaded items
            // against the reported total and the presenter's page size.
            if (!ListUtils.isEmpty(itemList)) {
                checkLoadMore(isRefresh, mSpeedinessPrefectureItemAdapter, mSpeedinessBean.getTotal(), getPresenter().getPageSize());
            } else {
                mSpeedinessPrefectureItemAdapter.loadMoreEnd();
            }
        } else {
            // A null response clears the list, which now shows the empty view since it was just
            // enabled.
            mSpeedinessPrefectureItemAdapter.setNewData(Collections.emptyList());
        }
    }

    private void updateCtlHead() {
        // The banner is loaded at screen width by 161dp and only then gets click data; with no URL
        // the image is hidden and any earlier click model stays.
        if (TextUtils.isEmpty(mSpeedinessBean.getQuickDeliveryBannerUrl())) {
            mIvBanner.setVisibility(View.GONE);
        } else {
            String url = PictureSpaceCenter.getHandledUrl(this, mSpeedinessBean.getQuickDeliveryBannerUrl(), ScreenUtils.getScreenWidth(), BANNER_HEIGHT, true);
            WelreVioImageLoader.getInstance().loadImage(url, mIvBanner);
            createBaseModelForBannerClick();
        }

        // Store info runs after location info; its fee check sets mCityDelivery and requests cart
        // statistics, which the bottom bar needs.
        setCurLocationInfo();
        setCurStoreInfo();
        setDeliveryIntro();
    }

    /**
     * 检查地址和代发门店是否有效, 代发门店
     */
    private void checkLocation() {
        // Order matters: the current store is checked first, the substitute id is cleared, and
        // only when out of range does the && call isSubstituteStoreInValid, which may set the id
        // again; in range, the id stays null.
        isOutOfRange = checkIsOutOfRange();
        mSubstituteStoreId = null;
        isAllAddressInValid = isOutOfRange && isSubstituteStoreInValid();
    }

    /**
     * 范围内是否存在可以代发的门店
     *
     * @return
     */
    private boolean isSubstituteStoreInValid() {
        //准入代发的门店无匹配可代发的门店，则该收货地址全部无效
        if (ListUtils.isEmpty(mDeliveryAddressByLocationBean.getStoreList())) return true;

        int storeCnt = mDeliveryAddressByLocationBean.getStoreList().size();

        int index;
        // Stores are tried in list order and the first whose zones contain the customer wins,
        // keeping its list index and matched zone index for fee lookups; a non-negative index
        // means a match.
        for (int i = 0; i < storeCnt; i++) {
            index = LdyLBSHelper.checkInRangeByDeliveryCity(mMapView
                    , mDeliveryAddressByLocationBean.getStoreList().get(i).getCityDeliveryList()
                    , mDeliveryAddressByLocationBean.getCustomerLatitude()
                    , mDeliveryAddressByLocationBean.getCustomerLongitude());
            if (index >= 0) {
                //有效地址
                mSubstituteStoreBean = mDeliveryAddressByLocationBean.getStoreList().get(i);
                mSubstituteStoreId = mSubstituteStoreBean.getStoreId();
                mSubstituteStoreIndex = i;
                mDeliveryZoneInSubStoreIndex = index;
                showToast("当前地址将由【" + mSubstituteStoreBean.getStoreName() + "】进行代发和配送，可能导致部分商品库存变更");
                return false;
            }
        }

        // No store matched, so the address counts as fully invalid.
        return true;
    }

    private void setCurLocationInfo() {
        mTvCurLocation.setText(mSpeedinessBean.getDeliveryAddressByLocationBean().getCustomerLocationAddress());
    }

    private void setCurStoreInfo() {
        // 0 shows the current-store tag with no time icon; any other value shows the server's
        // delivery tips, grey when they equal the resting string, plus the time icon.
        if (mSpeedinessBean.getIsSetDeliveryTime() == 0) {
            mTvStoreInfoTag.setBackgroundColor(Color.parseColor("#f25d56"));
            mTvStoreInfoTag.setText(R.string.cur_store);
            mTvStoreInfoDeliveryInfo.setCompoundDrawables(null, null, null, null);
        } else {
            mTvStoreInfoTag.setText(mSpeedinessBean.getDeliveryTips());

            if (getString(R.string.resting).equals(mSpeedinessBean.getDeliveryTips())) {
                mTvStoreInfoTag.setBackgroundColor(Color.parseColor("#d0d0d0"));
            } else {
                mTvStoreInfoTag.setBackgroundColor(Color.parseColor("#f25d56"));
            }

            Drawable showTimeDrawable = ContextCompat.getDrawable(this, R.drawable.ic_time02);
            mTvStoreInfoDeliveryInfo.setCompoundDrawablesWithIntrinsicBounds(showTimeDrawable, null, null, null);
        }
        mTvStoreName.setText(mSpeedinessBean.getStoreName());

        // isNormal needs exactly 1, so a value other than 0 and 1 shows the tips tag but no
        // delivery time text.
        boolean isNormal = 1 == mSpeedinessBean.getIsSetDeliveryTime();

        if (isDeliveryFeeValid()) {
            // Example: delivery time "30分钟" and minimum "20" give "30分钟   20元起送"; without a set
            // time the text is "20元起送".
            mTvStoreInfoDeliveryInfo.setText(String.format("%s%s元起送", isNormal ? (mSpeedinessBean.getDeliveryTime() + "   ") : "", getMinDeliveryAmount()));
        } else {
            // With no usable fee only the time is shown, or the line is hidden when no time is
            // set.
            if (isNormal) {
                mTvStoreInfoDeliveryInfo.setText(mSpeedinessBean.getDeliveryTime());
            } else {
                mTvStoreInfoDeliveryInfo.setVisibility(View.GONE);
            }
        }
    }

    private String getMinDeliveryAmount() {
        // Reads the minimum order from the same zone isDeliveryFeeValid uses: the substitute
        // store's matched zone when out of range, otherwise the current store's matched zone.
        if (isOutOfRange) {
            return mSubstituteStoreBean.getCityDeliveryList().get(mDeliveryZoneInSubStoreIndex).getMinDeliveryAmount();
        } else {
            return mSpeedinessBean.getDeliveryAddressByLocationBean().getCityDeliveryList().get(mDeliveryZoneInCurStoreIndex).getMinDeliveryAmount();
        }
    }

    /**
     * 获取配送范围以及运费是否有效
     *
     * @return
     */
    private boolean isDeliveryFeeValid() {
        // Besides answering, this sets mCityDelivery and asks the presenter for cart statistics
        // whenever the index check passes, so it must run before the fee bar can show anything.
        boolean isDeliveryValid;
        boolean isFeeEmpty;
        if (isOutOfRange) {
            // Out of range, the substitute store's index is checked against the store list and
            // that store's matched zone is used.
            isDeliveryValid = mSubstituteStoreIndex < mSpeedinessBean.getDeliveryAddressByLocationBean().getStoreList().size();
            if (isDeliveryValid) {
                mCityDelivery = mSubstituteStoreBean.getCityDeliveryList().get(mDeliveryZoneInSubStoreIndex);
                getPresenter().getSpeedinessDeliveryStatistics();
            }
            isFeeEmpty = TextUtils.isEmpty(mSubstituteStoreBean.getCityDeliveryList().get(mDeliveryZoneInSubStoreIndex).getDeliveryFee());
        } else {
            // In range, the current store's matched zone index is checked against its zone list.
            isDeliveryValid = mDeliveryZoneInCurStoreIndex < mSpeedinessBean.getDeliveryAddressByLocationBean().getCityDeliveryList().size();
            if (isDeliveryValid) {
                mCityDelivery = mSpeedinessBean.getDeliveryAddressByLocationBean().getCityDeliveryList().get(mDeliveryZoneInCurStoreIndex);
                getPresenter().getSpeedinessDeliveryStatistics();
            }
            isFeeEmpty = TextUtils.isEmpty(mSpeedinessBean.getDeliveryAddressByLocationBean().getCityDeliveryList().get(mDeliveryZoneInCurStoreIndex).getDeliveryFee());
        }
        // Valid only when the index check passes and the chosen zone has a non-empty delivery fee.
        return isDeliveryValid && !isFeeEmpty;
    }

    private void setDeliveryIntro() {
        if (TextUtils.isEmpty(mSpeedinessBean.getQuickDeliveryTips())) {
            mTvDeliveryIntro.setVisibility(View.GONE);
        } else {
            mTvDeliveryIntro.setVisibility(View.VISIBLE);
            mTvDeliveryIntro.setText(mSpeedinessBean.getQuickDeliveryTips());
        }
    }

    private void createBaseModelForBannerClick() {
        // The model is created once and updated on each refresh, so a banner tap uses the latest
        // link data.
        if (mBaseModel4BannerClick == null) {
            mBaseModel4BannerClick = new BaseModel();
        }
        mBaseModel4BannerClick.setLinkId(mSpeedinessBean.getLinkId());
        mBaseModel4BannerClick.setType(mSpeedinessBean.getAdvertisementType());
        mBaseModel4BannerClick.setLinkValue(mSpeedinessBean.getLinkValue());
    }

    private boolean checkIsOutOfRange() {
        boolean isOutRange;
        // -1 stands for no match both when the lookup has not arrived and when the helper finds no
        // zone; only a match updates mDeliveryZoneInCurStoreIndex.
        int index = -1;
        if (mDeliveryAddressByLocationBean != null) {
            index = LdyLBSHelper.checkInRangeByDeliveryCity(mMapView
                    , mDeliveryAddressByLocationBean.getCityDeliveryList()
                    , mDeliveryAddressByLocationBean.getCustomerLatitude()
                    , mDeliveryAddressByLocationBean.getCustomerLongitude());
        }

        isOutRange = index == -1;
        if (!isOutRange) {
            mDeliveryZoneInCurStoreIndex = index;
        }
        return isOutRange;
    }

    private void toSetValidAddress() {
        // When neither a default address nor a location address is set (each flag not 1), a map
        // picker opens on the customer's city; otherwise the speed-delivery address manager opens
        // with the current response.
        if (mSpeedinessBean.getIsSetDefaultAddress() != 1
                && BaseParser.parseInt(mSpeedinessBean.getDeliveryAddressByLocationBean().getIsSetLocationAddress()) != 1) {
            final MapInfoBean lMapInfoBean = new MapInfoBean();
            lMapInfoBean.setCurrentCity(App.getContext().customerCity);
            lMapInfoBean.setSelectedCity(App.getContext().customerCity);
            lMapInfoBean.setCurrentCity(true);
            // The cached location is split on a comma: part 0 becomes the latitude and part 1 the
            // longitude.
            String location = SysHelper.getCacheLocation();
            if (!TextUtils.isEmpty(location)) {
                double lng = BaseParser.parseDouble(location.split(",")[1]);
                lMapInfoBean.setEditingLatitude(BaseParser.parseDouble(location.split(",")[0]));
                lMapInfoBean.setEditingLongitude(lng);
            }

            lMapInfoBean.setLatLngs(mSpeedinessBean);
            final Intent lIntent = new Intent(SpeedinessPrefectureActivity.this, MapViewSearchDisplayActivity.class);
            lIntent.putExtra("mapInfo", lMapInfoBean);
            // Both branches use the same request code, so returning with data re-runs the location
            // lookup.
            startActivityForResult(lIntent, INTENT_REQUEST_CODE);
        } else {
            Intent intent = new Intent(this, SpeedDeliveryAddressManageActivity.class);
            intent.putExtra("fromCar", false);
            intent.putExtra("region", mSpeedinessBean);
            startActivityForResult(intent, INTENT_REQUEST_CODE);
        }
    }

    @Override
    public void getSpeedinessDataFail(int errorCode) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mSpeedinessPrefectureItemAdapter.isUseEmpty(true);
        // A failed load-more is reported to the adapter only while one is in progress; a failed
        // refresh just stops the spinner.
        if (mSpeedinessPrefectureItemAdapter.isLoading()) {
            mSpeedinessPrefectureItemAdapter.loadMoreFail();
        }
        // Codes 2 and 1 cover the page with the not-open panel and hide sharing, differing only in
        // the message; 0 only shows a toast, and other codes change nothing further.
        switch (errorCode) {
            case 2:
                mTvEmptyWhenNoStore.setText("当前门店暂不支持快速送业务~");
                mRlNoOpenSpeedinessEmpty.setVisibility(View.VISIBLE);
                mIvShare.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mTvEmptyWhenNoStore.setText("这里一片荒凉~");
                mRlNoOpenSpeedinessEmpty.setVisibility(View.VISIBLE);
                mIvShare.setVisibility(View.INVISIBLE);
                break;
            case 0:
                showToastLong("服务器开了会小差，稍后再试吧~");
                break;
            default:
                break;
        }
    }

    @Override
    public void getSpeedinessStatistics(DeliveryStatisticBean deliveryStatisticBean) {
        // Requested only from isDeliveryFeeValid and onEvent in this class, both at points where
        // mCityDelivery has been set.
        int shopCartNum = deliveryStatisticBean.getShopCartNum();
        String totalAmount = deliveryStatisticBean.getTotalAmount();

        setShopCartNum(shopCartNum);
        setFreeDeliveryTipBar(totalAmount);
    }

    @Override
    public void getInDeliveryByLocationAddressSuccess(DeliveryAddressByLocationBean deliveryAddressByLocationBean) {
        // Every lookup result, first or after an address change, replaces the stored lookup,
        // redoes the range decision and restarts categories and the list.
        mDeliveryAddressByLocationBean = deliveryAddressByLocationBean;
        checkLocation();

        initData();
    }

    /**
     * 设置底部的免费配送信息栏
     */
    private void setFreeDeliveryTipBar(String totalAmount) {
        // Nothing is shown until a delivery zone has been chosen.
        if (mCityDelivery == null) return;

        // The total is drawn as an 11sp currency sign followed by a 15sp amount.
        SpannableStringBuilder totalPrice = new SpanUtils()
                .append("¥").setFontSize(11, true)
                .append(totalAmount).setFontSize(15, true)
                .create();

        mTvTotalPrice.setText(totalPrice);//设置合计金额

        // Without a free-delivery threshold the tip is hidden and the zone's fee is always shown.
        if (TextUtils.isEmpty(mCityDelivery.getMaxFreeDeliveryAmount())) {
            mTvFreeDeliveryTip.setVisibility(View.GONE);
            mTvDeliveryFee.setText(String.format("另需配送费¥%s", mCityDelivery.getDeliveryFee()));
        } else {
            String maxFreeDeliveryAmount = mCityDelivery.getMaxFreeDeliveryAmount();
            double max = BaseParser.parseDouble(maxFreeDeliveryAmount);
            double amount = BaseParser.parseDouble(totalAmount);
            // Example: threshold "39" and total "25.5" show the tip 购满¥39即免费配送 plus the fee; a
            // total of "39" or more shows 免配送费 and hides the tip.
            if (amount >= max) {
                mTvFreeDeliveryTip.setVisibility(View.GONE);
                mTvDeliveryFee.setText("免配送费");
            } else {
                mTvFreeDeliveryTip.setVisibility(View.VISIBLE);
                SpannableStringBuilder tip = new SpanUtils()
                        .append("购满")
                        .append(String.format("¥%s", maxFreeDeliveryAmount)).setForegroundColor(ContextCompat.getColor(this, R.color.main_color))
                        .append("即免费配送")
                        .create();
                mTvFreeDeliveryTip.setText(tip);
                mTvDeliveryFee.setText(String.format("另需配送费¥%s", mCityDelivery.getDeliveryFee()));
            }
        }
    }

    /**
     * 设置购物车商品数量
     *
     * @param shopCartNum
     */
    private void setShopCartNum(int shopCartNum) {
        // Counts above 99 show "99+" with 11 instead of 12 passed to the background helper; zero
        // or less hides the badge but keeps its space, so its position is still valid as the
        // animation target.
        if (shopCartNum > 0) {
            NumTextViewBgHandler shopCartNumHandler = new NumTextViewBgHandler(mTvShopCartNum, this);

            mTvShopCartNum.setVisibility(View.VISIBLE);
            if (shopCartNum > 99) {
                shopCartNumHandler.handleBackgroundView("99+", 11, 3);
                mTvShopCartNum.setText("99+");
            } else {
                shopCartNumHandler.handleBackgroundView(Integer.toString(shopCartNum), 12, 3);
                mTvShopCartNum.setText(String.format(Locale.CHINESE, "%d", shopCartNum));
            }
        } else {
            mTvShopCartNum.setVisibility(View.INVISIBLE);
        }
    }

    private void showSingleClzTab() {
        // With no first-level categories the sort row replaces the tab strip, and its colours are
        // reset to the default sort.
        updateSingleClzTabState(0);

        mLlSingleClzTab.setVisibility(View.VISIBLE);
        mLlMultClzTab.setVisibility(View.GONE);
    }

    private void showMultClzTab(List<FirstCategoryBean> tabs) {
        mLlSingleClzTab.setVisibility(View.GONE);
        mLlMultClzTab.setVisibility(View.VISIBLE);

        // The All entry always comes first, so tab positions and list indices line up for
        // onTabSelected.
        mMultClzTabWithAll.add(new AllLabelFirstCategoryBean());
        mMultClzTabWithAll.addAll(tabs);

        int tabsCnt = mMultClzTabWithAll.size();

        for (int i = 0; i < tabsCnt; i++) {
            mTlClassification.addTab(mTlClassification.newTab().setText(mMultClzTabWithAll.get(i).getFirstLevelName()));
        }

        // Makes the All tab current; because of mIsFirstIn the first selection callback does not
        // start a load.
        TabLayout.Tab defaultTab = mTlClassification.getTabAt(0);
        if (defaultTab != null) {
            defaultTab.select();
        }
    }

    /**
     * 购物车变化时刷新配送统计，并在点击添加购物车后播放动画
     *
     * @param mshowShopCartEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartOtherEvent mshowShopCartEvent) {
        // Only type 0 events are handled; statistics are re-requested only once a delivery zone
        // exists, and the animation plays once per add tap, after which the flag and item position
        // are reset.
        int type = mshowShopCartEvent.getType();
        if (type == 0) {
            if (mCityDelivery != null) {
                getPresenter().getSpeedinessDeliveryStatistics();
            }
            if (isClickAddShopCart) {
                showAdd2ShopCartAnimator();
                isClickAddShopCart = false;
                mCurAdd2ShopCartItemPosition = -1;
            }
        }
    }

    /**
     * 实现添加购物车动画
     */
    private void showAdd2ShopCartAnimator() {
        createAniIv();
        showAni();
    }

    private void createAniIv() {
        // A previous flying image's layer is removed from the decor view before a new image is
        // made.
        if (mIvAni != null) {
            mIvAni.setVisibility(View.GONE);
            ((ViewGroup) getWindow().getDecorView()).removeView(mVgAnim);
            mIvAni = null;
        }

        mIvAni = new ImageView(this);
        // Uses the item position saved at the add tap, so this must run before onEvent resets it
        // to -1.
        final String picUrl = mSpeedinessPrefectureItemAdapter.getData().get(mCurAdd2ShopCartItemPosition).getPicUrl();
        String imgUrl = PictureSpaceCenter.getHandledUrl(this, picUrl, ANI_IV_SIZE);
        WelreVioImageLoader.getInstance().loadImage(imgUrl, mIvAni);
    }

    private void showAni() {
        if (mIvAni == null) return;
        this.mVgAnim = null;
        // Each animation adds a new full-screen transparent layer to the window's decor view (the
        // previous one was removed in createAniIv), and the flying image is placed inside it.
        mVgAnim = createAnimLayout();
        mVgAnim.addView(mIvAni);

        final View view = addViewToAnimLayout(mIvAni, mAniStartLocation);

        final int[] shopCartLoc = new int[2];
        mTvShopCartNum.getLocationInWindow(shopCartLoc);

        AnimationUtil.showAdd2Shop(view, mIvAni, mAniStartLocation, shopCartLoc);
    }

    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        // Added full screen with a transparent background, so it draws above the page without
        // hiding it.
        rootView.addView(animLayout);

        return animLayout;
    }

    /**
     * 将动画view存放至布局，并设置初始位置
     *
     * @param view
     * @param location
     * @return
     */
    private View addViewToAnimLayout(final View view, int[] location) {
        // Start x is fixed at 35dp from the left, while y is the tapped view's window y minus 90
        // pixels; for a tap at y 800 the image starts at top margin 710.
        int x = SizeUtils.dp2px(35);
        int y = location[1] - 90;

        // The flying image is 30dp square.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ANI_PIC_SIZE
                , ANI_PIC_SIZE);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    @OnClick({R.id.speediness_prefecture_search_tv
            , R.id.speediness_prefecture_more_classification_tv
            , R.id.speediness_prefecture_top_search_tv
            , R.id.speediness_prefecture_cur_location_tv
            , R.id.speediness_prefecture_store_info_rl
            , R.id.speediness_prefecture_sale_sort_tv
            , R.id.speediness_prefecture_add_shopcart_ll
            , R.id.speediness_prefecture_banner_iv
            , R.id.speediness_prefecture_default_sort_tv
            , R.id.speediness_prefecture_price_sort_tv
            , R.id.toolbar_right_iv
    })
    public void clickBiz(View view) {
        // Every listed click is ignored until the first list response arrives, since the handlers
        // read mSpeedinessBean.
        if (isDataUnReady()) return;

        switch (view.getId()) {
            case R.id.speediness_prefecture_top_search_tv:
            case R.id.speediness_prefecture_search_tv:
                go2SearchActivity();
                break;
            case R.id.speediness_prefecture_add_shopcart_ll:
                go2ShopCartAct();
                break;
            case R.id.speediness_prefecture_cur_location_tv:
                go2AddressManagerAct();
                break;
            case R.id.speediness_prefecture_store_info_rl:
                go2StoreDetailAct();
                break;
            case R.id.speediness_prefecture_more_classification_tv:
                showDrawerLayout();
                break;
            case R.id.speediness_prefecture_default_sort_tv:
                handleSortedBiz(0);
                break;
            case R.id.speediness_prefecture_sale_sort_tv:
                handleSortedBiz(1);
                break;
            case R.id.speediness_prefecture_price_sort_tv:
                handleSortedBiz(3);
                break;
            case R.id.speediness_prefecture_banner_iv:
                if (mBaseModel4BannerClick != null) {
                    UIHelper.startADDetail(this, mBaseModel4BannerClick);
                }
                break;
            case R.id.toolbar_right_iv:
                doShareBiz();
                break;
            default:
                break;
        }
    }

    /**
     * Example: with price active and direction 0, another price tap flips the direction to 1 and
     * reloads with the ascending arrow; a sales tap then sets direction 0 and sort 1 and reloads.
     */
    private void handleSortedBiz(int orderType) {
        // 价格排序重复点击时切换升降序
        if (mOrderType == 3 && orderType == 3) {
            mOrderTypeIndex = mOrderTypeIndex ^ 1;
        } else {
            mOrderTypeIndex = 0;
        }
        // Repeating default or sales returns without a reload, after the direction has already
        // been reset to 0; price taps always reload.
        if (mOrderType == orderType && orderType != 3) return;

        mOrderType = orderType;
        updateSingleClzTabState(orderType);
        loadPageData(true);
    }

    private void updateSingleClzTabState(int orderType) {
        // Colours the active sort button; the price arrow depends only on mOrderTypeIndex, so it
        // shows descending whenever the direction is 0, even when price is not active.
        mTvSortByDefault.setTextColor(ContextCompat.getColor(this,
                orderType == 0
                        ? SELECTED_TAB_TEXT_COLOR
                        : UNSELECTED_TAB_TEXT_COLOR));
        mTvSortBySale.setTextColor(ContextCompat.getColor(this,
                orderType == 1
                        ? SELECTED_TAB_TEXT_COLOR
                        : UNSELECTED_TAB_TEXT_COLOR));
        mTvSortByPrice.setTextColor(ContextCompat.getColor(this,
                orderType == 3
                        ? SELECTED_TAB_TEXT_COLOR
                        : UNSELECTED_TAB_TEXT_COLOR));
        mTvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(null, null
                , ContextCompat.getDrawable(this, mOrderTypeIndex == 1
                        ? PRICE_ASCENDING_DRAWABLE_RES_ID
                        : PRICE_DESCENDING_DRAWABLE_RES_ID)
                , null);
    }

    private void doShareBiz() {
        // The share image falls back from the banner to the business logo to a default image, the
        // first two resized to 150.
        String getShareTitle = mSpeedinessBean.getQuickDeliveryTitle();
        String shareImgUrl = Constants.getDefaultImageUrl();
        if (!TextUtils.isEmpty(mSpeedinessBean.getQuickDeliveryBannerUrl())) {
            shareImgUrl = PictureSpaceCenter.getHandledUrl(this, mSpeedinessBean.getQuickDeliveryBannerUrl(), 150);
        } else if (!TextUtils.isEmpty(mSpeedinessBean.getBusinessLogo())) {
            shareImgUrl = PictureSpaceCenter.getHandledUrl(this, mSpeedinessBean.getBusinessLogo(), 150);
        }
        // Loads the customer into Constants when missing, since the share link reads its business
        // and store ids.
        if (Constants.cust == null) Constants.getCustomer();

        String shareUrlGrounding = Constants.getLdyH5Url()
                + "/fastDeliveryUiCustom"
                + "?tmallShopId=" + Constants.cust.getBusinessId()
                + "&storeId=" + Constants.cust.getStoreId()
                + "&shareAgentId=" + Constants.getCustomerId();
        String mshareDesctiption = mSpeedinessBean.getBusinessName();

        ShareBean lShareBean = new ShareBean();
        lShareBean.setTitle(getShareTitle);
        lShareBean.setContent(mshareDesctiption);
        lShareBean.setImageDesc(shareImgUrl);
        // The link is passed through the common customer share parameters helper before it goes to
        // the share dialog.
        lShareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(shareUrlGrounding));
        ShareUtil.share(this, lShareBean, SharePlatformCenter.getSharePlatform(1), new SingleTipsShareDialog(SpeedinessPrefectureActivity.this), null);
    }

    private void go2SearchActivity() {
        Intent intent = new Intent(this, SpeedinessPrefectureSearchActivity.class);
        intent.putExtra("addressType", isDefaultAddressValid);
        intent.putExtra("CityDelivery", mCityDelivery);
        // The search page gets the same delivery zone and substitute store id, so its results and
        // cart actions match this page.
        intent.putExtra("pickStoreId", mSubstituteStoreId);
        startActivity(intent);
    }

    private void go2ShopCartAct() {
        UIHelper.startShoppingCart(SpeedinessPrefectureActivity.this, isDefaultAddressValid, true, 1, mSubstituteStoreId);
    }

    private void go2AddressManagerAct() {
        Intent intent = new Intent(this, SpeedDeliveryAddressManageActivity.class);
        intent.putExtra("fromCar", false);
        intent.putExtra("region", mSpeedinessBean);
        // Uses the shared request code, so changing the address here re-runs the lookup on return.
        startActivityForResult(intent, INTENT_REQUEST_CODE);
    }

    private void go2StoreDetailAct() {
        Intent intent = new Intent(SpeedinessPrefectureActivity.this, NewSubbranchInfoActivity.class);
        SubbranchInfoBean bean = new SubbranchInfoBean();
        bean.setStoreId(mSpeedinessBean.getStoreId());

        Bundle bundle = new Bundle();
        bundle.putSerializable("subbranchInfo", bean);
        intent.putExtras(bundle);

        intent.putExtra("isFromFastSendPage", true);
        startActivity(intent, false);
    }

    @Override
    public void setClassificationTab(List<FirstCategoryBean> firstCategoryBeans) {
        // Old tabs and entries are cleared first, so a repeated category result does not stack
        // tabs.
        mTlClassification.removeAllTabs();
        mMultClzTabWithAll.clear();

        if (ListUtils.isEmpty(firstCategoryBeans)) {
            showSingleClzTab();
        } else {
            showMultClzTab(firstCategoryBeans);
        }
    }

    private boolean isDataUnReady() {
        return mSpeedinessBean == null;
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }
}
