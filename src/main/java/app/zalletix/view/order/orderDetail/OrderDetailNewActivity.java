/*
 * Order detail screen: loads one order by the "order_id" extra, spreads it over seven module
 * views, and keeps the local OrderBean in step with refund, cancel, pay and receipt outcomes.
 * Presenter callbacks, EventBus refresh events and broadcasts lead either to a refetch through
 * getOrderDetailByOrderId or to a local status change followed by setDataToView. A separate
 * courier presenter serves delivery state, and a bulletin presenter fills the ad list. The pause
 * and destroy flags gate the pay-timeout cancel and its dialog, and onResume rechecks the timeout
 * 200 ms after the screen returns.
 */
package app.zalletix.view.order.orderDetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.BroadCastManager;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.center.UIHelper;
import app.zalletix.contract.orderdetail.OrderDetailNewContract;
import app.zalletix.core.Constants;
import app.zalletix.model.event.OrderDetailEvent;
import app.zalletix.model.javabean.order.DeliveryInfoBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.presenter.customer.CustomBulletinContract;
import app.zalletix.presenter.customer.CustomBulletinPresenter;
import app.zalletix.presenter.order.OrderDetailNewPresenter;
import app.zalletix.utils.AccountTypeUtil;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.order.orderDetail.moduleViews.OrderActionView;
import app.zalletix.view.order.orderDetail.moduleViews.OrderCustomView;
import app.zalletix.view.order.orderDetail.moduleViews.OrderExpressView;
import app.zalletix.view.order.orderDetail.moduleViews.OrderGoodsView;
import app.zalletix.view.order.orderDetail.moduleViews.OrderHeadView;
import app.zalletix.view.order.orderDetail.moduleViews.OrderInfoView;
import app.zalletix.view.order.orderDetail.moduleViews.OrderMapView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailNewActivity extends LdyBaseMvpActivity<OrderDetailNewContract.View, OrderDetailNewPresenter>
        implements OrderDetailNewContract.View,CourierDetailContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_nsv)
    NestedScrollView mainNsv;
    @BindView(R.id.main_ll)
    LinearLayout mainLl;

    @BindView(R.id.head_main_view)
    OrderHeadView headMainView;//导航头布局

    @BindView(R.id.map_main_view)
    OrderMapView mapMainView;//地图导航view

    @BindView(R.id.express_main_view)
    OrderExpressView expressMainView;//物流信息view

    @BindView(R.id.custom_main_view)
    OrderCustomView customMainView;//自定义view

    @BindView(R.id.goods_main_view)
    OrderGoodsView goodsMainView;//商品view

    @BindView(R.id.info_main_view)
    OrderInfoView infoMainView;//订单基本信息view

    @BindView(R.id.action_main_view)
    OrderActionView actionMainView;//操作view

    @BindView(R.id.ad_recyclerview)//广告位
            RecyclerView adRecycle;
    private BaseRecyclerAdapter mAdAdapter;

    /**
     * Last order delivered to showOrderDetail. It is null until the first response, and several
     * handlers skip their work while it is null.
     */
    private OrderBean mBean;
    /**
     * Set from the refund-account lookup and read back through isImproveAccount.
     */
    private boolean mIsNeedImproveAccount;
    private String mOrderId;
    /**
     * True between onPause and onResume; setOrderCancelByTimeOut does nothing while it is set.
     */
    private boolean mIsPause;
    private boolean mIsFromReFundOrder;
    /**
     * Set in onDestroy so that a late showPayTimeOutDialog call returns without showing anything.
     */
    private boolean mIsDestroy;
    private String supplierId;//供应商id
    /**
     * Holds the verification-code response only when its code, QR URL and bar code URL are all
     * non-empty; otherwise it stays null.
     */
    private BaseAnalysis mVerificationAnalysis;
    private AlertDialog mPayTimeOutDialog;
    private CourierDetailPresenter mCourierPresenter;// 骑手配送状态
    /**
     * JSON array of gift item order ids from the latest pay check. The gift dialog's listener
     * reads this field at click time, so a reused dialog submits the newest list.
     */
    private String mJsonItemOrderId;
    private GiftDisabledDialog mGiftDisabledDialog;

    @Override
    public OrderDetailNewPresenter createPresenter() {
        return new OrderDetailNewPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_order_detail_new;
    }

    @Override
    public void setImmersion() {
        //重写该方法，修改沉浸式的相关样式
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    /**
     * Extras are read and the courier presenter is attached before any request starts. The ad
     * adapter starts with no data and is filled later by getCustomBulletin.
     */
    @Override
    protected void onCreateMvp() {

        mIsFromReFundOrder = getIntent().getBooleanExtra("IS_FROM_REFUND_ORDER", false);
        mOrderId = getIntent().getStringExtra("order_id");
        mCourierPresenter = new CourierDetailPresenter(this);
        mCourierPresenter.attachView(this);
        supplierId = getIntent().getStringExtra("supplierId");
        initView();
        EventBus.getDefault().register(this);
        getOrderDetailByOrderId();

        adRecycle.setLayoutManager(new LinearLayoutManager(this));
        adRecycle.setNestedScrollingEnabled(false);
        mAdAdapter = new BaseRecyclerAdapter(null, this);
        adRecycle.setAdapter(mAdAdapter);
        getCustomBulletin();
    }

    //获取广告位数据
    private void getCustomBulletin() {

        CustomBulletinPresenter presenter = new CustomBulletinPresenter(this);
        presenter.setCustomBulletinContract(new CustomBulletinContract() {
            @Override
            public void getCustomBulletinSuccess(List<BaseDataBean> baseBeans) {
                // An empty bulletin result hides the ad area; a non-empty one replaces the adapter
                // data.
                if (ListUtils.isEmpty(baseBeans)) {
                    adRecycle.setVisibility(View.GONE);
                } else {
                    mAdAdapter.setNewData(baseBeans);
                }
            }
        });
        presenter.getCustomBulletin();
    }

    /**
     * Requests only when Constants.cust is set and mOrderId is non-empty; otherwise nothing is
     * sent and showOrderDetail is not called back.
     */
    private void getOrderDetailByOrderId() {
        if (Constants.cust != null && !StringUtils.isEmpty(mOrderId)) {
            getPresenter().getOrderDetailByOrderId(Constants.getCustomerId() + "", mOrderId, supplierId);
        }
    }

    //配送状态单独和骑手配送接一块儿
    public void getDeliveryDetailByOrderId() {
        // Same guard as the detail fetch; the result arrives in getDeliveryDetailSuccess.
        if (Constants.cust != null && !StringUtils.isEmpty(mOrderId)) {
            mCourierPresenter.getDeliveryDetailByOrderId(mOrderId);
        }
    }

    private void initView() {
        // These three actions are the ones onReceiveBroadCast handles; the filter is handed to the
        // base class through setIntentFilter.
        IntentFilter mFilter = new IntentFilter("ORDER_REFUND_APPLY_SUCCESS");
        mFilter.addAction("ACTION_CHANGE_ORDER_TO_SEND");
        mFilter.addAction("ACTION_ORDER_STATE_CHANGE_REFRESH");
        setIntentFilter(mFilter);
        setImmersion();
        setU1cityBaseToolBar(toolbar, "订单详情");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderDetailEvent event) {
        // Only events flagged as refresh trigger a refetch; all other events are ignored.
        if (event.isRefresh()) {
            getOrderDetailByOrderId();
        }
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        if ("ACTION_ORDER_STATE_CHANGE_REFRESH".equals(action)) {
            getOrderDetailByOrderId();
        } else if ("ORDER_REFUND_APPLY_SUCCESS".equals(action)) {
            getOrderDetailByOrderId();
            //退款申请成功 刷新
        } else if ("ACTION_CHANGE_ORDER_TO_SEND".equals(action) && mBean != null) {
            mBean.setOrderStatus("3");
            setDataToView();
        }
    }

    public boolean isFromReFundOrder() {
        return mIsFromReFundOrder;
    }

    public boolean isImproveAccount() {
        return mIsNeedImproveAccount;
    }

    public boolean isPayTimeOut() {
        return headMainView.isPayTimeOut();
    }

    public BaseAnalysis getVerificationAnalysis() {
        return mVerificationAnalysis;
    }

    /**
     * 待付款订单超时取消
     */
    public void setOrderCancelByTimeOut() {
        // Skipped while paused; onResume re-runs the timeout check once the screen is visible. It
        // marks the order as status "2" with text "已取消", the same local cancelled state used by
        // setGroupOnFail and submitCancleResult.
        if (mBean == null || mIsPause) return;
        mBean.setOrderStatus("2");
        mBean.setStatus("已取消");
        setDataToView();
        showPayTimeOutDialog("支付期限过了，下次要早点哦。", false);
    }

    /**
     * Same local cancellation as the timeout path, but with no pause check and no dialog.
     */
    public void setGroupOnFail() {
        if (mBean == null) {
            return;
        }
        mBean.setOrderStatus("2");
        mBean.setStatus("已取消");
        setDataToView();
    }

    /**
     * 显示订单详情数据
     */
    @Override
    public void showOrderDetail(OrderBean orderBean) {
        mBean = orderBean;
        mainLl.setVisibility(View.VISIBLE);
        setDataToView();

        // For a scan-purchase order in status 3 whose code has not been fetched yet, the code is
        // requested with isShow false. The result is then only stored and its summary shown, with
        // no dialog.
        if (mVerificationAnalysis == null && mBean.isScanPurchaseOrder()) {
            //如果待验证订单，验证码信息没有请求到，则在此请求
            if (mBean.getOrderStatus() == 3) {
                getPresenter().getScanPurchaseCodeByOrderId(mBean.getTid(), false, supplierId);
            }
        }
        //查询基础退款
        boolean isNeed = false;
        if (mBean.getGroupDetailId() > 0 && mBean.getRefundStatus() == 3 && !mBean.isEnabledReturnBack()) {
            isNeed = true;
        }
        if (orderBean.isOrderCancleByPayAccountFail() || isNeed) {
            getPresenter().getNewCustomerRefundAccount(orderBean.getCustomerId(), 2, orderBean.getMoneyId(), "", supplierId);
        }
    }

    /**
     * Every module view gets the same mBean, so each local status change needs only this one call
     * to redraw. The express and action views also take supplierId, and the action view also takes
     * the order id.
     */
    private void setDataToView() {
        headMainView.setData(mBean);
        mapMainView.setData(mBean);
        expressMainView.setData(mBean,supplierId);
        customMainView.setData(mBean);
        goodsMainView.setData(mBean);
        infoMainView.setData(mBean);
        actionMainView.setData(mBean,supplierId,mOrderId);
    }


    @Override
    public void getScanPurchaseCodeSuccess(BaseAnalysis baseAnalysis, boolean isShow) {
        // A JSONException from any of the four reads skips everything after it, the dialog
        // included.
        try {
            String meg = baseAnalysis.getStringFromResult("scanPurchaseCode");
            String reg = baseAnalysis.getStringFromResult("scanPurchaseQrCodeUrl");
            String reg1 = baseAnalysis.getStringFromResult("scanPurchaseBarCodeUrl");
            String reg2 = baseAnalysis.getStringFromResult("scanPurchaseSummary");

            // The response is kept for later display only when the code text and both image URLs
            // are present. The summary is applied on its own.
            if (!StringUtils.isEmpty(meg) && !StringUtils.isEmpty(reg) && !StringUtils.isEmpty(reg1)) {
                //可以用来展示验证码
                mVerificationAnalysis = baseAnalysis;
            }

            if (!StringUtils.isEmpty(reg2)) {
                headMainView.setScanSummary(reg2);
            }

            // isShow is passed through from the request; the request made in showOrderDetail uses
            // false.
            if (isShow) {
                new VerificationCodeDialog(this).show(meg, reg, reg1, reg2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getNewCustomerRefundAccountSuccess(RefundAccountBean refundAccountBean) {
        boolean toImproveAccount = AccountTypeUtil.isToImproveAccount(refundAccountBean);
        // The mixed-pay failure banner appears in two cases: the account allows return back and
        // the order was cancelled for a pay account failure, or the account needs improving and
        // the screen was not opened from a refund order. If the tip string is empty, the banner is
        // shown without custom text.
        if ((refundAccountBean.isEnableReturnBack() &&
                mBean.isOrderCancleByPayAccountFail()) || (toImproveAccount && !mIsFromReFundOrder)) {
            String error = mBean.getIsOrderCancleByPayAccountFailTips();
            if (StringUtils.isEmpty(error)) {
                expressMainView.showMixPayFailed(false);
            } else {
                expressMainView.showMixPayFailed(true);
                expressMainView.setMixPayFailedText(error);
            }
        }
        // Stored before completeRefundInfo runs, so isImproveAccount already returns the new value
        // during that call.
        mIsNeedImproveAccount = toImproveAccount;
        actionMainView.completeRefundInfo();
    }

    @Override
    public void submitCancleResult(boolean isNeedRefund) {
        // The toast appears only when no refund follows. The order lists are told to refresh with
        // 0 and 1, and the local order switches to cancelled without a refetch, which assumes
        // mBean is loaded.
        if (!isNeedRefund) {
            showToastLong("订单取消成功");
        }
        BroadCastManager.sendRefreshOrder(this, 0);
        BroadCastManager.sendRefreshOrder(this, 1);
        mBean.setOrderStatus("2");
        mBean.setStatus("已取消");
        setDataToView();
    }

    @Override
    public void submitOrderConfirmReceiptSuccess() {
        // After confirmation the evaluation center opens, and the detail is fetched again so this
        // screen shows the new status on return.
        ToastUtil.showToastLong(this, "确认收货成功");
        BroadCastManager.sendRefreshOrder(this, 0);
        BroadCastManager.sendRefreshOrder(this, 3);
        startActivity(new Intent(this, EvaluatsCenterActivity.class), false);
        getOrderDetailByOrderId();
    }


    @Override
    public void showPayTimeOutDialog(String meg, boolean showFinish) {
        if (mIsDestroy) return;
        // When the activity is hosted inside a parent activity, the dialog is built on the parent.
        Activity activity = getParent() != null ? getParent() : this;
        // The dialog is created once and reused; each call applies the layout, text and listener
        // again.
        if (mPayTimeOutDialog == null) {
            mPayTimeOutDialog = new AlertDialog.Builder(activity).create();
        }
        // show() comes first because a content view set on the window after showing replaces the
        // AlertDialog's default content.
        mPayTimeOutDialog.show();
        Window window = mPayTimeOutDialog.getWindow();
        window.setContentView(R.layout.dialog_refund_apply_success);
        WindowManager.LayoutParams layoutParams = mPayTimeOutDialog.getWindow().getAttributes();
        // Width is the screen width minus the padding constant on both sides. For example, a 1080
        // px screen with a 72 px constant gives 936 px.
        layoutParams.width = ScreenUtils.getScreenWidth() - StringConstantUtils.DIALOG_PADDING_24DP * 2;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mPayTimeOutDialog.getWindow().setAttributes(layoutParams);
        mPayTimeOutDialog.getWindow().setGravity(Gravity.CENTER);

        TextView title_tv = (TextView) window.findViewById(R.id.tv_refund_apply_title);
        title_tv.setText(meg);
        TextView refund_apply_head_tv = (TextView) window.findViewById(R.id.refund_apply_head_tv);
        refund_apply_head_tv.setVisibility(View.VISIBLE);
        TextView sure_tv = (TextView) window.findViewById(R.id.tv_apply_ok);
        sure_tv.setText("我知道了");
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayTimeOutDialog.dismiss();
                // showFinish closes the activity after dismissal. The timeout path passes false,
                // so the screen stays open showing the cancelled order.
                if (showFinish) {
                    finishAnimation();
                }
                BroadCastManager.sendRefreshOrder(OrderDetailNewActivity.this, 0);
                BroadCastManager.sendRefreshOrder(OrderDetailNewActivity.this, 1);
            }
        });
    }

    @Override
    public void submitOrderPayCheckResult(OrderPayImmediateBean orderPayImmediateBean) {
        // A null response or one with no gift items goes straight to payment, after
        // "isDetailToPay" is stored as 1 in preferences.
        if (orderPayImmediateBean == null || ListUtils.isEmpty(orderPayImmediateBean.getGiftItemList())) {
            PreferencesUtils.putIntPreferences(this, "isDetailToPay", 1);
            UIHelper.startPayOrder(this, mBean);
        } else {
            JSONArray jsonArray = new JSONArray();
            try {
                ArrayList<OrderGoodsBean> giftItemList = orderPayImmediateBean.getGiftItemList();
                // Items with an empty item order id are skipped: gifts with ids "a" and "" yield
                // [{"itemOrderId":"a"}].
                for (int i = 0; i < giftItemList.size(); i++) {
                    OrderGoodsBean orderGoodsBean = giftItemList.get(i);
                    if (StringUtils.isEmpty(orderGoodsBean.getItemOrderId())) {
                        continue;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("itemOrderId", orderGoodsBean.getItemOrderId());
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mJsonItemOrderId = jsonArray.toString();

            // Built once. Its listener reacts only to the continue_tv button and submits the
            // stored id list.
            if (mGiftDisabledDialog == null) {
                mGiftDisabledDialog = new GiftDisabledDialog(this);
                mGiftDisabledDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.continue_tv) {
                            getPresenter().submitOrderPayContinue(mOrderId, mJsonItemOrderId, supplierId);
                        }
                    }
                });
            }
            mGiftDisabledDialog.show(orderPayImmediateBean);

        }
    }

    @Override
    public void submitOrderPayContinueResult(BaseAnalysis baseAnalysis) {
        // Continuing after the gift dialog takes the same path as a pay check with no gifts.
        PreferencesUtils.putIntPreferences(this, "isDetailToPay", 1);
        UIHelper.startPayOrder(this, mBean);
    }

    @Override
    public void getDeliveryDetailSuccess(DeliveryInfoBean deliveryInfoBean) {
        mapMainView.setDeliveryDetail(deliveryInfoBean);
    }

    /**
     * When the activity was launched with ACTION_OPEN_ORDER_LIST true, back closes this screen and
     * opens the order list at 0 instead of doing the normal back action. The method returns
     * whether that happened.
     */
    private boolean openOrderListIfNeeded() {
        boolean needed = getIntent().getBooleanExtra("ACTION_OPEN_ORDER_LIST", false);
        if (needed) {
            finish();
            UIHelper.startOrderList(this, 0);
        }
        return needed;
    }

    @Override
    public void onBackPressed() {
        if (!openOrderListIfNeeded()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 9 and 1 both refetch the order; any other result leaves the screen as it
        // is.
        if (resultCode == 9) {
            getOrderDetailByOrderId();
        } else if (resultCode == 1) {
            getOrderDetailByOrderId();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "订单详情");
        mIsPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "订单详情");
        mIsPause = false;
        // Captured now, before the delay, so a timeout dialog already showing on return prevents a
        // second cancel.
        final boolean isShowTimeOut = mPayTimeOutDialog == null || !mPayTimeOutDialog.isShowing();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms later on the main thread, and only for a status 1 order whose head
                // view reports that the pay time has passed.
                if (headMainView.isPayTimeOut() && mBean.getOrderStatus() == 1 && isShowTimeOut) {
                    setOrderCancelByTimeOut();
                }
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set first so that a callback arriving during teardown skips the timeout dialog. Then
        // every module view, the courier presenter and the gift dialog are released, and EventBus
        // is unregistered last.
        mIsDestroy = true;
        headMainView.destroy();
        mapMainView.destroy();
        expressMainView.destroy();
        customMainView.destroy();
        goodsMainView.destroy();
        infoMainView.destroy();
        actionMainView.destroy();
        mCourierPresenter.detachView();
        mCourierPresenter.destroy();
        if (mGiftDisabledDialog != null) {
            mGiftDisabledDialog.destroy();
            mGiftDisabledDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

}
