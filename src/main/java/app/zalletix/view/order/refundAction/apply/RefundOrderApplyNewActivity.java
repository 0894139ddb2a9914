/*
 * Drives one screen for filing, editing or completing a refund or return-goods request for an
 * order. onCreateMvp reads the intent extras into fields, sets the title and button text by action
 * type, and listens for refund account updates. It then asks the presenter for the reason list,
 * and for either the refund info or the refund account. Presenter callbacks chain from there:
 * refund info leads to an account fetch, the account may lead to a gift-list fetch, and both paths
 * end in showRefundViews. The apply button checks the reason and the account, then submits a
 * return or a refund, and every submit result ends in a dialog that sends refresh broadcasts and
 * closes the screen.
 */
package app.zalletix.view.order.refundAction.apply;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.BroadCastManager;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.model.javabean.order.RefundCauseBean;
import app.zalletix.model.javabean.order.RefundGiftListBean;
import app.zalletix.model.javabean.order.RefundGoodsSelectionBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.baseData.ArrayUtils;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;

import java.util.List;

import org.json.JSONException;

/**
 * 退款/退货申请
 */

public class RefundOrderApplyNewActivity extends LdyBaseMvpActivity<RefundOrderApplyConstract.View, RefundOrderApplyPresenter> implements RefundOrderApplyConstract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.head_view)
    RefundApplyHeadView headView;
    @BindView(R.id.method_view)
    RefundApplyMethodView methodView;
    @BindView(R.id.remark_view)
    RefundApplyRemarkView remarkView;
    @BindView(R.id.coupon_view)
    RefundApplyCouponView couponView;
    @BindView(R.id.point_view)
    RefundApplyPointView pointView;
    @BindView(R.id.tv_apply_btn)
    TextView tvApplyBtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Stays "0" unless the action type is 2 and an order was passed, in which case initData sets
     * it to that order's goods id; submitReturnGoods sends it as the return goods id.
     */
    private String returnGoodsId = "0";                    //退货商品id
    /**
     * Taken from the method view's account view on each apply click and passed to both submit
     * paths.
     */
    private RefundAccountBean mResultAccountBean;          //提交用的退款账户信息
    /**
     * Replaced by every getRefundAccount callback, even with null. getGiftListSuccess merges gift
     * data into it, and showRefundViews may rewrite its account type before the child views get
     * it.
     */
    private RefundAccountBean mRefundAccountBean = new RefundAccountBean();   //接口返回的退款账户信息

    /**
     * -1 when the intent lacks the extra. Values 0 to 4 choose the title, the button text, the
     * first request and the submit path.
     */
    private int mActionType;                                //提交申请的类型
    private OrderBean mOrderBean;                           //订单信息
    /**
     * Lets onViewClicked drop repeated taps.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();
    private RefundGoodsSelectionBean mRefundGoodsSelectionBean;     //退货商品信息
    /**
     * Read from the intent and passed on to every presenter request and to the order detail
     * screen.
     */
    private String supplierId;

    @Override
    public RefundOrderApplyPresenter createPresenter() {
        return new RefundOrderApplyPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
        getImmersion().keyboardEnable();
    }

    @Override
    protected void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        // This action reaches here only because onCreateMvp registers it. A refetch reruns the
        // whole account, gift list and view chain.
        if ("REFUND_ACCOUNT_UPDATE_SUCCESS".equals(intent.getAction())) {
            getNewCustomerRefundAccount();//刷新退款账户
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are released after super.onDestroy. This relies on the bound fields still
        // being set at that point.
        headView.destroy();
        methodView.destroy();
        remarkView.destroy();
        couponView.destroy();
        pointView.destroy();
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        // initData must run before initViews, because the child views are built from mOrderBean
        // and mActionType.
        initData();
        initViews();
        IntentFilter filter = new IntentFilter();
        filter.addAction("REFUND_ACCOUNT_UPDATE_SUCCESS");
        setIntentFilter(filter);

        // Skipped for orders cancelled because the pay account failed. For those orders
        // submitRefund uses the order's own reason id instead of the head view's choice.
        if (mOrderBean == null || !mOrderBean.isOrderCancleByPayAccountFail()) {
            getReasonList();//退货原因
        }
        // Type 4 loads the refund info first. Its success callback then requests the account, so
        // the account request works from the returned order.
        if (mActionType == 4) {
            getRefundInfoByMoneyId();
        } else {
            getNewCustomerRefundAccount();//退款账户
        }
    }

    /**
     * 退货原因
     */
    private void getReasonList() {
        // With no login no request is sent, so the head view gets no reasons.
        if (Constants.hasLogined())
            getPresenter().getReasonList(Constants.getCustomerId(), RefundApplyUtil.getReasonType(mActionType), supplierId);
    }

    /**
     * 获取退款信息
     */
    private void getRefundInfoByMoneyId() {
        String moneyId = getIntent().getStringExtra("money_id");
        // Sent only when logged in and money_id parses to a positive number. For example, "0"
        // skips the request.
        if (Constants.hasLogined() && !(BaseParser.parseDouble(moneyId) <= 0)) {
            getPresenter().getRefundInfoByMoneyId("" + Constants.getCustomerId(), moneyId, supplierId);
        }
    }

    /**
     * 获取退款账户(新)
     */
    private void getNewCustomerRefundAccount() {
        int orderType = RefundApplyUtil.getOrderType(mActionType);
        String typeId = RefundApplyUtil.getTypeId(orderType, mOrderBean);
        // Action type 0 takes the item JSON from the goods selection bean passed in the intent.
        // Other types build it from the order and the order type.
        String jsonInfo = mActionType == 0 ?
                mRefundGoodsSelectionBean.getInfoJsonItemInfo() :
                RefundApplyUtil.getJsonItemInfo(orderType, mActionType, mOrderBean);
        getPresenter().getNewCustomerRefundAccount("" + Constants.getCustomerId(), orderType, typeId, jsonInfo, supplierId);

    }

    /**
     * 提交退款
     */
    private void submitRefund() {
        // True only when the group detail id is positive, the refund status is 3 and return-back
        // is disabled.
        boolean isReturnMoneyRefundModel = mOrderBean.getGroupDetailId() > 0
                && mOrderBean.getRefundStatus() == 3
                && !mOrderBean.isEnabledReturnBack();  //拼团全部退款

        int reasonId;
        // Reason precedence: an order cancelled for pay account failure or a group full refund
        // keeps the order's reason id, a failed group uses the fixed id 9, and otherwise the
        // reason picked in the head view is used.
        if (mOrderBean.isOrderCancleByPayAccountFail()) {
            reasonId = mOrderBean.getReasonId();
        } else {
            if (isReturnMoneyRefundModel) {
                reasonId = mOrderBean.getReasonId();
            } else {
                if (RefundApplyUtil.isGroupFail(mOrderBean)) {
                    reasonId = 9;
                } else {
                    reasonId = headView.getReasonId();
                }
            }
        }

        // The refund type comes from the action type, and the account is the one captured at click
        // time.
        getPresenter().submitApplyRefund("" + Constants.getCustomerId(),
                mOrderBean.getTid(),
                "" + reasonId,
                remarkView.getReasonRemark(),
                RefundApplyUtil.getRefundType(mActionType),
                mOrderBean.getMoneyId(),
                mResultAccountBean,
                supplierId);
    }

    /**
     * 提交退货申请，附带上传图片
     */
    private void submitReturnGoods() {
        // Action type 2 sends return type "2". Every other return type sends "0".
        String returnType = mActionType == 2 ? "2" : "0";
        // When a goods selection was passed, its submit JSON is used; otherwise the item info is
        // built from the whole order.
        String jsonStrItemInfoString = mRefundGoodsSelectionBean != null ? mRefundGoodsSelectionBean.getSubmitJsonItemInfo() :
                RefundApplyUtil.getJsonItemInfoString(mOrderBean);
        // Unlike submitRefund, this always takes the reason from the head view, and it also sends
        // the picture list from the remark view.
        getPresenter().submitNewApplyReturnGoods(Constants.getCustomerId(),
                mOrderBean.getTid(),
                "" + headView.getReasonId(),
                remarkView.getReasonRemark(),
                jsonStrItemInfoString,
                returnType,
                "" + returnGoodsId,
                mOrderBean.getTmallShopId(),
                mResultAccountBean,
                remarkView.getPicList(),
                supplierId);
    }

    private void initData() {
        Intent intent = getIntent();
        supplierId = intent.getStringExtra("supplierId");
        // Defaults to -1 when the extra is missing, which later matches none of the type branches.
        mActionType = intent.getIntExtra("REFUND_APPLY_TYPE", -1);
        mOrderBean = (OrderBean) intent.getSerializableExtra("model_order");
        mRefundGoodsSelectionBean = (RefundGoodsSelectionBean) intent.getSerializableExtra("EXTRA_REFUND_GOODS_SELECTION");
        if (mActionType == 0) {
            returnGoodsId = "0";
        } else if (mActionType == 2) {
            if (mOrderBean != null) {
                returnGoodsId = mOrderBean.getGoodsId();
            }
        }
    }

    /**
     * An action type outside 0 to 4 gets an empty title, and the button keeps its layout text.
     */
    private void initViews() {
        String title = "";
        if (mActionType == 0) {
            title = "申请退货";
        } else if (mActionType == 1) {
            title = "申请退款";
        } else if (mActionType == 2 || mActionType == 3) {//修改申请
            title = "修改申请";
        } else if (mActionType == 4) {//完善退款信息
            title = "完善退款信息";
        }
        setU1cityBaseToolBar(toolbar, title);

        if (mActionType == 0 || mActionType == 1) {
            tvApplyBtn.setText("提交申请");
        } else if (mActionType == 2 || mActionType == 3) {//修改申请
            tvApplyBtn.setText("保存修改");
        } else if (mActionType == 4) {//完善退款信息
            tvApplyBtn.setText("确认修改");
        }

        headView.initView(mOrderBean, mActionType);
        methodView.initView(mActionType);
        remarkView.initView(mOrderBean, mActionType);
    }

    public int getActionType() {
        return mActionType;
    }

    public OrderBean getOrderBean() {
        return mOrderBean;
    }

    /**
     * Serves both success and failure. id feeds the refund-apply broadcast, and isSubmitSuccess
     * picks the title and whether the order detail opens.
     */
    public void submitApplySuccessDialog(final String id, String msg, final boolean isSubmitSuccess) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content and size are set, so the custom layout
        // replaces the default dialog content.
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.dialog_refund_apply_success);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView mRefundApplyTitleTv = (TextView) alertDialog.getWindow().findViewById(R.id.tv_refund_apply_title);
        // A successful edit (type 2 or 3) shows a fixed title. Every other case shows the server
        // or failure message.
        if (isSubmitSuccess && (mActionType == 3 || mActionType == 2)) {
            mRefundApplyTitleTv.setText("修改成功");
        } else {
            mRefundApplyTitleTv.setText(msg);
        }

        TextView mOkTv = (TextView) alertDialog.getWindow().findViewById(R.id.tv_apply_ok);
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = RefundApplyUtil.getReasonType(mActionType);

                // The failure path passes "", so a failed submit sends no refund-apply broadcast.
                if (!StringUtils.isEmpty(id))
                    BroadCastManager.sendRefundApply(RefundOrderApplyNewActivity.this, type, id);

                // When opened from the pay-fail page, the order list opens instead. Otherwise tab
                // 0 is refreshed, plus list 3 for returns or list 2 for refunds.
                if (!openOrderListIfPayFail()) {
                    BroadCastManager.sendRefreshOrder(RefundOrderApplyNewActivity.this, 0);
                    if (RefundApplyUtil.isReturnGoods(mActionType)) {   //刷新退货列表
                        BroadCastManager.sendRefreshOrder(RefundOrderApplyNewActivity.this, 3);
                    } else if (RefundApplyUtil.isReFund(mActionType)) {   //刷新退款列表
                        BroadCastManager.sendRefreshOrder(RefundOrderApplyNewActivity.this, 2);
                    }
                }

                // Only a successful submit opens the order detail. Both outcomes dismiss the
                // dialog and finish the screen.
                if (isSubmitSuccess) {
                    UIHelper.startOrderDetail(RefundOrderApplyNewActivity.this, mOrderBean.getTid(), true, true,supplierId);
                }
                alertDialog.dismiss();
                finishAnimation();
            }
        });
    }

    /**
     * 从支付失败页进入时，打开订单列表
     */
    private boolean openOrderListIfPayFail() {
        // The return value tells the dialog whether to skip the order refresh broadcasts.
        boolean fromPayFaild = getIntent().getBooleanExtra("FROM_PAY_FAIL", false);
        if (fromPayFaild) {
            UIHelper.startOrderList(this, 0);
            BroadCastManager.sendOrderTabChange(this, 0);
        }
        return fromPayFaild;
    }

    @OnClick({R.id.tv_apply_btn})
    public void onViewClicked() {
        if (mFastClickAvoider.isFastClick()) {
            return;
        }
        //退货原因
        String reason = headView.getRefundReason();
        // The head view still shows its placeholder prompt when no reason is chosen, so the toast
        // repeats that prompt and nothing is submitted.
        if ("请选择退货原因".equals(reason) || "请选择退款原因".equals(reason)) {
            showToast(reason);
            return;
        }

        //退款账户
        mResultAccountBean = methodView.getAccountView().cloneRefundAccountModel();
        // Nothing is sent when getResultModel rejects the account. Nothing is sent either when the
        // action type is neither a return nor a refund.
        if (methodView.getAccountView().getResultModel(mResultAccountBean)) {
            if (RefundApplyUtil.isReturnGoods(mActionType)) {
                submitReturnGoods();
            } else if (RefundApplyUtil.isReFund(mActionType)) {
                submitRefund();
            }
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_order_apply_new;
    }

    @Override
    public void getReasonListSuccess(List<RefundCauseBean> list) {
        if (headView != null)
            headView.setData(list);
    }

    @Override
    public void getRefundInfoSuccess(OrderBean item) {
        // The server's order replaces the intent's order, so the head view and the following
        // account request work from it.
        mOrderBean = item;
        if (headView != null) {
            headView.initView(mOrderBean, mActionType);// 商品信息
            headView.setRefundMoney(mOrderBean, null, 0);
        }
        getNewCustomerRefundAccount();
    }

    @Override
    public void getRefundAccount(RefundAccountBean model, String jsonItemInfo) {
        this.mRefundAccountBean = model;
        // A null account ends the chain here, so the refund views are never filled.
        if (mRefundAccountBean == null) {
            return;
        }
        // With item info the gift list is fetched first and getGiftListSuccess shows the views;
        // otherwise they are shown at once.
        if (mOrderBean != null && !StringUtils.isEmpty(jsonItemInfo))
            getPresenter().getGiftListByReturnGoods(mOrderBean.getTid(), jsonItemInfo, supplierId);
        else
            showRefundViews();
    }

    @Override
    public void getGiftListSuccess(RefundGiftListBean item) {
        // Only a positive point count and non-empty lists overwrite the account's values. A null
        // item still leads on to showing the views.
        if (item != null && mRefundAccountBean != null) {
            if (item.getPointNum() > 0)
                mRefundAccountBean.setPointNum(item.getPointNum() + "");
            if (!ListUtils.isEmpty(item.getReturnGiftItemList()))
                mRefundAccountBean.setReturnGiftItemList(item.getReturnGiftItemList());
            if (!ArrayUtils.isEmpty(item.getReturnCouponList()))
                mRefundAccountBean.setReturnCouponList(item.getReturnCouponList());
        }
        showRefundViews();
    }

    private void showRefundViews() {
        if (mRefundAccountBean == null) {
            return;
        }

        // 无退款金额时调整账户类型
        if (mRefundAccountBean.getAccountAmount() <= 0) {
            int accountType = mRefundAccountBean.getAccountType();
            // With no refund amount the account type is remapped as follows. If return-back is
            // enabled: 3 to 0, 6 to 7, 11 to 10, 13 to 12. If not: 3 and 6 to 0, and 4, 8, 11 and
            // 13 to 1. Other types stay. For example, amount 0, type 11 and return-back disabled
            // gives "1".
            if (mRefundAccountBean.isEnableReturnBack()) {
                if (accountType == 3)
                    mRefundAccountBean.setAccountType("0");
                else if (accountType == 6)
                    mRefundAccountBean.setAccountType("7");
                else if (accountType == 11)
                    mRefundAccountBean.setAccountType("10");
                else if (accountType == 13)
                    mRefundAccountBean.setAccountType("12");
            } else {
                if (accountType == 6 || accountType == 3)
                    mRefundAccountBean.setAccountType("0");
                else if (accountType == 11 || accountType == 8 || accountType == 4 || accountType == 13)
                    mRefundAccountBean.setAccountType("1");
            }
        }
        headView.setRefundIntegral(mActionType, mRefundAccountBean);
        // Returns show goods info and coupons, and refunds show the money for the order type.
        // Points and the refund method are set in both cases.
        if (RefundApplyUtil.isReturnGoods(mActionType)) {
            headView.setReturnGoodsInfo(mRefundAccountBean, mOrderBean);
            couponView.setCouponData(mRefundAccountBean);
        } else {
            headView.setRefundMoney(null, mRefundAccountBean, RefundApplyUtil.getOrderType(mActionType));
        }
        pointView.setData(mRefundAccountBean);
        methodView.initRefundMethod(mRefundAccountBean, mOrderBean);
    }

    /**
     * 退款申请提交成功
     */
    @Override
    public void submitApplyRefundSuccess(BaseAnalysis httpResult) {
        String newMoneyId = "";
        String msg;
        // Refund type "0" reads the new money id from the response, and a JSONException leaves it
        // "". Other types keep the order's money id.
        if ("0".equals(RefundApplyUtil.getRefundType(mActionType))) {
            try {
                newMoneyId = httpResult.getStringFromResult("moneyId");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            newMoneyId = mOrderBean.getMoneyId();
        }

        // Any failure reading "Msg" falls back to the raw result text.
        try {
            msg = httpResult.getStringFromResult("Msg");
        } catch (Exception e) {
            e.printStackTrace();
            msg = httpResult.getResult();
        }
        submitApplySuccessDialog(newMoneyId, msg, true);
        BroadCastManager.refreshRefundDetail(this);
    }

    @Override
    public void submitApplyReturnSuccess(BaseAnalysis httpResult) {
        try {
            // An empty goodsId falls back to the order's goods id. A JSONException here skips both
            // the dialog and the detail refresh broadcast.
            String goodId = httpResult.getStringFromResult("goodsId");
            submitApplySuccessDialog("" + (StringUtils.isEmpty(goodId) ? mOrderBean.getGoodsId() : goodId), httpResult.msg(), true);
            BroadCastManager.refreshReturnGoodsDetail(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交失败
     */
    @Override
    public void submitApplyReturnFail(String message) {
        // With an empty id and false, the dialog shows the message, sends no refund-apply
        // broadcast and opens no order detail. It still refreshes the lists and finishes.
        submitApplySuccessDialog("", message, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the data and the request code are forwarded. The result code is not checked here.
        remarkView.onActivityResult(data, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing is keyed by the toolbar title text, and onPause ends it with the same text.
        StatService.onPageStart(this, toolbarTitle.getText().toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, toolbarTitle.getText().toString());
    }
}
