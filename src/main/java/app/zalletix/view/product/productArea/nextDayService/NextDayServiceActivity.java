/*
 * Shows the next-day delivery product area: a header with banner and address, first-level category
 * tabs, a right-side drawer with deeper categories, a paged goods list and a cart summary bar.
 * onCreateMvp binds views, registers for EventBus, then builds the title, tabs, drawer and list,
 * and the list setup sends the first goods request. Its response arrives in
 * getNextDayServiceItemList, which fills the header and, through setHeaderData, picks the region,
 * asks for categories and cart statistics, or opens the address page when no usable address
 * exists. Every later reload (tab, drawer pick, pull, load more, address result) reuses the shared
 * regionCode and jsonItemCategoryId fields, so those two fields decide what the list shows.
 */
package app.zalletix.view.product.productArea.nextDayService;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.productList.FirstCategoryBean;
import app.zalletix.model.javabean.productList.NextDayServiceBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.model.modelWork.productList.produceArea.category.NextDayServicesCategoryModelWork;
import app.zalletix.presenter.productList.brand.CategoryPresenter;
import app.zalletix.presenter.productList.brand.CategoryPresenterImpl;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.product.productArea.ICategoryView;
import app.zalletix.view.product.productSearch.nextdayservice.NextDayServiceSearchActivity;
import app.zalletix.view.productList.brand.CategoryViewImpl;
import app.zalletix.view.shopcart.ShopCartActivity;
import app.zalletix.view.shopcart.event.ShopCartOtherEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.NumTextViewBgHandler;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.view.SingleTipsShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class NextDayServiceActivity extends LdyBaseMvpActivity<NextDayServiceContract.View, NewNextDayServicePresenter> implements NextDayServiceContract.View, ICategoryView {

    @BindView(R.id.header_speediness_iv)
    ImageView headerSpeedinessIv;
    @BindView(R.id.tv_next_day_services_tip)
    TextView tvNextDayServicesTip;
    @BindView(R.id.temp_to)
    ImageView tempTo;
    @BindView(R.id.temp_iv)
    ImageView tempIv;
    @BindView(R.id.temp_line)
    View tempLine;
    @BindView(R.id.tv_next_day_delivery_amount)
    TextView tvNextDayDeliveryAmount;
    @BindView(R.id.address_title_tv)
    TextView addressTitleTv;
    @BindView(R.id.address_sub_title_tv)
    TextView addressSubTitleTv;
    @BindView(R.id.llyt_speediness_has_address)
    LinearLayout llytSpeedinessHasAddress;
    @BindView(R.id.llyt_speediness_search)
    LinearLayout llytSpeedinessSearch;
    @BindView(R.id.llyt_speediness_search_title)
    LinearLayout llytSpeedinessSearchTitle;
    @BindView(R.id.iv_shopping_rl)
    LinearLayout ivShoppingRl;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    @BindView(R.id.tv_cart_proCount)
    TextView tvCartProCount;
    @BindView(R.id.ic_logi)
    ImageView icLogi;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_delivery_fee)
    TextView tvDeliveryFee;
    @BindView(R.id.llyt_delivery_fee)
    LinearLayout llytDeliveryFee;
    @BindView(R.id.llyt_shopping_car_info)
    LinearLayout llytShoppingCarInfo;
    @BindView(R.id.speediness_brand_prefecture_right_layout)
    RelativeLayout speedinessBrandPrefectureRightLayout;
    @BindView(R.id.speediness_brand_prefecture_drawer_layout)
    DrawerLayout speedinessBrandPrefectureDrawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_no_select)
    ImageView ivNoSelect;

    @BindView(R.id.speediness_first_level_tabs)
    TabLayout speedinessFirstLevelTabs;
    @BindView(R.id.speediness_first_level_layout)
    LinearLayout speedinessFirstLevelLayout;
    @BindView(R.id.empty_view_tv)
    TextView emptyViewTv;
    @BindView(R.id.rcv_next_day)
    RecyclerView rcvNextDay;
    @BindView(R.id.srl_next_day)
    SmartRefreshLayout srlNextDay;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.speediness_main_layout)
    RelativeLayout speedinessMainLayout;
    @BindView(R.id.data_none_layout)
    RelativeLayout dataNoneLayout;
    @BindView(R.id.select_classification_tv)
    TextView selectClassificationTv;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.llyt_delivery_fee_notify)
    LinearLayout llytDeliveryFeeNotify;
    @BindView(R.id.tv_max_free_delivery_amount_notify)
    TextView tvMaxFreeDeliveryAmountNotify;
    @BindView(R.id.llyt_delivery_fee_free)
    LinearLayout llytDeliveryFeeFree;
    @BindView(R.id.llyt_second_level_name)
    LinearLayout llytSecondLevelName;
    @BindView(R.id.tv_second_level_name)
    TextView tvSecondLevelName;
    @BindView(R.id.tv_third_level_name)
    TextView tvThirdLevelName;
    @BindView(R.id.speediness_category_name_llyt)
    LinearLayout speedinessCategoryNameLlyt;

    /**
     * Title from the latest refreshed response; startShare uses it as the share title, so it stays
     * null if sharing happens before the first response.
     */
    private String quickDeliveryTitle;

    /**
     * Region sent with every list and statistics request. It starts null, is set in setHeaderData
     * from the response's address data, and can be replaced by onActivityResult.
     */
    private String regionCode;

    /**
     * The drawer's category view and presenter are built and wired to each other in
     * initDrawerLayout; tabs and the clear button call refreshList on the view.
     */
    private CategoryViewImpl mCategoryView;
    private CategoryPresenterImpl mCategoryPresenter;
    /**
     * Banner, logo and business name are cached on refresh only and feed startShare: banner first,
     * then logo, for the image, and the name as share text.
     */
    private String bannerUrl;
    private String businessLogo;
    private String businessName;
    /**
     * Latest response, whether refreshed or paged. The delivery fee logic reads it, and the
     * address page receives it.
     */
    private NextDayServiceBean mNextDayServiceBean;
    /**
     * 1 when the customer address is used, 0 for the default address, -1 when neither applies. It
     * is passed to the address page under the key "addreessType".
     */
    private int addressType;
    private NextDayServiceAdapter mAdapter;
    /**
     * Kept at the same positions as the tabs. Index 0 is "0" for the "all" tab, so a tab position
     * can be used directly as an index here.
     */
    private List<String> firstCategoryIds = new ArrayList<>();
    private BaseModel baseModel;
    private View emptyView;
    private String firstCategoryId;
    /**
     * True means the next address decided in setHeaderData also requests the category list. It is
     * cleared after that request and set again when the user opens the address page.
     */
    private boolean isRefreshCategory = true;
    /**
     * Category filter JSON for the current selection. Pull-refresh, load-more and the address
     * result all resend it, so it must always match what is on screen.
     */
    private String jsonItemCategoryId = "";


    @Override
    protected void onCreateMvp() {
        // Views must be bound before initView, since every init step touches bound views.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; onEvent only gets cart events while registered.
        EventBus.getDefault().register(this);
        setImmersion();
        initView();
    }

    @Override
    public void setImmersion() {

        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_next_day_service_layout;
    }

    @Override
    public NewNextDayServicePresenter createPresenter() {
        return new NewNextDayServicePresenter((this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    //初始化视图数据
    public void initView() {
        initTitle();
        //初始化tab
        initTab();
        //初始化分类
        initDrawerLayout();
        //初始化列表
        initRcyView();
    }

    private void initTitle() {
        // Placeholder title; the response title replaces it on every refresh.
        tvTitle.setText("次日达专区");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });
        toolbar.inflateMenu(R.menu.speediness);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every menu item is routed here, but startShare only acts on iv_share.
                startShare(item.getItemId());
                return true;
            }
        });
    }


    private void initTab() {
        speedinessFirstLevelTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        speedinessFirstLevelTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new tab drops any second or third level shown in the name bar, because the
                // filter falls back to the first level only.
                speedinessCategoryNameLlyt.setVisibility(View.GONE);
                //获取选中的tab对应的一级分类ID,刷新二级分类列表
                int position = tab.getPosition();//选中的tab位置
                // Tab position indexes firstCategoryIds directly, which relies on
                // setClassificationTab keeping both in the same order.
                firstCategoryId = firstCategoryIds.get(position);
                // The stored filter and the request argument are built from the same id, so later
                // pull or load-more calls repeat this tab's query.
                jsonItemCategoryId = getJsonItemCategoryId(firstCategoryId, "0", "0");
                //获取firstCategoryId对应的商品列表
                getPresenter().getNextDayServiceItemList(true, "0", "0",
                        getJsonItemCategoryId(firstCategoryIds.get(tab.getPosition()), "0", "0")
                        , "", regionCode);
                //刷新分类
                mCategoryView.refreshList(firstCategoryId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //初始化分类
    private void initDrawerLayout() {
        // Locked closed, so swiping cannot open the drawer; only showDrawerLayout opens or closes
        // it.
        speedinessBrandPrefectureDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The drawer's categories load through their own model work and presenter, apart from the
        // page presenter that loads goods.
        mCategoryPresenter = new CategoryPresenterImpl(this, new NextDayServicesCategoryModelWork());
        mCategoryView = new CategoryViewImpl();
        mCategoryView.setCategoryPresenter(mCategoryPresenter);
        mCategoryView.onCreateView(this, speedinessBrandPrefectureRightLayout);
        mCategoryPresenter.setCategoryView(mCategoryView);
        mCategoryPresenter.setOnCategorySelectListener(new CategoryPresenter.OnCategorySelectListener() {
            @Override
            public void onSelect(String jsonTypePairVo) {
                //点击分类后执行
                showDrawerLayout();
                // Empty JSON from the drawer clears the filter without reloading, so the list
                // keeps its old items until the next pull or load more, which then send an empty
                // filter.
                if (!StringUtils.isEmpty(jsonTypePairVo)) {
                    jsonItemCategoryId = jsonTypePairVo;
                    getPresenter().getNextDayServiceItemList(true, "0", "0", jsonItemCategoryId,
                            "", regionCode);
                } else {
                    jsonItemCategoryId = "";
                }

            }

            @Override
            public void onTabChange(String firstName, String secondName, String categoryName) {
                //点击二级三级分类设置值
                //动态获取一级分类
                for (int i = 0; i < firstCategoryIds.size(); i++) {
                    // The value named firstName is compared with stored ids, not with tab titles;
                    // a match only moves the tab indicator.
                    if (TextUtils.equals(firstName, firstCategoryIds.get(i))) {
                        firstCategoryId = firstName;
                        // setScrollPosition moves the indicator without selecting the tab, so
                        // onTabSelected does not fire and no second list request goes out.
                        speedinessFirstLevelTabs.setScrollPosition(i, 0f, true);
                        break;
                    }
                }
                // Both names empty means only a first level is chosen, so the breadcrumb bar is
                // hidden.
                if (StringUtils.isEmpty(secondName) && StringUtils.isEmpty(categoryName)) {
                    speedinessCategoryNameLlyt.setVisibility(View.GONE);
                } else {
                    speedinessCategoryNameLlyt.setVisibility(View.VISIBLE);
                    //是否显示二级和三级
                    if (StringUtils.isEmpty(categoryName)) {
                        //不显示二级,
                        llytSecondLevelName.setVisibility(View.GONE);
                        //secondName 填充到三级
                        if (!StringUtils.isEmpty(secondName)) {
                            // With only one deeper name, the second slot is hidden and that name
                            // goes in the third slot, e.g. ("Drinks", "") shows just "Drinks".
                            StringUtils.setText(tvThirdLevelName, secondName);
                        }
                    } else {
                        // With both names, the bar shows second then third, e.g. "Drinks" and
                        // "Juice".
                        llytSecondLevelName.setVisibility(View.VISIBLE);
                        StringUtils.setText(tvSecondLevelName, secondName);
                        StringUtils.setText(tvThirdLevelName, categoryName);
                    }

                }
            }

        });
    }


    private void initRcyView() {
        // Initial filter is all zeros, i.e. the "all" tab with no deeper level.
        jsonItemCategoryId = getJsonItemCategoryId("0", "0", "0");
        // The loading dialog shown here is dismissed in getNextDayServiceItemList or onError.
        showRequestLoading();
        // regionCode is still null here, so the first request goes out without a region; its
        // response then sets the region in setHeaderData.
        getPresenter().getNextDayServiceItemList(true, "0", "0", jsonItemCategoryId,
                "", regionCode);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvNextDay.setLayoutManager(linearLayoutManager);
        mAdapter = new NextDayServiceAdapter(this, ivShoppingCar);
        rcvNextDay.setAdapter(mAdapter);
        srlNextDay.setEnableHeaderTranslationContent(false);
        srlNextDay.setDisableContentWhenRefresh(true);//如果在刷新中，拦截所有触摸事件
        //刷新
        srlNextDay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the current filter and region with isRefresh true, which
                // replaces the list.
                getPresenter().getNextDayServiceItemList(true, "0", "0", jsonItemCategoryId,
                        "", regionCode);
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more sends isRefresh false, so the result is appended in
                // getNextDayServiceItemList.
                getPresenter().getNextDayServiceItemList(false, "0", "0", jsonItemCategoryId,
                        "", regionCode);
            }
        });

        //点击条目
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is read from the adapter's current data by position and opened
                // with the store from Constants.cust and the current region.
                UIHelper.startGoodsDetailForNextDayServices(NextDayServiceActivity.this,
                        ((GoodsBean) mAdapter.getData().get(position)).getLocalItemId(), Constants.cust.getStoreId(), "2", regionCode);
            }
        });
    }

    /**
     * Rebuilds the tabs and firstCategoryIds together so positions keep matching. An empty or null
     * list leaves no tabs at all, not even "all".
     */
    @Override
    public void setClassificationTab(List<FirstCategoryBean> list) {
        //设置一级分类
        speedinessFirstLevelTabs.removeAllTabs();
        firstCategoryIds.clear();
        if (!ListUtils.isEmpty(list)) {
            // The "all" entry is inserted first with id "0", so server categories start at
            // position 1.
            firstCategoryIds.add(0, "0");
            // Added as selected so the "all" tab is highlighted after each rebuild.
            speedinessFirstLevelTabs.addTab(speedinessFirstLevelTabs.newTab().setText("全部"), 0, true);
            for (FirstCategoryBean resultsBean : list) {
                String firstLevelName = resultsBean.getFirstLevelName();
                speedinessFirstLevelTabs.addTab(speedinessFirstLevelTabs.newTab().setText(firstLevelName));
                firstCategoryIds.add(resultsBean.getFirstLevelId());
            }
        }

    }

    @Override
    public void getNextDayServiceItemList(boolean isRefresh, NextDayServiceBean nextDayServiceBean) {
        // Stops the pull spinner and loading dialog first, whichever path below runs.
        srlNextDay.finishRefresh();
        dismissRequestLoading();
        this.mNextDayServiceBean = nextDayServiceBean;

        // Only a refresh replaces header data, cached share fields and the list. Paged responses
        // only append items, so the header reflects the last refresh.
        if (isRefresh) {
            quickDeliveryTitle = nextDayServiceBean.getNextDayServiceTitle();
            bannerUrl = nextDayServiceBean.getNextDayServiceBannerUrl();
            businessLogo = nextDayServiceBean.getBusinessLogo();
            businessName = nextDayServiceBean.getBusinessName();

            StringUtils.setText(tvTitle, nextDayServiceBean.getNextDayServiceTitle());
            // setHeaderData may change regionCode and start category and statistics requests, so
            // it runs on every refresh.
            setHeaderData(nextDayServiceBean);
            mAdapter.setNewData(nextDayServiceBean.getItemList());
        } else {
            mAdapter.addData(nextDayServiceBean.getItemList());
        }
        // Undoes the no-data layout that onError types 1 and 2 show, once data arrives again.
        dataNoneLayout.setVisibility(View.GONE);
        speedinessMainLayout.setVisibility(View.VISIBLE);

        //处理上拉加载
        checkLoadMore(isRefresh, mAdapter, nextDayServiceBean.getTotal(), 10);
        // Checked after either path, so the empty view appears only when the adapter holds no
        // items at all.
        if (ListUtils.isEmpty(mAdapter.getData())) {
            showEmptyView();
        }
    }

    /**
     * The empty layout is inflated once and cached in emptyView, then reused on later empty
     * results.
     */
    private void showEmptyView() {
        mAdapter.isUseEmpty(true);
        if (emptyView == null) {
            emptyView = getLayoutInflater()
                    .inflate(R.layout.empty_view_speediness, null);
        }
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * Updates the cart badge, total and delivery fee area from the statistics result. The fee part
     * needs mNextDayServiceBean, so it is skipped until a list response has arrived.
     */
    @Override
    public void getNextDayServiceStatistics(BaseAnalysis baseAnalysis) {
        try {
            int intFromResult = baseAnalysis.getIntFromResult("shopCartNum");
            // Zero or negative counts hide the badge; INVISIBLE keeps its space in the layout.
            if (intFromResult > 0) {
                NumTextViewBgHandler bgHandler = new NumTextViewBgHandler(tvCartProCount, this);
                tvCartProCount.setVisibility(View.VISIBLE);

                // Counts above 99 are capped in the text, e.g. 150 shows "99+" and 5 shows "5".
                // The capped text uses a different size argument for the badge background.
                if (intFromResult > 99) {
                    bgHandler.handleBackgroundView("99+", 11, 3);
                    tvCartProCount.setText("99+");
                } else {
                    bgHandler.handleBackgroundView("" + intFromResult, 12, 3);
                    tvCartProCount.setText(intFromResult + "");
                }
            } else {
                tvCartProCount.setVisibility(View.INVISIBLE);
            }

            String totalAmount = baseAnalysis.getStringFromResult("totalAmount");
            StringUtils.setText(tvTotalMoney, StringUtils.nullOrStrToEmpty(totalAmount));
            if (mNextDayServiceBean != null) {
                // With no free-delivery threshold, only the fee row shows and both threshold rows
                // are hidden.
                if (StringUtils.isEmpty(mNextDayServiceBean.getNextDayMaxFreeDeliveryAmount())) {
                    StringUtils.setText(tvDeliveryFee, mNextDayServiceBean.getNextDayDeliveryFee());
                    llytDeliveryFee.setVisibility(View.VISIBLE);
                    llytDeliveryFeeNotify.setVisibility(View.GONE);
                    llytDeliveryFeeFree.setVisibility(View.GONE);
                } else {
                    //三块区域展示
                    double maxFreeDeliveryAmount = BaseParser.parseDouble(mNextDayServiceBean.getNextDayMaxFreeDeliveryAmount());
                    // Total and threshold are compared as numbers, e.g. total 120 against 99 shows
                    // the free row, while total 88 against 99 shows the "¥99" hint next to the
                    // fee.
                    if (BaseParser.parseDouble(totalAmount) >= maxFreeDeliveryAmount) {
                        llytDeliveryFee.setVisibility(View.GONE);
                        llytDeliveryFeeNotify.setVisibility(View.GONE);
                        llytDeliveryFeeFree.setVisibility(View.VISIBLE);

                    } else {
                        llytDeliveryFeeNotify.setVisibility(View.VISIBLE);
                        StringUtils.setText(tvMaxFreeDeliveryAmountNotify, "¥" + mNextDayServiceBean.getNextDayMaxFreeDeliveryAmount());
                        StringUtils.setText(tvDeliveryFee, mNextDayServiceBean.getNextDayDeliveryFee());
                        llytDeliveryFee.setVisibility(View.VISIBLE);

                        llytDeliveryFeeFree.setVisibility(View.GONE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 所有异常
     *
     * @param type
     */
    @Override
    public void onError(int type) {
        // Every error ends the refresh and loading states first.
        srlNextDay.finishRefresh();
        dismissRequestLoading();
        switch (type) {
            // Type 0 only shows a toast and keeps the current list on screen; types 1 and 2 swap
            // the main layout for the no-data layout. Any other type only stops loading.
            case 0:
                ToastUtil.showToast(this, "服务器开了会小差，稍后再试吧~");
                break;
            case 1:
                dataNoneLayout.setVisibility(View.VISIBLE);
                speedinessMainLayout.setVisibility(View.GONE);
                break;
            case 2:
                dataNoneLayout.setVisibility(View.VISIBLE);
                speedinessMainLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Toggles the drawer: the classification button opens it, and a pick in the drawer (onSelect)
     * closes it.
     */
    private void showDrawerLayout() {
        if (speedinessBrandPrefectureDrawerLayout.isDrawerOpen(speedinessBrandPrefectureRightLayout)) {
            speedinessBrandPrefectureDrawerLayout.closeDrawer(speedinessBrandPrefectureRightLayout);
        } else {
            speedinessBrandPrefectureDrawerLayout.openDrawer(speedinessBrandPrefectureRightLayout);
        }
    }

    private void setHeaderData(NextDayServiceBean nextDayServiceBean) {
        // The banner is hidden when its URL is empty, but the loader is still called with that
        // URL.
        headerSpeedinessIv.setVisibility(StringUtils.isEmpty(nextDayServiceBean.getNextDayServiceBannerUrl()) ? View.GONE : View.VISIBLE);
        WelreVioImageLoader.getInstance().loadImage(nextDayServiceBean.getNextDayServiceBannerUrl(), headerSpeedinessIv);
        // baseModel is created once and refilled on each refresh, so a header click opens the link
        // from the latest response.
        if (baseModel == null)
            baseModel = new BaseModel();

        baseModel.setLinkId(nextDayServiceBean.getLinkId());
        baseModel.setType(nextDayServiceBean.getAdvertisementType());
        baseModel.setLinkValue(nextDayServiceBean.getLinkValue());

        tvNextDayServicesTip.setVisibility(StringUtils.isEmpty(nextDayServiceBean.getNextDayServiceTips()) ? View.GONE : View.VISIBLE);
        StringUtils.setText(tvNextDayServicesTip, nextDayServiceBean.getNextDayServiceTips());
        tvNextDayDeliveryAmount.setVisibility(StringUtils.isEmpty(nextDayServiceBean.getNextDayMinDeliveryAmount()) ? View.GONE : View.VISIBLE);

        // The minimum-order view is hidden when the amount is empty, but its text is still set
        // with the suffix.
        StringUtils.setText(tvNextDayDeliveryAmount, nextDayServiceBean.getNextDayMinDeliveryAmount() + "元起送");
        StringUtils.setText(addressSubTitleTv, nextDayServiceBean.getNextDayDeliveryTimeTips());

        // Address choice order: the customer address if set and in range (flags equal 1), else the
        // default address if set and in range, else the address page opens.
        if (nextDayServiceBean.getNextDayIsSetCustomerAddress() == 1 && nextDayServiceBean.getNextDayIsCustomerRange() == 1) {
            //顾客地址
            addressType = 1;
            regionCode = nextDayServiceBean.getNextDayCustomerRegionCode();
            //刷新地址
            StringUtils.setText(addressTitleTv, StringUtils.nullOrStrToEmpty(nextDayServiceBean.getNextDayCustomerProvinceName()) + " " + StringUtils.nullOrStrToEmpty(nextDayServiceBean.getNextDayCustomerCityName()) + " " + StringUtils.nullOrStrToEmpty(nextDayServiceBean.getNextDayCustomerRegionName()));
            //刷新分类
            if (isRefreshCategory) {
                mCategoryPresenter.requestCategoryList(this, 0, regionCode, 0);
                isRefreshCategory = false;
            }
            mAdapter.setRegionCode(regionCode);
            // Cart statistics follow each address decision, so the badge and fee area match the
            // chosen region.
            getPresenter().getNextDayServiceStatistics(regionCode);
        } else if (nextDayServiceBean.getNextDayIsSetDefaultAddress() == 1 && nextDayServiceBean.getNextDayIsRange() == 1) {
            //默认地址
            addressType = 0;
            regionCode = nextDayServiceBean.getNextDayRegionCode();
            //刷新地址
            StringUtils.setText(addressTitleTv, StringUtils.nullOrStrToEmpty(nextDayServiceBean.getNextDayProvinceName()) + " " + StringUtils.nullOrStrToEmpty(nextDayServiceBean.getNextDayCityName()) + " " + StringUtils.nullOrStrToEmpty(nextDayServiceBean.getNextDayRegionName()));
            //刷新分类
            if (isRefreshCategory) {
                mCategoryPresenter.requestCategoryList(this, 0, regionCode, 0);
                isRefreshCategory = false;
            }
            mAdapter.setRegionCode(regionCode);
            getPresenter().getNextDayServiceStatistics(regionCode);
        } else {
            // Without a usable address the list is not filtered by region; the address page opens
            // with request code 10, and onActivityResult closes this page if it returns no data.
            addressType = -1;
            //跳转暂无地址页面
            Intent intent = new Intent(this, NextDaySerAddressSelectActivity.class);
            intent.putExtra("addreessType", addressType);
            intent.putExtra("addressData", nextDayServiceBean);
            this.startActivityForResult(intent, 10, false);
        }

    }

    /**
     * Wraps the three ids in the category JSON the list request expects, e.g. ("5","0","0") gives
     * {"CategoryInfo":[{"FirstCategoryId":"5","SecondCategoryId":"0","ThirdCategoryId":"0"}]}.
     */
    private String getJsonItemCategoryId(String firstId, String secondId, String thirdId) {
        StringBuffer jsonItemCategoryId = new StringBuffer()
                .append("{\"CategoryInfo\":[{\"FirstCategoryId\":\"" + firstId + "\"" + ","
                        + "\"SecondCategoryId\":\"" + secondId + "\"" + ","
                        + "\"ThirdCategoryId\":\"" + thirdId + "\"" + "}]}");
        return jsonItemCategoryId.toString();
    }

    private void startShare(int id) {
        if (id == R.id.iv_share) {//分享
            // Image choice: the banner if present, else the business logo, else the default image
            // URL.
            String defImage = Constants.getDefaultImageUrl();
            if (!StringUtils.isEmpty(bannerUrl)) {
                defImage = PictureSpaceCenter.getHandledUrl(NextDayServiceActivity.this, bannerUrl, 150);
            } else if (!StringUtils.isEmpty(businessLogo)) {
                defImage = PictureSpaceCenter.getHandledUrl(NextDayServiceActivity.this, businessLogo, 150);
            }
            // Loads the customer into Constants before cust is read below for business, store and
            // customer ids.
            if (Constants.cust == null || Constants.cust == null) {
                Constants.getCustomer();
            }
            String title = quickDeliveryTitle;
            String tmallShopId = Constants.cust.getBusinessId();
            String shop = Constants.cust.getStoreId();
            String shareAgentId = String.valueOf(Constants.cust.getCustomerId());
            String url = Constants.getLdyH5Url() + "/nextDayArriveUiCustom" + "?tmallShopId=" + tmallShopId + "&storeId=" + shop + "&shareAgentId=" + shareAgentId;
            String content = businessName;
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(title);
            shareBean.setContent(content);
            shareBean.setImageDesc(defImage);
            shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(url));
            ShareUtil.share(this, shareBean, SharePlatformCenter.getSharePlatform(shareBean), new SingleTipsShareDialog(this), null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is treated as an address result, for request code 10 or 20.
        if (data != null) {
            //地址返回
            String selectRegionCode = data.getStringExtra("regionCode");
            // An empty region clears regionCode without reloading, so the list stays as it was.
            if (StringUtils.isEmpty(selectRegionCode)) {
                regionCode = "";
            } else {
                //有地址
                regionCode = selectRegionCode;
                // A reload with the new region goes out, and on refresh setHeaderData reads the
                // address flags from the response again and may reassign regionCode.
                getPresenter().getNextDayServiceItemList(true, "0", "0", jsonItemCategoryId,
                        "", regionCode);
            }
        } else if (requestCode == 10) {
            //未选择地址，关闭页面
            finishAnimation();
        }

    }

    @OnClick({R.id.iv_no_select, R.id.llyt_speediness_has_address, R.id.header_speediness_iv, R.id.llyt_speediness_search, R.id.select_classification_tv, R.id.llyt_speediness_search_title})
    void onHeadViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_no_select://清空选择的分类
                speedinessCategoryNameLlyt.setVisibility(View.GONE);
                //清空选择的分类，根据firstCategoryId对应商品列表
                jsonItemCategoryId = getJsonItemCategoryId(firstCategoryId, "0", "0");
                getPresenter().getNextDayServiceItemList(true, "0", "0", jsonItemCategoryId,
                        "", regionCode);
                //如果选择了一级，二级，三级，刷新分类，并设置，分类选中item
                mCategoryView.refreshList(firstCategoryId);
                break;
            case R.id.select_classification_tv://分类
                showDrawerLayout();
                break;
            case R.id.llyt_speediness_has_address: {//地址
                // Set before opening the address page so that the reload after a new address also
                // requests categories again.
                isRefreshCategory = true;
                Intent intent = new Intent(this, NextDaySerAddressSelectActivity.class);
                intent.putExtra("addreessType", addressType);
                Bundle bundle = new Bundle();
                bundle.putSerializable("addressData", mNextDayServiceBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 20, false);
                break;
            }
            case R.id.llyt_speediness_search://搜索
            case R.id.llyt_speediness_search_title: {
                //跳转搜索页面
                Intent intent = new Intent(this, NextDayServiceSearchActivity.class);
                // Search gets the current region so its results match this page's area.
                intent.putExtra("regionCode", regionCode);
                startActivity(intent, false);
                break;
            }
            case R.id.header_speediness_iv://点击头部
                // Opens the banner link from baseModel, which stays unset until the first refresh
                // response.
                UIHelper.startADDetail(this, baseModel);
                break;

        }
    }

    @OnClick({R.id.iv_shopping_car})
    void onCarClick(View view) {
        //购物车
        Intent intent = new Intent();
        intent.setClass(this, ShopCartActivity.class);
        // The flag tells the cart page it was opened from the next-day page.
        intent.putExtra("isFromNextDayPage", true);
        startActivity(intent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartOtherEvent s) {
        // Only type 0 events refresh cart statistics, and only once a region is known, because
        // statistics are requested by region.
        if (s.getType() == 0 && !StringUtils.isEmpty(regionCode)) {
            //刷新购物车数量
            getPresenter().getNextDayServiceStatistics(regionCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so EventBus holds no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
