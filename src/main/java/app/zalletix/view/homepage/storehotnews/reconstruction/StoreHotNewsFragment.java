/*
 * Shows one news category as a paged list. The fragment reads its category id and title from its
 * arguments, sets up pull-to-refresh and a load-more list, and asks the presenter for pages, which
 * come back through getHotNewsDataSuccess or getHotNewsDataError. A sticky StoreHotNewsSeachEvent
 * from the hosting screen carries the selected category and keyword, and only the fragment whose
 * category matches reloads with that keyword. Views must be set up before the EventBus
 * registration, and onDestroyView undoes that registration.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.model.event.StoreHotNewsSeachEvent;
import app.zalletix.model.javabean.homepage.StoreHotNewsBean;
import app.zalletix.utils.StoreHotNewsItemDecoration;
import app.zalletix.view.homepage.storehotnews.StoreHotNewsContract;
import app.zalletix.view.homepage.storehotnews.StoreHotNewsItemAdapter;
import app.zalletix.view.homepage.storehotnews.StoreHotNewsPresenter;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.common.Debug;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreHotNewsFragment extends LdyBaseMvpFragment<StoreHotNewsContract.View, StoreHotNewsPresenter> implements StoreHotNewsContract.View {

    /**
     * Layout the adapter shows when the list has no items, but only after isUseEmpty(true) has
     * enabled it.
     */
    private static final int DEFAULT_EMPTY_VIEW = R.layout.empty_store_hot_news_reconstruction;
    /**
     * Argument keys written by newInstance and read back in onViewCreatedMvp, so both sides must
     * use the same key.
     */
    private static final String ARG_PARAM1 = "hotNewsType";
    private static final String ARG_PARAM2 = "newsTypeTitle";
    /**
     * Item spacing in dp, which is converted to pixels when the decoration is built.
     */
    private static final int ITEM_DECORATION_SIZE = 15;

    @BindView(R.id.fragment_store_hot_news_main_rv)
    RecyclerView mRvDisplay;
    @BindView(R.id.fragment_store_hot_news_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private StoreHotNewsItemAdapter mStoreHotNewsItemAdapter;

    private String hotNewsType = "";
    private String newsTypeTitle = "";
    /**
     * Current search keyword. Pull-to-refresh, load-more and lazy load all reuse it, so every page
     * of one list uses the same filter.
     */
    private String keyWord = "";
    private String TAG = "StoreHotNewsFragment";
    /**
     * Set after the first successful response so the spacing decoration is added only once; adding
     * it on every response would stack the spacing.
     */
    private boolean isDecorationAdded;

    /**
     * 创建实例对象
     *
     * @param newsTypeId    (如：资讯、专区、专题)
     * @param newsTypeTitle (如：资讯、专区、专题)
     */
    public static StoreHotNewsFragment newInstance(String newsTypeId, String newsTypeTitle) {
        StoreHotNewsFragment fragment = new StoreHotNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, newsTypeId);
        args.putString(ARG_PARAM2, newsTypeTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onViewCreatedMvp. EventBus rejects a second registration of
        // the same subscriber, so a recreated view would fail without this.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_store_hot_news;
    }

    @Override
    protected void onViewCreatedMvp() {
        hotNewsType = getArguments().getString(ARG_PARAM1);
        newsTypeTitle = getArguments().getString(ARG_PARAM2);
        // Views are set up before registering because registration delivers any pending sticky
        // search event at once. That event starts a load whose response uses the refresh layout
        // and the adapter.
        initViews();

        EventBus.getDefault().register(this);
    }


    /**
     * Every category fragment receives every search event. Because the event is sticky, a fragment
     * created after the search still gets the latest one when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(StoreHotNewsSeachEvent storeHotNewsSeachEvent){
        // Only the fragment of the selected category reloads, starting again from the first page,
        // with the new keyword.
        if(storeHotNewsSeachEvent.getNewsTypeId().equals(hotNewsType)){
            keyWord = storeHotNewsSeachEvent.getKeyWord();
            this.loadStoreHotNewsData(true, hotNewsType, keyWord);
            Debug.e(TAG, "request data" + storeHotNewsSeachEvent.toString());
        } else {
            //保证我们的keyWord 和 当前资讯分类一致
            keyWord = "";
        }
    }

    private void initViews() {
        initSrl();
        initRv();
    }

    private void initSrl() {
        // The header is pulled down without moving the list, and the list can't be touched while a
        // refresh runs.
        mSmartRefreshLayout.setEnableHeaderTranslationContent(false);
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from the first page with whatever keyword is current.
                loadStoreHotNewsData(true, hotNewsType, keyWord);
            }
        });
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvDisplay.setLayoutManager(linearLayoutManager);

        mStoreHotNewsItemAdapter = new StoreHotNewsItemAdapter(R.layout.item_store_hot_news);
        // The empty layout is attached here but kept hidden until the first response or error
        // enables it, so it doesn't flash before any data has arrived.
        mStoreHotNewsItemAdapter.setEmptyView(DEFAULT_EMPTY_VIEW, mRvDisplay);
        //初始化不使用emptyVew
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
                // false means append the next page rather than reload from the start.
                loadStoreHotNewsData(false, hotNewsType, keyWord);
            }
        }, mRvDisplay);

        mRvDisplay.setAdapter(mStoreHotNewsItemAdapter);
    }

    private void loadStoreHotNewsData(boolean isRefresh, String newsTypeId, String keyWord) {
        getPresenter().getActiveInformationListReconstruction(isRefresh, newsTypeId, keyWord);
    }

    private void goArticleDetail(int position) {
        // position indexes the adapter's current data, so it matches the row the user tapped.
        StoreHotNewsBean.ItemWikipediaModelBean item = mStoreHotNewsItemAdapter.getData().get(position);
        if (item != null) {
            // The numeric article id is passed on as a string.
            UIHelper.startArticleDetail(mContext, String.valueOf(item.getItemWikipediaId()));
        }
    }

    @Override
    protected void lazyLoadData() {
        /* 在声明周期内第一次进
        显示出来自动加载数据
         */
        this.loadStoreHotNewsData(true, hotNewsType, keyWord);
    }

    @Override
    public void getHotNewsDataSuccess(boolean isRefresh, StoreHotNewsBean storeHotNewsBean) {
        // Every response, including a null one, stops the refresh indicator and turns
        // pull-to-refresh back on.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        //启动使用emptyVew
        mStoreHotNewsItemAdapter.isUseEmpty(true);
        // A null body leaves the list as it is. During load-more the footer is marked failed so
        // the user can retry.
        if (storeHotNewsBean == null) {
            if (!isRefresh) {
                mStoreHotNewsItemAdapter.loadMoreFail();
            }
            return;
        }

        List<StoreHotNewsBean.ItemWikipediaModelBean> itemWikipediaModel = storeHotNewsBean.getItemWikipediaModel();
        int total = storeHotNewsBean.getTotal();

        if(isDecorationAdded == false){
            StoreHotNewsItemDecoration storeHotNewsItemDecoration =
                    new StoreHotNewsItemDecoration(DimensUtil.dpToPixels(mContext, ITEM_DECORATION_SIZE), total);
            mRvDisplay.addItemDecoration(storeHotNewsItemDecoration);
            isDecorationAdded = true;
        }

        // A refresh replaces the list and load-more appends to it. Example: a refresh that returns
        // no items sets empty data, so the now-enabled empty layout shows, and load-more is ended
        // below.
        if (isRefresh) {
            mStoreHotNewsItemAdapter.setNewData(itemWikipediaModel);
        } else {
            mStoreHotNewsItemAdapter.addData(itemWikipediaModel);
        }

        if (!ListUtils.isEmpty(itemWikipediaModel)) {
            // For a non-empty page, whether more pages exist is decided from total and the
            // presenter's page size.
            checkLoadMore(false, mStoreHotNewsItemAdapter, total, getPresenter().getPageSize());
        } else {
            // An empty page means there is nothing further to load.
            mStoreHotNewsItemAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getHotNewsDataError() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        // Only a running load-more is marked failed, so a failed refresh leaves the footer alone.
        if (mStoreHotNewsItemAdapter.isLoading()) {
            mStoreHotNewsItemAdapter.loadMoreFail();
        }
        //启动使用emptyVew
        mStoreHotNewsItemAdapter.isUseEmpty(true);
    }

    @Override
    public StoreHotNewsPresenter createPresenter() {
        return new StoreHotNewsPresenter(mContext);
    }


}
