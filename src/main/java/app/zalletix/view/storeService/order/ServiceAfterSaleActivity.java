/*
 * Shows a paged list of after-sale refund records for one order id, which it reads from the
 * launching intent. Pull-to-refresh and load-more both call the presenter. The presenter answers
 * through showOrderListSuccess or showOrderListFail, which fill the adapter and turn refreshing
 * back on. Each record is expanded into several adapter rows, so mExpandTotal tracks the extra
 * rows so that paging can be checked against the server total. Tapping a row opens refund detail
 * for that row's money id. After the first successful load, every resume reloads page one.
 */
package app.zalletix.view.storeService.order;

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
import app.zalletix.model.javabean.order.AfterSaleOrderListBean;
import app.zalletix.model.javabean.storeService.ServiceOrderListBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceAfterSaleActivity extends LdyBaseMvpActivity<ServiceAfterSaleContract.View, ServiceAfterSalePresenter> implements ServiceAfterSaleContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.service_after_sale_recy)
    RecyclerView mRecyclerView;

    private ServiceAfterSaleNewAdapter mAdapter;
    /**
     * Running count of extra rows: rows produced by expansion minus the records they came from,
     * summed over loaded pages and reset to zero on refresh.
     */
    private int mExpandTotal;
    /**
     * Starts empty but is replaced by the intent extra, which is null when the intent carries no
     * "orderId"; the value goes unchanged into every request.
     */
    private String orderId="";

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        if (getIntent()!=null){
            orderId=getIntent().getStringExtra("orderId");
        }

        initTitle();

        initView();

        // autoRefresh fires the refresh listener, which makes the first load; isFirstIn stops the
        // following onResume from asking again.
        mRefreshLayout.autoRefresh();

    }

    private void initView(){
        // The header slides over the list instead of pushing it down, and the list takes no
        // touches while a refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderList(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ServiceAfterSaleNewAdapter(null);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ImageView emptyIv = emptyView.findViewById(R.id.empty_view_iv);
        emptyIv.setImageResource(R.drawable.empty_image_order);
        TextView emptyTv = emptyView.findViewById(R.id.empty_view_tv);
        emptyTv.setText("暂无售后数据");
        mAdapter.setEmptyView(emptyView);
        // Keeps the empty view hidden until the first answer arrives, so a list still loading is
        // not shown as empty; both callbacks switch it on.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while a page is appended so the two requests do
                // not overlap; both callbacks turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                getOrderList(false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Head, goods and foot rows are all OrderItemBean, so a tap on any part of a
                // record yields a money id.
                ServiceOrderListBean.OrderItemBean orderItemBean = mAdapter.getItem(position);
                Intent intent = new Intent(ServiceAfterSaleActivity.this,RefundServiceDetailActivity.class);
                intent.putExtra("money_id",orderItemBean.getMoneyId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the resume right after creation; later resumes, such as coming back from the
        // detail screen, reload page one.
        if (!isFirstIn) {
            getOrderList(true);
        }
    }
    private boolean isFirstIn = true;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_after_sale_service;
    }

    @Override
    public ServiceAfterSalePresenter createPresenter() {
        return new ServiceAfterSalePresenter(this);
    }

    private void initTitle() {
        setU1cityBaseToolBar(mToolbar, "售后");

    }

    /**
     * 获取售后列表
     */
    private void getOrderList(boolean isRefresh) {
        getPresenter().getCustomerServiceRefundList(isRefresh,orderId);
    }

    @Override
    public void showOrderListSuccess(boolean isRefresh, AfterSaleOrderListBean afterSaleOrderListBean) {
        // Only success clears the flag, so after a failed first load, resumes still do not reload.
        isFirstIn = false;
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (isRefresh) {
            mExpandTotal = 0;
        }
        if (afterSaleOrderListBean != null && !ListUtils.isEmpty(afterSaleOrderListBean.getOrderList())) {
            List<ServiceOrderListBean.OrderItemBean> orderList = afterSaleOrderListBean.expandMore();
            // Example: a page of 3 records that expands to 11 rows adds 8.
            mExpandTotal += orderList.size() - afterSaleOrderListBean.getOrderList().size();
            if (isRefresh) {
                mAdapter.setNewData(orderList);
            } else {
                mAdapter.addData(orderList);
            }
            int total = afterSaleOrderListBean.getTotal();

            // On refresh the server total goes to checkLoadMore as it is; on later pages it is
            // raised by the accumulated extra rows, with the presenter's page size.
            checkLoadMore(isRefresh, mAdapter, isRefresh ? total : total + mExpandTotal, getPresenter().getPageSize());
        } else if (isRefresh) {
            mAdapter.setNewData(new ArrayList<>());
        }
    }


    @Override
    public void showOrderListFail() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // Any failure, during load-more too, replaces the whole list with an empty one and shows
        // the empty view.
        mAdapter.setNewData(new ArrayList<>());
    }
}
