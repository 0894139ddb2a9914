/*
 * One tab page of service orders, whose tab type 0 to 4 comes from its arguments. Pull-to-refresh
 * and the adapter's load-more both call queryData, which asks the presenter for the refund list
 * when the type is 4 and for the order list otherwise. The presenter answers through
 * showServiceOrderListData, which replaces or appends rows. lazyLoadData starts the first load by
 * triggering the refresh, and a RefreshServiceAfterSaleEvent reloads the page. Tapping a card
 * opens the pay screen or a detail screen, chosen by the type.
 */
package app.zalletix.view.storeService.order;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.RefreshServiceAfterSaleEvent;
import app.zalletix.model.javabean.storeService.ServiceOrderListBean;
import app.zalletix.presenter.storeService.ServiceOrderListContract;
import app.zalletix.presenter.storeService.ServiceOrderListPresenter;
import app.zalletix.utils.EmptyViewHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceOrderListFragment extends LdyBaseMvpFragment<ServiceOrderListContract.View, ServiceOrderListPresenter> implements ServiceOrderListContract.View {

    /**
     * Bundle key for the tab type.
     */
    private static final String ARGUMENT_DATA_TYPE = "ARGUMENT_DATA_TYPE";

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Built in initViews with this page's type.
     */
    private ServiceOrderListAdapter mAdapter;

    //数据类型 0：全部 1：待付款 2：可使用 3：已完成 4：退款
    private int mDataType;
    /**
     * Sent with every refund-list request.
     */
    private String mMoneyId = "";

    /**
     * The type goes into the arguments bundle rather than a field, because the fragment manager
     * keeps arguments when it recreates the fragment.
     */
    public static ServiceOrderListFragment newInstance(int dataType) {
        ServiceOrderListFragment fragment = new ServiceOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_DATA_TYPE, dataType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_service_order_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the register call in onViewCreatedMvp, so each view lifetime registers once.
        // EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onViewCreatedMvp() {
        // Read before initViews because the adapter and the click handler both depend on the type.
        mDataType = getArguments().getInt(ARGUMENT_DATA_TYPE);

        initViews();

        EventBus.getDefault().register(this);
    }

    @Override
    public ServiceOrderListPresenter createPresenter() {
        return new ServiceOrderListPresenter(mContext);
    }

    private void initViews() {
        // Content stays put while the header is pulled, and it cannot be touched during a refresh.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap below every card.
                outRect.bottom = DimensUtil.dpToPixels(getActivity(), 10);
            }
        });

        mAdapter = new ServiceOrderListAdapter(R.layout.layout_service_order_item_view, mDataType);
        mAdapter.openLoadAnimation();
        EmptyViewHelper emptyViewHelper = new EmptyViewHelper(mContext);
        emptyViewHelper.setImage(R.drawable.empty_image_article).setTitle("暂无内容，先去其他地方逛逛吧！");
        mAdapter.setEmptyView(emptyViewHelper.getEmptyView());
        // The empty view stays hidden until the first response arrives, so an empty list during
        // the initial load shows no "no content" message.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is off while a page is loading. showServiceOrderListData turns
                // it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, so it gives the order behind the
                // tapped card.
                ServiceOrderListBean.OrderItemBean bean = mAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.do_btn) {
                    // The action button opens the pay screen for this order's id.
                    UIHelper.startServicePayActivity(getActivity(), bean.getOrderId(), "1");
                } else if (id == R.id.item_ll) {
                    Intent intent = new Intent();
                    //跳转到售后详情还是跳转到订单详情
                    if (mDataType == 4) {
                        // The refund tab opens the after-sale detail with money_id. All other tabs
                        // open the order detail with ORDER_ID.
                        intent.setClass(getActivity(), RefundServiceDetailActivity.class);
                        intent.putExtra("money_id", bean.getMoneyId());

                    } else {
                        intent.setClass(getActivity(), ServiceOrderDetailActivity.class);
                        intent.putExtra("ORDER_ID", bean.getOrderId());

                    }
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // Triggering the refresh makes the refresh listener call queryData(true), so the first
        // load takes the same path as a manual pull.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Shows a bottom sheet with the balance-pay layout. Its close icon dismisses the sheet while
     * it is showing.
     */
    private void showBalancePayDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.dialog_server_order_balance_pay);
        dialog.show();

        View v = dialog.findViewById(R.id.close_iv);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Same pattern, with the pay-type layout and a cancel button.
     */
    private void showPayTypeSelectDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.dialog_server_order_pay_type_select);
        dialog.show();

        View cancelBtn = dialog.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) dialog.dismiss();
            }
        });
    }

    /**
     * isRefresh is passed through to the presenter and comes back in showServiceOrderListData to
     * choose between replacing and appending. Example: the type 2 tab requests the order list with
     * type "2" and the customer id as a string.
     */
    public void queryData(boolean isRefresh) {
        if (mDataType == 4) {
            getPresenter().getCustomerServiceRefundList(isRefresh, String.valueOf(Constants.getCustomerId()), mMoneyId);
        } else {
            getPresenter().getCustomerServiceOrderList(isRefresh, String.valueOf(Constants.getCustomerId()), String.valueOf(mDataType));
        }
    }

    /**
     * Every response re-enables refresh, closes the refresh header and enables the empty view,
     * whatever the outcome.
     */
    @Override
    public void showServiceOrderListData(boolean isRefresh, ServiceOrderListBean serviceOrderListBean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // A null or empty response empties the whole list on refresh, ends loading on load-more,
        // and returns before checkLoadMore.
        if (serviceOrderListBean == null || !ListUtils.notEmpty(serviceOrderListBean.getOrderList())) {
            if (isRefresh) {
                mAdapter.setNewData(new ArrayList<ServiceOrderListBean.OrderItemBean>());
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }

        // A refresh replaces the rows and a load-more appends them. checkLoadMore then receives
        // the total and the presenter's page size.
        List<ServiceOrderListBean.OrderItemBean> list = serviceOrderListBean.getOrderList();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        checkLoadMore(isRefresh, mAdapter, serviceOrderListBean.getTotal(), getPresenter().getPageSize());
    }

    /**
     * Runs on the main thread and reloads the page for its current tab type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshServiceAfterSaleEvent event) {
        queryData(true);
    }
}
