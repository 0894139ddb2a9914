/*
 * Shows the paged usage records of one card in a pull-to-refresh list and opens the matching
 * service order when a row is tapped. Pull-to-refresh and load-more both go through onDataPrepare
 * to UsageRecordPresenter, which answers with the success or fail callback carrying the same
 * refresh flag. The card number comes from the "CARD_NO" intent extra. Refresh is disabled while a
 * load-more runs and re-enabled by whichever callback arrives, so the user cannot start both at
 * once.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.model.javabean.storeService.UsageRecordBean;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.zalletix.view.storeService.order.ServiceOrderDetailActivity;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;

/**
 * 使用记录
 */
public class UsageRecordActivity extends LdyBaseMvpActivity<UsageRecordContract.View, UsageRecordPresenter> implements UsageRecordContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    UsageRecordAdapter mAdapter;
    private View emptyView;

    private String cardNo;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    public UsageRecordPresenter createPresenter() {
        return new UsageRecordPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "使用记录");
        initRecyclerView();
        if (getIntent() != null){
            cardNo = getIntent().getStringExtra("CARD_NO");
        }
    }

    private void initRecyclerView() {
        // Keeps the list in place while the header is pulled, and blocks touches on the list
        // during a refresh.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        // 1 is the vertical orientation constant, which gives a divider under each row.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UsageRecordAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.bindToRecyclerView(mRecyclerView);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无使用记录");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until a refresh comes back empty, so it does not flash
        // before the first load.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is switched off so a pull cannot reset the page while this page is
                // loading; both result callbacks switch it back on.
                mRefreshLayout.setEnableRefresh(false);
                onDataPrepare(false);
            }
        }, mRecyclerView);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onDataPrepare(true);
            }
        });
        // Starts the first load through the refresh listener, with the refresh flag true.
        mRefreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UsageRecordBean.AcountConsumptionBean item = mAdapter.getData().get(position);
                // A row whose order id is missing or blank shows a toast instead of opening the
                // order detail.
                if (item == null || !StringUtils.notBank(item.getOrderId())) {
                    showToast("暂无订单号" );
                    return;
                }
                Intent intent = new Intent(UsageRecordActivity.this, ServiceOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", item.getOrderId());
                startActivity(intent);
            }
        });
    }

    protected void onDataPrepare(boolean refresh) {
        getPresenter().getCustomerCardConsumptionList(refresh, cardNo);
    }


    @Override
    public void getCustomerCardConsumptionListSuccess(boolean isRefresh, UsageRecordBean usageRecordBean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(false);
        // A null bean or an empty list clears the rows and shows the empty view only on refresh;
        // on load-more it returns without touching the adapter.
        if (usageRecordBean == null || !ListUtils.notEmpty(usageRecordBean.getAcountConsumptionList()) || mAdapter == null) {
            if (isRefresh && mAdapter != null) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.isUseEmpty(true);
            }
            return;
        }
        if (isRefresh) {
            mAdapter.setNewData(usageRecordBean.getAcountConsumptionList());
        } else {
            mAdapter.addData(usageRecordBean.getAcountConsumptionList());
        }
        // The total is parsed from a string and passed with the page size, so the base activity
        // can decide whether more pages remain.
        checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(usageRecordBean.getTotal()), getPresenter().getPageSize());
    }

    @Override
    public void getCustomerCardConsumptionListFail(boolean isRefresh) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A failed refresh empties the list and shows the empty view. A failed load-more keeps the
        // rows and marks load-more as failed so it can be retried.
        if (isRefresh && mAdapter != null) {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.isUseEmpty(true);
        } else if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_swipe_list;
    }
}
