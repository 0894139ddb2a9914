/*
 * Success page after a code payment: it sets up the toolbar, prints the paid amount from the
 * intent and closes through the finish button.
 */
package app.zalletix.view.pay.scanPay;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import com.sylarix.androidframe.common.text.StringUtils;

/**
 * 付款成功: shown after the till took a payment by the customer's pay / member code; shows the
 * amount paid (extra "payment").
 */
public class ScanPaySuccessActivity extends LdyBaseActivity {

    private Toolbar mToolbar;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_scan_pay_success;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        // Must be assigned before setImmersion(), which hands mToolbar to the immersion helper.
        mToolbar = findViewById(R.id.toolbar);
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "付款成功");
        String payment = getIntent().getStringExtra("payment");
        TextView paymentTv = findViewById(R.id.tv_payment);
        // The amount is shown as received with a ¥ prefix, so "12.50" becomes "¥12.50"; a value
        // StringUtils.isEmpty rejects shows nothing rather than a bare ¥.
        paymentTv.setText(StringUtils.isEmpty(payment) ? "" : "¥" + payment);
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
    }
}
