/*
 * Shows one tab of online orders, filtered by the data type it was created with, as a
 * pull-to-refresh list whose pages come from OrdersListPresenter. Full reloads all go through
 * queryData(true): pull-down, lazy load, a matching refresh broadcast and a successful evaluation
 * event. Scrolling to the end calls queryData(false), and pull-to-refresh stays off until
 * showOrderList turns it back on. Each row's action button branches on the order's state. The pay
 * branch stores the order in mPayBean, so the presenter's pay-check and pay-continue callbacks can
 * open payment for it later.
 */
package app.zalletix.view.order.orderList;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import app.zalletix.model.javabean.evaluate.OrderEvaluateBean;
import app.zalletix.model.javabean.order.MultiPackageBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.model.javabean.order.OrderListBean;
import app.zalletix.model.javabean.order.OrderOffLineListBean;
import app.zalletix.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.presenter.order.OrderStatusUtil;
import app.zalletix.presenter.order.OrdersListContract;
import app.zalletix.presenter.order.OrdersListPresenter;
import app.zalletix.view.evaluate.EvaluateDetailActivity;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.order.offlineOrder.OrderOffGoodsCodeDialog;
import app.zalletix.view.order.orderDetail.GiftDisabledDialog;
import app.zalletix.view.order.orderDetail.OrderConfirmReceiveShower;
import app.zalletix.view.order.orderDetail.VerificationCodeDialog;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线上订单子页面
 */
public class OrdersOnlineChildFragment extends LdyBaseMvpFragment<OrdersListContract.View, OrdersListPresenter> implements OrdersListContract.View {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private OrdersOnlineAdapter mAdapter;
    private OrderOffGoodsCodeDialog mCodeDialog;
    private GiftDisabledDialog mGiftDisabledDialog;

    /**
     * Read once from the fragment arguments in onViewCreatedMvp. Used both to configure the
     * adapter and as the filter in every list query.
     */
    private int mDataType;//dataType，0全部 1待付款 3待发货 5已发货 13待评价
    /**
     * Running sum, for the current refresh cycle, of rows shown minus orders returned. It is reset
     * to 0 on each refresh and added to the server total when more pages load.
     */
    private int mExpandTotal;
    /**
     * Indexed by the EXTRA_ORDER_TAB_ID broadcast extra, so its order must match the tab order in
     * OrdersOnlineFragment. That way a tab index maps to this fragment's data type.
     */
    private int[] dataTypes = new int[]{0, 1, 3, 5, 13};
    /**
     * Gift itemOrderIds serialized as a JSON array. It is kept in a field because the gift
     * dialog's listener is created only once and reads the value when clicked.
     */
    private String mJsonItemOrderId;
    /**
     * Order whose pay button was tapped last. The asynchronous pay-check and continue callbacks
     * open payment for this order, not for the row clicked when they arrive.
     */
    private OrderBean mPayBean;


    /**
     * The data type travels in the arguments bundle so it survives fragment recreation. The
     * "dataType" key must match the one read in onViewCreatedMvp.
     */
    public static OrdersOnlineChildFragment newInstance(int dataType) {
        OrdersOnlineChildFragment fragment = new OrdersOnlineChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private OrderConfirmReceiveShower receiveShower;
    private OrderBean mReceiveBean;

    /**
     * Dismisses the pickup-code dialog before destroying it and releases the gift dialog. It also
     * unregisters from EventBus, pairing with the registration in onViewCreatedMvp so a recreated
     * view does not register twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCodeDialog != null) {
            if (mCodeDialog.isShowing()) {
                mCodeDialog.dismiss();
            }
            mCodeDialog.destroy();
            mCodeDialog = null;
        }

        if (mGiftDisabledDialog != null) {
            mGiftDisabledDialog.destroy();
            mGiftDisabledDialog = null;
        }

        EventBus.getDefault().unregister(this);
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
        // Registered per view lifetime. EventBus rejects a second registration of the same
        // subscriber, so the matching unregister in onDestroyView is required.
        EventBus.getDefault().register(this);
        // Arguments exist only when the fragment was built through newInstance.
        mDataType = getArguments().getInt("dataType");
        initViews();
        // This is the same action string that onReceiveBroadCast checks before reloading.
        setIntentFilter(new IntentFilter("action_refresh_order"));
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh plays the header animation and fires the OnRefreshListener set in initViews,
        // which performs the first queryData(true).
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // A missing extra defaults to -1 and fails the bounds check, so such broadcasts are
        // ignored. Example: an extra of 2 maps to dataTypes[2] = 3, so only the tab with data type
        // 3 reloads.
        int intExtra = intent.getIntExtra("EXTRA_ORDER_TAB_ID", -1);
        if (intExtra >= 0 && intExtra < dataTypes.length) {
            if ("action_refresh_order".equals(action) && mDataType == dataTypes[intExtra]) {
                queryData(true);
            }
        }
    }

    private void initViews() {
        MaterialHeader mMaterialHeader = new MaterialHeader(mContext);
        mMaterialHeader.setColorSchemeColors(U1CityOutdateUtils.getColor(R.color.main_color));
        mMaterialHeader.setShowBezierWave(false);
        mRefreshLayout.setRefreshHeader(mMaterialHeader);
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh runs, so rows about to be replaced cannot be
        // clicked.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data. isUseEmpty(false) below keeps the empty message hidden until
        // showOrderList delivers the first result.
        mAdapter = new OrdersOnlineAdapter(null);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("您还没有相关订单");
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(false);
        mAdapter.setPageValue(mDataType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Turns off pull-to-refresh so a refresh cannot overlap a page load. showOrderList
                // turns it back on when the page arrives.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data list, which holds the expanded
                // rows.
                OrderBean orderBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_order_bill_action_btn:
                        actionBtnClick(orderBean);
                        break;
                    case R.id.order_bill_confirm_receiver_btn:
                        showReceiveDialog(orderBean);
                        break;
                    case R.id.order_bill_evaluate_btn:
                        MobclickAgent.onEvent(getActivity(), "memberToEvaluate");
                        Intent intent = new Intent(getActivity(), EvaluatsCenterActivity.class);
                        startActivity(intent, false);
                        break;
                    default:
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean orderBean = mAdapter.getData().get(position);
                // A supplier id of -1 is treated as no supplier and passed as null. The same
                // convention appears in every call below that takes a supplier.
                if (orderBean.getSupplierId() != -1) {
                    UIHelper.startOrderDetail(getActivity(), orderBean.getTid(), String.valueOf(orderBean.getSupplierId()));
                } else {
                    UIHelper.startOrderDetail(getActivity(), orderBean.getTid(), null);
                }
            }
        });
    }

    /**
     * Branches are tested in order and the first match wins. Store-picked orders awaiting shipment
     * show the pickup code. Shipped orders that are neither store-picked nor scan purchases open
     * logistics. Status 1 starts payment; scan-purchase orders with status 3 or 5 open the
     * verification code or the evaluation screen. Any other combination does nothing.
     */
    private void actionBtnClick(OrderBean orderBean) {
        int orderStatus = orderBean.getOrderStatus();
        if ("待发货".equals(OrderStatusUtil.getOrderStatusText(orderBean, false)) && orderBean.isStorePicked()) {
            // One dialog is reused across clicks and released in onDestroyView.
            if (mCodeDialog == null) {
                mCodeDialog = new OrderOffGoodsCodeDialog(getContext());
            }
            mCodeDialog.show(orderBean);
        } else if (!StringUtils.isEmpty(orderBean.getSendTime()) && !orderBean.isStorePicked() && !orderBean.isScanPurchaseOrder()) {
            // A null or empty package list means a single shipment. Otherwise every package id is
            // collected in list order, e.g. two packages give a two-element array.
            if (orderBean.getMultiPackageList() == null || orderBean.getMultiPackageList().size() == 0) {
                if (orderBean.getSupplierId() != -1) {
                    UIHelper.goLogisticsDetailActivity(getActivity(), orderBean.getTid(), orderBean.getSupplierId()+"");
                } else {
                    UIHelper.goLogisticsDetailActivity(getActivity(), orderBean.getTid(), null);
                }
            } else {
                String[] stringDates = new String[orderBean.getMultiPackageList().size()];
                for (int i = 0; i < orderBean.getMultiPackageList().size(); i++) {
                    stringDates[i] = ((MultiPackageBean) orderBean.getMultiPackageList().get(i)).getPackageId();
                }
                if (orderBean.getSupplierId() != -1) {
                    UIHelper.goMultiLogisticsDetailActivity(getActivity(), stringDates, orderBean.getTid(), orderBean.getSupplierId()+"");
                } else {
                    UIHelper.goMultiLogisticsDetailActivity(getActivity(), stringDates, orderBean.getTid(), null);
                }
            }
        } else if (orderStatus == 1) {//去支付
            MobclickAgent.onEvent(getContext(), "memberPayOrderEvent");
            // Stored before the asynchronous check, because submitOrderPayCheckResult and the gift
            // dialog read it later.
            mPayBean = orderBean;
            if (orderBean.getSupplierId() != -1) {
                getPresenter().submitOrderPayCheck(orderBean.getTid(), String.valueOf(orderBean.getSupplierId()));
            } else {
                getPresenter().submitOrderPayCheck(orderBean.getTid(), null);
            }
        } else if (orderStatus == 3 && orderBean.isScanPurchaseOrder()) {
            new VerificationCodeDialog(getContext()).showWithOrderId(orderBean.getTid());
        } else if (orderStatus == 5 && orderBean.isScanPurchaseOrder()) {
            Intent evaluateDetailIntent = new Intent(getContext(), EvaluateDetailActivity.class);
            // Only the first goods item of the order is passed to the evaluation screen.
            OrderGoodsBean itemOrderBean = orderBean.getItemList()[0];
            OrderEvaluateBean orderEvaluateBean = new OrderEvaluateBean();
            orderEvaluateBean.setPicPath(itemOrderBean.getPicPath());
            orderEvaluateBean.setTitle(itemOrderBean.getTitle());
            orderEvaluateBean.setLocalItemId(itemOrderBean.getLocalItemId());
            orderEvaluateBean.setItemOrderId(itemOrderBean.getItemOrderId());
            orderEvaluateBean.setStoreId(itemOrderBean.getStoreId() + "");
            orderEvaluateBean.setSku(itemOrderBean.getProductSKU());
            evaluateDetailIntent.putExtra("orderEvaluate", orderEvaluateBean);
            getContext().startActivity(evaluateDetailIntent);
        }
    }

    private void queryData(boolean isRefresh) {
        // The presenter is given the isRefresh flag, and showOrderList receives one, which decides
        // whether to replace or append rows.
        getPresenter().getCustomerAllOrderList(isRefresh, Constants.getCustomerId(), mDataType, "0");
    }

    //显示确认收获弹窗
    private void showReceiveDialog(final OrderBean orderBean) {
        // The shower is built once and reused for later orders, so its listener reads the order
        // last shown from mReceiveBean. Confirm does nothing unless the user is logged in.
        if (receiveShower == null) {
            receiveShower = new OrderConfirmReceiveShower(getActivity());
            receiveShower.setOnConfirmListener(new OrderConfirmReceiveShower.OnConfirmListener() {
                @Override
                public void onConfirm(String verificationCode) {
                    if (!Constants.hasLogined()) {
                        return;
                    }
                    if (mReceiveBean.getSupplierId() != -1) {
                        getPresenter().submitOrderConfirmReceipt("" + Constants.getCustomerId(), verificationCode, String.valueOf(mReceiveBean.getSupplierId()));
                    } else {
                        getPresenter().submitOrderConfirmReceipt("" + Constants.getCustomerId(), verificationCode, null);
                    }
                }
            });
        }
        mReceiveBean = orderBean;
        receiveShower.show(orderBean);
    }

    @Override
    public void showOrderList(boolean isRefresh, OrderListBean orderListBean) {
        mAdapter.isUseEmpty(true);//允许使用emptyView
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        if (isRefresh) {
            mExpandTotal = 0;
        }
        // An empty result on refresh clears the list so the empty view appears. An empty result
        // while loading more leaves the list as it is.
        if (orderListBean == null || ListUtils.isEmpty(orderListBean.getOrderList())) {
            if (isRefresh) {
                mAdapter.setNewData(null);
            }
        } else {
            // Example: a page of 10 orders that expands to 13 rows adds 3 to mExpandTotal.
            List<OrderBean> orderBeanList = orderListBean.expandMore();
            mExpandTotal += orderBeanList.size() - orderListBean.getOrderList().size();
            if (isRefresh) {
                mAdapter.setNewData(orderBeanList);
            } else {
                mAdapter.addData(orderBeanList);
            }
            // On load more the server total is raised by the accumulated extra rows before
            // checkLoadMore compares it with the page size. Example: total 25, with extras of 3
            // then 2 across two pages, gives 30. On refresh the server total is used unchanged.
            int total = orderListBean.getTotal();
            if (!isRefresh) {
                total += mExpandTotal;
            }
            checkLoadMore(isRefresh, mAdapter, total, getPresenter().getPageSize());
        }
    }

    /**
     * Store order lists are not shown in this tab, so this callback does nothing.
     */
    @Override
    public void showStoreOrderList(boolean isRefresh, OrderOffLineListBean offLineListBean) {

    }

    @Override
    public void submitOrderPayCheckResult(OrderPayImmediateBean orderPayImmediateBean) {
        // A null result or no gift items skips the gift dialog and opens payment straight away for
        // mPayBean.
        if (orderPayImmediateBean == null || ListUtils.isEmpty(orderPayImmediateBean.getGiftItemList())) {
            UIHelper.startPayOrder(getActivity(), mPayBean);
        } else {
            JSONArray jsonArray = new JSONArray();
            try {
                ArrayList<OrderGoodsBean> giftItemList = orderPayImmediateBean.getGiftItemList();
                OrderGoodsBean bean;
                for (int i = 0; i < giftItemList.size(); i++) {
                    bean = giftItemList.get(i);
                    // Gift items without an itemOrderId are skipped. Three gifts with one blank id
                    // therefore yield a two-element array.
                    if (!StringUtils.isEmpty(bean.getItemOrderId())) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("itemOrderId", bean.getItemOrderId());
                        jsonArray.put(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mJsonItemOrderId = jsonArray.toString();

            // The dialog and listener are built once. The listener reads mPayBean and
            // mJsonItemOrderId at click time, so it always continues the latest pay attempt.
            if (mGiftDisabledDialog == null) {
                mGiftDisabledDialog = new GiftDisabledDialog(mContext);
                mGiftDisabledDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the continue button submits; any other click reaching this listener
                        // does nothing here.
                        if (v.getId() == R.id.continue_tv) {
                            getPresenter().submitOrderPayContinue(mPayBean.getTid(), mJsonItemOrderId, null);
                        }
                    }
                });
            }
            mGiftDisabledDialog.show(orderPayImmediateBean);
        }
    }

    @Override
    public void submitOrderPayContinueResult(BaseAnalysis baseAnalysis) {
        // The result's content is not inspected; payment opens for the stored order whenever this
        // callback runs.
        UIHelper.startPayOrder(getActivity(), mPayBean);
    }

    /**
     * Delivered on the main thread because queryData starts a presenter request whose results
     * update views. Only the event code "000" triggers the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluateDetailActivity.EvaluateMessageEvent event) {
        if ("000".equals(event.getCode())) {
            queryData(true);
        }
    }

}
