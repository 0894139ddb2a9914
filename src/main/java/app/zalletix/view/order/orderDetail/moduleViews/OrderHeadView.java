/*
 * Renders the top block of an order detail screen from an OrderBean. setData stores the bean and
 * sets the header color, group arrow, cancel reason, delivery tip and take-food number, then runs
 * the notice, status, time and two countdown helpers, each of which reads the stored bean. The pay
 * and group CountDownUtil instances are created on first use and reused on later setData calls,
 * and their finish callbacks report back to the hosting OrderDetailNewActivity. A header click
 * opens the group detail page, and the modify link opens a delivery time dialog that is built
 * once. destroy cancels both countdowns and releases the dialog so no tick or dialog outlives the
 * screen.
 */
package app.zalletix.view.order.orderDetail.moduleViews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.presenter.order.OrderStatusUtil;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.view.order.orderDetail.DeliveryTimeSelectDialog;
import app.zalletix.view.order.orderDetail.OrderDetailNewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.text.StringUtils;

public class OrderHeadView extends LinearLayout {


    @BindView(R.id.explain_notice_tv)
    TextView explainNoticeTv;
    @BindView(R.id.excess_notice_tv)
    TextView excessNoticeTv;
    @BindView(R.id.clearance_notice_tv)
    TextView clearanceNoticeTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.group_count_down_tv)
    TextView groupCountDownTv;
    @BindView(R.id.count_down_tv)
    TextView countDownTv;
    @BindView(R.id.cancel_remark_tv)
    TextView cancelRemarkTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.modify_time_tv)
    TextView modifyTimeTv;
    @BindView(R.id.deliver_tip_tv)
    TextView deliverTipTv;
    @BindView(R.id.scan_summary_tv)
    TextView scanSummaryTv;
    @BindView(R.id.arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.table_tv)
    TextView tableTv;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;

    private OrderBean mBean;
    /**
     * The inflating context cast to the detail activity; it receives timeout and group-failure
     * callbacks, serves the refund-origin check and hosts the time dialog.
     */
    private OrderDetailNewActivity mActivity;

    private CountDownUtil mCountDownUtil;   //支付倒计时工具
    private CountDownUtil mGroupCountDownUtil; //拼团倒计时

    private DeliveryTimeSelectDialog mTimeSelectDialog; //配送时间选择弹窗
    /**
     * Set true only by the pay countdown's onFinish and reset to false at the start of every
     * setCutDown, so isPayTimeOut reflects the countdown for the bean most recently passed to
     * setData.
     */
    private boolean mPayTimeOut = false;

    public OrderHeadView(Context context) {
        this(context, null);
    }

    public OrderHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Precondition: the view may only be inflated inside OrderDetailNewActivity; any other
        // Context makes this cast throw ClassCastException.
        mActivity = (OrderDetailNewActivity) context;
        inflate(context, R.layout.view_order_detail_head, this);
        // Binding must follow inflate, because the bound ids only exist once the layout has been
        // added under this view.
        ButterKnife.bind(this);
    }

    public void destroy() {
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
            mCountDownUtil = null;
        }

        if (mGroupCountDownUtil != null) {
            mGroupCountDownUtil.cancel();
            mGroupCountDownUtil = null;
        }

        if(mTimeSelectDialog != null) {
            mTimeSelectDialog.destroy();
            mTimeSelectDialog = null;
        }
    }

    public boolean isPayTimeOut() {
        return mPayTimeOut;
    }

    /**
     * Null or empty input returns without touching the view, so a summary shown earlier stays
     * visible; only a non-empty string shows and replaces it.
     */
    public void setScanSummary(String scanSummary) {
        if (StringUtils.isEmpty(scanSummary)) {
            return;
        }
        scanSummaryTv.setVisibility(View.VISIBLE);
        scanSummaryTv.setText(scanSummary);
    }

    public void setData(OrderBean bean) {
        mBean = bean;
        // Order status 2 gets the first header color and every other status gets the second.
        headRl.setBackgroundColor(Color.parseColor(bean.getOrderStatus() == 2 ? "#b9b9b9" : "#6e7486"));
        if (bean.getGroupDetailId() > 0 &&
                bean.getOrderStatus() == 11) {
            //显示箭头，可以点击跳转拼团页面
            arrowIv.setVisibility(VISIBLE);
            // This setClickable call runs after the click binding made in the constructor, so it
            // decides whether the header reacts. Only a group order (group detail id above 0) in
            // status 11 can open the group page.
            headRl.setClickable(true);
        } else {
            arrowIv.setVisibility(GONE);
            headRl.setClickable(false);
        }

        // The cancel reason shows only when the status is 2 and the remark is non-empty. Every
        // other combination hides it.
        if (StringUtils.isEmpty(bean.getCancleRemark()) ||
                bean.getOrderStatus() != 2) {
            cancelRemarkTv.setVisibility(GONE);
        } else {
            cancelRemarkTv.setVisibility(VISIBLE);
            cancelRemarkTv.setText("取消原因：" + bean.getCancleRemark());
        }

        // The phone tip needs order status 5 together with city delivery status 1 or 5.
        if ((bean.getCityDeliveryStatus() == 1 || bean.getCityDeliveryStatus() == 5) && bean.getOrderStatus() == 5) {
            deliverTipTv.setVisibility(VISIBLE);
            deliverTipTv.setText("请保持手机通畅以便配送员联系您");
        } else {
            deliverTipTv.setVisibility(GONE);
        }

        if (bean.isEatOrPack() && !StringUtils.isEmpty(bean.getTakeFoodNumber())) {
            tableTv.setVisibility(VISIBLE);
            tableTv.setText(bean.getTakeFoodNumber());
        } else {
            tableTv.setVisibility(GONE);
        }
        setNotice();
        setOrderStatus();
        setTime();
        setCutDown();
        setGroupCountDown();

        // isShown is true only when timeTv and all its ancestors are visible and the view is
        // attached to a window. The modify link therefore stays hidden when setTime hid the time,
        // and also while this header is not yet on screen.
        if(timeTv.isShown() && bean.isEnableModifyDeliveryTime()) {
            modifyTimeTv.setVisibility(VISIBLE);
        } else {
            modifyTimeTv.setVisibility(GONE);
        }

    }

    /**
     * Each notice is recomputed on every call, so a notice from an earlier bean is hidden again
     * when the new bean does not qualify. The excess notice needs both the refund-origin flag from
     * the activity and an excess payment on the bean.
     */
    private void setNotice() {
        //多退款提示
        excessNoticeTv.setVisibility(mActivity.isFromReFundOrder() && mBean.isExcessPayment() ? VISIBLE : GONE);
        clearanceNoticeTv.setVisibility( mBean.getOrderStatus() == 10 ? VISIBLE : GONE);
        //订单说明
        if(StringUtils.isEmpty(mBean.getOrderExplain())) {
            explainNoticeTv.setVisibility(GONE);
        } else {
            explainNoticeTv.setText(mBean.getOrderExplain());
            explainNoticeTv.setVisibility(VISIBLE);
        }
    }


    /**
     * For a failed group order, the bean's own status string is shown in place of the helper's
     * text. setBold applies only to the last appended span, so only the status value is bold.
     */
    private void setOrderStatus() {
        // 状态
        String status = OrderStatusUtil.isGroupFail(mBean) ? mBean.getStatus() : OrderStatusUtil.getOrderStatusText(mBean, true);

        statusTv.setText(
                new SpanUtils().append("订单状态：").append(status).setBold()
                        .create()
        );
    }

    /**
     * The first matching rule wins and returns. Statuses 1 and 2 never show a time. For example, a
     * bean with expect-receive tips that is awaiting or in shipment shows those tips, even if it
     * is also a store pickup.
     */
    private void setTime() {

        if (mBean.getOrderStatus() == 2 ||
                mBean.getOrderStatus() == 1) {
            timeTv.setVisibility(GONE);
            return;
        }

        if(!StringUtils.isEmpty(mBean.getExpectReciveOrderTimeTips())&& (OrderStatusUtil.isToSendGoods(mBean) || OrderStatusUtil.isSendGoods(mBean))){
            timeTv.setText(mBean.getExpectReciveOrderTimeTips());
            timeTv.setVisibility(VISIBLE);
            return;
        }
        if(mBean.isStorePicked()&& !StringUtils.isEmpty(mBean.getPickedUpTimeTips())){
            timeTv.setText(mBean.getPickedUpTimeTips());
            timeTv.setVisibility(VISIBLE);
            return;
        }

        // A bean that has an expected delivery time but does not match the literal status text, or
        // is neither presale nor city delivery, falls through to the final hide.
        if (!StringUtils.isEmpty(mBean.getExpectDeliverGoodsTime())) {
            String status = OrderStatusUtil.getOrderStatusText(mBean, true);
            if ("待发货".equals(status)) {
                if (mBean.isPreSaleOrder()) {
                    timeTv.setText("预计发货日期：" + mBean.getExpectDeliverGoodsTime());
                    timeTv.setVisibility(VISIBLE);
                    return;
                }

                if(mBean.isCityOnDelivery()) {
                    timeTv.setText("预计配送时间：" + mBean.getExpectDeliverGoodsTime());
                    timeTv.setVisibility(VISIBLE);
                    return;
                }
            }
        }

        timeTv.setVisibility(GONE);
    }

    //设置支付倒计时
    private void setCutDown() {

        // Cleared before the countdown is reconsidered, so a refreshed bean does not inherit a
        // timeout from the previous one.
        mPayTimeOut = false;

        if (mCountDownUtil == null) {
            mCountDownUtil = new CountDownUtil();
        }

        // The value stays 0 when either time string is empty, which sends control to the else
        // branch.
        long countdownSecond = 0;
        if (!StringUtils.isEmpty(mBean.getServerTime()) &&
                !StringUtils.isEmpty(mBean.getEndPayTime())) {

            countdownSecond = mCountDownUtil.getCountDownTime(mBean.getServerTime(), mBean.getEndPayTime());
        }

        // Example: status 1 with an empty end-pay time leaves countdownSecond at 0, so any running
        // pay countdown is cancelled and its text hidden.
        if (mBean.getOrderStatus() == 1 && countdownSecond > 0) {
            countDownTv.setVisibility(VISIBLE);
            // The listener is replaced on every qualifying call, so callbacks write to this view
            // and notify the activity for the current bean.
            mCountDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                @Override
                public void onTick(String days, String hours, String minutes, String senconds, String milliseconds) {

                }

                @Override
                public void onTick(CharSequence time) {
                    if (countDownTv != null) {
                        countDownTv.setText(new SpanUtils().append("请在 ")
                                .append(time).setBold()
                                .append(" 内完成支付，超时订单自动取消。")
                                .create()
                        );
                    }
                }

                @Override
                public void onFinish() {
                    // The flag is set before the activity is notified, so isPayTimeOut already
                    // returns true during setOrderCancelByTimeOut.
                    mPayTimeOut = true;
                    countDownTv.setVisibility(GONE);
                    mActivity.setOrderCancelByTimeOut();
                }
            });
            mCountDownUtil.startCountdown(countdownSecond, 1000, 2);
        } else {
            mCountDownUtil.cancel();
            countDownTv.setVisibility(GONE);
        }
    }

    //设置拼团倒计时
    private void setGroupCountDown() {
        if (mGroupCountDownUtil == null) {
            mGroupCountDownUtil = new CountDownUtil();
        }

        long countdownSecond = 0;
        if (!StringUtils.isEmpty(mBean.getServerTime()) &&
                !StringUtils.isEmpty(mBean.getGroupEndTime())) {

            countdownSecond = mGroupCountDownUtil.getCountDownTime(mBean.getServerTime(), mBean.getGroupEndTime());
        }

        if (mBean.getOrderStatus() == 11 && countdownSecond > 0) {
            groupCountDownTv.setVisibility(VISIBLE);
            mGroupCountDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                @Override
                public void onTick(String days, String hours, String minutes, String senconds, String milliseconds) {

                }

                @Override
                public void onTick(CharSequence time) {
                    if (groupCountDownTv != null) {
                        groupCountDownTv.setText(new SpanUtils().append("拼团订单需在 ").append(time).setBold()
                                .append(" 内邀请" + mBean.getSurplusNum() + "位好友参团")
                                .create()
                        );
                    }
                }

                @Override
                public void onFinish() {
                    groupCountDownTv.setVisibility(GONE);
                    mActivity.setGroupOnFail();
                }
            });
            mGroupCountDownUtil.startCountdown(countdownSecond, 1000, 3);
        } else {
            mGroupCountDownUtil.cancel();
            groupCountDownTv.setVisibility(GONE);
        }
    }

    @OnClick({R.id.head_rl, R.id.modify_time_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_rl:
                // The group detail id is passed as a string, built by concatenating it onto an
                // empty string.
                UIHelper.startGroupOnDetail(mActivity, "" + mBean.getGroupDetailId(), mBean.getGroupStatus());
                break;

            case R.id.modify_time_tv:
                // The dialog and its listener are built once and reused. A selected time is
                // written straight into timeTv, and mBean is left unchanged.
                if (mTimeSelectDialog == null) {
                    mTimeSelectDialog = new DeliveryTimeSelectDialog(mActivity);
                    mTimeSelectDialog.setListener(new DeliveryTimeSelectDialog.ITimeSelectListener() {
                        @Override
                        public void selectResult(String time) {
                            timeTv.setText(time);
                        }
                    });
                }
                mTimeSelectDialog.showDialog(mBean.getTid());
                break;
        }
    }
}
