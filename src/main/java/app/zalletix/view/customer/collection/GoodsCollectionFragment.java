/*
 * Shows the customer's favorited goods as a two-column grid with pull-to-refresh and paged
 * load-more. A broadcast, an EventBus refresh event and the first lazy load all call autoRefresh,
 * whose listener runs queryData(true); scrolling to the end runs queryData(false). Both paths
 * share mPageIndex and end in getDataSuccess or one of the error callbacks, which re-enable
 * pull-to-refresh and finish the refresh animation. The EventBus registration made in
 * onViewCreated is removed in onDestroyView.
 */
package app.zalletix.view.customer.collection;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.customer.EventRefreshBean;
import app.zalletix.view.customizedView.common.CustomCommonLoadMoreView;
import app.zalletix.view.productList.GoodsRcyDevideDecoration;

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

/**
 * @desc 商品收藏fragment
 */

public class GoodsCollectionFragment extends LdyBaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private GoodsCollectionAdapter mAdapter;

    /**
     * One-based number of the next page to request. It is reset to 1 on refresh and advanced only
     * after a response with a non-empty item list.
     */
    private int mPageIndex = 1;
    /**
     * Sent to the server as the page size and also passed to checkLoadMore, together with the
     * total, to judge whether more pages remain.
     */
    private int mPageSize = 10;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated. EventBus throws if a subscriber registers
        // twice, so a recreated view depends on this removal.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        // Any broadcast the base class delivers here reloads from the first page through the
        // refresh listener.
        mRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshBean refreshBean) {
        // Only events flagged for the goods collection trigger a reload; other refresh events are
        // ignored.
        if (refreshBean.isRefreshGoodsCollection()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void lazyLoadData() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onViewCreated() {
        setIntentFilter(new IntentFilter("ACTION_REFRESH_FAVOR_NUM"));
        EventBus.getDefault().register(this);
        initViews();
        initEmptyView();
    }

    private void initViews() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Content is disabled while refreshing, so the grid cannot be scrolled while page one
        // replaces its data.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.addItemDecoration(new GoodsRcyDevideDecoration(mContext, R.drawable.recycle_devide_line, false));
        // The adapter starts without data; the first refresh fills it through setNewData.
        mAdapter = new GoodsCollectionAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new CustomCommonLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is switched off while a page loads, so a refresh cannot reset
                // mPageIndex mid-request. getDataSuccess and both error callbacks switch it back
                // on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean goodsBean = mAdapter.getItem(position);
                if (goodsBean != null && !StringUtils.isEmpty(goodsBean.getLocalItemId())) {
                    // A store id of 0 opens the detail page without a store id; any other id is
                    // passed as a string.
                    if (goodsBean.getStoreId() == 0) {
                        UIHelper.startGoodsDetail(getContext(), goodsBean.getLocalItemId());
                    } else {
                        UIHelper.startGoodsDetail(getContext(), goodsBean.getLocalItemId(), String.valueOf(goodsBean.getStoreId()));
                    }
                }
            }
        });
    }

    private void initEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        emptyView.setBackgroundResource(R.color.white);
        TextView emptyTextView = emptyView.findViewById(R.id.empty_view_tv);
        ImageView emptyImageView = emptyView.findViewById(R.id.empty_view_iv);

        emptyTextView.setText("暂无收藏的商品哦");
        emptyImageView.setImageResource(R.drawable.empty_image_product_list);
        mAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until the first response arrives, so an empty grid is not
        // shown before loading; getDataSuccess turns it on.
        mAdapter.isUseEmpty(false);
    }

    private void queryData(final boolean isRefresh) {
        // Without a login, no request is sent and nothing else changes.
        if (!Constants.hasLogined()) {
            return;
        }
        // A refresh restarts at page 1 and relies on the refresh header as its indicator, while
        // load-more shows the loading dialog instead.
        if (isRefresh) {
            mPageIndex = 1;
        } else {
            showRequestLoading();
        }
        RequestApi.getInstance().getNewCustomerFavorList("" + Constants.getCustomerId(), "" + mPageIndex, "" + mPageSize, new StandardCallback(this, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                dismissRequestLoading();
                // A response that arrives after the activity is gone or destroyed is dropped
                // before any view is touched.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                    // Items come from the "easyAgentLikeItemModels" field of the result. A missing
                    // or empty field falls through to the call below with a null list.
                    String easyAgentLikeItemModels = baseAnalysis.getStringFromResult("easyAgentLikeItemModels");
                    if (!StringUtils.isEmpty(easyAgentLikeItemModels)) {
                        mPageIndex++;
                        List goodsBeans = JsonAnalysis.getInstance().listFromJson(easyAgentLikeItemModels, GoodsBean.class);
                        getDataSuccess(isRefresh, goodsBeans, baseAnalysis.getTotal());
                        return;
                    }
                }
                getDataSuccess(isRefresh, null, baseAnalysis.getTotal());

            }

            @Override
            public void onError(int status) {
                dismissRequestLoading();
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                dismissRequestLoading();
                if (getActivity() == null || getActivity().isDestroyed()){
                    return;
                }
                showToast(baseAnalysis.msg());
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void getDataSuccess(boolean isRefresh, List<GoodsBean> goodsBeans, int totalSize) {
        // From the first response on, an empty list shows the empty view.
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (!ListUtils.isEmpty(goodsBeans)) {
                if (isRefresh) {
                    mAdapter.setNewData(goodsBeans);
                } else {
                    mAdapter.addData(goodsBeans);
                }
                // checkLoadMore receives the response total and the page size, and it runs only
                // when the page had items.
                checkLoadMore(isRefresh, mAdapter, totalSize, mPageSize);
        }else {
            // An empty refresh clears the grid so the empty view appears. An empty load-more
            // leaves the items already shown untouched.
            if (isRefresh){
                mAdapter.setNewData(null);
            }
        }
    }
}
