/*
 * Fills the success page of an ordinary order from a PaySuccessBean and shows the shop's bulletin
 * list below it. The constructor inflates the layout into this view and wires three clicks. Two of
 * those clicks read the bean that setData stores, so before setData they do nothing. Two handlers
 * cast the context to Activity, so the view must be created with an activity context.
 */
package app.zalletix.view.pay.paysuccess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.EventPostCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.pay.PaySuccessBean;
import app.zalletix.view.MainActivity;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 支付成功统一页面 _ 普通订单: order number, amount and points gained, a notice when more was paid
 * than the order came to, "继续购物" and "查看订单" (or the pick-up information), and the shop's
 * bulletin modules below.
 */
public class PaySuccessCommonView extends LinearLayout implements IPaySucceedView {

    /**
     * Used to start screens and, cast to Activity, to finish this page.
     */
    private final Context mContext;
    /**
     * Amounts show two decimals, e.g. 12.5 becomes "12.50".
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    private final TextView mPaySucceedTv;
    private final TextView mOrderNoTv;
    private final TextView mPaymentTv;
    private final TextView mPointNumTv;
    private final TextView mPointTipsTv;
    private final TextView mExcessPaymentTv;
    private final Button mCheckOrderBtn;
    private final RecyclerView mBulletinRv;
    /**
     * Set by setData and null until then, which makes the order click and the excess-payment click
     * do nothing.
     */
    private PaySuccessBean mPaySuccessBean;

    public PaySuccessCommonView(Context context) {
        this(context, null);
    }

    public PaySuccessCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaySuccessCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.view_pay_success_common, this);
        mPaySucceedTv = findViewById(R.id.tv_pay_succeed);
        mOrderNoTv = findViewById(R.id.tv_order_no);
        mPaymentTv = findViewById(R.id.tv_payment);
        mPointNumTv = findViewById(R.id.tv_point_num);
        mPointTipsTv = findViewById(R.id.tv_point_tips);
        mExcessPaymentTv = findViewById(R.id.tv_excess_payment);
        mCheckOrderBtn = findViewById(R.id.btn_check_order);
        mBulletinRv = findViewById(R.id.rv_custom_bulletin);
        mBulletinRv.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off, so the bulletin list scrolls with the page instead of on its
        // own.
        mBulletinRv.setNestedScrollingEnabled(false);

        findViewById(R.id.btn_go_shopping).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the main screen, tells it by broadcast to show the home tab, asks for
                // the cart list to be refreshed, and closes this page.
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                mContext.sendBroadcast(new Intent("ACTION_TO_HOME_FRAGMENT"));
                EventPostCenter.getInstance().refreshShopCartList();
                ((Activity) mContext).finish();
            }
        });
        mCheckOrderBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPaySuccessBean != null) {
                    UIHelper.startOrderDetail(mContext, mPaySuccessBean.getOrderId());
                }
            }
        });
        mExcessPaymentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPaySuccessBean == null) {
                    return;
                }
                // Refund method 1: the refund information still has to be filled in.
                if (mPaySuccessBean.getRefundMethod() == 1) {
                    // With refund method 1 the refund application opens for the money id, turned
                    // into a string; any other method opens the refund detail directly.
                    UIHelper.startRefundApplyWithId((Activity) mContext, 4, "" + mPaySuccessBean.getMoneyId(), true, true);
                } else {
                    UIHelper.startRefundDetail(mContext, "" + mPaySuccessBean.getMoneyId(), true);
                }
            }
        });
    }

    @Override
    public void setData(PaySuccessBean data) {
        // A null bean is ignored and the view keeps its previous data.
        if (data == null) {
            return;
        }
        mPaySuccessBean = data;
        // Cash-on-delivery orders say the order is confirmed, since nothing has been paid yet.
        mPaySucceedTv.setText(data.isCashOnDelivery() ? "订单确认成功" : "支付成功");
        mOrderNoTv.setText("订单编号：" + StringUtils.filterNull(data.getOrderNo()));
        mPaymentTv.setText("订单金额：¥" + mDecimalFormat.format(data.getPayment()));
        // Zero or negative points hide the line, though its text is still set.
        mPointNumTv.setVisibility(data.getPointNum() > 0 ? VISIBLE : GONE);
        mPointNumTv.setText("购物积分：" + data.getPointNum());
        StringUtils.setText(mPointTipsTv, data.getPointNumTips());
        // Only flag 1 shows the excess-payment notice, and its wording matches the action its
        // click takes for the same refund method.
        if (data.getIsExcessPayment() == 1) {
            mExcessPaymentTv.setVisibility(VISIBLE);
            mExcessPaymentTv.setText(data.getRefundMethod() == 1
                    ? "订单实际金额已修改，多余的支付金额将退款。请及时完善退款信息>>"
                    : "订单实际金额已修改，多余的支付金额将退款。请及时查看>>");
        } else {
            mExcessPaymentTv.setVisibility(GONE);
        }
        // An order with a pick-up code labels the button as pick-up information instead of the
        // order.
        mCheckOrderBtn.setText(StringUtils.isEmpty(data.getStorePickedUpCode()) ? "查看订单" : "查看提货信息");
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setCustomBulletinData(List<BaseDataBean> dataList) {
        // Each call replaces the adapter with a new one over the given list.
        mBulletinRv.setAdapter(new BaseRecyclerAdapter(dataList, mContext));
    }
}
