/*
 * Shows a two-column product grid in one of two modes, chosen by the incoming intent. With no
 * storeId it loads a module's item list and can show a banner header; otherwise it loads a country
 * pavilion's list and enables sharing. Startup reads the intent extras before building views,
 * because the recycler setup checks storeId. The final autoRefresh call starts the first page
 * load. The presenter answers through getModularItemList, getCountryItemList or onError, which
 * fill the adapter, set the title and cart visibility, and fall back to an empty view when there
 * are no items.
 */
package app.zalletix.view.product.productList;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.productList.NationalPavilionCountryListBean;
import app.zalletix.model.javabean.productList.NationalPavilionModularListBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.ViewHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.product.productArea.brand.BrandAreaAdapter;
import app.zalletix.view.shopcart.event.ShopCartOtherEvent;
import app.zalletix.view.widgets.ShoppingCarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.ShareBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * @desc: 国家馆及模块商品列表
 */
public class NewNationalPavilionActivity
        extends LdyBaseMvpActivity<NationalPavilionContract.View, NationalPavilionPresenter>
        implements NationalPavilionContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_national)
    RecyclerView rcvNational;
    @BindView(R.id.scroll_top_iv)
    ImageView scrollTopIv;
    @BindView(R.id.shop_cart_view)
    ShoppingCarView shopCartView;
    /**
     * 下拉刷新控件
     */
    @BindView(R.id.srl_national)
    SmartRefreshLayout srlNational;

    /**
     * Grid adapter used by refresh, load-more, the click handlers and the banner header; a refresh
     * reply replaces its data and a load-more reply appends to it.
     */
    private BrandAreaAdapter mAdapter;
    /**
     * Banner image inside headView; both exist only in module mode (empty storeId), because
     * initHeadView runs only then.
     */
    private ImageView ivAd;
    /**
     * Empty-state view, inflated the first time showEmptyView needs it and reused after that.
     */
    private View emptyView;
    private View headView;

    /**
     * Module id and type from the intent, each -1 when the extra is missing; the id is sent to the
     * presenter as a string, so a missing id goes out as "-1".
     */
    private int modularId;
    private String countryId;
    /**
     * A non-empty storeId selects country mode and an empty or null one selects module mode;
     * refresh, load-more and onError all branch on this.
     */
    private String storeId;
    private int modularType;
    /**
     * 国家馆名称
     */
    private String countryTitle;

    @Override
    protected void onCreateMvp() {
        // Registers for ShopCartOtherEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setImmersion();
        // initData must run before initView, because initRecycleView reads storeId to pick the
        // mode and decide whether to build the banner header.
        initData();
        initView();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    public NationalPavilionPresenter createPresenter() {
        return new NationalPavilionPresenter( this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "国家馆");
        StatService.onPageStart(this, "商品列表");
        MobclickAgent.onResume(this);
        // Loads the customer when none is cached, since startShare reads Constants.cust.
        if (null == Constants.cust) {
            Constants.getCustomer();
        }
    }

    private void initView() {
        initTitle();
        initRecycleView();
    }

    private void initTitle() {
        toolbarRightIv.setImageResource(R.drawable.ic_black_share_it);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        modularId = intent.getIntExtra("ModularId", -1);
        countryId = intent.getStringExtra("CountryId");
        storeId = intent.getStringExtra("storeId");
        modularType = intent.getIntExtra("modularType", -1);
    }

    private void initRecycleView() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rcvNational.setLayoutManager(gridLayoutManager);
        mAdapter = new BrandAreaAdapter(this);
        mAdapter.setIsBrandPrefecture(true);
        rcvNational.setAdapter(mAdapter);


        ViewHelper.showScrollTopRec(rcvNational, scrollTopIv, gridLayoutManager);
        // throttleFirst keeps only the first tap in each one-second window, so rapid taps cause a
        // single jump to the first item; the button is then hidden.
        RxView.clicks(scrollTopIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gridLayoutManager.scrollToPosition(0);
                        scrollTopIv.setVisibility(View.GONE);
                    }
                });

        if (StringUtils.isEmpty(storeId)) {//商品列表开启轮播图，国家馆关闭
            initHeadView();
        }
        // The list stays in place while the header is pulled, and it takes no touches during a
        // refresh, so items about to be replaced can't be clicked.
        srlNational.setEnableHeaderTranslationContent(false);
        srlNational.setDisableContentWhenRefresh(true);
        srlNational.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without login a refresh ends at once and loads nothing, and the automatic first
                // refresh also passes through here.
                if (!Constants.hasLogined()) {
                    refreshLayout.finishRefresh();
                    return;
                }
                if (StringUtils.isEmpty(storeId)) {
                    // true marks a refresh, so the reply replaces the adapter data instead of
                    // appending to it.
                    getPresenter().getModularItemList(true, modularType, modularId + "");
                } else {
                    getPresenter().getCountryItemList(true, countryId);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more uses the same mode switch with false, so results are appended; unlike
                // refresh, it does not check login.
                if (StringUtils.isEmpty(storeId)) {
                    getPresenter().getModularItemList(false, modularType, modularId + "");
                } else {
                    getPresenter().getCountryItemList(false, countryId);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item store id of 0 opens the plain goods detail; any other value is passed as
                // text, for example 12 becomes "12".
                if (mAdapter.getData().get(position).getStoreId() == 0) {
                    UIHelper.startGoodsDetail(NewNationalPavilionActivity.this, mAdapter.getData().get(position).getLocalItemId());
                } else {
                    UIHelper.startGoodsDetail(NewNationalPavilionActivity.this, mAdapter.getData().get(position).getLocalItemId(), String.valueOf(mAdapter.getData().get(position).getStoreId()));
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean product = (GoodsBean) mAdapter.getData().get(position);
                if (view.getId() == R.id.llyt_add_car) {

                    // Items that carry a member price label are never added to the cart from this
                    // button.
                    if (!StringUtils.isEmpty(mAdapter.getData().get(position).getMemberPriceLabel())) {
                        return;
                    }
                    // Only an item whose pre-sale flag and status are both 0 fetches SKU info for
                    // the cart. Otherwise a non-zero status shows the out-of-stock message first,
                    // and only a normal-status pre-sale item gets the pre-sale message.
                    if (product.getIsPreSale() == 0 && product.getItemStatus() == 0) {
                        mAdapter.getProductListAddCarView().requestItemSkuInfo(
                                (Activity) mContext, view, product.getLocalItemId() + "");
                    } else {
                        if (product.getItemStatus()!=0){
                            ToastUtil.showToast(NewNationalPavilionActivity.this, "商品库存不足");
                        }else{
                            ToastUtil.showToast(NewNationalPavilionActivity.this, "预售商品暂无法加入购物车");
                        }

                    }
                } else {
                    // Any other child view opens the detail page with the activity's storeId, not
                    // the item's, as long as the item has a local id.
                    if (product != null && !StringUtils.isEmpty(product.getLocalItemId())) {
                        UIHelper.startGoodsDetail(NewNationalPavilionActivity.this, product.getLocalItemId(), String.valueOf(storeId));
                    }
                }
            }
        });
        //开始自动刷新
        srlNational.autoRefresh();

    }

    private void initHeadView() {
        // Inflated without a parent; setBanner adds it to the adapter as a header only when there
        // is a banner to show.
        headView = LayoutInflater.from(this).inflate(R.layout.header_national, null);
        ivAd = headView.findViewById(R.id.header_top_iv);
    }

    @Override
    public void getModularItemList(boolean isRefresh, NationalPavilionModularListBean data) {
        // Stops the pull animation first, for both refresh and load-more replies.
        srlNational.finishRefresh();
        StringUtils.setText(toolbarTitle, StringUtils.isEmpty(data.getModularTitle()) ? "商品列表" : data.getModularTitle());
        // A parsed isShowShoppingCart of 1 shows both the floating cart and the adapter's cart
        // buttons; any other value hides them.
        shopCartView.setVisibility(BaseParser.parseInt(data.getIsShowShoppingCart()) == 1 ?
                View.VISIBLE : View.GONE);
        mAdapter.setShowShoppingCart(BaseParser.parseInt(data.getIsShowShoppingCart()) == 1);
        if (isRefresh) {
            // The banner is reset only on refresh, so load-more pages leave the header as it is.
            setBanner(BaseParser.parseInt(data.getAdvertisementHeight()), data.getModularBannerUrl());
            mAdapter.setNewData(data.getModularItemList());
        } else {
            mAdapter.addData(data.getModularItemList());
        }
        // Passes the reported total and a page size of 10 to the shared load-more check.
        checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(data.getTotal()),
                10);
        showEmptyView();
    }

    @Override
    public void getCountryItemList(boolean isRefresh, NationalPavilionCountryListBean data) {
        srlNational.finishRefresh();
        countryTitle = data.getCountryTitle();
        // An empty title falls back to the default. Otherwise the suffix 馆 is appended only when
        // the title does not already contain it, so it is never added twice.
        StringUtils.setText(toolbarTitle, StringUtils.isEmpty(data.getCountryTitle()) ? "国家馆" :
                data.getCountryTitle().contains("馆") ?
                        data.getCountryTitle() : (data.getCountryTitle() + "馆"));
        mAdapter.setShowShoppingCart(BaseParser.parseInt(data.getIsShowShoppingCart()) == 1);
        shopCartView.setVisibility(BaseParser.parseInt(data.getIsShowShoppingCart()) == 1 ?
                View.VISIBLE : View.GONE);
        // The share icon shows only when the country reports at least one item.
        toolbarRightIv.setVisibility(BaseParser.parseInt(data.getTotal()) <= 0 ?
                View.GONE : View.VISIBLE);
        if (isRefresh) {
            mAdapter.setNewData(data.getCountryItemList());
        } else {
            mAdapter.addData(data.getCountryItemList());
        }
        checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(data.getTotal()),
                10);
        showEmptyView();
    }

    @Override
    public void onError() {
        srlNational.finishRefresh();

        // Clears the list so the empty view replaces any old items, then sets the default title
        // for the current mode.
        mAdapter.setNewData(new ArrayList<GoodsBean>());
        showEmptyView();
        StringUtils.setText(toolbarTitle, StringUtils.isEmpty(storeId) ? "商品列表" : "国家馆");
    }

    /**
     * 设置轮播图
     */
    private void setBanner(int height, String url) {
        // Scales the server height, given against a 750-unit width, to the screen width minus
        // 20dp. For example, a 1080px screen at density 3 gives 1080 - 60 = 1020, and a height of
        // 375 gives 1020*375/750 = 510px; integer division drops any fraction.
        int newHeight = (DimensUtil.getDisplayWidth(this) -
                DimensUtil.dpToPixels(this, 20)) * height / 750;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, newHeight);
        // Removes the header before it may be added again, so repeated refreshes never stack
        // copies of it.
        if (mAdapter.getHeaderLayoutCount() > 0) {
            mAdapter.removeHeaderView(headView);
        }
        // A zero or negative height, or an empty URL, leaves the list without a header.
        if (newHeight > 0 && !StringUtils.isEmpty(url)) {
            ivAd.setLayoutParams(layoutParams);
            mAdapter.addHeaderView(headView);
            WelreVioImageLoader.getInstance()
                    .loadImage(url, R.drawable.list_loading_goods2, ivAd);
        } else {
            mAdapter.removeHeaderView(headView);
        }
    }

    private void showEmptyView() {
        // Does nothing while the list has items.
        if (!ListUtils.isEmpty(mAdapter.getData())) {
            return;
        }
        if (null == emptyView) {
            emptyView = getLayoutInflater().inflate(R.layout.list_none, null);
            ((ImageView) (emptyView.findViewById(R.id.image_nogoods)))
                    .setImageResource(R.drawable.empty_image_product_list);
            TextView emptyTv = emptyView.findViewById(R.id.textNoneData);
            emptyTv.setText("暂无相关商品，先去其他地方逛逛吧~");
        }

        mAdapter.isUseEmpty(true);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * 分享国家馆
     */
    private void startShare(View v) {
        //未登录时不分享
        if (!Constants.hasLogined()) {
            return;
        }
        ShareBean shareBean = new ShareBean();
        //初始化shareBean
        shareBean.setTitle(Constants.cust.getBusinessName() + countryTitle);
        String imageUrl = Constants.getDefaultImageUrl();
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(imageUrl)) {
            shareBean.setImageDesc(imageUrl);
        }
        // The link carries the customer, store and country ids plus an empty location parameter,
        // wrapped with the common customer share parameters.
        shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(Constants.getLdyH5Url()
                + "/nationalPavilionList?shareAgentId=" + Constants.getCustomerId() + "&storeId=" + storeId + "&countryId=" + countryId + "&location="));
        shareBean.setContent(Constants.cust.getBusinessName() + countryTitle + "，更多好货等你来抢~");
        ShareUtil.share(NewNationalPavilionActivity.this, shareBean, SharePlatformCenter
                .getSharePlatform(shareBean), null, null);
    }

    @OnClick({R.id.toolbar_right_iv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_iv:
                startShare(view);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartOtherEvent event) {
        if (event != null) {
            // Only type-0 events update the cart count; the subscription runs on the main thread
            // so the view can be changed directly.
            if (event.getType() == 0) {
                if (shopCartView != null) {
                    shopCartView.setCarNumText(event.getNum());
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends both page names started in onResume, so each start has a matching end.
        StatService.onPageEnd(this, "国家馆");
        StatService.onPageEnd(this, "商品列表");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels pending requests tied to this activity, so no reply reaches it after it is
        // destroyed.
        RequestApi.getInstance().cancleAll(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_national_pavilion;
    }

}
