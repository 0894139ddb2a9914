/*
 * Dialog that collects a verification code from the user and hands it to a callback supplied by
 * the caller. Tapping the get-code view shows a loading indicator and fetches the account details
 * to read a mobilePhone value. It then requests a bank verification code for that number; on
 * success a countdown runs on the get-code view, and on failure the view is re-enabled with a
 * toast. Confirm passes the trimmed input to the callback without dismissing, while cancel stops
 * the countdown and dismisses.
 */
package app.zalletix.view.commission;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.androidframe.dialog.request.DefaultRequestLoading;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.module.widget.BaseDialog;

import org.json.JSONObject;

public class VerifyDialog extends BaseDialog {

    /**
     * Created on the first successful code request and reused for later ones; cancel clears it, so
     * a request after that builds a new one.
     */
    private CountTimer mCountTimer;
    private DefaultRequestLoading mRequestLoading;

    /**
     * May stay null, in which case confirm does nothing beyond the empty check.
     */
    private OnCheckFunctionCallback onCheckFunctionCallback;

    public interface OnCheckFunctionCallback {
        void onVerifyCode(String code);
    }

    private final TextView getCode;
    private final EditText etCode;

    /**
     * The width is fixed at 310dp converted to pixels for this context, and the height wraps the
     * layout; outside touches do not dismiss the dialog.
     */
    public VerifyDialog(Activity context) {
        super(context, R.layout.dialog_verify);

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = DimensUtil.dpToPixels(context, 310);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.dialog_base_cancel_btn).setOnClickListener(this);
        findViewById(R.id.dialog_base_confirm_btn).setOnClickListener(this);
        getCode = findViewById(R.id.getCode);
        etCode = findViewById(R.id.etCode);
        getCode.setOnClickListener(this);
    }

    public void setOnCheckFunctionCallback(OnCheckFunctionCallback onCheckFunctionCallback) {
        this.onCheckFunctionCallback = onCheckFunctionCallback;
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.dialog_base_cancel_btn:
                if (mCountTimer != null) {
                    mCountTimer.cancel();
                    mCountTimer = null;
                }
                dismiss();

                break;
            case R.id.dialog_base_confirm_btn:
                // The input is trimmed, so whitespace-only input counts as empty and shows the
                // toast instead of calling back. The dialog stays open afterwards; closing it
                // after a valid code is left to the callback owner.
                String trim = etCode.getText().toString().trim();
                if (StringUtils.isEmpty(trim)) {
                    ToastUtil.showToast(context, "请填写验证密码！");
                    return;
                }
                if (onCheckFunctionCallback != null) {
                    onCheckFunctionCallback.onVerifyCode(trim);
                }
                break;
            case R.id.getCode:
                // The loading indicator stays up across both chained requests; only
                // getVerifyCode's result or either onError dismisses it.
                showRequestLoading();
                getGuiderDetailInfo();
                break;
        }

    }


    /**
     * Builds the loading dialog on first use and reuses that one instance afterwards.
     */
    private void showRequestLoading() {
        if (mRequestLoading == null) {
            mRequestLoading = new DefaultRequestLoading(context);
        }
        mRequestLoading.show();
    }

    private void dismissRequestLoading() {
        if (mRequestLoading != null) {
            mRequestLoading.dismiss();
        }
    }

    private void getVerifyCode(String mobilePhone) {
        RequestApi.getInstance().getBankVerifyCode(mobilePhone, new StandardCallback(context, true, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                dismissRequestLoading();
                if (analysis.success()) {
                    if (mCountTimer == null) {
                        mCountTimer = new CountTimer(getCode);
                        mCountTimer.setBackgroundColor(false);
                        // When the countdown ends, the get-code view is enabled again so a new
                        // code can be requested.
                        mCountTimer.setBacllkCountTimer(new CountTimer.OnBacllkCountTimer() {
                            @Override
                            public void startTimerTvColor() {
                            }

                            @Override
                            public void endTimerTvColor() {
                                getCode.setEnabled(true);
                            }
                        });
                    }
                    mCountTimer.start();
                } else {
                    getCode.setEnabled(true);
                    ToastUtil.showToast(VerifyDialog.this.context, "获取验证码失败，请重新获取");
                }
            }

            @Override
            public void onError(int errorCode) {
                dismissRequestLoading();
            }
        });
    }

    private void getGuiderDetailInfo() {
        RequestApi.getInstance().getGuiderDetailInfo(new StandardCallback(context, true, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // Reads mobilePhone from the returned JSON and chains straight into the code
                // request, whose callbacks take over dismissing the loading indicator.
                JSONObject jsonObject = new JSONObject(analysis.getResult());
                String mobilePhone = jsonObject.optString("mobilePhone");
                getVerifyCode(mobilePhone);
            }

            @Override
            public void onError(int errorCode) {
                dismissRequestLoading();
            }
        });
    }



}
