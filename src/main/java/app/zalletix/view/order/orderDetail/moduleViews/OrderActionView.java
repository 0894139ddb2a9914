/*
 * Builds the row of action buttons at the bottom of an order detail screen from an OrderBean, and
 * handles taps on them. setData empties the row, resets the flags, and then runs the show* steps
 * in a fixed order. Each step appends a price label or a button when the order's state fits, so
 * buttons appear left to right in that order. One shared listener routes each tap by the button's
 * label to the host activity's presenter, to UIHelper screens or to lazily built dialogs. The host
 * context must be an OrderDetailNewActivity, and destroy releases the pickup-code dialog.
 */
package app.zalletix.view.order.orderDetail.moduleViews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.presenter.order.OrderDetailNewPresenter;
import app.zalletix.presenter.order.OrderStatusUtil;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.order.offlineOrder.OrderOffGoodsCodeDialog;
import app.zalletix.view.order.orderDetail.OrderConfirmReceiveShower;
import app.zalletix.view.order.orderDetail.OrderDetailNewActivity;
import app.zalletix.view.order.orderDetail.VerificationCodeDialog;
import app.zalletix.view.order.refundAction.RefundGoodsSelectionActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.ButtonCreateUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**
 * 订单详情 - 按钮操作板块
 */
public class OrderActionView extends RelativeLayout {
    /**
     * Container that every label and button is added to; setData empties it first, so each call
     * rebuilds the row from scratch.
     */
    @BindView(R.id.main_ll)
    LinearLayout mainLl;

    /**
     * Passed on unchanged to every presenter call and refund screen the listener starts.
     */
    private String supplierId;//商城编号或门店ID
    /**
     * The constructor's context cast to the detail activity; it supplies the refund-entry, account
     * and pay-timeout flags and the presenter.
     */
    private OrderDetailNewActivity mActivity;
    /**
     * Created on the first cancel tap and reused after that.
     */
    private ConfirmDialog mCancelOrderDialog;
    private OrderConfirmReceiveShower mReceiveShower;
    /**
     * Created on the first pickup-code tap and reused until destroy releases it.
     */
    private OrderOffGoodsCodeDialog mCodeDialog;
    private OrderBean mBean;
    private String mOrderId;
    /**
     * Consulted first in the listener, so taps that come too close together are dropped.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    /**
     * 是否显示了任一操作按钮
     */
    private boolean mShowAction;

    /**
     * Set once the refund-info button has been added; completeRefundInfo is public, so this stops
     * a second call from adding a duplicate before the next setData clears it.
     */
    private boolean mHadShowCompleteRefundBtn;

    public OrderActionView(Context context) {
        this(context, null);
    }

    public OrderActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Throws ClassCastException if the view is inflated with any other context, including a
        // wrapper around the activity.
        mActivity = (OrderDetailNewActivity) context;
        inflate(context, R.layout.view_order_detail_action, this);
        // Must run after inflate, so mainLl can be found in the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Dismisses the dialog if it is open, then destroys and clears it, so a later pickup-code tap
     * builds a new one.
     */
    public void destroy() {
        if (mCodeDialog != null) {
            if (mCodeDialog.isShowing()) {
                mCodeDialog.dismiss();
            }
            mCodeDialog.destroy();
            mCodeDialog = null;
        }
    }

    /**
     * The step order sets the button order on screen: the price label comes first so it can fill
     * the space on the left, and the refund buttons come last.
     */
    public void setData(OrderBean bean, String supplierId, String orderId) {
        this.supplierId = supplierId;
        this.mOrderId = orderId;
        this.mBean = bean;

        // Without this, calling setData again would add a second copy of every button.
        mainLl.removeAllViews();

        // Reset before the steps run; any step that adds something sets mShowAction back to true.
        mShowAction = false;
        mHadShowCompleteRefundBtn = false;
        showPriceTv();

        showCancelOrder();
        showPayOrder();

        completeRefundInfo();

        showPickCode();
        showScanCode();
        showConfirmReceive();

        showGroupOn();

        showBargainDetail();

        //退款处理
        showRefundMoney();
        // Once all steps have run, the row is hidden when mShowAction is still false, that is,
        // when no step added anything.
        showRefundGoods();
        //不显示任何操作按钮时  就隐藏 按钮操作View
        this.setVisibility(!mShowAction ? View.GONE : View.VISIBLE);
    }

    /**
     * 待付款，显示金额
     */
    private void showPriceTv() {
        // Status 1 is the case the comment calls awaiting payment; cash-on-delivery orders get no
        // price label.
        if (mBean.getOrderStatus() == 1) {
            if (!mBean.isCashOnDelivery()) {
                mShowAction = true;
                TextView priceTv = new TextView(mActivity);
                priceTv.setTextColor(0xFF333333);
                priceTv.setTextSize(15);
                // Width 0 with weight 1 lets the label take all the space the fixed-width buttons
                // leave, which pushes them to the right.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                params.setMargins(DimensUtil.dpToPixels(mActivity, 15), 0, DimensUtil.dpToPixels(mActivity, 10), 0);
                priceTv.setLayoutParams(params);
                // Colour and bold apply only to the last appended part; a payment of "12.50" shows
                // "待付款：¥12.50" with only "¥12.50" styled.
                priceTv.setText(new SpanUtils().append("待付款：").append("¥" + mBean.getPayment()).setForegroundColor(ContextCompat.getColor(mActivity, R.color.main_color)).setBold().create());
                mainLl.addView(priceTv);
            }
        }
    }

    /**
     * 待付款 ，显示取消订单
     */
    private void showCancelOrder() {
        // Shown for status 1 whether or not the order is cash on delivery.
        if (mBean.getOrderStatus() == 1) {
            mShowAction = true;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensUtil.dpToPixels(mActivity, 85), DimensUtil.dpToPixels(mActivity, 38));
            params.setMargins(0, 0, DimensUtil.dpToPixels(mActivity, 15), 0);
            TextView cancelOrderTv = new ButtonCreateUtil(mActivity).setLayoutParams(params).setBackgroundResource(R.drawable.bg_frame_dark_text_color).setOnclickListener(listener).setTextColor(0xFF333333).setTextSize(14).setText("取消订单").create();
            // Tag 0 marks the unpaid case for the listener; showRefundMoney builds a button with
            // the same label tagged 1.
            cancelOrderTv.setTag(0);
            mainLl.addView(cancelOrderTv);
        }
    }

    /**
     * 待付款 ，显示立即支付
     */
    private void showPayOrder() {
        // Same test as showPriceTv, so a cash-on-delivery order at status 1 gets only the cancel
        // button.
        if (mBean.getOrderStatus() == 1) {
            if (!mBean.isCashOnDelivery()) {
                mShowAction = true;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensUtil.dpToPixels(mActivity, 85), DimensUtil.dpToPixels(mActivity, 38));
                params.setMargins(0, 0, DimensUtil.dpToPixels(mActivity, 15), 0);
                TextView buyTv = new ButtonCreateUtil(mActivity).setLayoutParams(params).setBackgroundResource(R.drawable.bg_btn_corners_main_color).setOnclickListener(listener).setTextColor(0xFFFFFFFF).setTextSize(14).setText("立即支付").create();
                mainLl.addView(buyTv);
            }
        }
    }

    /**
     * 显示完善退款信息
     */
    public void completeRefundInfo() {
        // Already added since the last setData, so nothing more is added.
        if (mHadShowCompleteRefundBtn) {
            return;
        }
        // This does not check order status; it needs the activity's account flag, the order not
        // enabled for return back, and not cash on delivery.
        if (mActivity.isImproveAccount()) {
            if (!mBean.isEnabledReturnBack()) {
                if (!mBean.isCashOnDelivery()) {
                    mShowAction = true;
                    mHadShowCompleteRefundBtn = true;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DimensUtil.dpToPixels(mActivity, 38));
                    params.setMargins(0, 0, DimensUtil.dpToPixels(mActivity, 15), 0);
                    TextView buyAgainTv = new ButtonCreateUtil(mActivity).setLayoutParams(params).setOnclickListener(listener).setBackgroundResource(R.drawable.bg_frame_main_color).setTextColor(0xFFFF5252).setTextSize(14).setText("完善退款信息").create();
                    buyAgainTv.setPadding(DimensUtil.dpToPixels(mActivity, 15), 0, DimensUtil.dpToPixels(mActivity, 15), 0);
                    // The listener matches this label text, so the label must stay the same as in
                    // the listener.
                    mainLl.addView(buyAgainTv);
                }
            }
        }
    }

    /**
     * 申请退款  or   取消订单
     */
    private void showRefundMoney() {
        // show is decided in three steps: this first test, then a veto from the refund config,
        // then a veto for gift packs.
        boolean show = false;
        if (!mActivity.isFromReFundOrder() && mBean.getOrderStatus() == 3
                && mBean.getRefundStatus() == -1
                && !(mBean.isIntegralOrder() || mBean.isCardOrder() || mBean.isGiftOrder())) {
            show = true;
        }

        // Example: a money id that formats to 5 with refund status 2 makes
        // isDefaultRefundMoneyConfig false, while one that formats to 0 makes it true.
        int startStatusInt = OrderStatusUtil.getNumberFormat(mBean.getMoneyId());
        boolean isDefaultRefundMoneyConfig = startStatusInt == 0 || (startStatusInt > 0 && mBean.getRefundStatus() == 1);

        // Vetoes the button unless the order is scan purchase, is not an excess payment, has the
        // default config, or is a presale order; an excess-payment order with config 5 and refund
        // status 2 is vetoed.
        if (!(mBean.isScanPurchaseOrder() || !mBean.isExcessPayment() || isDefaultRefundMoneyConfig
                || mBean.isPreSaleOrder())) {
            show = false;
        }

        // Gift packs are vetoed whatever the earlier steps decided.
        if (mBean.isGiftPacksOrder()) {
            show = false;
        }
        if (show) {
            mShowAction = true;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensUtil.dpToPixels(mActivity, 85), DimensUtil.dpToPixels(mActivity, 38));
            params.setMargins(0, 0, DimensUtil.dpToPixels(mActivity, 15), 0);
            //cashOnDelivery  true 显示 取消订单   false 显示 申请退款
            if (mBean.isCashOnDelivery()) {
                // Cash-on-delivery orders get a cancel button tagged 1; its tap goes to the
                // refund-cancel flow, not to the confirm dialog.
                TextView cancelOrderTv = new ButtonCreateUtil(mActivity).setLayoutParams(params).setBackgroundResource(R.drawable.bg_frame_dark_text_color).setOnclickListener(listener).setTextColor(0xFF333333).setTextSize(14).create();
                cancelOrderTv.setText("取消订单");
                cancelOrderTv.setTag(1);
                mainLl.addView(cancelOrderTv);
            } else {
                // Non-cash-on-delivery orders get the refund button only when isRefundMoneyValid
                // says the payment is positive.
                if (isRefundMoneyValid(mBean)) {
                    //显示 申请退款
                    TextView refundMoneyTv = new ButtonCreateUtil(mActivity).setLayoutParams(params).setBackgroundResource(R.drawable.bg_frame_main_color).setOnclickListener(listener).setTextColor(0xFFFF5252).setTextSize(14).create();
                    refundMoneyTv.setText("申请退款");
                    mainLl.addView(refundMoneyTv);
                }
            }
        }
    }

    /**
     * 显示申请退款的条件
     *
     * @param bean
     * @return true：可申请 false:不可申请
     */
    private boolean isRefundMoneyValid(OrderBean bean) {
        // Parses the payment string: "0.00" gives false and "3.5" gives true.
        return BaseParser.parseDouble(bean.getPayment()) > 0d;
    }

    /**
     * 申请退货
     */
    private void showRefundGoods() {
        //城配到家配送中状态不显示申请退货
        boolean isShow = !(mBean.isCityOnDelivery() && mBean.getCityDeliveryStatus() == 1);
        // The starting value is false while city delivery is in progress (status 1). This test
        // then rules out refund-entry screens, any status other than 5, non-scan orders with
        // nothing to reject, integral orders and takeaway orders.
        if (mActivity.isFromReFundOrder() || mBean.getOrderStatus() != 5 || (!mBean.isScanPurchaseOrder() && OrderStatusUtil.hasNothingToReject(mBean))
                || mBean.isIntegralOrder() || mBean.getIsTakeAwayOrder()) {
            isShow = false;
        }
        if (isShow) {
            // Dine-in or pack, card, gift and gift-pack orders are also excluded.
            if (mBean.isEatOrPack()) {
                isShow = false;
            } else if (mBean.isCardOrder()) {
                isShow = false;
            } else if (mBean.isGiftOrder()) {
                isShow = false;
            } else if (mBean.isGiftPacksOrder()) {
                isShow = false;
            }
        }

        if (isShow) {
            mShowAction = true;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensUtil.dpToPixels(mActivity, 85), DimensUtil.dpToPixels(mActivity, 38));
            params.setMargins(0, 0, DimensUtil.dpToPixels(mActivity, 15), 0);

            //显示 申请退货
            TextView refundGoodsTv = new ButtonCreateUtil(mActivity).setLayoutParams(params).setBackgroundResource(R.drawable.bg_frame_dark_text_color).setOnclickListener(listener).setTextColor(0xFF666666).setTextSize(14).setText("申请退货").create();
            // The label must stay the same as the text the listener checks for the return-goods
            // branch.
            mainLl.addView(refundGoodsTv);
        }
    }

    /**
     * 显示查看提货码
     */
    private void showPickCode() {
        // Needs status 3 and store pickup.
        if (mBean.getOrderStatus() == 3) {
            if (mBean.isStorePicked()) {
                mShowAction = true;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensUtil.dpToPixels(mActivity, 99), DimensUtil.dpToPixels(mActivity, 38));
                params.setMargins(0, 0, DimensUtil.dpToPixels(mActivity, 15), 0);
                TextView confirmConfirmTv = new ButtonCreateUtil(mActivity).setLayoutParams(params).setBackgroundResource(R.drawable.bg_frame_main_color).setOnclickListener(listener).setTextColor(0xFFFF5252).setTextSize(14).setText("查看提货码").create();
                mainLl.addView(confirmConfirmTv);
            }
        }
    }

    /**
     * 现场扫码订单 核销码
     */
    private void showScanCode() {
        // Scan-purchase orders at status 3; if the order is also store pickup, this appears next
        // to the pickup-code button.
        if (mBean.isScanPurchaseOrder()) {
            if (mBean.getOrderStatus() == 3) {
                mShowAction = true;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensUtil.dpToPixels(mActivity, 99), DimensUtil.dpToPixels(mActivity, 38));
                params.setMargins(0, 0, DimensUtil.dpToPixels(mActivity, 15), 0);
                //显示 核销码
                TextView confirmConfirmTv = new ButtonCreateUtil(mActivity).setLayoutParams(params).setBackgroundResource(R.drawable.bg_btn_corners_main_color).setOnclickListener(listener).setTextColor(0xFFFFFFFF).setTextSize(14).setText("订单核销码").create();
                mainLl.addView(confirmConfirmTv);
            }
        }
    }

    /**
     * 确认收货
     */
    private void showConfirmReceive() {
        // Starts false only while city delivery is in progress; the next test can still veto it.
        boolean isShow = !mBean.isCityOnDelivery() || mBean.getCityDeliveryStatus() != 1;
        // OrderStatusUtil.enableConfirmReceive decides the main eligibility; refund-entry screens
        // and scan-purchase orders are excluded.
        if (mActivity.isFromReFundOrder() || mBean.isScanPurchaseOrder() || !OrderStatusUtil.enableConfirmReceive(mBean)) {
            isShow = false;
        }

        if (isShow) {
            mShowAction = true;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensUtil.dpToPixels(mActivity, 85), DimensUtil.dpToPixels(mActivity, 38));
            params.setMargins(0, 0, DimensUtil.dpToPixels(mActivity, 15), 0);
            //显示 确认收货
            TextView confirmConfirmTv = new ButtonCreateUtil(mActivity).setLayoutParams(params).setBackgroundResource(R.drawable.bg_frame_main_color).setOnclickListener(listener).setTextColor(0xFFFF5252).setTextSize(14).setText("确认收货").create();
            mainLl.addView(confirmConfirmTv);
        }
    }

    /**
     * 显示 拼购  商品 查看拼购详情
     */
    private void showGroupOn() {
        // 拼购：待成团显示，查看拼购详情
        boolean needShowNotFound = mBean.getOrderStatus() == 11;
        // Status 11, or a status text of "待发货" on a group order not cancelled by a pay-account
        // failure, sets the flag.
        boolean isGroupOnWillDelivery = "待发货".equals(OrderStatusUtil.getOrderStatusText(mBean, true)) && mBean.getGroupDetailId() > 0 && !mBean.isOrderCancleByPayAccountFail();
        isGroupOnWillDelivery = (needShowNotFound || isGroupOnWillDelivery);
        boolean isGroupOnDelivery = (mBean.isCityOnDelivery() && mBean.getCityDeliveryStatus() == 1);
        // The ternary turns this into an OR: the flag also becomes true for a group order whose
        // status text is "已发货", unless city delivery is in progress.
        isGroupOnWillDelivery = !isGroupOnDelivery
                && "已发货".equals(OrderStatusUtil.getOrderStatusText(mBean, true))
                && mBean.getGroupDetailId() > 0 ? true : isGroupOnWillDelivery;
        // Example: status 11 with group id 0 still shows the button through the flag, and group id
        // 7 at status 1 shows it only if the flag is set.
        if ((mBean.getGroupDetailId() > 0 && mBean.getOrderStatus() != 1)
                || isGroupOnWillDelivery) {
            mShowAction = true;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensUtil.dpToPixels(mActivity, 99), DimensUtil.dpToPixels(mActivity, 38));
            params.setMargins(0, 0, DimensUtil.dpToPixels(mActivity, 15), 0);
            //显示 查看拼购详情
            TextView groupOnDetailTv = new ButtonCreateUtil(mActivity).setLayoutParams(params).setBackgroundResource(R.drawable.bg_btn_corners_main_color).setOnclickListener(listener).setTextColor(0xFFFFFFFF).setTextSize(14).setText("查看拼购详情").create();
            mainLl.addView(groupOnDetailTv);
        }
    }

    /**
     * 砍价详情
     */
    private void showBargainDetail() {
        // Needs a non-empty bargain id, and the order must not be at status 1.
        if (!StringUtils.isEmpty(mBean.getBargainDetailId())) {
            if (mBean.getOrderStatus() != 1) {
                mShowAction = true;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensUtil.dpToPixels(mActivity, 85), DimensUtil.dpToPixels(mActivity, 38));
                params.setMargins(0, 0, DimensUtil.dpToPixels(mActivity, 15), 0);
                //显示 砍价详情
                TextView goCommentTv = new ButtonCreateUtil(mActivity).setLayoutParams(params).setBackgroundResource(R.drawable.bg_frame_main_color).setOnclickListener(listener).setTextColor(0xFFFF5252).setTextSize(14).setText("砍价详情").create();
                mainLl.addView(goCommentTv);
            }
        }
    }

    /**
     * Shared by every button and routed by label text, so a label renamed in a show* method must
     * be renamed here too.
     */
    private OnClickListener listener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Drops a tap that FastClickAvoider judges too soon after the previous one.
            if (mFastClickAvoider.isFastClick()) {
                return;
            }
            // Every child added to the row is a TextView, so this cast holds for every button that
            // uses this listener.
            String btnName = ((TextView) v).getText().toString();
            if ("取消订单".equals(btnName)) {
                //type  0   待付款
                //type  1   货到付款,没支付
                int type = (Integer) v.getTag();
                // The tag is unboxed here; both cancel buttons set it, so it is never null in this
                // branch.
                if (type == 0) {
                    //支付过期，提示用户
                    //针对限时订单,根据支付倒计时判断
                    if (!StringUtils.isEmpty(mBean.getEndPayTime())) {
                        // Only orders with an end pay time are checked; once that time has passed,
                        // the timeout dialog is shown instead of the cancel confirmation.
                        if (mActivity.isPayTimeOut()) {//只要超过 支付时间就立即显示提示
                            String tip = "支付超时，订单已取消。";
                            mActivity.showPayTimeOutDialog(tip, false);
                        } else {
                            showCancelDialog();
                        }
                    } else {
                        showCancelDialog();
                    }
                } else {
                    // Tag 1, the unpaid cash-on-delivery case, opens the refund-cancel apply
                    // screen with type 0.
                    UIHelper.startRefundCancelApply(mActivity, 0, mBean);
                }
            } else if ("立即支付".equals(btnName)) {
                // The same timeout check as for cancel; only an order that has not timed out
                // reaches the payment check.
                if (!StringUtils.isEmpty(mBean.getEndPayTime())) {
                    //根据支付时间判断订单是否超时
                    if (mActivity.isPayTimeOut()) {
                        String tip = "支付期限过了，下次要早点哦。";
                        mActivity.showPayTimeOutDialog(tip, false);
                    } else {
                        //增加事件统计
                        MobclickAgent.onEvent(mActivity, "memberPayNowEvent");//立即支付点击
                        ((OrderDetailNewPresenter) mActivity.getPresenter()).submitOrderPayCheck(mBean.getTid(), supplierId);
                    }
                } else {
                    //增加事件统计
                    MobclickAgent.onEvent(mActivity, "memberPayNowEvent");//立即支付点击
                    ((OrderDetailNewPresenter) mActivity.getPresenter()).submitOrderPayCheck(mBean.getTid(), supplierId);
                }
            } else if ("完善退款信息".equals(btnName)) {
                // A group order with refund status 3 that is not enabled for return back opens the
                // model-based apply screen with type 3; anything else opens the id-based screen
                // with type 4 and the money id.
                boolean allDepositCanReturn = (mBean.getGroupDetailId() > 0
                        && mBean.getRefundStatus() == 3
                        && !mBean.isEnabledReturnBack());
                if (allDepositCanReturn) {
                    UIHelper.startRefundApplyWithModel(mActivity, 3, mBean, supplierId);
                } else {
                    UIHelper.startRefundApplyWithId(mActivity, 4, mBean.getMoneyId(), false, false, supplierId);
                }
            } else if ("申请退款".equals(btnName)) {
                // The refund button can appear for dine-in or pack orders, so they are stopped
                // here with a toast.
                if (mBean.isEatOrPack()) {
                    mActivity.showToast("订单暂不支持申请售后，如有疑问可联系门店店员");
                    return;
                }
                //增加事件统计
                MobclickAgent.onEvent(mActivity, "memberApplyRefundEvent");//申请退款点击

                //退款处理
                if (mBean.getIsEnableRefund()) {
                    // The apply screen (model type 1) opens only when getIsEnableRefund is false;
                    // when it is true, platform types 2 and 3 get a toast and other types get no
                    // response.
                    if (2 == mBean.getOrderPlatformType()
                            || 3 == mBean.getOrderPlatformType()) {
                        ToastUtil.showToast(mActivity, "该订单暂不支持线上退款，相关售后问题请联系客服处理~");
                    }
                } else {
                    UIHelper.startRefundApplyWithModel(mActivity, 1, mBean, supplierId);
                }
            } else if ("申请退货".equals(btnName)) {
                // && binds first: this blocks dine-in or pack orders, and also delivery type 2
                // orders that isOnlyCateringToReturn accepts.
                if (mBean.isEatOrPack() || mBean.getDeliveryType() == 2 && OrderStatusUtil.isOnlyCateringToReturn(mBean)) {
                    mActivity.showToast("订单暂不支持申请售后，如有疑问可联系门店店员");
                    return;
                }
                // When the flag is true, platform type 1 gets the partly-unshipped toast and any
                // other type gets the contact-service toast.
                if (mBean.getIsEnableReturnGoods()) {
                    if (mBean.getOrderPlatformType() == 1) {
                        ToastUtil.showToast(mActivity, "该订单有部分商品未发货，暂不可申请退货~");
                    } else {
                        ToastUtil.showToast(mActivity, "该订单暂不支持线上退货，相关售后问题请联系客服处理~");
                    }
                } else {
                    //跳转到申请退货界面
                    Intent intent = new Intent(mActivity, RefundGoodsSelectionActivity.class);
                    intent.putExtra("order_id", mBean.getTid());
                    intent.putExtra("supplierId", supplierId);
                    // Passes the order id and supplier to the goods selection screen with request
                    // code 0 through the activity's three-argument overload.
                    mActivity.startActivityForResult(intent, 0, false);
                }
            } else if ("查看提货码".equals(btnName)) {
                // Built once and reused across taps until destroy releases it.
                if (mCodeDialog == null) {
                    mCodeDialog = new OrderOffGoodsCodeDialog(mActivity);
                }
                mCodeDialog.show(mBean);
            } else if ("订单核销码".equals(btnName)) {
                // Reuses data the activity already has; if there is none, the presenter fetches
                // the code by order id, and a new VerificationCodeDialog is built on each tap.
                BaseAnalysis analysis = mActivity.getVerificationAnalysis();
                if (analysis == null) {
                    ((OrderDetailNewPresenter) mActivity.getPresenter()).getScanPurchaseCodeByOrderId(mBean.getTid(), true, supplierId);
                } else {
                    try {
                        String purchaseCode = analysis.getStringFromResult("scanPurchaseCode");
                        String codePic = analysis.getStringFromResult("scanPurchaseQrCodeUrl");
                        String barCode = analysis.getStringFromResult("scanPurchaseBarCodeUrl");
                        String errorMsg = analysis.getStringFromResult("scanPurchaseSummary");
                        VerificationCodeDialog scanPurchaseCodeDialog = new VerificationCodeDialog(mActivity);
                        scanPurchaseCodeDialog.show(purchaseCode, codePic, barCode, errorMsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if ("确认收货".equals(btnName)) {
                // Built once; its listener reads mBean when confirm is pressed, so it always uses
                // the order from the latest setData.
                if (mReceiveShower == null) {
                    mReceiveShower = new OrderConfirmReceiveShower(mActivity);
                    mReceiveShower.setOnConfirmListener(new OrderConfirmReceiveShower.OnConfirmListener() {

                        @Override
                        public void onConfirm(String money) {
                            // Confirmation is ignored when no user is logged in, because the
                            // customer id is needed for the request.
                            if (!Constants.hasLogined()) {
                                return;
                            }
                            ((OrderDetailNewPresenter) mActivity.getPresenter()).submitOrderConfirmReceipt("" + Constants.getCustomerId(), mBean.getTid(), supplierId);
                        }
                    });
                }
                mReceiveShower.show(mBean);
            } else if ("查看拼购详情".equals(btnName)) {
                // Trade type 6 opens the group-earn detail using the order id; other group orders
                // open the group detail using the group id and group status.
                if (mBean.getOrderTradeType() == 6) {
                    UIHelper.startGroupEarnDetail(mActivity, mOrderId);
                } else {
                    UIHelper.startGroupOnDetail(mActivity, "" + mBean.getGroupDetailId(), mBean.getGroupStatus());
                }
            } else if ("砍价详情".equals(btnName)) {
                UIHelper.goCustomerBargainDetail(mActivity, mBean.getBargainDetailId());
            }
        }
    };

    /**
     * 取消订单
     */
    private void showCancelDialog() {
        // Built on first use, 5/6 of the display width; a 1080 px wide screen gives 900 px.
        if (mCancelOrderDialog == null) {
            int width = DimensUtil.getDisplayWidth(mActivity) * 5 / 6;
            mCancelOrderDialog = new ConfirmDialog(mActivity, width);

            final TextView titleTv = mCancelOrderDialog.getTitleView();
            final TextView leftTv = mCancelOrderDialog.getLeftButton();
            final TextView rightTv = mCancelOrderDialog.getRightButton();

            titleTv.setText("取消订单后，该笔订单将作废。确认取消？");

            OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares view identity with the captured buttons: left only dismisses, while
                    // right dismisses and then asks the presenter to cancel the order.
                    if (v == leftTv) {
                        //增加事件统计
                        MobclickAgent.onEvent(mActivity, "memberCancelOrdeCancalEvent");//取消订单提示信息 取消按钮点击
                        mCancelOrderDialog.dismiss();
                    } else if (v == rightTv) {
                        //增加事件统计
                        MobclickAgent.onEvent(mActivity, "memberCancelOrderSureEvent");//取消订单提示信息 确定按钮点击
                        mCancelOrderDialog.dismiss();
                        ((OrderDetailNewPresenter) mActivity.getPresenter()).submitCancleOrder(Constants.getCustomerId(), mBean.getTid(), supplierId);
                    }
                }
            };
            mCancelOrderDialog.setLeftButtonListener(clickListener);
            mCancelOrderDialog.setRightButtonListener(clickListener);
        }
        // Shown again on every call; the same instance keeps its title and listeners.
        mCancelOrderDialog.show();
    }

}
