/*
 * Lets a signed-in customer change the payment password after confirming an SMS code. initViews
 * reads the area code and the customer's mobile number, masks the number into the explanation text
 * and leaves the confirm button disabled. Tapping the verify button starts a countdown and
 * requests a code, and only a successful reply enables confirm. Confirm checks the code and a
 * six-character password, disables itself, encodes the password and submits it with the code;
 * success closes the screen, while a server error shows its message and re-enables the button.
 * Page start and end are reported to StatService in onResume and onPause.
 */
package app.zalletix.view.customer;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;
import app.zalletix.utils.SysHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.DESUtils;
import com.sylarix.androidframe.common.text.encode.MD5Util;
import com.sylarix.androidframe.common.verify.PasswordEditUtil;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class ModifyPayPwdActivity extends LdyBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.modify_pwd_tv)
    TextView modifyPwdTv;
    @BindView(R.id.verify_cet)
    ClearEditText verifyCet;
    @BindView(R.id.verify_btn)
    Button verifyBtn;
    @BindView(R.id.new_pwd_cet)
    ClearEditText newPwdCet;
    @BindView(R.id.input_type_iv)
    ImageView inputTypeIv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    /**
     * Mobile number taken from Constants.cust; it stays null when no customer is cached, and it is
     * passed to the code request as it is.
     */
    private String mPhone;
    /**
     * Set to an empty string whenever StringUtils.isEmpty reports the stored code empty. It is
     * sent with the code request and decides which masking rule is used.
     */
    private String mPhoneAreaCode = "";

    /**
     * One instance is shared across taps on the verify button, so that rapid repeats do not send
     * extra code requests.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar,"修改支付密码");
        initViews();
    }

    private void initViews(){
        if (!StringUtils.isEmpty(SysHelper.getPhoneCode(this))) {
            mPhoneAreaCode = SysHelper.getPhoneCode(this);
        } else {
            mPhoneAreaCode = "";
        }

        Constants.getCustomer();
        if (Constants.cust != null) {
            mPhone = Constants.cust.getMobile();
        }

        // Confirm stays disabled until a verification code request succeeds in
        // getVerificationCode.
        confirmBtn.setEnabled(false);

        // With an area code, the number is masked around its middle. For "123456", 6/2-2 = 1 and
        // 6/2+2 = 5 give "1****6". An 11-digit number keeps 3 leading and 4 trailing digits.
        if ("1".equals(SysHelper.getPhoneAreaCodeType(ModifyPayPwdActivity.this)) && !StringUtils.isEmpty(mPhoneAreaCode)){
            String showPhone = mPhone;
            if (!StringUtils.isEmpty(showPhone) && mPhone.length() >= 6) {
                showPhone = mPhone.substring(0, mPhone.length() / 2 - 2) + "****" + mPhone.substring(mPhone.length() / 2 + 2);
            }
            modifyPwdTv.setText("我们会向您的手机号码：(" + mPhoneAreaCode + ")" + showPhone + "，发送一条验证短信，验证通过后，可修改支付密码。");
        }else {
            // Without an area code, the first three characters and everything from index 7 on are
            // kept, so "12345678901" becomes "123****8901"; numbers shorter than 8 are shown
            // unmasked.
            String showPhone = mPhone;
            if (!StringUtils.isEmpty(showPhone) && mPhone.length() >= 8) {
                showPhone = mPhone.substring(0, 3) + "****" + mPhone.substring(7);
            }
            modifyPwdTv.setText("我们会向您的手机号码：" + showPhone + "，发送一条验证短信，验证通过后，可修改支付密码。");
        }

        newPwdCet.addTextChangedListener(new PasswordEditUtil(newPwdCet,this));
    }

    /**
     * 切换密码可见
     * */
    public void toggleInputType(){
        //当前显示时密码，切换成数字键盘
        if (newPwdCet.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)){
            // Reached only when the input type is exactly the number class plus the password
            // variation; any other type takes the else branch and becomes hidden digits.
            newPwdCet.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputTypeIv.setImageResource(R.drawable.ic_eyes_on);
        }else {
            newPwdCet.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            inputTypeIv.setImageResource(R.drawable.ic_eyes_off);
        }
    }

    @OnClick({R.id.verify_btn, R.id.input_type_iv, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_type_iv:
                toggleInputType();
                break;
            case R.id.confirm_btn:
                // Both inputs are trimmed, so input made only of spaces counts as empty.
                String verifyCode = verifyCet.getText().toString().trim();
                String newPwd = newPwdCet.getText().toString().trim();
                if (verifyCode.isEmpty()){
                    showToast("请输入验证码");
                    return;
                }
                if (newPwd.isEmpty()){
                    showToast("请输入新密码");
                    return;
                }
                // Only the length is checked here, so any six characters pass this step.
                if (newPwd.length() != 6){
                    showToast("支付密码为" + 6 + "位数字");
                    return;
                }
                // The button is disabled before the request so repeated taps cannot submit twice;
                // the error callback turns it back on.
                confirmBtn.setEnabled(false);
                // The request carries the output of DESUtils.getDES over the MD5Util.encrypt
                // result, called with the customer id as a string and 0, in place of the typed
                // password.
                updatePassword(DESUtils.getDES(Constants.getCustomerId() + "", MD5Util.encrypt(newPwd),0));
                break;
            case R.id.verify_btn:
                // The countdown starts on every tap, but the code request is sent only when
                // FastClickAvoider does not report a fast click.
                CountTimer countDownTimers = new CountTimer(verifyBtn);
                countDownTimers.start();
                if (!mFastClickAvoider.isFastClick()) {
                    getVerificationCode(mPhone);
                }

                break;
        }
    }

    /**
     * 设置支付密码
     * */
    public void updatePassword(String newPwd) {
        showRequestLoading();
        // The code is read from the field again instead of reusing the value checked in
        // onViewClicked; both reads are trimmed, so they match.
        RequestApi.getInstance().submitModifyAccountBalancePwd(Constants.getCustomerId(),
                newPwd, verifyCet.getText().toString().trim(),
                new StandardCallback(this,false,false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        ModifyPayPwdActivity.this.dismissRequestLoading();
                        ModifyPayPwdActivity.this.showToast("更改成功");
                        ModifyPayPwdActivity.this.finishAnimation();
                    }

                    @Override
                    public void onError(int errorType) {

                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // On failure this clears the loading view, shows the server message and
                        // re-enables confirm so the user can retry.
                        super.onError(analysis);
                        ModifyPayPwdActivity.this.dismissRequestLoading();
                        ModifyPayPwdActivity.this.showToast(analysis.msg());
                        confirmBtn.setEnabled(true);
                    }

                });
    }

    /**
     * 获取验证码
     * */
    public void getVerificationCode(String phone) {
        showRequestLoading();
        RequestApi.getInstance().getModifyAccountBalancePwdVerifyCode(Constants.getCustomerId(),
                phone,
                mPhoneAreaCode,
                new StandardCallback(this) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        ModifyPayPwdActivity.this.dismissRequestLoading();
                        // This success is the only place that makes confirm usable, and it also
                        // switches the button to the main-colour background.
                        confirmBtn.setEnabled(true);
                        confirmBtn.setBackgroundResource(R.drawable.bg_btn_corners_main_color_3);

                    }

                    @Override
                    public void onError(int errorType) {

                    }

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed to onPageStart matches the one passed to onPageEnd, so StatService
        // can pair the two.
        StatService.onPageStart(this, "修改支付密码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "修改支付密码");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_modify_pay_pwd;
    }

}
