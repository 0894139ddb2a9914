/*
 * Shows one paged, refreshable list of group-earn items for a given group status and promotion id,
 * which `newInstance` stores in the arguments. `onViewCreatedMvp` reads them and builds the
 * refresh layout, adapter and favorite presenter. `lazyLoadData` starts an auto refresh that calls
 * `queryData(true)`, and load-more calls `queryData(false)`. Only status 0 actually queries
 * `GroupEarnPresenter`, whose results come back through `showGroupEarnOnListData`. A favorite tap
 * remembers its row, sends the toggled state through `ProductPresenter`, and `requestSuccess` then
 * flips that row's local flag.
 */
package app.zalletix.view.groupEarn;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.groupEarn.GroupEarnAwardBean;
import app.zalletix.model.javabean.groupEarn.GroupEarnItemBean;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.List;

public class GroupEarnFragment extends LdyBaseMvpFragment<GroupEarnContract.View, GroupEarnPresenter> implements GroupEarnContract.View, ProductPresenter.CollectCallbackListener {
    /**
     * Bundle keys shared by `newInstance` and `onViewCreatedMvp`.
     */
    private static final String ARGUMENT_GROUP_STATUS = "ARGUMENT_GROUP_STATUS";
    private static final String PROMOTION_ID = "PROMOTION_ID";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private int mGroupStatus;
    private int promotionId;
    private GroupEarnAdapter mAdapter;
    private ProductPresenter productPresenter;
    private GroupEarnItemBean groupEarnItemBean;
    /**
     * Row of the last child click; `requestSuccess` uses it to find which item to flip.
     */
    private int currentCollectPosition;


    public static GroupEarnFragment newInstance(int groupStatus, int promotionId) {
        GroupEarnFragment fragment = new GroupEarnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_GROUP_STATUS, groupStatus);
        bundle.putInt(PROMOTION_ID, promotionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_group_earn;
    }

    @Override
    protected void lazyLoadData() {
        // `autoRefresh` fires the refresh listener set in `initViews`, which runs
        // `queryData(true)`.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public GroupEarnPresenter createPresenter() {
        return new GroupEarnPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        Bundle arguments = getArguments();
        // Both values are written by `newInstance`; `getInt` yields 0 for a key that is absent.
        mGroupStatus = arguments.getInt(ARGUMENT_GROUP_STATUS);
        promotionId = arguments.getInt(PROMOTION_ID);
        Log.i("465464", "onViewCreatedMvp: "+mGroupStatus);
        initViews();
    }

    private void initViews() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh is running.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> queryData(true));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        productPresenter = new ProductPresenter(getActivity());
        productPresenter.setCollectCallbackListener(this);
        mAdapter = new GroupEarnAdapter(getActivity(),R.layout.item_group_earn);
        mAdapter.setGroupEarnState(mGroupStatus);
        mAdapter.openLoadAnimation();
        View view= LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default,null);
        mAdapter.setEmptyView(view);
        // Keeps the empty view hidden until the first response, so a list that is still loading
        // isn't shown as empty; `showGroupEarnOnListData` switches it on.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // Pull-to-refresh is turned off while a page loads so both cannot run at once;
            // `showGroupEarnOnListData` turns it back on.
            mRefreshLayout.setEnableRefresh(false);
            queryData(false);
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 1 opens the goods detail with the item's sponsor id, and any other status
                // opens the plain goods detail.
                if (mGroupStatus==1){
                    GroupEarnItemBean groupEarnItemBean = mAdapter.getData().get(position);
                    UIHelper.openGoodsDetail(mContext,String.valueOf(groupEarnItemBean.getBusinessItemId()),String.valueOf(groupEarnItemBean.getSponId()),"0");
                }else {
                    UIHelper.startGoodsDetail(mContext, String.valueOf(mAdapter.getData().get(position).getBusinessItemId()));
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position and item are recorded before the request so that `requestSuccess` can
                // update the same row.
                currentCollectPosition = position;
                groupEarnItemBean  = mAdapter.getData().get(position);
                if (view.getId() == R.id.tvCollect) {
                    int currentCollectStatus = groupEarnItemBean.getIsFavorite();
                    // Toggles the flag: 0 becomes 1, and any other value becomes 0.
                    int targetCollectStatus = currentCollectStatus == 0 ? 1 : 0;
                    productPresenter.submitNewCustomerFavor(Constants.getCustomerId(),//userid
                            1,
                            String.valueOf(groupEarnItemBean.getBusinessItemId()),//goodsId
                            targetCollectStatus
                    );
                }
            }
        });
    }

    /**
     * `sponId` is read from the host activity's intent only while the fragment is attached;
     * otherwise an empty string is sent.
     */
    public void queryData(boolean isReload) {
        String sponId="";
        if (isAdded()){
            sponId = getActivity().getIntent().getStringExtra("sponId");
        }
        if (mGroupStatus == 0) {
            getPresenter().getTodayEarnList(isReload,sponId,promotionId);
        } else {
            // No request is made for other statuses; the refresh spinner is simply stopped.
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showGroupEarnOnListData(boolean isReload, GroupEarnAwardBean data) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // A null response or an empty list ends load-more and leaves the current rows untouched.
        if (data != null && ListUtils.notEmpty(data.getList())) {
            // The server's current time is handed to the adapter before the rows are bound.
            mAdapter.setCurrentTime(data.getCurrentTime());
            List<GroupEarnItemBean> groupEarnItemBeans = data.getList();
            if (isReload) {
                mAdapter.setNewData(groupEarnItemBeans);
            } else {
                    mAdapter.addData(groupEarnItemBeans);
            }
            // Passes the reported total size and the presenter's page size to `checkLoadMore` to
            // settle whether more pages remain.
            checkLoadMore(isReload, mAdapter, data.getTotalSize(), getPresenter().getPageSize());
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showHomeBulletinAdData(List<BaseDataBean> baseDataBeans) {
        ((GroupEarnPagerFragment)requireParentFragment()).updateBulletinData(baseDataBeans);
    }

    @Override
    public void requestSuccess() {
        // The local flag is flipped based on its own current value, the toast text is chosen by
        // direction, and only that row is redrawn.
        if (mAdapter.getData().get(currentCollectPosition).getIsFavorite()==0){
            mAdapter.getData().get(currentCollectPosition).setIsFavorite(1);
            ToastUtil.showToast(requireContext(), "成功收藏该商品~");
        }else {
            mAdapter.getData().get(currentCollectPosition).setIsFavorite(0);
            ToastUtil.showToast(requireContext(), "取消收藏该商品~");
        }
        mAdapter.notifyItemChanged(currentCollectPosition);
    }
}
