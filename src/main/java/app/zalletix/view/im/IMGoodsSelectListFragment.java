/*
 * Shows a pull-to-refresh, paged list of goods for one type, passed in at creation, and reports
 * picks to an outside listener. A refresh or load-more asks the presenter for a page, and the
 * presenter answers through getGoodsListSuccess or onRequestError. Those callbacks end the refresh
 * or load-more and update the adapter. The adapter, refresh layout and listener are shared by all
 * callbacks, so initViews must run before any data arrives. A tap on the check icon goes to the
 * listener, and a tap on a row opens the goods detail page.
 */
package app.zalletix.view.im;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.IMGoodsListBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;

public class IMGoodsSelectListFragment extends LdyBaseMvpFragment<IMGoodsSelectContract.View, IMGoodsSelectPresenter>
        implements IMGoodsSelectContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Goods type read from the arguments in onViewCreatedMvp and sent with every page request.
     */
    private int mType;
    private IMGoodsSelectAdapter mAdapter;
    /**
     * Running count of items the server is taken to hold; it is set from the reply on refresh,
     * then cut by each short page.
     */
    private int mTotal = 0;
    /**
     * Set from outside through setNeedToRefresh; onVisible redraws the list while it is true, and
     * refresh clears it.
     */
    private boolean mNeedToRefresh;

    private IGoodsSelectListener mListener;

    /**
     * The type goes into the arguments under "type" so onViewCreatedMvp can read it back; a
     * fragment built with the plain constructor has no arguments, and getArguments() there would
     * return null.
     */
    public static IMGoodsSelectListFragment newInstance(int type) {
        IMGoodsSelectListFragment fragment = new IMGoodsSelectListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IMGoodsSelectPresenter createPresenter() {
        return new IMGoodsSelectPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        mType = getArguments().getInt("type");

        initViews();
    }

    @Override
    protected void lazyLoadData() {
        // Starts the refresh animation, which fires the OnRefreshListener set in initViews and so
        // loads the first page.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        if (mNeedToRefresh) {
            refresh();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    public void setGoodsSelectListener(IGoodsSelectListener listener) {
        this.mListener = listener;
        if (mAdapter != null) {
            mAdapter.setListener(listener);
        }
    }

    public void setNeedToRefresh(boolean needToRefresh) {
        this.mNeedToRefresh = needToRefresh;
    }

    /**
     * Only redraws what the adapter already holds and sends no request; an empty adapter is left
     * alone, yet the flag is cleared either way.
     */
    public void refresh() {
        if (mAdapter != null && !ListUtils.isEmpty(mAdapter.getData())) {
            mAdapter.notifyDataSetChanged();
        }
        mNeedToRefresh = false;
    }

    private void queryData(boolean isRefresh) {
        getPresenter().getGoodsList("", mType, isRefresh);
    }

    private void initViews() {
        // The content stays put while the header pulls down and cannot be touched during a
        // refresh, so rows cannot be tapped while they are being replaced.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; pages arrive later through setNewData and addData.
        mAdapter = new IMGoodsSelectAdapter(null);
        // The adapter gets the listener held at this moment; a later setGoodsSelectListener
        // hands the new one to the adapter too.
        mAdapter.setListener(mListener);
        mAdapter.openLoadAnimation();

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        TextView emptyTv = (TextView) emptyView.findViewById(R.id.empty_view_tv);
        emptyTv.setText("暂无商品！");
        mAdapter.setEmptyView(emptyView);
        // Keeps the empty view hidden until the first reply, so a fresh list does not flash the
        // no-goods message while loading; getGoodsListSuccess turns it on.
        mAdapter.isUseEmpty(false);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is off while a page loads, so a refresh and a load-more cannot
                // overlap; success and error both switch it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the check icon counts as a pick; clicks on other child views are ignored
                // here.
                if (view.getId() == R.id.check_iv) {
                    if (mListener != null) {
                        GoodsBean goodsBean = mAdapter.getItem(position);
                        mListener.onSelectChange(goodsBean.getLocalItemId(), goodsBean);
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean goodsBean = mAdapter.getItem(position);
                // The store id is passed as text, so store id 12 becomes "12".
                UIHelper.startGoodsDetail(mContext, goodsBean.getLocalItemId(), String.valueOf(goodsBean.getStoreId()));
            }
        });
    }

    @Override
    public void getGoodsListSuccess(IMGoodsListBean data, boolean isRefresh) {
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        // Worked case with a page size of 10: a refresh whose reply has total 27 and 10 items
        // keeps 27, then a load-more with 7 items lowers it to 24. The new total and the page size
        // then go to checkLoadMore.
        int pageSize = getPresenter().getPageSize();
        if (data != null && !ListUtils.isEmpty(data.getItemList())) {
            int count = data.getItemList().size();

            if (isRefresh) {
                mTotal = data.getTotal();
                mAdapter.setNewData(data.getItemList());
            } else {
                mAdapter.addData(data.getItemList());
            }

            // 本页不足一页时，从总数中减去差值
            mTotal -= (pageSize - count);

            // 判断是否可以加载下一页面
            checkLoadMore(isRefresh, mAdapter, mTotal, getPresenter().getPageSize());
        } else {
            // For a null or empty reply, a refresh clears the list so the empty view shows, and a
            // load-more tells the adapter that no more pages follow.
            if (isRefresh) {
                mTotal = 0;
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onRequestError(String errStr) {
        super.onRequestError(errStr);
        // A failed request still ends the refresh, or marks the pending load-more as failed.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Only a pending load-more is marked failed, which puts the adapter's footer into its
        // failed state; a failed refresh just stops the header.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
