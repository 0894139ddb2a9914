/*
 * Shows one page of group-earn items in a pull-to-refresh list with paging; the status value from
 * its arguments chooses which group state the presenter queries and which state the adapter shows.
 * A refresh can start when the page becomes visible, on resume, on lazy load, or when a
 * RefreshgGroupEvent arrives. Every refresh ends in queryData(true), and load-more ends in
 * queryData(false). Results come back through showGroupEarnOnListData, which replaces or appends
 * the items and ends paging on an empty page. Registration on EventBus in onViewCreatedMvp is
 * paired with unregistration in onDestroyView.
 */
package app.zalletix.view.groupEarn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.model.event.RefreshgGroupEvent;
import app.zalletix.model.javabean.groupEarn.GroupEarnAwardBean;
import app.zalletix.model.javabean.groupEarn.GroupEarnItemBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayGroupFragment extends LdyBaseMvpFragment<GroupEarnContract.View, GroupEarnPresenter> implements GroupEarnContract.View {

    /**
     * Left empty, so bulletin ad data is ignored on this page.
     */
    @Override
    public void showHomeBulletinAdData(List<BaseDataBean> data) {

    }

    /**
     * Bundle key under which newInstance stores the status and onViewCreatedMvp reads it back.
     */
    private static final String ARGUMENT_GROUP_STATUS = "ARGUMENT_GROUP_STATUS";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Group status for this page; the pager passes 1 or 2. It is sent with every query and given
     * to the adapter.
     */
    private int mGroupStatus;
    private GroupEarnAdapter mAdapter;

    /**
     * Puts the status in the arguments rather than a field, so a fragment that the system
     * recreates still has it.
     */
    public static TodayGroupFragment newInstance(int groupStatus) {
        TodayGroupFragment fragment = new TodayGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_GROUP_STATUS, groupStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A ViewPager can call setUserVisibleHint before the views are bound, so this null
            // check avoids a crash on the first pages.
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the call when a refresh is already running, so a resume during loading does not
        // start a second request.
        if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
        }
    }


    @Override
    protected void lazyLoadData() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public GroupEarnPresenter createPresenter() {
        return new GroupEarnPresenter(requireContext());
    }

    @Override
    protected void onViewCreatedMvp() {
        // Each new view registers again, because onDestroyView unregisters.
        EventBus.getDefault().register(this);
        // Assumes the fragment was built by newInstance; otherwise getArguments() returns null
        // here.
        mGroupStatus = getArguments().getInt(ARGUMENT_GROUP_STATUS);
        initViews();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_today_group;
    }

    @Override
    public void showGroupEarnOnListData(boolean isRefresh, GroupEarnAwardBean groupEarnAwardBean) {
        // Turns pull refresh back on, because onLoadMoreRequested turns it off while a page is
        // loading.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        /* 多次刷新未加载数据时，防止空数据页面不显示*/
        mAdapter.isUseEmpty(true);
        // A null result or an empty list ends paging. A refresh clears the current items; load
        // more keeps them.
        if (groupEarnAwardBean == null || !ListUtils.notEmpty(groupEarnAwardBean.getList())) {
            if (isRefresh) {
                mAdapter.setNewData(null);
            }
            mAdapter.loadMoreEnd();
            return;
        }

        // The adapter gets the server time only when the list is not empty.
        mAdapter.setCurrentTime(groupEarnAwardBean.getCurrentTime());

        List<GroupEarnItemBean> dataList = groupEarnAwardBean.getList();
        if (isRefresh) {
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.addData(dataList);
        }
        checkLoadMore(isRefresh, mAdapter, groupEarnAwardBean.getTotalSize(), getPresenter().getPageSize());
    }

    private void initViews() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GroupEarnAdapter(getActivity(), R.layout.item_group_earn);
        mAdapter.setGroupEarnState(mGroupStatus);
        mAdapter.openLoadAnimation();
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        mAdapter.setEmptyView(view);
        /*刚加载的时候不显示空布局*/
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Turns off pull refresh while a load-more request runs, so the two requests
                // cannot overlap and mix refresh and append results.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used as an index into the adapter's data list.
                GroupEarnItemBean groupEarnItemBean = mAdapter.getData().get(position);
                UIHelper.openGoodsDetail(mContext, String.valueOf(groupEarnItemBean.getBusinessItemId()), String.valueOf(groupEarnItemBean.getSponId()), "0");
            }
        });
    }

    public void queryData(boolean isRefresh) {
        // The sponId comes from the host activity's intent. It is an empty string when the
        // fragment is detached, and null when the extra is missing.
        String sponId = isAdded() ? requireActivity().getIntent().getStringExtra("sponId") : "";
        getPresenter().getBdList(isRefresh, sponId, mGroupStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshgGroupEvent event) {
        // Every TodayGroupFragment page that is alive is registered, so one event refreshes each
        // of them. Pages whose view is gone or that are already refreshing are skipped.
        if (mRefreshLayout == null) return;
        if (mRefreshLayout.isRefreshing()) return;
        mRefreshLayout.autoRefresh();
    }
}
