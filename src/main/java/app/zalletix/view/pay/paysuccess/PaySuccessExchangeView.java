/*
 * Fills the success page of a points exchange from a PaySuccessBean and shows the shop's bulletin
 * list below. The constructor inflates the layout into this view and wires two buttons. The
 * check-order click reads the bean that setData stores and does nothing before then. The continue
 * click casts the context to Activity, so the view needs an activity context.
 */
package app.zalletix.view.pay.paysuccess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.pay.PaySuccessBean;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.integral.IntegralParadiseActivity;

import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 支付成功统一页面 _ 积分兑换: order number, the money paid besides the points, "继续兑换" (back to
 * the points mall) and "查看订单", and the shop's bulletin modules below.
 */
public class PaySuccessExchangeView extends LinearLayout implements IPaySucceedView {

    private final Context mContext;
    /**
     * Keeps two decimals, e.g. 8 becomes "8.00".
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    private final TextView mOrderNoTv;
    private final TextView mPaymentTv;
    private final RecyclerView mBulletinRv;
    /**
     * Null until setData, so the check-order click is ignored before then.
     */
    private PaySuccessBean mPaySuccessBean;

    public PaySuccessExchangeView(Context context) {
        this(context, null);
    }

    public PaySuccessExchangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaySuccessExchangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.view_pay_success_exchange, this);
        mOrderNoTv = findViewById(R.id.tv_exchange_order_no);
        mPaymentTv = findViewById(R.id.tv_exchange_payment);
        mBulletinRv = findViewById(R.id.rv_exchange_bulletin);
        mBulletinRv.setLayoutManager(new LinearLayoutManager(context));
        // The bulletin list doesn't scroll on its own; it moves with the page.
        mBulletinRv.setNestedScrollingEnabled(false);

        findViewById(R.id.btn_continue_exchange).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the points mall and closes this page.
                mContext.startActivity(new Intent(mContext, IntegralParadiseActivity.class));
                ((Activity) mContext).finish();
            }
        });
        findViewById(R.id.btn_exchange_check_order).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPaySuccessBean != null) {
                    UIHelper.startOrderDetail(mContext, mPaySuccessBean.getOrderId());
                }
            }
        });
    }

    @Override
    public void setData(PaySuccessBean data) {
        // A null bean is skipped, leaving the earlier text in place.
        if (data == null) {
            return;
        }
        mPaySuccessBean = data;
        mOrderNoTv.setText("订单编号：" + StringUtils.filterNull(data.getOrderNo()));
        // Points-only exchanges have nothing to pay.
        mPaymentTv.setVisibility(data.getPayment() > 0 ? VISIBLE : GONE);
        // The text is set even when the line is hidden, e.g. a payment of 0 leaves "支付金额：¥0.00" in
        // a gone view.
        mPaymentTv.setText("支付金额：¥" + mDecimalFormat.format(data.getPayment()));
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setCustomBulletinData(List<BaseDataBean> dataList) {
        // Every call builds a fresh adapter for the given list.
        mBulletinRv.setAdapter(new BaseRecyclerAdapter(dataList, mContext));
    }
}
