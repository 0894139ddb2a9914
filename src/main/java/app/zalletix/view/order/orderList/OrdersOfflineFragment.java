/*
 * Shows the customer's in-store orders in a list with pull-to-refresh and load-more. Both gestures
 * call queryData, which asks the presenter for a page of orders. The presenter answers through
 * showStoreOrderList. That method expands each order into head, goods and foot rows, then either
 * replaces or appends the adapter data, and on refresh rewrites the header notice. mExpandTotal
 * counts the extra rows this expansion has added since the last refresh, so paging can be measured
 * in rows rather than orders.
 */
package app.zalletix.view.order.orderList;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.OrderListBean;
import app.zalletix.model.javabean.order.OrderOffLineBean;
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
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;
import com.sylarix.module.common.BaseAnalysis;

import java.util.List;

/**
 * 我的订单-线下
 */
public class OrdersOfflineFragment extends LdyBaseMvpFragment<OrdersListContract.View, OrdersListPresenter> implements OrdersListContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private OrdersOfflineAdapter mAdapter;

    //适配器头部
    private View headView;
    private TextView noticeTv;

    //列表扩张数量
    private int mExpandTotal;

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
        initViews();
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh fires the refresh listener below, so the first page loads through
        // queryData(true) like a manual pull.
        mRefreshLayout.autoRefresh();
    }

    private void initViews() {
        MaterialHeader materialHeader = new MaterialHeader(mContext);
        materialHeader.setColorSchemeColors(U1CityOutdateUtils.getColor(R.color.main_color));
        materialHeader.setShowBezierWave(false);
        mRefreshLayout.setRefreshHeader(materialHeader);
        //手指上拉或下拉的时候内容不随着一起改变
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        //处理刷新事务时，禁止其他操作
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new OrdersOfflineAdapter(null);
        mAdapter.openLoadAnimation();

        //空数据布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) view.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) view.findViewById(R.id.empty_view_tv)).setText("您还没有门店消费记录");
        mAdapter.setEmptyView(view);
        // The empty view stays hidden until the first response arrives, so it does not flash
        // before data loads. showStoreOrderList turns it on.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);

        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_off_line_order, null);
        noticeTv = headView.findViewById(R.id.activity_orders_notice_tv);
        mAdapter.addHeaderView(headView);

        //上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is blocked while a page is being appended. showStoreOrderList
                // enables it again when the response arrives.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row kind (head, goods or foot) carries an OrderOffLineBean, so tapping any
                // of them opens the detail for that bean.
                OrderOffLineBean orderOffLineBean = (OrderOffLineBean) mAdapter.getData().get(position);
                UIHelper.goOrderOffLineDetailActivity(getActivity(),orderOffLineBean);
            }
        });
    }

    private void queryData(boolean isRefresh) {
        // The presenter is told whether this is a refresh, and that flag comes back unchanged in
        // showStoreOrderList.
        getPresenter().getCustomerStoreOrderList(isRefresh, Constants.getCustomerId());
    }


    @Override
    public void showOrderList(boolean isRefresh, OrderListBean orderListBean) {
    }

    @Override
    public void showStoreOrderList(boolean isRefresh, OrderOffLineListBean orderListBean) {
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        if (isRefresh) {
            // A refresh starts a new row count, so extra rows from earlier pages are discarded.
            mExpandTotal = 0;
        }

        if (orderListBean != null && !ListUtils.isEmpty(orderListBean.getStoreOrderList())) {
            List<OrderOffLineBean> items = orderListBean.expandMore();
            // Adds the rows the expansion created beyond one per order. For example, 10 orders
            // expanding to 30 rows adds 20.
            mExpandTotal += (items.size() - orderListBean.getStoreOrderList().size());
            if (isRefresh) {
                initHeadView(orderListBean);
                mAdapter.setNewData(items);
            } else {
                mAdapter.addData(items);
            }

            // On refresh the server total is passed as-is. On load-more the accumulated extra rows
            // are added, to match the adapter's row count. For example, a total of 25 with 40
            // extra rows passes 65.
            checkLoadMore(isRefresh, mAdapter, isRefresh ? orderListBean.getTotal() : orderListBean.getTotal() + mExpandTotal, getPresenter().getPageSize());
        } else if (isRefresh) {
            // A refresh that returns no orders clears the list, which now shows the empty view. An
            // empty load-more page leaves the data untouched.
            mAdapter.setNewData(null);
        }
    }

    private void initHeadView(OrderOffLineListBean orderListBean) {
        headView.setVisibility(View.VISIBLE);
        // The notice names the shop of the first order on the refreshed page.
        String storeName = orderListBean.getStoreOrderList().get(0).getTmallShopName();
        String orderStr = "您在  \u201C" + storeName + "\u201D  线下门店消费";
        // The prefix 您在, two spaces and the opening quote put the quote at index 4. The closing
        // quote then sits at 5 plus the name length, so the exclusive end is 6 plus the name
        // length. For a three-character name the span is 4 to 9, covering the quoted name.
        int orderLenght = 6 + storeName.length();
        SpannableStringBuilder tmpString = SpannableStringUtil.getColoredText(orderStr, getResources().getColor(R.color.main_color), 4, orderLenght);
        SpannableStringBuilder spanString = SpannableStringUtil.getBoldText(tmpString, 4, orderLenght);
        noticeTv.setText(spanString);
    }

    @Override
    public void submitOrderPayCheckResult(OrderPayImmediateBean orderCheckBean) {

    }

    @Override
    public void submitOrderPayContinueResult(BaseAnalysis baseAnalysis) {

    }
}
