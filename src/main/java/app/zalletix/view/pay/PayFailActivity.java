/*
 * Shows a failure screen whose content depends on the integer intent extra type: 0 shows the
 * recharge-failure panel, and 1 shows the balance-payment-failure panel with a refund reminder
 * built from the payment extra. The toolbar arrow, the back button and the system back key all
 * close through finishActivity, which for type 1 first opens the order detail screen. The refund
 * button instead opens the refund application and closes directly.
 */
package app.zalletix.view.pay;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.BroadCastManager;
import app.zalletix.center.UIHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;

public class PayFailActivity extends LdyBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * type充值失败的页面
     */
    @BindView(R.id.recharge_fail_ll)
    LinearLayout rechargeFailLl;

    /**
     * type支付失败的页面
     */
    @BindView(R.id.balance_pay_fail_ll)
    LinearLayout balancePayFailLl;

    //bundle参数
    private int mType;
    private String mMoneyId;
    private String mOrderId;
    private String mPayment;
    @BindView(R.id.remind_tv)
    TextView remindTv;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        mType = getIntent().getIntExtra("type", 0);
        // A missing extra gives 0 and the title 支付失败; any other value, such as 2, gives 订单失败 but
        // matches neither switch case, so both panels stay as the layout sets them.
        toolbarTitle.setText(mType == 0 ? "支付失败" : "订单失败");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        switch (mType) {
            case 0:
                showRechargeFail();
                break;
            case 1:
                showBalanceFail();
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pay_fail;
    }

    /**
     * 充值失败所展示的页面
     */
    private void showRechargeFail() {
        rechargeFailLl.setVisibility(View.VISIBLE);
    }

    /**
     * 余额支付失败所展示的页面
     */
    private void showBalanceFail() {
        // The order, money and payment extras are read only for type 1, so under type 0 these
        // fields stay null.
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("order_id");
        mMoneyId = intent.getStringExtra("money_id");
        mPayment = intent.getStringExtra("payment");
        BroadCastManager.refreshOrderDetail(this);
        balancePayFailLl.setVisibility(View.VISIBLE);
        remindTv.setText(new SpanUtils()
                .append("您已使用第三方在线支付了")
                .append("¥" + mPayment).setForegroundColor(ContextCompat.getColor(this, R.color.main_color))
                .append("。由于订单取消，已支付的金额需退还，请尽快完善退款信息。")
                .create());
    }

    @OnClick({R.id.back_btn, R.id.goto_refund_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.goto_refund_btn://去申请退款
                // Uses the money id read in showBalanceFail and calls finishAnimation directly,
                // skipping finishActivity so no order detail screen is opened on this path.
                UIHelper.startRefundApplyWithId(this, 4, "" + mMoneyId, true, false);
                finishAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    private void finishActivity() {
        if (mType == 1) {
            UIHelper.startOrderDetail(this, "" + mOrderId, true, false, "");
        }
        finishAnimation();
    }

}
