/*
 * Shows a paged list of the member's stored-value recharge records, with pull-to-refresh and
 * load-more. The first lazy load calls autoRefresh, and its refresh listener asks the presenter
 * for data with refresh=true. Scrolling to the end asks again with refresh=false. The presenter
 * either resets or advances its page index, then answers through getRechargeAccountListSuccess or
 * getDataError. Both answers finish the refresh spinner and turn on the empty view, and a success
 * either replaces the rows or appends to them. Load-more ends when a response has no rows or its
 * total fits in one page.
 */
package app.zalletix.view.member.accountdetail.recharge;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.model.javabean.member.RechargeDetailItemBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.List;

/**
 * 储值详情
 */

public class AccountDetailRechargeFragment extends LdyBaseMvpFragment<RechargeContract.View, RechargePresenter> implements RechargeContract.View {

    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_account_detail;
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_account_detail_recharge;
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;

    @BindView(R.id.account_detail_frag_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.account_detail_frag_rv)
    RecyclerView mRvConsumptionMain;

    private RechargeDetailAdapter mRechargeDetailAdapter;


    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onViewCreatedMvp() {
        setImmersion();
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvConsumptionMain.setLayoutManager(layoutManager);
        mRechargeDetailAdapter = new RechargeDetailAdapter(ITEM_LAYOUT_RES_ID);
        mRvConsumptionMain.setAdapter(mRechargeDetailAdapter);
        // The empty layout is attached now but kept hidden until the first response, so the empty
        // placeholder does not flash while the initial request is running.
        mRechargeDetailAdapter.setEmptyView(EMPTY_VIEW_RES_ID, mRvConsumptionMain);
        mRechargeDetailAdapter.isUseEmpty(false);
        mRechargeDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadRechargeDetailData(false);
            }
        }, mRvConsumptionMain);
        // The refresh header does not push the list down, and the list ignores touches while a
        // refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRechargeDetailData(true);
            }
        });
    }


    private void loadRechargeDetailData(boolean refresh) {
        getPresenter().loadRechargeDetailDataList(refresh);
    }

    @Override
    protected void lazyLoadData() {
        // Starts the refresh animation, which fires the OnRefreshListener above and so issues the
        // first page request with refresh=true.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public RechargePresenter createPresenter() {
        // getContext() is handed to the presenter, which casts it to RxAppCompatActivity, so the
        // host activity must be of that type.
        return new RechargePresenter(getContext());
    }


    @Override
    public void getRechargeAccountListSuccess(boolean isRefresh, RechargeDetailItemBean rechargeDetailItemBean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mRechargeDetailAdapter.isUseEmpty(true);

        // A null body leaves the rows and the load-more footer as they were; only the spinner and
        // the empty view have been updated at this point.
        if (null == rechargeDetailItemBean) return;

        List<RechargeDetailItemBean.RechargeAccountBean> rechargeAccountList = rechargeDetailItemBean.getRechargeAccountList();
        if (isRefresh) {
            mRechargeDetailAdapter.setNewData(rechargeAccountList);
        } else {
            mRechargeDetailAdapter.addData(rechargeAccountList);
        }

        // Example: with a page size of 10, a response with total 8 ends load-more with the footer
        // hidden, while total 25 goes to checkLoadMore with both numbers.
        if (ListUtils.isEmpty(rechargeDetailItemBean.getRechargeAccountList()) || rechargeDetailItemBean.getTotal() <= getPresenter().getPageSize()) {
            mRechargeDetailAdapter.loadMoreEnd(true);
        } else {
            checkLoadMore(isRefresh, mRechargeDetailAdapter, rechargeDetailItemBean.getTotal(), getPresenter().getPageSize());
        }
    }

    @Override
    public void getDataError() {
        // loadMoreFail is only called while a load-more request is pending, so a failed
        // pull-to-refresh leaves the footer alone.
        if (mRechargeDetailAdapter.isLoading()) {
            mRechargeDetailAdapter.loadMoreFail();
        }
        mRechargeDetailAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
    }

}
