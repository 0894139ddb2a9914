/*
 * Shows the member's consumption records in a pull-to-refresh list that loads more pages on
 * demand. lazyLoadData starts an automatic refresh; its listener asks the presenter for the first
 * page, and load-more asks for the next page. The presenter reports back through
 * getAccountConsumptionListSuccess or getDataError. These callbacks stop the refresh header,
 * enable the empty view and decide whether more pages remain.
 */
package app.zalletix.view.member.accountdetail.consumption;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.model.javabean.member.ConsumptionDetailItemBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.List;

public class AccountDetailConsumptionFragment extends LdyBaseMvpFragment<ConsumptionContract.View, ConsumptionPresenter>
        implements ConsumptionContract.View {
    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_account_detail;
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_account_detail_consumption;
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;


    @BindView(R.id.account_detail_frag_rv)
    RecyclerView mRvConsumptionMain;

    @BindView(R.id.account_detail_frag_srl)
    SmartRefreshLayout mRefreshLayout;

    private ConsumptionDetailAdapter mConsumptionDetailAdapter;

    @Override
    public ConsumptionPresenter createPresenter() {
        return new ConsumptionPresenter(getContext());
    }

    @Override
    protected void onViewCreatedMvp() {
        setImmersion();
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        mRvConsumptionMain.setLayoutManager(layoutManager);
        mConsumptionDetailAdapter = new ConsumptionDetailAdapter(mContext, ITEM_LAYOUT_RES_ID);
        mRvConsumptionMain.setAdapter(mConsumptionDetailAdapter);

        mConsumptionDetailAdapter.setEmptyView(EMPTY_VIEW_RES_ID, mRvConsumptionMain);
        // The empty view stays hidden until the first response arrives, so the list does not show
        // "no data" while the first page is still loading.
        mConsumptionDetailAdapter.isUseEmpty(false);

        mConsumptionDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadConsumptionDetailData(false);
            }
        }, mRvConsumptionMain);

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh runs.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadConsumptionDetailData(true);
            }
        });
    }

    /**
     * 加载消费明细数据
     */
    private void loadConsumptionDetailData(boolean fromRefresh) {
        getPresenter().loadConsumptionDetailDataList(fromRefresh);
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh plays the header animation and fires onRefresh, so the first load takes the
        // same path as a pull-down refresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void getAccountConsumptionListSuccess(boolean fromRefresh, ConsumptionDetailItemBean bean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        mConsumptionDetailAdapter.isUseEmpty(true);
        // When the bean is null, the refresh header has already stopped but the load-more state is
        // left as it was.
        if (bean == null) {
            return;
        }
        List<ConsumptionDetailItemBean.AccountConsumptionBean> acountConsumptionList = bean.getAcountConsumptionList();
        if (fromRefresh) {
            mConsumptionDetailAdapter.setNewData(acountConsumptionList);
        } else {
            mConsumptionDetailAdapter.addData(acountConsumptionList);
        }

        List<ConsumptionDetailItemBean.AccountConsumptionBean> cloneData = mConsumptionDetailAdapter.getData();
        // More pages are offered only when this page held rows and the server total exceeds the
        // loaded count; e.g. total 25 with 20 loaded calls checkLoadMore, while 25 loaded or an
        // empty page ends load-more with its footer hidden.
        if (!ListUtils.isEmpty(bean.getAcountConsumptionList()) && bean.getTotal() > cloneData.size()) {
            checkLoadMore(fromRefresh, mConsumptionDetailAdapter, bean.getTotal(), getPresenter().getPageSize());
        } else {
            mConsumptionDetailAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getDataError() {
        mConsumptionDetailAdapter.isUseEmpty(true);
        // loadMoreFail is called only when a load-more request was running; a failed refresh just
        // stops the header.
        if (mConsumptionDetailAdapter.isLoading()) {
            mConsumptionDetailAdapter.loadMoreFail();
        }
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }
}
