/*
 * Shows the payment-success screen for a group-buy order and routes its buttons. setData copies
 * the bean's values into the bound text views, then branches on the group status. Status 1 opens
 * the share dialog and starts a countdown to the group end time. Any other status shows the
 * success tip and relabels the invite button. onViewClicked reads the same stored bean, so setData
 * must run before any click, and destroy cancels the countdown that payCountdown may have started.
 */
package app.zalletix.view.pay.paysuccess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.EventPostCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.pay.PaySuccessBean;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.view.MainActivity;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 支付成功统一页面 _ 团购（拼团）
 */
public class PaySuccessGroupView extends LinearLayout implements IPaySucceedView {

    @BindView(R.id.tv_excessPaymentText)
    TextView tvExcessPaymentText;
    @BindView(R.id.pay_succeed_grouponTimeTip_tv)
    TextView grouponTimeTipTv;
    @BindView(R.id.tv_pay_succeed)
    TextView tvPaySucceed;
    @BindView(R.id.pay_succeed_need_peopleNum_tv)
    TextView groupStatusTipsTv;
    @BindView(R.id.tv_orderid_pay_succeed)
    TextView orderIdTv;
    @BindView(R.id.tv_money_pay_succeed)
    TextView paymentTv;
    @BindView(R.id.tv_points_pay_succeed)
    TextView exchangePoint;
    @BindView(R.id.tv_mind2_pay_succeed)
    TextView tvPaySucceedHint;
    @BindView(R.id.btn_invite_pay_succeed)
    Button inviteBtn;
    @BindView(R.id.btn_go_shopping_pay_succeed)
    Button shoppingBtn;

    /**
     * Kept from setData so the click handler can read the group status, order id, refund method
     * and money id.
     */
    private PaySuccessBean paySuccessBean;
    /**
     * Always two decimals, e.g. a payment of 12.5 shows as 12.50.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Cast to Activity when continuing to shop or applying for a refund, so this view must be
     * created with an Activity context.
     */
    private Context mContext;
    /**
     * Both times are copied from the bean in setData, and payCountdown treats an empty value in
     * either as no countdown.
     */
    private String endPayTime;
    private String serverTime;
    /**
     * Created lazily on the first countdown that has both times, then reused; a later call only
     * sets a new listener on the same instance.
     */
    private CountDownUtil mCountDownUtil;


    public PaySuccessGroupView(Context context) {
        this(context, null);
    }

    public PaySuccessGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaySuccessGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // The layout must be inflated into this view before binding, because binding looks up the
        // child views by id under it.
        inflate(context, R.layout.view_pay_success_group, this);
        ButterKnife.bind(this);
    }

    @Override
    public void destroy() {
        // Still null when no countdown was started, e.g. the group was not in progress or a time
        // was empty.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
    }

    @Override
    public void setData(PaySuccessBean paySuccessBean) {
        this.paySuccessBean = paySuccessBean;
        this.endPayTime = paySuccessBean.getGroupEndTime();
        this.serverTime = paySuccessBean.getServerTime();
        // Only the cash-on-delivery case changes this heading; otherwise the layout's text stays.
        if (paySuccessBean.isCashOnDelivery())
            tvPaySucceed.setText("订单确认成功");
        // The notice is only made visible here; for any other flag its visibility is left as the
        // layout sets it.
        if (paySuccessBean.getIsExcessPayment() == 1) {// 多余支付
            tvExcessPaymentText.setVisibility(VISIBLE);
            String excessPaymentTextStr;
            if (paySuccessBean.getRefundMethod() == 1) {
                excessPaymentTextStr = "订单实际金额已修改，多余的支付金额将退款。请及时完善退款信息>>";
            } else {
                excessPaymentTextStr = "订单实际金额已修改，多余的支付金额将退款。请及时查看>>";
            }
            SpannableString spannableString = new SpannableString(excessPaymentTextStr);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.main_color));
            // Both messages share the same first two clauses, so index 21 falls just after the
            // first full stop. The color covers 请及时… through the trailing >> in either variant.
            spannableString.setSpan(foregroundColorSpan, 21, excessPaymentTextStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvExcessPaymentText.setText(spannableString);
        }

        orderIdTv.setText("订单编号：" + paySuccessBean.getOrderNo());
        paymentTv.setText("订单金额：¥" + df.format(paySuccessBean.getPayment()));
        // Zero or negative points hide the line entirely.
        if (paySuccessBean.getPointNum() > 0) {
            exchangePoint.setVisibility(VISIBLE);
            exchangePoint.setText("购物积分：" + paySuccessBean.getPointNum());
        } else {
            exchangePoint.setVisibility(GONE);
        }
        // Concatenating with an empty string turns the tip into text, so a null tip would appear
        // as null instead of throwing.
        tvPaySucceedHint.setText("" + paySuccessBean.getPointNumTips());

        // The share dialog opens as soon as this state is shown, and the invite button can open it
        // again later.
        if (paySuccessBean.getGroupStatus() == 1) {// 拼团中
            // 弹出分享窗
            showShareDialog(paySuccessBean);
            grouponTimeTipTv.setVisibility(VISIBLE);
            StringUtils.setText(groupStatusTipsTv, paySuccessBean.getGroupStatusTips());
            payCountdown(grouponTimeTipTv);
        } else {
            grouponTimeTipTv.setVisibility(GONE);
            StringUtils.setText(groupStatusTipsTv, "达到参团人数，拼团成功！");

            // Only the label differs. In both cases the click opens order detail, because
            // onViewClicked checks the group status, not the pickup code.
            if (!StringUtils.isEmpty(paySuccessBean.getStorePickedUpCode())) {
                inviteBtn.setText("查看提货信息");
            } else {
                inviteBtn.setText("查看订单");
            }
        }
    }

    /**
     * 弹出邀请好友分享窗口
     */
    private void showShareDialog(PaySuccessBean paySuccessBean) {
        // Needs a non-empty group item list whose first element is a GoodsBean. Index 0 is read
        // and cast twice, so an empty list throws.
        UIHelper.shareGroupDetailDialog(
                mContext,
                paySuccessBean.getGroupDetailId(),
                paySuccessBean.getSurplusNum(),
                paySuccessBean.getCustomerRoleTypeLabel(),
                Constants.cust.getStoreId(),
                ((GoodsBean) paySuccessBean.getGroupItemList().get(0)).getTitle(),
                ((GoodsBean) paySuccessBean.getGroupItemList().get(0)).getPicUrl(),
                "",
                "");
    }

    /**
     * 订单支付倒计时
     */
    private void payCountdown(final TextView tvPayCountdown) {
        // Without both times, the tip shows a fixed zero countdown and no timer is created.
        if (StringUtils.isEmpty(serverTime) || StringUtils.isEmpty(endPayTime)) {
            tvPayCountdown.setText("该订单为拼团订单，00:00:00 后未达到参团人数将取消");
            return;
        }

        if (mCountDownUtil == null)
            mCountDownUtil = new CountDownUtil();
        long countdownTime = mCountDownUtil.getCountDownTime(serverTime, endPayTime);
        // Only the CharSequence onTick updates the tip; the per-field onTick does nothing.
        mCountDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {

            @Override
            public void onTick(String hour, String min, String second, String day, String week) {

            }

            @Override
            public void onTick(CharSequence mspLong) {
                tvPayCountdown.setText("该订单为拼团订单，" + mspLong + " 后未达到参团人数将取消");
            }

            @Override
            public void onFinish() {
                // When the timer ends, the tip stays on screen showing zero instead of being
                // hidden.
                tvPayCountdown.setText("该订单为拼团订单，00:00:00 后未达到参团人数将取消");
            }
        });
        mCountDownUtil.startCountdown(countdownTime, 1000, 3);
    }

    @OnClick({
            R.id.btn_go_shopping_pay_succeed,
            R.id.btn_invite_pay_succeed,
            R.id.pay_succeed_go_detail_tv,
            R.id.tv_excessPaymentText,
    })
    public void onViewClicked(View view) {
        // Every case except continue shopping reads paySuccessBean, which setData must already
        // have set.
        switch (view.getId()) {
            //继续购物
            case R.id.btn_go_shopping_pay_succeed:
                // Opens MainActivity, sends the ACTION_TO_HOME_FRAGMENT broadcast and asks for a
                // cart refresh, then finishes the host Activity.
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                mContext.sendBroadcast(new Intent("ACTION_TO_HOME_FRAGMENT"));
                EventPostCenter.getInstance().refreshShopCartList();
                ((Activity) mContext).finish();
                break;

            //邀请好友 | 查看订单
            case R.id.btn_invite_pay_succeed:
                // Status 1 is the same in-progress check used in setData. The button shares while
                // the group is open and opens the order otherwise.
                if (paySuccessBean.getGroupStatus() == 1) {
                    showShareDialog(paySuccessBean);
                } else {
                    UIHelper.startOrderDetail(mContext, paySuccessBean.getOrderId());
                }
                break;


            case R.id.pay_succeed_go_detail_tv:
                UIHelper.startGroupOnDetail(mContext, paySuccessBean.getGroupDetailId(), false, true, true);
                break;

            //多余支付，修改订单的文字点击跳转到售后详情或者申请售后页面
            case R.id.tv_excessPaymentText:
                // Refund method 1 opens the refund application with the money id, which matches
                // the 完善退款信息 prompt chosen in setData. Any other method opens the refund detail.
                if (paySuccessBean.getRefundMethod() == 1) {
                    UIHelper.startRefundApplyWithId((Activity) mContext, 4, "" + paySuccessBean.getMoneyId(), true, true);
                } else {
                    UIHelper.startRefundDetail(mContext, "" + paySuccessBean.getMoneyId(), true);
                }
                break;
        }
    }

    @Override
    public void setCustomBulletinData(List<BaseDataBean> customBulletinBeans) {

    }
}
