/*
 * Shows a customer's refund request: it loads the order for the money id in the launching intent,
 * then fills the status, remark, record link, order link and action row from it. The order
 * callback then starts the refund account request, whose answer sets the cancel and modify buttons
 * and fills the refund type view. Requests go through the presenter, which answers through the
 * View callbacks of the contract. The account request needs mOrderBean, so it only runs once a
 * detail has arrived. Broadcasts re-run either request, and a successful cancel marks the order
 * status 2 and redraws the page locally.
 */
package app.zalletix.view.order.refundOrder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.BroadCastManager;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.MeFragmentEvent;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.presenter.order.OrderStatusUtil;
import app.zalletix.utils.AccountTypeUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户申请退款详情
 */
public class RefundOrderDetailActivity extends LdyBaseMvpActivity<RefundOrderDetailContract.View, RefundOrderDetailPresenter> implements RefundOrderDetailContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refund_remark)
    TextView tvRefundRemark;
    @BindView(R.id.refund_info_v)
    RefundInfoView refundInfoView;
    @BindView(R.id.refund_type_v)
    RefundTypeView refundTypeView;
    @BindView(R.id.tv_refund_record)
    TextView tvRefundRecord;
    @BindView(R.id.order_border_view)
    View orderBorderView;
    @BindView(R.id.refund_record_border_view)
    View refundRecordBorderView;
    @BindView(R.id.acitivty_refund_order_detail_order_tv)
    TextView orderTv;
    @BindView(R.id.refund_action_border_view)
    View refundActionBorderView;
    @BindView(R.id.activity_refund_order_detail_modify_tv)
    TextView modifyTv;
    @BindView(R.id.activity_refund_order_detail_cancel_tv)
    TextView cancelApplyTv;
    @BindView(R.id.activity_refund_order_detail_action_ll)
    LinearLayout actionLl;

    /**
     * Taken from the intent's money_id extra; it keys both the detail request and the account
     * request.
     */
    private String mMoneyId;
    /**
     * Null until the first detail response; initOrderData and getNewCustomerRefundAccount return
     * early while it is null.
     */
    private OrderBean mOrderBean;
    /**
     * Latest account from getNewCustomerRefundAccountSuccess; setModifyBtn and the modify click
     * read it to choose between completing the account info and modifying the application.
     */
    private RefundAccountBean refundAccountBean;
    /**
     * Supplier id from the intent, passed to both load requests and to the refund type view.
     */
    private String supplierId;
    /**
     * Built in showDialog and dismissed by either submit callback.
     */
    private AlertDialog alertDialog;

    /**
     * Throttles the dialog's confirm button so a quick second tap does not send a second cancel
     * request.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        refundInfoView.destroy();
        refundTypeView.destroy();
    }

    @Override
    public RefundOrderDetailPresenter createPresenter() {
        return new RefundOrderDetailPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press reaches finishPage, so a held key that repeats does
        // not start the refund list again.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finishPage();
        }
        return false;
    }

    @Override
    protected void onCreateMvp() {
        // If money_id is missing, mMoneyId stays null and getRefundInfoByMoneyId sends nothing.
        mMoneyId = getIntent().getStringExtra("money_id");
        supplierId = getIntent().getStringExtra("supplierId");

        setImmersion();
        toolbarTitle.setText("退款详情");
        // The toolbar arrow and the back key both go through finishPage, so both reopen the refund
        // list when the page was launched with OPEN_REFUND_LIST.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPage();
            }
        });

        // These two actions are the ones onReceiveBroadCast checks: an account update reloads only
        // the account, and a refresh reloads the whole detail.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REFUND_ACCOUNT_UPDATE_SUCCESS");
        intentFilter.addAction("REFRESH_REFUND_DETAIL");
        setIntentFilter(intentFilter);
        // The first load; the rest of the page waits for getRefundInfoSuccess.
        getRefundInfoByMoneyId();
    }

    @Override
    protected void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // The account action is matched ignoring case and the refresh action exactly; before the
        // first detail arrives, an account update is dropped because mOrderBean is still null.
        if ("REFUND_ACCOUNT_UPDATE_SUCCESS".equalsIgnoreCase(action)) {
            getNewCustomerRefundAccount();
        } else if ("REFRESH_REFUND_DETAIL".equals(action)) {
            getRefundInfoByMoneyId();
        }
    }

    // 重写finish
    public void finishPage() {
        // With OPEN_REFUND_LIST true the refund list is started again with the same flag before
        // this page closes; otherwise the page just closes with its exit animation.
        boolean isOpenRefundList = getIntent().getBooleanExtra("OPEN_REFUND_LIST", false);
        if (isOpenRefundList) {
            Intent refundListIntent = new Intent(RefundOrderDetailActivity.this, RefundListActivity.class);
            refundListIntent.putExtra("OPEN_REFUND_LIST", true);
            startActivity(refundListIntent);
        }
        finishAnimation();
    }

    /**
     * 查询退款详情信息
     */
    private void getRefundInfoByMoneyId() {
        // Needs a logged-in customer and a money id that parses to a positive number; a money id
        // of "0", for example, sends nothing and the page stays empty.
        if (Constants.hasLogined() && !StringUtils.isEmpty(mMoneyId) && BaseParser.parseInt(mMoneyId) > 0) {
            getPresenter().getRefundInfoByMoneyId("" + Constants.getCustomerId(), mMoneyId, supplierId);
        }
    }

    /**
     * 获取客户退款账户信息
     */
    private void getNewCustomerRefundAccount() {
        if (null == mOrderBean) return;
        // Uses request type 2 and an empty jsonItemInfo; the customer id comes from the order,
        // while the detail request takes it from the login.
        getPresenter().getNewCustomerRefundAccount(mOrderBean.getCustomerId(), 2, mMoneyId, "", supplierId);
    }

    /**
     * 提交申请退款请求
     */
    private void submitApplyRefund() {
        // The cancel dialog sends this: an empty reason id and remark, "1" as the refund type and
        // a new empty account bean. The supplier comes from the order, not from the intent.
        getPresenter().submitApplyRefund(mOrderBean.getCustomerId(), mOrderBean.getTid(), "", "", "1", mOrderBean.getMoneyId(), new RefundAccountBean(), String.valueOf(mOrderBean.getSupplierId()));
    }


    /**
     * 初始化订单数据
     */
    private void initOrderData() {
        // Every step below reads mOrderBean, so this one guard covers them all; the last step
        // starts the account request, whose callback finishes the buttons.
        if (null == mOrderBean) return;
        refundInfoView.setData(mOrderBean);
        // 设置退款状态
        setRefundStatus();
        // 设置退款状态备注
        setRefundMark();
        // 处理退货记录
        handleReturnGoodsRecord();
        // 处理联系订单详情
        handleContactOrderDetail();
        // 处理操作按钮布局
        handleActionLayout();
        // 获取退款账户信息
        getNewCustomerRefundAccount();
    }


    /**
     * 设置退款状态
     */
    private void setRefundStatus() {
        String tvRefundStatusText = OrderStatusUtil.getRefundStatus(mOrderBean.getRefundStatus());
        StringUtils.setText(tvRefundStatus, tvRefundStatusText);
    }

    /**
     * 设置退款状态备注
     */
    private void setRefundMark() {
        // Status 1 shows the refunded amount with its money part coloured; status 2 shows the
        // reject reason only when one is present; any other case hides the remark.
        int refundStatus = mOrderBean.getRefundStatus();
        if (refundStatus == 1) {
            String moneyText = "金额¥" + mOrderBean.getRefundMoney();
            // The colour range is 2 to moneyText.length(); for a refund of 12.50, moneyText is
            // 金额¥12.50, eight characters, so the range 2 to 8 runs from ¥ to the end of the
            // amount.
            SpannableStringBuilder stringBuilder = SpannableStringUtil.getColoredText(moneyText + "已退还至您的退款账户。", getResources().getColor(R.color.main_color), 2, moneyText.length());
            tvRefundRemark.setText(stringBuilder);
            tvRefundRemark.setVisibility(View.VISIBLE);
        } else if (refundStatus == 2 && !StringUtils.isEmpty(mOrderBean.getRefundRejectReason())) {
            tvRefundRemark.setText("取消原因：" + mOrderBean.getRefundRejectReason());
            tvRefundRemark.setVisibility(View.VISIBLE);
        } else {
            tvRefundRemark.setVisibility(View.GONE);
        }
    }

    /**
     * 处理退货记录
     */
    private void handleReturnGoodsRecord() {
        // The record link needs a return-goods status of 0 or more and a goods id that parses
        // above 0, and it stays hidden when the page was opened with FROM_RETURN_GOODS_DETAIL
        // true.
        int goodsId = BaseParser.parseInt(mOrderBean.getGoodsId());
        boolean isFromReturnGoods = getIntent().getBooleanExtra("FROM_RETURN_GOODS_DETAIL", false);
        if (mOrderBean.getReturnGoodsStatus() >= 0 && goodsId > 0 && !isFromReturnGoods) {
            tvRefundRecord.setVisibility(View.VISIBLE);
            refundRecordBorderView.setVisibility(View.VISIBLE);
        } else {
            tvRefundRecord.setVisibility(View.GONE);
            refundRecordBorderView.setVisibility(View.GONE);
        }
    }

    /**
     * 处理联系订单详情
     */
    private void handleContactOrderDetail() {
        // This only ever shows the order link; when neither extra is true, the two views keep
        // whatever visibility the layout gives them.
        if (getIntent().getBooleanExtra("from_refund_list", false) || getIntent().getBooleanExtra("OPEN_REFUND_LIST", false)) {
            orderTv.setVisibility(View.VISIBLE);
            orderBorderView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理操作按钮布局
     */
    private void handleActionLayout() {
        int refundStatus = mOrderBean.getRefundStatus();
        //符合退货条件
        boolean returnGoods = mOrderBean.isEnabledReturnBack() && mOrderBean.isExcessPayment();
        // Statuses 1 and 2, or a returnable overpaid order, hide the action row; status 3 shows
        // it; any other status leaves the row as the layout or an earlier call set it.
        if (refundStatus == 1 || refundStatus == 2 || returnGoods) {
            refundActionBorderView.setVisibility(View.GONE);
            actionLl.setVisibility(View.GONE);
        } else if (refundStatus == 3) {
            actionLl.setVisibility(View.VISIBLE);
            refundActionBorderView.setVisibility(View.VISIBLE);

        }
    }


    /**
     * 设置取消申请按钮，返回按钮是否显示
     */
    private boolean setCancelBtn() {
        // A group order (group detail id above 0) in group status 3 counts as a group refund; that
        // case and each of the three order flags below hide the cancel button.
        boolean isGroupOrderRefund = mOrderBean.getGroupDetailId() > 0 && mOrderBean.getGroupStatus() == 3;
        if (isGroupOrderRefund || mOrderBean.isOrderCancleByPayAccountFail() || mOrderBean.isExcessPayment() || mOrderBean.isSellerCancel()) {
            cancelApplyTv.setVisibility(View.GONE);
            // The returned visibility becomes setModifyBtn's isOneBtn argument.
            return false;
        } else {
            cancelApplyTv.setVisibility(View.VISIBLE);
            return true;
        }
    }

    /**
     * 设置修改申请按钮
     *
     * @param isOneBtn 是否一个按钮
     */
    private void setModifyBtn(boolean isOneBtn) {
        // 可退回且支付失败或超额支付的订单，不能修改申请
        if (null == mOrderBean || null == refundAccountBean) return;
        // Modify is hidden only when the account allows return and the order is a pay-account
        // failure or overpaid; in every other case it is shown.
        if (!refundAccountBean.isEnableReturnBack() || (!mOrderBean.isOrderCancleByPayAccountFail() && !mOrderBean.isExcessPayment())) {
            modifyTv.setVisibility(View.VISIBLE);

            // onViewClicked uses the same isToImproveAccount test to pick its target, so the label
            // and the action match.
            if (null != refundAccountBean && AccountTypeUtil.isToImproveAccount(refundAccountBean)) {
                modifyTv.setText("完善退款信息");
            } else {
                modifyTv.setText("修改申请");
            }
        } else {
            modifyTv.setVisibility(View.GONE);
        }
        // With the cancel button visible the modify button is 100dp wide; otherwise it is 180dp.
        if (isOneBtn) {
            modifyTv.getLayoutParams().width = DimensUtil.dpToPixels(this, 100f);
        } else {
            modifyTv.getLayoutParams().width = DimensUtil.dpToPixels(this, 180f);
        }
        modifyTv.invalidate();
    }

    private void showDialog() {
        // The dialog is shown before its size, gravity and content are set; its width is the
        // screen width minus twice DIALOG_PADDING_24DP.
        alertDialog = (new AlertDialog.Builder(this)).create();
        Window window = alertDialog.getWindow();
        alertDialog.show();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth() - StringConstantUtils.DIALOG_PADDING_24DP * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(params);
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Reuses the password dialog layout and changes only its title and two button texts below.
        window.setContentView(R.layout.dialog_setting_password);

        TextView titleTv = window.findViewById(R.id.tv_title);
        titleTv.setTextColor(getResources().getColor(R.color.dark_text_color));
        titleTv.setText("确定取消退款申请？");

        // The view with id btn_cancel is labelled 确定 and submits the cancel; btn_ok is labelled 取消
        // and only dismisses.
        TextView confirmTv = window.findViewById(R.id.btn_cancel);
        confirmTv.setTextColor(getResources().getColor(R.color.dark_text_color));
        confirmTv.setText("确定");

        TextView cancelTv = window.findViewById(R.id.btn_ok);
        cancelTv.setTextColor(getResources().getColor(R.color.dark_text_color));
        cancelTv.setText("取消");
        window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交申请退款请求
                if (mFastClickAvoider.isFastClick()) return;
                // The dialog stays open until submitApplyRefundSuccess or submitApplyRefundFail
                // dismisses it.
                submitApplyRefund();
            }
        });
        window.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void getRefundInfoSuccess(OrderBean orderBean) {
        // The order is replaced on every load, so a REFRESH_REFUND_DETAIL broadcast redraws the
        // page from fresh data.
        mOrderBean = orderBean;
        initOrderData();
    }

    @Override
    public void getNewCustomerRefundAccountSuccess(RefundAccountBean bean) {
        refundAccountBean = bean;
        // setCancelBtn must run first, because its result sets the modify button's width.
        boolean showSetCancel = setCancelBtn();
        setModifyBtn(showSetCancel);
        refundTypeView.setData(bean, mOrderBean, supplierId);
    }

    @Override
    public void submitApplyRefundSuccess() {
        // After the dialog closes, the order lists for 0 and 2 are told to refresh, the caller
        // gets result code 1 and the event for the "me" page is posted, all before the redraw.
        alertDialog.dismiss();

        BroadCastManager.sendRefreshOrder(this, 0);
        BroadCastManager.sendRefreshOrder(this, 2);
        setResult(1, new Intent());
        EventBus.getDefault().post(new MeFragmentEvent(true));

        // The status is set to 2 locally instead of reloading; initOrderData then hides the action
        // row and requests the account again.
        mOrderBean.setRefundStatus("2");
        initOrderData();
    }

    @Override
    public void submitApplyRefundFail() {
        alertDialog.dismiss();
    }


    @OnClick({R.id.acitivty_refund_order_detail_order_tv, R.id.activity_refund_order_detail_cancel_tv,
            R.id.activity_refund_order_detail_modify_tv, R.id.tv_refund_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.acitivty_refund_order_detail_order_tv://查看订单详情
                UIHelper.startOrderDetailFromRefund(RefundOrderDetailActivity.this, mOrderBean.getTid(), true, mOrderBean.getSupplierId() + "");
                break;
            case R.id.activity_refund_order_detail_cancel_tv://取消申请
                showDialog();
                break;
            case R.id.activity_refund_order_detail_modify_tv://修改，完善退款信息
                // An account that needs completing goes to the completion flow: a group order in
                // status 3 that does not allow return opens the form in mode 3 with the whole
                // order, and others open mode 4 by money id; every other case modifies the
                // application in mode 3.
                if (null != refundAccountBean && AccountTypeUtil.isToImproveAccount(refundAccountBean)) {
                    boolean cancelOrder = mOrderBean.getGroupDetailId() > 0 && mOrderBean.getRefundStatus() == 3 && !mOrderBean.isEnabledReturnBack();
                    if (cancelOrder) {
                        UIHelper.startRefundApplyWithModel(this, 3, mOrderBean);
                    } else {
                        UIHelper.startRefundApplyWithId(this, 4, mOrderBean.getMoneyId(), false, mOrderBean.getSupplierId() + "");
                    }
                } else {
                    // 修改申请
                    UIHelper.startRefundApplyWithModel(this, 3, mOrderBean);
                }
                break;
            case R.id.tv_refund_record: // 退款记录
                // Opens the return-goods record for this order's goods id, marked as not from a
                // push and as coming from a refund order.
                Intent intent = new Intent(RefundOrderDetailActivity.this, RefundGoodsOrderDetailsActivity.class);
                intent.putExtra("isPush", false);
                intent.putExtra("IS_FROM_REFUND_ORDER", true);
                intent.putExtra("return_goods_id", mOrderBean.getGoodsId());
                startActivity(intent, false);

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here and the page end in onPause use the same page name so the statistics
        // calls pair up.
        StatService.onPageStart(this, "退款详情");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "退款详情");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_order_detail;
    }
}
