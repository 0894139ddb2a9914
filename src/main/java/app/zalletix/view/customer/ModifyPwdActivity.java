/*
 * Changes the login password through an SMS code. On creation it reads the phone area code and the
 * customer's mobile number, shows a masked number in the notice text and wires the two buttons.
 * Tapping the verify button disables that button and asks the presenter to send a code. When the
 * send succeeds, the presenter calls back to start a countdown and enable submit. Submit checks
 * the code and the new password, disables itself and passes the MD5Util-encrypted password to the
 * presenter. On success the screen is finished; on error submit is enabled again. mPhone and
 * mPhoneAreaCode are set once in onCreateMvp and feed every request.
 */
package app.zalletix.view.customer;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.utils.SysHelper;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.MD5Util;
import com.sylarix.androidframe.common.verify.PasswordEditUtil;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.CountTimer;

/**
 * 功能:修改登录密码
 */
public class ModifyPwdActivity extends LdyBaseMvpActivity<ModifyPwdContract.View, ModifyPwdPresenter> implements ModifyPwdContract.View, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_modify_pwd_tv)
    TextView mNotifyTv;
    @BindView(R.id.activity_modify_pwd_verify_et)
    ClearEditText mVerifyEt;
    @BindView(R.id.activity_modify_pwd_verify_btn)
    Button mVerifyBtn;
    @BindView(R.id.activity_modify_pwd_next_et)
    ClearEditText mNextPwdEt;
    //输入框输入方式切换
    @BindView(R.id.activity_modify_pwd_input_type_iv)
    ImageView mPwdEyeIv;
    //提交按钮
    @BindView(R.id.activity_modify_pwd_confirm_btn)
    Button mConfirmBtn;

    // 手机号
    private String mPhone;
    /**
     * Kept non-null: it starts empty, and onCreateMvp sets it either to the stored phone code or
     * back to the empty string.
     */
    private String mPhoneAreaCode = "";
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page label, so each visible period gets
        // a matching start and end.
        StatService.onPageStart(mContext, "修改登录密码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(mContext, "修改登录密码");
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar,"修改登录密码");
        if (!StringUtils.isEmpty(SysHelper.getPhoneCode(mContext))) {
            mPhoneAreaCode = SysHelper.getPhoneCode(mContext);
        }else {
            mPhoneAreaCode = "";
        }
        // Called before Constants.cust is read. If cust is still null, mPhone stays null and
        // initContentView sets no notice text.
        Constants.getCustomer();
        if (Constants.cust != null) {
            mPhone = Constants.cust.getMobile();
        }
        // Must run after mPhone and mPhoneAreaCode are set, because the notice text is built from
        // them.
        initContentView();
    }

    @Override
    public ModifyPwdPresenter createPresenter() {
        return new ModifyPwdPresenter(mContext);
    }

    private void initContentView() {
        mVerifyBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        // Submit stays disabled until getVerifyCodeFinish reports that a code was sent.
        mConfirmBtn.setEnabled(false);
        // Type "1" with a non-empty area code shows the code in parentheses and masks around the
        // middle of the number. Every other case masks the fixed range from index 3 to index 7.
        if ("1".equals(SysHelper.getPhoneAreaCodeType(mContext))) {
            if (!StringUtils.isEmpty(mPhoneAreaCode)) {
                //masked phone
                if (mPhone != null && mPhone.length() >= 6) {
                    // Replaces the four characters centred on length/2 with asterisks. For 11
                    // digits, length/2 is 5, so indices 0 to 2 and 7 to 10 are kept. For the
                    // minimum of 6 digits, one character is kept at each end.
                    String maskedPhone = mPhone.substring(0, mPhone.length() / 2 - 2) + "****" + mPhone.substring(mPhone.length() / 2 + 2);

                    mNotifyTv.setText("我们会向您的手机号码：(" + mPhoneAreaCode + ")" + maskedPhone + "，发送一条验证短信，验证通过后，可修改登录密码。");
                }
            }else {
                //masked phone
                if (mPhone != null && mPhone.length() > 8) {
                    String maskedPhone = mPhone.substring(0, 3) + "****" + mPhone.substring(7);

                    mNotifyTv.setText("我们会向您的手机号码：" + maskedPhone + "，发送一条验证短信，验证通过后，可修改登录密码。");
                }
            }
        }else {
            //masked phone
            if (mPhone != null && mPhone.length() > 8) {
                String maskedPhone = mPhone.substring(0, 3) + "****" + mPhone.substring(7);

                mNotifyTv.setText("我们会向您的手机号码：" + maskedPhone + "，发送一条验证短信，验证通过后，可修改登录密码。");
            }
        }

        mNextPwdEt.addTextChangedListener(new PasswordEditUtil(mNextPwdEt, mContext));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_modify_pwd_verify_btn:
                // 防止快速重复点击
                if(!mFastClickAvoider.isFastClick()){
                    getVerificationCode(mPhone, 1, mPhoneAreaCode);
                }
                break;
            case R.id.activity_modify_pwd_confirm_btn:
                // 更改密码
                String verifyCode = mVerifyEt.getText().toString().trim();
                String newPwd = mNextPwdEt.getText().toString().trim();
                // Checks run in order (empty code, empty password, then PasswordEditUtil's length
                // rule), and only the first failure is shown.
                if (verifyCode.isEmpty()) {
                    showToast("请输入验证码");
                } else if (newPwd.isEmpty()) {
                    showToast("请输入新密码");
                } else if (!PasswordEditUtil.verifiedPwdLength(newPwd)) {
                    showToast("登录密码为6至16位数字或字母或特殊符号");
                } else {
                    // Disabled before the request goes out. upatePwdError enables it again, while
                    // success closes the screen.
                    mConfirmBtn.setEnabled(false);
                    // The trimmed new password goes through MD5Util.encrypt; the trimmed verify
                    // code is sent as typed.
                    updatePassword(mPhone, MD5Util.encrypt(newPwd), verifyCode);
                }
                break;
        }
    }


    public void toggleInputType(View view) {
        ImageView eyeIv = (ImageView) view;
        // Only the exact password-plus-text combination counts as hidden, so any other input type
        // is switched to hidden. The view argument is cast to ImageView, so the caller must pass
        // the eye icon.
        if (mNextPwdEt.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            mNextPwdEt.setInputType(InputType.TYPE_CLASS_TEXT);
            eyeIv.setImageResource(R.drawable.ic_eyes_on);
        } else {
            mNextPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            eyeIv.setImageResource(R.drawable.ic_eyes_off);
        }
    }

    private void updatePassword(String phone, String newPwd, String verifyCode) {
        // Adds the area code captured at creation. The result comes back through upatePwdFinish or
        // upatePwdError.
        getPresenter().getMobileUpatePwd(phone, newPwd, verifyCode, mPhoneAreaCode);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void upatePwdFinish() {
        showToast("更改成功");
        finishAnimation();
    }

    @Override
    public void upatePwdError() {
        showToast("更改失败");
        mConfirmBtn.setEnabled(true);
    }

    public void getVerificationCode(String mobile, int isRegister, String areaCode) {
        // Stays disabled until the presenter reports back: getVerifyCodeError enables it again,
        // and on success it is handed to CountTimer.
        mVerifyBtn.setEnabled(false);
        getPresenter().getVerificationCode(mobile, isRegister, areaCode);
    }

    @Override
    public void getVerifyCodeFinish(String msg) {
        //显示验证按钮已经发送并开始计时
        new CountTimer(mVerifyBtn).start();

        // Only a successful code send enables submit. Its background is set here because the
        // button starts out disabled.
        mConfirmBtn.setEnabled(true);
        mConfirmBtn.setBackgroundResource(R.drawable.bg_btn_corners_main_color_3);
    }

    @Override
    public void getVerifyCodeError() {
        mVerifyBtn.setEnabled(true);
    }


}
