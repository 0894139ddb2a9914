/*
 * Shows one after-sales order list in a pull-to-refresh RecyclerView, for the data type given to
 * newInstance. The first lazy load calls autoRefresh, whose listener runs queryData(true).
 * Reaching the end of the list runs queryData(false) with pull-to-refresh turned off. The
 * presenter answers through showOrderList, which fills or extends the adapter, turns refresh back
 * on and decides whether more pages remain. mExpandTotal carries across pages how many more rows
 * the adapter holds than the server sent orders, and a tapped row opens a detail screen chosen by
 * the same data type.
 */
package app.zalletix.view.order.refundOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderListBean;
import app.zalletix.model.javabean.order.OrderOffLineListBean;
import app.zalletix.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.presenter.order.OrdersListContract;
import app.zalletix.presenter.order.OrdersListPresenter;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;
import com.sylarix.module.common.BaseAnalysis;

import java.util.List;

/**
 * 售后列表的一页：退货 (dataType 8) 或 退款 (dataType 9) 订单。The rows come from the order list
 * request with that data type; a row opens the return-goods or the refund detail, and the list's
 * total is shown on the parent's tab badge.
 */
public class RefundOrderFragment extends LdyBaseMvpFragment<OrdersListContract.View, OrdersListPresenter> implements OrdersListContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private RefundOrderAdapter mAdapter;
    /**
     * Set once in onViewCreatedMvp, then read by the adapter, the empty text, openDetail and every
     * request.
     */
    private int mDataType;
    /**
     * Extra rows that expandMore added beyond the orders the server returned, summed since the
     * last refresh; showOrderList adds it to the server total on load-more pages.
     */
    private int mExpandTotal;

    /**
     * The type goes into the arguments bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static RefundOrderFragment newInstance(int dataType) {
        RefundOrderFragment fragment = new RefundOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public OrdersListPresenter createPresenter() {
        return new OrdersListPresenter(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    protected void onViewCreatedMvp() {
        // Without arguments, or without the key, the list falls back to returns.
        mDataType = getArguments() != null ? getArguments().getInt("dataType", RefundOrderViewHolder.TYPE_RETURN_GOODS)
                : RefundOrderViewHolder.TYPE_RETURN_GOODS;
        initViews();
    }

    @Override
    protected void lazyLoadData() {
        // Shows the refresh header and fires the OnRefreshListener below, so the first page
        // arrives by the same path as a pull-down.
        mRefreshLayout.autoRefresh();
    }

    private void initViews() {
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(U1CityOutdateUtils.getColor(R.color.main_color));
        header.setShowBezierWave(false);
        mRefreshLayout.setRefreshHeader(header);
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // The content ignores touches while a refresh runs, so load-more and row clicks can't
        // start during one.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no rows; the data type is passed so that rows render the return fields or
        // the refund fields.
        mAdapter = new RefundOrderAdapter(null, mDataType);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText(
                mDataType == RefundOrderViewHolder.TYPE_RETURN_GOODS ? "您还没有退货订单" : "您还没有退款订单");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays off until the first response, so the "no orders" text doesn't show
        // while the first page loads; showOrderList switches it on.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is blocked while a page is appended, so a refresh can't run
                // alongside it; showOrderList turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDetail(mAdapter.getData().get(position));
            }
        });
    }

    private void openDetail(OrderBean orderBean) {
        Intent intent = new Intent();
        // Returns open the return-goods detail keyed by goods id; any other type opens the refund
        // detail keyed by money id.
        if (mDataType == RefundOrderViewHolder.TYPE_RETURN_GOODS) {
            intent.setClass(mContext, RefundGoodsOrderDetailsActivity.class);
            intent.putExtra("return_goods_id", orderBean.getGoodsId());
            intent.putExtra("IS_FROM_REFUND_ORDER", true);
        } else {
            intent.setClass(mContext, RefundOrderDetailActivity.class);
            intent.putExtra("money_id", orderBean.getMoneyId());
            intent.putExtra("from_refund_list", true);
            // -1 marks no supplier; any other id is sent as a string.
            if (orderBean.getSupplierId() != -1) {
                intent.putExtra("supplierId", String.valueOf(orderBean.getSupplierId()));
            }
        }
        startActivity(intent);
    }

    private void queryData(boolean refresh) {
        // The refresh flag tells the presenter whether to start from the first page or fetch the
        // next one.
        getPresenter().getCustomerAllOrderList(refresh, Constants.getCustomerId(), mDataType, "0");
    }

    @Override
    public void showOrderList(boolean refresh, OrderListBean orderListBean) {
        mAdapter.isUseEmpty(true);
        // Refresh results and load-more results both arrive here, so refresh is restored and the
        // header stopped whatever the outcome.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (refresh) {
            // A new first page restarts the count of expanded rows.
            mExpandTotal = 0;
        }
        // The parent's badge is updated before the empty check, so a response with no rows still
        // reports its total.
        if (orderListBean != null && getActivity() instanceof RefundListActivity) {
            ((RefundListActivity) getActivity()).setReturnOrRefundTotal(mDataType, orderListBean.getReturnOrRefundTotal());
        }
        // With no rows, a refresh clears the list, which then shows the empty view, while a
        // load-more marks the end of the list.
        if (orderListBean == null || ListUtils.isEmpty(orderListBean.getOrderList())) {
            if (refresh) {
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        List<OrderBean> rows = orderListBean.expandMore();
        // For example, 10 orders that expand to 13 rows add 3.
        mExpandTotal += rows.size() - orderListBean.getOrderList().size();
        if (refresh) {
            mAdapter.setNewData(rows);
        } else {
            mAdapter.addData(rows);
        }
        // Worked example: a refresh returns total 25 with 10 orders expanded to 12 rows, so
        // mExpandTotal is 2 and 25 is passed unchanged. The next page brings 10 orders expanded to
        // 11, so mExpandTotal becomes 3 and 28 is passed, which counts the extra rows the adapter
        // now holds.
        int total = orderListBean.getTotal();
        if (!refresh) {
            total += mExpandTotal;
        }
        checkLoadMore(refresh, mAdapter, total, getPresenter().getPageSize());
    }

    @Override
    public void showStoreOrderList(boolean refresh, OrderOffLineListBean orderListBean) {
    }

    @Override
    public void submitOrderPayCheckResult(OrderPayImmediateBean orderPayImmediateBean) {
    }

    @Override
    public void submitOrderPayContinueResult(BaseAnalysis baseAnalysis) {
    }
}
