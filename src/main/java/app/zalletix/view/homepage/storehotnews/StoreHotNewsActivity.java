/*
 * Shows a paged, pull-to-refresh list of hot-news articles. It loads the general
 * activity-information feed, or one module's articles when the launching intent carries a module
 * id. onCreateMvp reads the intent extras, wires the toolbar, refresh layout and list, and then
 * starts the first refresh, but only for a logged-in customer. Refresh and load-more both go
 * through loadStoreHotNewsData to the presenter. The presenter answers with getHotNewsDataSuccess
 * or getHotNewsDataError, which stop the spinner, enable the empty view, and replace or append
 * rows. Tapping a row opens that article's detail page by its id.
 */
package app.zalletix.view.homepage.storehotnews;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.homepage.StoreHotNewsBean;
import app.zalletix.utils.StoreHotNewsItemDecoration;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.utils.log.U1CityLog;

import java.util.List;

public class StoreHotNewsActivity extends LdyBaseMvpActivity<StoreHotNewsContract.View, StoreHotNewsPresenter>
        implements StoreHotNewsContract.View {

    /**
     * Intent extra keys read in initParamsFromIntent; whether the id is present decides which list
     * is requested.
     */
    public static final String MODULAR_TITLE_INTENT_KEY = "modularTitle";
    public static final String MODULAR_ID_INTENT_KEY = "id";
    public static final String MODULAR_TYPE_INTENT_KEY = "type";
    private static final String DEFAULT_PAGE_TITLE = "热讯专题";
    private static final int DEFAULT_EMPTY_VIEW = R.layout.empty_store_hot_news;
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_store_hot_news;
    /**
     * Row spacing in dp, converted to pixels when the decoration is added after the first
     * successful load.
     */
    private static final int ITEM_DECORATION_SIZE = 15;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.store_hot_news_refresh_srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.toolbar_title)
    TextView mTvPageTitle;
    @BindView(R.id.store_hot_news_display_rv)
    RecyclerView mRvDisplay;
    private StoreHotNewsItemAdapter mStoreHotNewsItemAdapter;
    /**
     * 模块id是否为空
     */
    private boolean isModularIdEmpty;
    /**
     * 模块id
     */
    private String mModularId;
    /**
     * 模块名
     */
    private String mModularTitle;
    /**
     * 模块类型
     */
    private String mModularType;

    /**
     * 是否添加间距
     */
    private boolean isDecorationAdded;

    @Override
    public StoreHotNewsPresenter createPresenter() {
        return new StoreHotNewsPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        // Extras must be read before initData, because the refresh it starts reads
        // isModularIdEmpty, mModularId and mModularType.
        initParamsFromIntent();
        initView();
        // initView must run first: autoRefresh in initData fires the refresh listener that initSrl
        // installs.
        initData();
    }

    /**
     * 从意图提取参数
     */
    private void initParamsFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mModularTitle = intent.getStringExtra(MODULAR_TITLE_INTENT_KEY);
            mModularId = intent.getStringExtra(MODULAR_ID_INTENT_KEY);
            mModularType = intent.getStringExtra(MODULAR_TYPE_INTENT_KEY);
        }
        // A missing intent, or a missing or empty id extra, leaves this true and selects the
        // general feed.
        isModularIdEmpty = TextUtils.isEmpty(mModularId);
    }

    private void initView() {
        initToolbar();
        initSrl();
        initRv();
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, DEFAULT_PAGE_TITLE);
    }

    private void initSrl() {
        // The header does not push the list down, and the list ignores touches while a refresh
        // runs.
        mSmartRefreshLayout.setEnableHeaderTranslationContent(false);
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh passes true so the presenter restarts from the first page and
                // the rows are replaced.
                loadStoreHotNewsData(true);
            }
        });
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StoreHotNewsActivity.this);
        mRvDisplay.setLayoutManager(linearLayoutManager);
        mStoreHotNewsItemAdapter = new StoreHotNewsItemAdapter(R.layout.item_store_hot_news);
        mStoreHotNewsItemAdapter.setEmptyView(DEFAULT_EMPTY_VIEW, mRvDisplay);
        // The empty view stays hidden until the first response or error turns it on, so it cannot
        // show before anything has loaded.
        mStoreHotNewsItemAdapter.isUseEmpty(false);
        mStoreHotNewsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goArticleDetail(position);
            }
        });
        mStoreHotNewsItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more passes false, so the next page is requested and its rows are appended.
                loadStoreHotNewsData(false);
            }
        }, mRvDisplay);
        mRvDisplay.setAdapter(mStoreHotNewsItemAdapter);
    }

    private void initData() {
        if (Constants.hasLogined()) {
            // autoRefresh goes through the same onRefresh listener, so the first load is a
            // refresh. When no one is logged in, nothing loads and the empty view stays off.
            mSmartRefreshLayout.autoRefresh();
        } else {
            U1CityLog.i("customer is not logged in");
        }
    }

    /**
     * 跳转文章详情
     *
     * @param position
     */
    private void goArticleDetail(int position) {
        // position indexes the adapter's current data directly, and a null entry opens nothing.
        StoreHotNewsBean.ItemWikipediaModelBean itemWikipediaModelBean = mStoreHotNewsItemAdapter.getData().get(position);
        if (itemWikipediaModelBean != null) {
            UIHelper.startArticleDetail(StoreHotNewsActivity.this, String.valueOf(itemWikipediaModelBean.getItemWikipediaId()));
        }
    }

    /**
     * 加载热讯专题列表数据
     *
     * @param pIsLoadByRefresh
     */
    private void loadStoreHotNewsData(boolean pIsLoadByRefresh) {
        // The choice comes from isModularIdEmpty, which is fixed once in initParamsFromIntent.
        if (isModularIdEmpty) {
            getPresenter().getActiveInformationList(pIsLoadByRefresh);
        } else { // 模块进入
            getPresenter().getModularArticleList(pIsLoadByRefresh, mModularId, mModularType);
        }
    }

    @Override
    public void getHotNewsDataSuccess(boolean pIsLoadByRefresh, StoreHotNewsBean pStoreHotNewsBean) {
        // Success and error both stop the spinner, turn pull-to-refresh back on and let the empty
        // view appear.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        mStoreHotNewsItemAdapter.isUseEmpty(true);
        // A null body still stops the spinner and leaves the list unchanged; a load-more is
        // marked failed.
        if (pStoreHotNewsBean == null) {
            if (!pIsLoadByRefresh) {
                mStoreHotNewsItemAdapter.loadMoreFail();
            }
            return;
        }
        // 页面标题
        String title = pStoreHotNewsBean.getTitle();
        // A non-empty server title replaces the default toolbar title; otherwise the default
        // stays.
        if (!TextUtils.isEmpty(title) && mTvPageTitle != null) {
            mTvPageTitle.setText(title);
        }
        List<StoreHotNewsBean.ItemWikipediaModelBean> pItemWikipediaModel = pStoreHotNewsBean.getItemWikipediaModel();
        int iTotal = pStoreHotNewsBean.getTotal();
        // add item 间距
        if (!isDecorationAdded) {
            // The decoration is given the total from the first response only. Later refreshes do
            // not update it, because isDecorationAdded stays true.
            mRvDisplay.addItemDecoration(new StoreHotNewsItemDecoration(DimensUtil.dpToPixels(mContext, ITEM_DECORATION_SIZE), iTotal));
            isDecorationAdded = true;
        }
        // load data
        if (pIsLoadByRefresh) {
            // A refresh replaces every row, and a load-more appends the new page after the
            // existing rows.
            mStoreHotNewsItemAdapter.setNewData(pItemWikipediaModel);
        } else {
            mStoreHotNewsItemAdapter.addData(pItemWikipediaModel);
        }
        // load more
        if (!ListUtils.isEmpty(pItemWikipediaModel)) {
            // A non-empty page passes the total and the presenter's page size to checkLoadMore. An
            // empty page ends load-more.
            checkLoadMore(false, mStoreHotNewsItemAdapter, iTotal, getPresenter().getPageSize());
        } else {
            mStoreHotNewsItemAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getHotNewsDataError() {
        mSmartRefreshLayout.finishRefresh();
        // Only a pending load-more is marked failed; a failed refresh just stops the spinner and
        // keeps the old rows.
        if (mStoreHotNewsItemAdapter.isLoading()) {
            mStoreHotNewsItemAdapter.loadMoreFail();
        }
        mSmartRefreshLayout.setEnableRefresh(true);
        mStoreHotNewsItemAdapter.isUseEmpty(true);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter reads Constants.cust when it builds requests, so the customer is fetched
        // here whenever it is null.
        if (Constants.cust == null) {
            Constants.getCustomer();
        }
        // Page statistics start here and end in onPause under the same default title, so the two
        // calls stay paired.
        StatService.onPageStart(StoreHotNewsActivity.this, DEFAULT_PAGE_TITLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(StoreHotNewsActivity.this, DEFAULT_PAGE_TITLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests registered for this activity once it is destroyed.
        RequestApi.getInstance().cancleAll(StoreHotNewsActivity.this);
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }
}
