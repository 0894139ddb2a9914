/*
 * Shows a service area screen with an advertisement banner, a horizontal strip of recommended
 * cards, category tabs and a paged, pull-to-refresh service list whose rows open a detail screen.
 * On create it binds views, registers with EventBus, asks the presenter for categories and starts
 * a refresh. The category callback prepends an 'all' entry, rebuilds the tabs and loads the list.
 * Tab selection, refresh and load-more all request the list for the category at the shared
 * position index. The list callback replaces the header and list on a refresh and appends later
 * pages, and onError swaps in the empty frame.
 */
package app.zalletix.view.storeService;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.customizedView.OnceCardBean;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.model.javabean.storeService.AdvertisementBean;
import app.zalletix.model.javabean.storeService.RecommCardBean;
import app.zalletix.model.javabean.storeService.StoreServiceBean;
import app.zalletix.model.javabean.storeService.StoreServiceListBean;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.homepage.customadapter.adapter.viewholder.MyCardAdapter;
import app.zalletix.view.shopcart.event.MainFragmentEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务专区
 */
public class StoreServiceActivity extends LdyBaseMvpActivity<StoreServiceContract.View, StoreServicePresenter> implements StoreServiceContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bvp_banner_store_service)
    BannerViewPager bvpBannerStoreService;
    @BindView(R.id.indicator_store_service)
    CirclePageIndicator indicatorStoreService;
    @BindView(R.id.rl_banner_store_service)
    RelativeLayout rlBannerStoreService;
    @BindView(R.id.mycard_small_pic_with_slip_title_tv)
    TextView mycardSmallPicWithSlipTitleTv;
    @BindView(R.id.rcy_card)
    RecyclerView rcyCard;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.toolbar_layout_store_service)
    CollapsingToolbarLayout toolbarLayoutStoreService;
    @BindView(R.id.tl_store_service)
    TabLayout tlStoreService;
    @BindView(R.id.appBar_store_service)
    AppBarLayout appBarStoreService;
    @BindView(R.id.rcv_store_service)
    RecyclerView rcvStoreService;
    @BindView(R.id.srl_store_service)
    SmartRefreshLayout srlStoreService;
    @BindView(R.id.cl_store_service)
    CoordinatorLayout clStoreService;
    @BindView(R.id.fl_store_service_empty)
    FrameLayout flStoreServiceEmpty;
    private BannerAdapter bannerAdapter;
    private MyCardAdapter cardAdapter;
    private StoreServiceAdapter mAdapter;
    /**
     * Categories from the last category callback, with the prepended entry at index 0. It stays
     * null until that callback runs, which the refresh handler checks for.
     */
    private GoodsClassBean mGoodsClassBean;
    /**
     * Category ids appended in tab order each time categories arrive.
     */
    private List<String> categoryIdList = new ArrayList<>();
    /**
     * Index of the selected tab. It is shared by tab selection, refresh, load-more and the
     * empty-view text, and 0 is the prepended 'all' entry.
     */
    private int position;
    /**
     * Inflated on first use and reused for every later empty state.
     */
    private View emptyView;

    @Override
    protected void onCreateMvp() {
        // Views are bound first so the init methods below can use the fields. The EventBus
        // registration here is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setImmersion();
        initView();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    public StoreServicePresenter createPresenter() {
        return new StoreServicePresenter(this);
    }

    /**
     * The refresh, load-more and tab handlers set up here all read mGoodsClassBean and position,
     * which are filled in later by the category callback.
     */
    public void initView() {
        initTitle();
        initHeadView();
        initRcyView();
        initTab();
    }

    private void initTitle() {
        toolbarTitle.setText("服务专区");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initHeadView() {
        // The banner adapter gets a height of 173 dp, converted to pixels by DimensUtil, plus the
        // pager it drives.
        bannerAdapter = new BannerAdapter(this, DimensUtil.dpToPixels(this, 173), bvpBannerStoreService);
        bvpBannerStoreService.setAdapter(bannerAdapter);

        // The indicator follows the pager's pages; the list callback hides it when there is only
        // one banner.
        indicatorStoreService.setViewPager(bvpBannerStoreService);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcyCard.setLayoutManager(linearLayoutManager);
        cardAdapter = new MyCardAdapter(R.layout.item_mycard_small_pic_with_slip);
        rcyCard.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens card detail using the id of the tapped card in the adapter's current data.
                UIHelper.goCardDetail(StoreServiceActivity.this, cardAdapter.getData().get(position).getCardId());
            }
        });
    }

    private void initTab() {
        tlStoreService.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the tab index so later refresh and load-more calls stay on this category.
                // The index matches firstLevelList because the tabs are built from that list in
                // order.
                position = tab.getPosition();
                // Passes true, as the refresh handler does, whereas load-more passes false.
                getPresenter().getServiceZoneList(true,
                        mGoodsClassBean.getFirstLevelList().get(position).getFirstLevelId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRcyView() {
        //列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvStoreService.setLayoutManager(layoutManager);
        mAdapter = new StoreServiceAdapter(this);
        rcvStoreService.setAdapter(mAdapter);

        // Content stays in place while the header is pulled, and the list ignores touches during a
        // refresh, so a row about to be replaced cannot be tapped.
        srlStoreService.setEnableHeaderTranslationContent(false);
        srlStoreService.setDisableContentWhenRefresh(true);
        srlStoreService.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Before categories arrive there is no id to request, so the refresh does nothing.
                // The indicator then stays until a list or error callback calls finishRefresh.
                if (mGoodsClassBean != null && !ListUtils.isEmpty(mGoodsClassBean.getFirstLevelList())) {
                    getPresenter().getServiceZoneList(true, mGoodsClassBean.getFirstLevelList().get(position).
                            getFirstLevelId());
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page for the current category, passing false instead of the
                // true used for first-page loads.
                getPresenter().getServiceZoneList(false,
                        mGoodsClassBean.getFirstLevelList().get(position).getFirstLevelId());
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position is the lambda parameter for the tapped row; it shadows the
                // activity's tab index field.
                StoreServiceBean data = mAdapter.getData().get(position);
                UIHelper.goServiceDetail(StoreServiceActivity.this, data.getServiceId());
            }
        });
        // Categories are requested and a refresh is started together. The refresh loads only once
        // categories exist, and the category callback loads the first list itself.
        getPresenter().getServiceCategoryList();
        srlStoreService.autoRefresh();
    }

    /**
     * 获取服务分类接口 回调
     *
     * @param goodsClassBean
     */
    @Override
    public void getServiceCategoryList(GoodsClassBean goodsClassBean) {
        if (goodsClassBean != null) {
            // An entry named 全部 with an empty id is inserted at index 0 of the received list,
            // changing the bean itself, so the first tab is always this extra entry.
            GoodsClassBean.FirstLevelList firstLevelList = new GoodsClassBean.FirstLevelList();
            firstLevelList.setFirstLevelName("全部");
            firstLevelList.setFirstLevelId("");
            goodsClassBean.getFirstLevelList().add(0, firstLevelList);
            mGoodsClassBean = goodsClassBean;
            // Tabs are rebuilt from scratch, so a repeated callback does not duplicate them.
            tlStoreService.removeAllTabs();
            for (GoodsClassBean.FirstLevelList goodsClass : goodsClassBean.getFirstLevelList()) {
                tlStoreService.addTab(tlStoreService.newTab().setText(goodsClass.getFirstLevelName()));
                categoryIdList.add(goodsClass.getFirstLevelId());
            }
            // Loads the list for the current position, which is 0 on the first call, i.e. the
            // prepended entry.
            getPresenter().getServiceZoneList(true, mGoodsClassBean.getFirstLevelList().get(position).
                    getFirstLevelId());
        }

        // With a non-null bean the list holds at least the prepended entry, so the tabs are hidden
        // only when the bean is null.
        tlStoreService.setVisibility(goodsClassBean == null || ListUtils.isEmpty(goodsClassBean.getFirstLevelList()) ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取服务专区列表 回调
     *
     * @param isRefresh
     * @param bean
     */
    @Override
    public void getServiceZoneList(boolean isRefresh, StoreServiceListBean bean) {
        // The refresh indicator stops on every callback. A null bean otherwise changes nothing on
        // screen.
        srlStoreService.finishRefresh();
        if (bean != null) {

            // A successful response reverses onError's swap, showing the content and hiding the
            // empty frame.
            clStoreService.setVisibility(View.VISIBLE);
            flStoreServiceEmpty.setVisibility(View.GONE);

            // A blank title from the server falls back to the fixed screen title set in initTitle.
            toolbarTitle.setText(StringUtils.isEmpty(bean.getTitle()) ? "服务专区" : bean.getTitle());

            // Banner, cards and list are replaced only on a first-page load. Later pages only
            // append services and leave the header as it was.
            if (isRefresh) {
                List<AdvertisementBean> picUrlList = bean.getPicUrlList();
                if (!ListUtils.isEmpty(picUrlList)) {
                    List<BaseModel> list = new ArrayList<>();
                    rlBannerStoreService.setVisibility(View.VISIBLE);
                    // Each advertisement is copied into a BaseModel, the type the banner adapter
                    // takes, with its type string parsed to an int by BaseParser.
                    for (AdvertisementBean BaseModel : picUrlList) {
                        BaseModel baseModel = new BaseModel();
                        baseModel.setType(BaseParser.parseInt(BaseModel.getAdvertisementType()));
                        baseModel.setPicUrl(BaseModel.getPicUrl());
                        baseModel.setLinkId(BaseModel.getLinkId());
                        baseModel.setLinkValue(BaseModel.getLinkValue());
                        list.add(baseModel);
                    }

                    // The page indicator appears only for two or more pictures. A single picture
                    // still shows the banner, but without the indicator.
                    indicatorStoreService.setVisibility(bean.getPicUrlList().size() > 1 ? View.VISIBLE : View.GONE);
                    bannerAdapter.setBanners(list);
                } else {
                    rlBannerStoreService.setVisibility(View.GONE);
                }

                // The card strip is shown only when recommended cards exist.
                if (!ListUtils.isEmpty(bean.getRecommCardList())) {
                    llCard.setVisibility(View.VISIBLE);
                    setCardData(bean);
                } else {
                    llCard.setVisibility(View.GONE);
                }

                mAdapter.setNewData(bean.getServiceList());
            } else {
                mAdapter.addData(bean.getServiceList());
            }
            // Passes the refresh flag, the server total parsed to an int and the constant 10 to
            // the base class's load-more check.
            checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(bean.getTotal()), 10);
            // The empty view is set up only when the adapter holds no services after this page.
            if (ListUtils.isEmpty(mAdapter.getData())) {
                showEmptyView();
            }
        }
    }

    private void showEmptyView() {
        // The empty text depends on position. Tab 0, the prepended entry, shows the store-wide
        // message, and any other tab shows the category message.
        mAdapter.isUseEmpty(true);
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.empty_view_dynamic, null);
        }
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.ic_wodfuwu);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText(position == 0 ? "该门店下暂无服务" : "该分类下暂无服务");
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onError() {
        // An error also stops the refresh indicator and replaces the whole content area with the
        // empty frame until a later successful response reverses it.
        srlStoreService.finishRefresh();
        flStoreServiceEmpty.setVisibility(View.VISIBLE);
        clStoreService.setVisibility(View.GONE);
    }

    private void setCardData(StoreServiceListBean bean) {
        List<OnceCardBean.ModularDataListBean> dataList = new ArrayList<>();
        for (RecommCardBean promotionBean : bean.getRecommCardList()) {
            // indexOf returns an item's first position, so with distinct items the loop stops at
            // index 8. For twelve cards, indices 0 to 7 are copied, at most eight.
            if (bean.getRecommCardList().indexOf(promotionBean) > 7) {
                break;
            }
            OnceCardBean.ModularDataListBean dataListBean = new OnceCardBean.ModularDataListBean();
            dataListBean.setPicUrl(promotionBean.getPicUrl());
            dataListBean.setMemberPrice(promotionBean.getMemberPrice());
            dataListBean.setCardId(promotionBean.getCardId());
            dataListBean.setStatus(promotionBean.getItemStatus());
            dataListBean.setTitle(promotionBean.getTitle());
            dataListBean.setPrice(promotionBean.getPrice());
            dataList.add(dataListBean);
        }
        OnceCardBean onceCardBean = new OnceCardBean();
        // More than eight recommended cards sets the show-more flag. For example, nine cards show
        // eight plus a 'more' footer, while exactly eight show no footer.
        onceCardBean.setIsShowMore(bean.getRecommCardList().size() > 8 ? "1" : "0");
        // The item total is the number of cards copied, at most eight, not the server's count.
        onceCardBean.setItemTotal(dataList.size() + "");
        cardAdapter.setOnceCardBean(onceCardBean);
        // Existing footers are cleared before one is added, so repeated refreshes do not stack
        // 'more' footers.
        if (onceCardBean.getIsShowMore() == 1) {
            cardAdapter.removeAllFooterView();
            addShowMoreView();
        }
        cardAdapter.setShowMore(onceCardBean.getIsShowMore() == 1);
        cardAdapter.setNewData(dataList);
    }

    private void addShowMoreView() {
        // Inflated against rcyCard without attaching, so its layout params are generated for that
        // list.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.mycard_promotion_more, rcyCard, false);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.goCardArea(StoreServiceActivity.this);
            }
        });
        // Added at footer index 0 with horizontal orientation, so it sits after the cards in the
        // horizontal strip.
        cardAdapter.addFooterView(view, 0, LinearLayout.HORIZONTAL);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_store_service;
    }

    /**
     * Any posted MainFragmentEvent closes this screen, and it is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainFragmentEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreateMvp. Passing this activity to
        // RequestApi.cancleAll lets pending requests tied to it be cancelled once its views are
        // gone.
        EventBus.getDefault().unregister(this);
        RequestApi.getInstance().cancleAll(this);
    }
}
