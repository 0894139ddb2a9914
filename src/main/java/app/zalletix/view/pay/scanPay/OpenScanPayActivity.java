/*
 * Lets the customer open the pay code after an SMS check, and shows the account mobile masked. The
 * get-code link requests a code, and on success runs a 60-second countdown that keeps the link
 * disabled. The open button sends the entered code together with this device's id, OS release and
 * model. Success returns RESULT_OK and closes the screen, and onDestroy cancels any running
 * countdown.
 */
package app.zalletix.view.pay.scanPay;

import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.utils.SysHelper;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * 开通付款码: the customer confirms with an SMS code sent to the account's mobile; the pay code is
 * then opened for this device. Started for a result: RESULT_OK when opened.
 */
public class OpenScanPayActivity extends LdyBaseActivity {

    /** 验证码类型: 开通付款码 */
    private static final int VERIFY_CODE_TYPE_OPEN = 1;
    /**
     * Countdown length in milliseconds before a new code may be requested.
     */
    private static final long VERIFY_CODE_INTERVAL = 60 * 1000;

    private Toolbar mToolbar;
    private EditText mVerifyCodeEt;
    private TextView mGetVerifyCodeTv;
    private Button mOpenBtn;
    /**
     * Null until the first code is sent; kept so onDestroy can cancel it.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_open_scan_pay;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        mToolbar = findViewById(R.id.toolbar);
        mVerifyCodeEt = findViewById(R.id.et_verify_code);
        mGetVerifyCodeTv = findViewById(R.id.tv_get_verify_code);
        mOpenBtn = findViewById(R.id.btn_open_scan_pay);
        // Called after mToolbar is found, since setImmersion uses it.
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "开通付款码");

        TextView mobileTv = findViewById(R.id.tv_mobile);
        // With no signed-in customer, maskMobile gets null.
        mobileTv.setText(maskMobile(Constants.cust == null ? null : Constants.cust.getMobile()));
        mGetVerifyCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerifyCode();
            }
        });
        mOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScanPay(v);
            }
        });
    }

    /**
     * 138****8000
     */
    private static String maskMobile(String mobile) {
        // Short or empty numbers are shown as given, with null turned into the filterNull result.
        // From 7 characters up, the first three and the last four never overlap, e.g.
        // "13912345678" gives "139****5678".
        if (StringUtils.isEmpty(mobile) || mobile.length() < 7) {
            return StringUtils.filterNull(mobile);
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    private void getVerifyCode() {
        // Disabled at once so repeated taps send no second request; either error callback enables
        // it again, and success leaves it off until the countdown ends.
        mGetVerifyCodeTv.setEnabled(false);
        RequestApi.getInstance().getScanCodePayVerifyCode(VERIFY_CODE_TYPE_OPEN, SysHelper.getPhoneCode(this), new StandardCallback(this, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                showToast("验证码已发送");
                startCountDown();
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                mGetVerifyCodeTv.setEnabled(true);
            }

            @Override
            public void onError(int errorCode) {
                mGetVerifyCodeTv.setEnabled(true);
            }
        });
    }

    private void startCountDown() {
        // Ticks each second and shows the seconds left, rounded down by integer division, e.g.
        // 45500 ms left reads "45s后重新获取"; onFinish restores the label and the link.
        mCountDownTimer = new CountDownTimer(VERIFY_CODE_INTERVAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetVerifyCodeTv.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                mGetVerifyCodeTv.setText("获取验证码");
                mGetVerifyCodeTv.setEnabled(true);
            }
        };
        mCountDownTimer.start();
    }

    private void openScanPay(View button) {
        // Surrounding spaces are trimmed, so an entry of only spaces counts as empty.
        String verifyCode = mVerifyCodeEt.getText().toString().trim();
        // An empty entry stops here with a prompt, and no request is sent.
        if (StringUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
            return;
        }
        RequestApi.getInstance().submitOpenScanCodePay(verifyCode, App.getContext().deviceUniqueIndentify,
                Build.VERSION.RELEASE, Build.MODEL, new StandardCallback(this, true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        showToast("付款码已开通");
                        // The caller learns of success only through RESULT_OK; leaving the screen
                        // any other way gives the default canceled result.
                        setResult(RESULT_OK);
                        finishAnimation();
                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                }.setSafeBtn(button));
    }

    @Override
    protected void onDestroy() {
        // Cancelled so no tick touches this screen's views after it is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
