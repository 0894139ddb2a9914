/*
 * Shows the stores the logged-in customer follows as a paged list with pull-to-refresh and
 * load-more, calling the request API directly rather than through a presenter. A refresh runs
 * queryData(true), which restarts from page 1; it can come from a pull, from lazyLoadData, from a
 * broadcast or from an EventRefreshBean that asks for it. Reaching the end of the list runs
 * queryData(false) for the next page. Responses are parsed into CollectionShopBean and handed to
 * getDataSuccess, which replaces or appends rows in ShopCollectionAdapter. mPageIndex is the
 * shared paging state: it is reset on refresh and advanced only after a response that carried
 * data.
 */
package app.zalletix.view.customer.collection;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseFragment;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.CollectionShopBean;
import app.zalletix.model.javabean.customer.EventRefreshBean;
import app.zalletix.view.customizedView.common.CustomCommonLoadMoreView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCollectionFragment extends LdyBaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private ShopCollectionAdapter mAdapter;
    /**
     * Next page to request, counted from 1; queryData resets it and its success callback advances
     * it.
     */
    private int mPageIndex = 1;
    /**
     * Sent as the request's page size and also passed to checkLoadMore, so the two agree.
     */
    private int mPageSize = 10;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops EventBus delivery of onEvent once the views it touches are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        mRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshBean event) {
        // Only events flagged with isRefreshGoodsCollection cause a reload; other events are
        // ignored.
        if (event.isRefreshGoodsCollection()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    protected void lazyLoadData() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onViewCreated() {
        initViews();
        initEmptyView();
    }

    private void initViews() {
        //刷新
        //刷新时内容不随头部一起滚动
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        //刷新时禁止操作内容
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        //list
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShopCollectionAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new CustomCommonLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is disabled during load-more so a pull cannot reset mPageIndex
                // mid-request; getDataSuccess and both error callbacks turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

    }

    private void initEmptyView() {
        View mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        mEmptyView.setBackgroundResource(R.color.white);
        TextView mEmptyViewTv = mEmptyView.findViewById(R.id.empty_view_tv);
        ImageView mEmptyViewIv = mEmptyView.findViewById(R.id.empty_view_iv);
        mEmptyViewTv.setText("\u6682\u65e0\u6536\u85cf\u7684\u5e97\u94fa\u54e6");
        mEmptyViewIv.setImageResource(R.drawable.empty_image_product_list);
        mAdapter.setEmptyView(mEmptyView);
        // Hidden until getDataSuccess runs, so the placeholder does not show before the first
        // response.
        mAdapter.isUseEmpty(false);
    }

    //获取店铺收藏
    private void queryData(final boolean isRefresh) {
        // Without a login, no request is made and no callback runs.
        if (!Constants.hasLogined()) {
            return;
        }
        if (isRefresh) {
            mPageIndex = 1;
        }else{
            // Only load-more shows the request loading indicator; a refresh already has the
            // refresh header animating.
            showRequestLoading();
        }

        RequestApi.getInstance().followShopList(mPageIndex, mPageSize, new StandardCallback(this, false, false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                dismissRequestLoading();
                // The response may arrive after the activity is gone, in which case touching the
                // views is skipped.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                if (analysis != null && !StringUtils.isEmpty(analysis.getResult())) {
                    // Advanced only when the result has content: after page 1 succeeds, mPageIndex
                    // is 2 and the next load-more asks for page 2; an empty reply leaves it
                    // unchanged, so the same page is asked for again.
                    ++mPageIndex;
                    CollectionShopBean result = JsonAnalysis.getInstance().fromJson(analysis.getResult(), CollectionShopBean.class);
                    getDataSuccess(isRefresh, result.getStoreList(), analysis.getTotal());
                } else {
                    getDataSuccess(isRefresh, null, analysis.getTotal());
                }
            }

            @Override
            public void onError(int code) {
                dismissRequestLoading();
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                dismissRequestLoading();
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                // Unlike the code-only onError, this variant shows the server's message to the
                // user before ending the refresh.
                showToast(analysis.msg());
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void getDataSuccess(boolean isRefresh, List<CollectionShopBean.CollectionShopItemBean> data, int total) {
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Empty or null data clears the list only on refresh; on load-more the rows stay as they
        // are and load-more state is not updated.
        if (!ListUtils.isEmpty(data)) {
            if (isRefresh) {
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }
            checkLoadMore(isRefresh, mAdapter, total, mPageSize);
        } else {
            if (isRefresh) {
                mAdapter.setNewData(null);
            }
        }
    }

}
