/*
 * Shows a two-column grid of goods for one category, with a sort tab bar: three plain sort tabs, a
 * price tab that flips direction, and an optional brand tab that opens a right-side filter drawer.
 * The arguments carry category ids, and onCreate picks the deepest valid one for the drawer's
 * brand request. Tab changes, pull-to-refresh and load-more all go through loadData, which sends
 * the current order fields, the drawer's brand JSON and a category JSON to the presenter. The
 * presenter answers with getTabDataSuccess or getDataError, which end the refresh and set the
 * load-more state. Item taps open the detail page or try to add the item to the cart.
 */
package app.zalletix.view.product.productList.goodsCategoryLevel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;
import app.zalletix.utils.GridDividerItemDecoration;
import app.zalletix.utils.ViewHelper;
import app.zalletix.view.customView.GoodsCategoryDrawerView;
import app.zalletix.view.productDetail.widget.ProductListAddCarView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.Debug;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class NewGoodsCategoryLevelFragment extends LdyBaseMvpFragment<NewGoodsCategoryLevelFragmentContract.View,
        NewGoodsCategoryLevelFragmentPresenter> implements NewGoodsCategoryLevelFragmentContract.View {

    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String FRAGMENT_COUNT = "fragmentCount";
    private static final String POSITION = "viewPagePosition";
    private static final String THREE_LEVEL_ID = "threeLevelId";
    private static final String SECOND_LEVEL_ID = "secondLevelId";
    private static final String FIRST_LEVEL_ID = "firstLevelId";
    private static final String IS_SHOW_BRAND = "flag";
    private static final String FOUR_LEVEL_ID = "fourLevelId";
    /**
     * Passed unchanged as the platform-type argument on every list request.
     */
    private static final int LDY_CATEGORY_PLATFORM_TYPE = 0;
    /**
     * "0" marks an absent category level: isLevelIdValid rejects it along with null and empty ids.
     */
    private static final String UNVALID_LEVEL_ID = "0";
    /**
     * Decides whether a fifth tab, the brand tab at index 4, is added.
     */
    private boolean isShowBrandTab;

    private static final String TAG = NewGoodsCategoryLevelFragment.class.getSimpleName();
    /**
     * Stays null until the drawer's rightOut callback fills it; sent with every list request after
     * that.
     */
    private String jsonBrandId;
    private static final int DESCENDING_PRICE = 0;
    private static final int ASCENDING_PRICE = 1;
    @BindView(R.id.new_goods_category_level_fragment_sort_tl)
    TabLayout mTlSort;
    @BindView(R.id.new_goods_category_level_fragment_refresh_srl)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.new_goods_category_level_fragment_main_show_rv)
    RecyclerView mRvGoodsShow;
    @BindView(R.id.fragment_new_goods_category_level_fragment_root_dl)
    DrawerLayout mDlRoot;
    @BindView(R.id.new_goods_category_level_fragment_right_drawer_rl)
    RelativeLayout mRlRightDrawerContainer;

    /**
     * Value 1 means the price tab is inactive (neutral icon, normal text color); 5 and 4 are its
     * two active directions, and reselecting flips them by 9 - x.
     */
    private int mCurPriceSortType = ASCENDING_PRICE;
    private GoodsCategoryDrawerView mDrawerRightView;
    private ImageView mIvPriceSort;
    /**
     * Order type sent to the presenter, mapped from the tab index: 0→0, 1→2, 2→3, 3→1.
     */
    private int mOrderType = 0;
    /**
     * Price direction sent with the order: 0 while mCurPriceSortType is 5, 1 while it is 4; any
     * tab selection resets it to 0.
     */
    private int mOrderTypeIndex = 0;
    private String m1stLevelId;
    private String m2ndLevelId;
    private String m3rdLevelId;
    private String m4rdLevelId;
    /**
     * Filled by onCreate from the deepest valid level; both stay null when no id is valid.
     */
    private String mCategoryLevelId;
    private String mCategoryCode;
    protected static final int IS_PRE_SALE = 1;
    /**
     * Compared against both the pre-sale flag and the item status in addGoods2ShopCart.
     */
    protected static final int NO_PRE_SALE = 0;
    GoodsCategoryLevelAdapter mGoodsCategoryLevelAdapter;
    private ProductListAddCarView productListAddCarView;
    @BindView(R.id.new_goods_category_level_fragment_scroll_top_iv)
    ImageView mIvScrollTop;
    private static final int ITEM_DECORATION_COLOR = R.color.background_color;
    private static final int ITEM_DECORATION_SIZE = 4;
    private static final int EMPTY_VIEW_LAYOUT = R.layout.empty_goods_category_level_fragment;

    /**
     * Stores the brand-tab flag and the four level ids in the arguments, which onCreate reads
     * back.
     */
    public static NewGoodsCategoryLevelFragment newInstance(boolean isShowBrandTab, String firstLevelId,
                                                            String mSecondLevelId, String mThreeLevelId,
                                                            int position, int fragmentCount, String fourLevelId
    ) {
        NewGoodsCategoryLevelFragment fragment = new NewGoodsCategoryLevelFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_SHOW_BRAND, isShowBrandTab);
        args.putString(FIRST_LEVEL_ID, firstLevelId);
        args.putString(SECOND_LEVEL_ID, mSecondLevelId);
        args.putString(THREE_LEVEL_ID, mThreeLevelId);
        args.putString(FOUR_LEVEL_ID, fourLevelId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses the level for the brand drawer: with third id "0" and second id "12", the code
     * becomes "2" and the level id "12".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The add-to-cart helper is built before the arguments are read and gets "0" for both of
        // its ids.
        productListAddCarView = new ProductListAddCarView(getContext(), UNVALID_LEVEL_ID, UNVALID_LEVEL_ID);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isShowBrandTab = bundle.getBoolean(IS_SHOW_BRAND);
            m1stLevelId = bundle.getString(FIRST_LEVEL_ID);
            m2ndLevelId = bundle.getString(SECOND_LEVEL_ID);
            m3rdLevelId = bundle.getString(THREE_LEVEL_ID);
            m4rdLevelId = bundle.getString(FOUR_LEVEL_ID);
            if (isLevelIdValid(m3rdLevelId)) {
                mCategoryCode = "3";
                mCategoryLevelId = m3rdLevelId;
            } else if (isLevelIdValid(m2ndLevelId)) {
                mCategoryCode = "2";
                mCategoryLevelId = m2ndLevelId;
            } else if (isLevelIdValid(m1stLevelId)) {
                mCategoryCode = "1";
                mCategoryLevelId = m1stLevelId;
            }
        }
    }


    @Override
    public NewGoodsCategoryLevelFragmentPresenter createPresenter() {
        return new NewGoodsCategoryLevelFragmentPresenter(getContext());
    }

    /**
     * Order matters: the tabs must exist before the list is refreshed, and the drawer view must
     * exist before its brand data returns.
     */
    @Override
    protected void onViewCreatedMvp() {
        setImmersion();
        initView();
    }

    private void initView() {
        initTabLayout();
        initRv();
        initScrollTopView();
        initDrawerLayout();
    }

    /**
     * throttleFirst drops repeat taps within one second; a tap jumps to the top and hides the
     * arrow.
     */
    private void initScrollTopView() {
        ViewHelper.showScrollTopArrowForRv(mRvGoodsShow, mIvScrollTop);
        RxView.clicks(mIvScrollTop).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mRvGoodsShow.scrollToPosition(0);
                        mIvScrollTop.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The empty view is turned off until the first response, so the empty layout does not flash
     * before data arrives; both presenter callbacks turn it back on.
     */
    private void initRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2,
                RecyclerView.VERTICAL, false);
        mRvGoodsShow.setLayoutManager(gridLayoutManager);
        mRvGoodsShow.addItemDecoration(new GridDividerItemDecoration(mContext, ITEM_DECORATION_SIZE, ITEM_DECORATION_COLOR));
        mGoodsCategoryLevelAdapter = new GoodsCategoryLevelAdapter(getContext(), R.layout.item_goods_category_level);
        mGoodsCategoryLevelAdapter.setEmptyView(EMPTY_VIEW_LAYOUT, mRvGoodsShow);
        mGoodsCategoryLevelAdapter.isUseEmpty(false);
        // Load-more asks for the next page with the current order; a refresh asks for the first
        // page.
        mGoodsCategoryLevelAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false, mOrderType, mOrderTypeIndex);
            }
        }, mRvGoodsShow);
        mGoodsCategoryLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go2GoodsDetail(position);
            }
        });
        mGoodsCategoryLevelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                addGoods2ShopCart(view, position);
            }
        });
        mRvGoodsShow.setAdapter(mGoodsCategoryLevelAdapter);
        mSrlRefresh.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh is running.
        mSrlRefresh.setDisableContentWhenRefresh(true);
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true, mOrderType, mOrderTypeIndex);
            }
        });
    }

    /**
     * Ignores rows without an item or an item id; the store id comes from Constants.cust.
     */
    private void go2GoodsDetail(int position) {
        GoodsBean goodsBean = mGoodsCategoryLevelAdapter.getData().get(position);
        if (goodsBean == null || StringUtils.isEmpty(goodsBean.getLocalItemId())) {
            return;
        }
        UIHelper.startGoodsDetail(getContext(), goodsBean.getLocalItemId(), Constants.cust.getStoreId());
    }

    /**
     * The presenter's title list needs at least four entries, or five when the brand tab is shown;
     * otherwise get throws IndexOutOfBoundsException.
     */
    private void initTabLayout() {
        List<String> tabTitleList = getPresenter().getTabTitleList();
        mTlSort.addTab(mTlSort.newTab().setText(tabTitleList.get(0)));
        mTlSort.addTab(mTlSort.newTab().setText(tabTitleList.get(1)));
        mTlSort.addTab(mTlSort.newTab().setText(tabTitleList.get(2)));
        // A null tab makes setPriceSortTabView inflate a new custom view for the price tab.
        mTlSort.addTab(mTlSort.newTab().setCustomView(setPriceSortTabView(tabTitleList.get(3), mCurPriceSortType, null)));
        if (isShowBrandTab)
            mTlSort.addTab(mTlSort.newTab().setText(tabTitleList.get(4)));
        mTlSort.setTabMode(TabLayout.MODE_FIXED);
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab does not start a refresh; lazyLoadData does the first load.
        mTlSort.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the price tab starts at 5 (falling icon, main color), which matches
                // the index 0 set below; any other tab puts the price tab back to 1 (neutral).
                if (tab.getPosition() == 3) {
                    mCurPriceSortType = 5;
                    setPriceSortTabView(tabTitleList.get(3), mCurPriceSortType, tab);
                } else {
                    mCurPriceSortType = ASCENDING_PRICE;
                    setPriceSortTabView(tabTitleList.get(3), mCurPriceSortType, mTlSort.getTabAt(3));
                }
                mOrderTypeIndex = 0;
                switch (tab.getPosition()) {
                    case 0:
                        mOrderType = 0;
                        break;
                    case 1:
                        mOrderType = 2;
                        break;
                    case 2:
                        mOrderType = 3;
                        break;
                    case 3:
                        mOrderType = 1;
                        break;
                    // The brand tab leaves mOrderType as it was and only opens the drawer, with no
                    // refresh.
                    case 4:
                        showDrawerLayout();
                        break;
                }
                if (tab.getPosition() != 4) {
                    mSrlRefresh.autoRefresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 3) {
                    // toggles between 4 (ascending) and 5 (descending)
                    mCurPriceSortType = 9 - mCurPriceSortType;
                    setPriceSortTabView(tabTitleList.get(3), mCurPriceSortType, tab);
                    // Example: from 5, reselecting gives 9 - 5 = 4 and index 1; reselecting again
                    // gives 5 and index 0.
                    mOrderTypeIndex = mCurPriceSortType == 5 ? 0 : 1;
                    mSrlRefresh.autoRefresh();
                } else if (tab.getPosition() == 4) {
                    showDrawerLayout();
                }
            }
        });
    }

    /**
     * The drawer view is created only once. Its rightOut callback reads the chosen brands, closes
     * the open drawer and refreshes the list. Locking the drawer closed stops an edge swipe from
     * opening it; showDrawerLayout unlocks it on open. The brand request uses the level chosen in
     * onCreate.
     */
    private void initDrawerLayout() {
        if (mDrawerRightView == null) {
            mDrawerRightView = new GoodsCategoryDrawerView(getContext(),
                    mRlRightDrawerContainer, new GoodsCategoryDrawerView.RightOutCallback() {
                @Override
                public void rightOut() {
                    jsonBrandId = createString();
                    showDrawerLayout();
                    mSrlRefresh.autoRefresh();
                }
            });
        }
        mDlRoot.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        getPresenter().getDrawerBrandData(mCategoryCode, mCategoryLevelId);
    }

    /**
     * The first load goes through autoRefresh, then onRefresh, then loadData(true, ...).
     */
    @Override
    protected void lazyLoadData() {
        mSrlRefresh.autoRefresh();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_new_goods_category_level;
    }

    /**
     * Null, empty and "0" all count as missing.
     */
    private boolean isLevelIdValid(String levelId) {
        return !StringUtils.isEmpty(levelId) && !UNVALID_LEVEL_ID.equals(levelId);
    }

    /**
     * Reuses the tab's existing custom view when a tab is given. Text is the normal color only for
     * 1. Icons are neutral for 1, ascending for 4 and falling for 5; any other value leaves the
     * icon unchanged.
     */
    private View setPriceSortTabView(String sortText, int sortType, TabLayout.Tab tab) {
        View sortItem;
        if (tab == null) {
            sortItem = LayoutInflater.from(getContext()).inflate(R.layout.tab_goods_second, null);
        } else {
            sortItem = tab.getCustomView();
        }
        TextView tv = sortItem.findViewById(R.id.head_search_price_sort_btn);
        tv.setText(sortText);
        tv.setTextColor(sortType == ASCENDING_PRICE ? ContextCompat.getColor(getContext(), R.color.normal_text_color)
                : ContextCompat.getColor(getContext(), R.color.main_color));
        mIvPriceSort = sortItem.findViewById(R.id.head_search_price_sort_drawable_iv);
        switch (sortType) {
            case ASCENDING_PRICE:
                mIvPriceSort.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_same));
                break;
            case 4:
                mIvPriceSort.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_ascending));
                break;
            case 5:
                mIvPriceSort.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_falling));
                break;
            default:
                break;
        }
        return sortItem;
    }

    /**
     * A null list is ignored and the drawer keeps its earlier data; mDrawerRightView exists
     * because initDrawerLayout creates it before making the request.
     */
    @Override
    public void getDrawerBrandDataSuccess(List<GoodsAllBrandBean> itemBrandBeanList) {
        if (itemBrandBeanList != null) {
            mDrawerRightView.setData(itemBrandBeanList);
        }
    }

    /**
     * Always stops the refresh spinner and turns the empty view on. A null list marks load-more as
     * failed, but a null refresh just keeps the current items. A refresh replaces the items and a
     * page load appends them.
     */
    @Override
    public void getTabDataSuccess(boolean isRefresh, List<GoodsBean> productList) {
        mSrlRefresh.finishRefresh();
        mSrlRefresh.setEnableRefresh(true);
        mGoodsCategoryLevelAdapter.isUseEmpty(true);
        if (productList == null) {
            if (!isRefresh) mGoodsCategoryLevelAdapter.loadMoreFail();
            return;
        }
        // Casting the host to NewGoodsCategoryLevelActivity throws ClassCastException under any
        // other activity.
        mGoodsCategoryLevelAdapter.setShowAddShopCart(getPresenter().isShowAddShopCart());
        ((NewGoodsCategoryLevelActivity) getActivity()).showShopCartView(getPresenter().isShowAddShopCart());
        if (isRefresh) mGoodsCategoryLevelAdapter.setNewData(productList);
        else mGoodsCategoryLevelAdapter.addData(productList);
        // Example: a total of 45 with 40 loaded leaves paging to checkLoadMore; a total of 40 with
        // 40 loaded ends load-more, and true hides the end footer.
        if (getPresenter().getTotalInChildFragment() > mGoodsCategoryLevelAdapter.getData().size()) {
            this.checkLoadMore(isRefresh, mGoodsCategoryLevelAdapter, getPresenter().getTotalInChildFragment(),
                    getPresenter().getPageSize());
        } else {
            mGoodsCategoryLevelAdapter.loadMoreEnd(true);
        }
    }

    /**
     * Load-more is marked failed only while a page load is running; a failed refresh keeps the
     * current items.
     */
    @Override
    public void getDataError() {
        mSrlRefresh.finishRefresh();
        mSrlRefresh.setEnableRefresh(true);
        mGoodsCategoryLevelAdapter.isUseEmpty(true);
        if (mGoodsCategoryLevelAdapter.isLoading()) mGoodsCategoryLevelAdapter.loadMoreFail();
    }

    /**
     * 品牌json字符串
     *
     * @return 抽屉中所选品牌的json
     */
    private String createString() {
        return mDrawerRightView.getBrandJson();
    }

    /**
     * Toggles the drawer: opening unlocks it so the user can swipe it shut, and closing locks it
     * again so an edge swipe cannot open it.
     */
    public void showDrawerLayout() {
        //开启
        if (mDlRoot.isDrawerOpen(mRlRightDrawerContainer)) {
            mDlRoot.closeDrawer(mRlRightDrawerContainer);//关闭
            mDlRoot.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        //关闭
        else {
            mDlRoot.openDrawer(mRlRightDrawerContainer);//开启
            mDlRoot.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Every caller passes the current fields, so storing them back keeps state as it was; the
     * fourth-level id goes as the last argument.
     */
    private void loadData(boolean refresh, int orderType, int orderIndex) {
        mOrderType = orderType;
        mOrderTypeIndex = orderIndex;
        getPresenter().getChildFragmentData(refresh, mOrderType, mOrderTypeIndex, jsonBrandId,
                getJsonItemCategoryId(), LDY_CATEGORY_PLATFORM_TYPE, m4rdLevelId
        );
    }

    /**
     * Builds the JSON by hand. Example: ids "10", "20" and a null third id give
     * {"CategoryInfo":[{"FirstCategoryId":"10","SecondCategoryId":"20","ThirdCategoryId":"0"}]}. A
     * null first or second id is appended as the text null.
     */
    private String getJsonItemCategoryId() {
        StringBuilder idSb = new StringBuilder();
        idSb.append("{\"CategoryInfo\":[{\"FirstCategoryId\":\"").append(m1stLevelId);
        idSb.append("\",").append("\"").append("SecondCategoryId").append("\"").append(":").append("\"").append(m2ndLevelId).append("\"");
        idSb.append(",").append("\"").append("ThirdCategoryId").append("\"").append(":").append("\"")
                .append(StringUtils.isEmpty(m3rdLevelId) ? "0" : m3rdLevelId).append("\"").append("}]}");
        Debug.d(TAG, "GetNewSearchProductListByKeyword idSb=" + idSb.toString());
        return idSb.toString();
    }

    /**
     * Rows with a member price label are ignored. Pre-sale flag 0 with status 0 requests SKU info.
     * A non-zero status shows an out-of-stock toast. A pre-sale item with status 0 shows a toast
     * that pre-sale items cannot be added to the cart.
     */
    private void addGoods2ShopCart(View view, int position) {
        GoodsBean goodsBean = mGoodsCategoryLevelAdapter.getData().get(position);
        if (!StringUtils.isEmpty(goodsBean.getMemberPriceLabel())) return;
        if (goodsBean.getIsPreSale() == NO_PRE_SALE && goodsBean.getItemStatus() == NO_PRE_SALE) {
            productListAddCarView.requestItemSkuInfo(getActivity(), view, goodsBean.getLocalItemId());
        } else if (goodsBean.getItemStatus() != NO_PRE_SALE) {
            ToastUtil.showToast(mContext, "商品库存不足");
        } else {
            ToastUtil.showToast(mContext, "预售商品暂无法加入购物车");
        }
    }

}
