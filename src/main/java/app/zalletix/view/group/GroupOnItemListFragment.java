/*
 * Shows one tab of the user's group orders, filtered by an integer status taken from the fragment
 * arguments. The first load starts when lazyLoadData triggers auto-refresh, which fires the
 * refresh listener and requests page one. Scrolling to the end requests the next page and disables
 * pull-to-refresh until the next response, so the two kinds of load never overlap.
 * showGroupOnListData takes every response: it re-enables refresh, ends the refresh animation, and
 * replaces or appends rows.
 */
package app.zalletix.view.group;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.model.javabean.group.GroupOnItemBean;
import app.zalletix.model.javabean.group.GroupOnOrderListBean;
import app.zalletix.presenter.groupon.GroupOnListContract;
import app.zalletix.presenter.groupon.GroupOnListPresenter;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团订单列表
 */

public class GroupOnItemListFragment extends LdyBaseMvpFragment<GroupOnListContract.View, GroupOnListPresenter> implements GroupOnListContract.View {
    /**
     * The key passed between newInstance and onViewCreatedMvp; the value is an int, unlike the
     * string status in GroupOnFragment.
     */
    private static final String ARGUMENT_GROUP_STATUS = "ARGUMENT_GROUP_STATUS";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private GroupOnListAdapter mAdapter;
    private int mGroupStatus;

    /**
     * pageType is stored as the group status. GroupOnListActivity passes 0 to 3, one value per
     * tab.
     */
    public static GroupOnItemListFragment newInstance(int pageType) {
        GroupOnItemListFragment fragment = new GroupOnItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_GROUP_STATUS, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_groupon_list;
    }

    @Override
    protected void onViewCreatedMvp() {
        mGroupStatus = getArguments().getInt(ARGUMENT_GROUP_STATUS);
        initViews();
    }

    /**
     * autoRefresh plays the header animation and calls the OnRefreshListener, so this first load
     * uses the same path as a pull-down.
     */
    @Override
    protected void lazyLoadData() {
        mRefreshLayout.autoRefresh();
    }

    private void initViews() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Content ignores touches while a refresh is running, so rows cannot be tapped while they
        // are being replaced.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 10 dp gap below every row, the last one included.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DimensUtil.dpToPixels(getActivity(), 10);
            }
        });
        mAdapter = new GroupOnListAdapter(getActivity(), R.layout.item_group_on_list);
        mAdapter.openLoadAnimation();
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) view.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_order);
        ((TextView) view.findViewById(R.id.empty_view_tv)).setText("暂无相关拼团订单哦~");
        mAdapter.setEmptyView(view);
        // The empty view is attached now but stays hidden until the first response turns it on, so
        // it does not show during the initial load.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh stays disabled until showGroupOnListData turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
    }

    public void queryData(boolean isRefresh) {
        // Converts the status to its decimal string, so tab 2 sends "2".
        getPresenter().getGroupOnItemList(isRefresh, String.valueOf(mGroupStatus));
    }

    @Override
    public GroupOnListPresenter createPresenter() {
        return new GroupOnListPresenter(mContext);
    }

    @Override
    public void showGroupOnListData(boolean isRefresh, GroupOnOrderListBean data) {
        // Every response restores pull-to-refresh and ends the refresh animation, whichever kind
        // of load it answers.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (data != null && ListUtils.notEmpty(data.getGroupOrderList())) {
            List<GroupOnItemBean> tabListData = data.getGroupOrderList();
            if (isRefresh) {
                mAdapter.setNewData(tabListData);
            } else {
                mAdapter.addData(tabListData);
            }
            // The total arrives as a string and is parsed before it goes to checkLoadMore with the
            // presenter's page size.
            checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(data.getTotal()), getPresenter().getPageSize());
        } else {
            // A null or empty response on refresh replaces the list with an empty one, so the
            // empty view appears; on load-more it ends loading and keeps the loaded orders.
            if (isRefresh) {
                mAdapter.setNewData(new ArrayList<GroupOnItemBean>());
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

}
