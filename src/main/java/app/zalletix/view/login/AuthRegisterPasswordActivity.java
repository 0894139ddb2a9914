/*
 * Lets a user who passed one-tap phone auth set a password and finish registration. The phone
 * number arrives as an intent extra; onConfirm checks the two password fields, stores or clears
 * the remember-me preferences, and sends the phone with an MD5 of the password through
 * LoginPresenter. getMobileLoginResult then either saves the returned user and opens the main
 * screen or re-enables the confirm button for another try. The eye icons switch each field between
 * hidden and plain text.
 */
package app.zalletix.view.login;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.UserBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.MD5Util;
import com.sylarix.androidframe.common.verify.PasswordEditUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;

public class AuthRegisterPasswordActivity extends LdyBaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

    @BindView(R.id.psw_cet)
    EditText pswCet;
    @BindView(R.id.psw_cet_again)
    EditText pswCetAgain;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cb_remember_password)
    CheckBox cbRememberPassword;
    @BindView(R.id.psw_iv)
    ImageView ivPsd;
    @BindView(R.id.blank_password_iv)
    ImageView ivBlankPsd;
    @BindView(R.id.psw_again_iv)
    ImageView ivPsdAgain;
    @BindView(R.id.blank_password_again_iv)
    ImageView ivBlankPsdAgain;
    private String phone;

    @Override
    public void setImmersion() {
        super.setImmersion();
        getImmersion()
                .setImmersionDarkFont(mToolbar,true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        // Set from the extra put by AuthRegisterActivity; it is both sent to the server and saved
        // as the user's mobile.
        phone = getIntent().getStringExtra("phone");
        setU1cityBaseToolBar(mToolbar, "注册");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_auth_register_password;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }


    /**
     * Left empty: LoginContract.View requires these callbacks, but this screen acts only on the
     * login result.
     */
    @Override
    public void getGuiderInfoSuccess(BaseAnalysis jsonResult) {

    }

    @Override
    public void getGuiderInfoByCodeSuccess() {

    }

    @Override
    public void getMobileLoginResult(boolean isVilid, BaseAnalysis baseAnalysis) {
        if (isVilid) {
            // On success the account is stored locally, the main screen opened, this screen closed
            // and the close-login broadcast sent to any receiver registered for that action.
            PreferencesUtils.putBooleanPreferences(this, "is_first_visit", true);
            Constants.setVisitorMode(this, false);
            UserBean ub = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), UserBean.class);
            // The returned user is completed with the phone and password from this screen before
            // it is saved.
            ub.setMobile(phone);
            ub.setPassword(pswCet.getText().toString());
            Constants.saveUserBean(ub);
            showToast("恭喜你，账户注册成功啦！");
            UIHelper.startMainActivity(AuthRegisterPasswordActivity.this);
            finishAnimation();
            Intent intent = new Intent("ACTION_CLOSE_LOGIN_TAOBAO");
            sendBroadcast(intent);
        } else {
            // The button was disabled in onConfirm to block duplicate requests; it is re-enabled
            // here only on failure.
            confirmBtn.setEnabled(true);
        }
    }

    @Override
    public void getMobileUpatePwd(boolean isVilid) {

    }

    @Override
    public void getMobileLoginResultNew(boolean isVilid, BaseAnalysis baseAnalysis) {

    }

    @Override
    public void getVerifyCodeResult(boolean success, BaseAnalysis baseAnalysis) {

    }

    @Override
    public void getVisitorInfoResult(BaseAnalysis base) {

    }

    /**
     * Shared across clicks so onConfirm can drop a tap that comes too soon after the previous one.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @OnClick({R.id.psw_iv, R.id.blank_password_iv, R.id.confirm_btn, R.id.blank_password_again_iv, R.id.psw_again_iv,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blank_password_again_iv:
                // Hides the text again and swaps the icons, then puts the cursor at the end of the
                // trimmed text.
                pswCetAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ivPsdAgain.setVisibility(View.VISIBLE);
                ivBlankPsdAgain.setVisibility(View.GONE);
                pswCetAgain.setSelection(pswCetAgain.getText().toString().trim().length());
                break;

            case R.id.blank_password_iv:
                pswCet.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ivPsd.setVisibility(View.VISIBLE);
                ivBlankPsd.setVisibility(View.GONE);
                pswCet.setSelection(pswCet.getText().toString().trim().length());
                break;

            case R.id.confirm_btn:
                onConfirm();
                break;

            case R.id.psw_again_iv:
                // Shows the text as plain characters; each field's two icons stay mutually
                // exclusive, one VISIBLE and one GONE.
                pswCetAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                pswCetAgain.setSelection(pswCetAgain.getText().toString().trim().length());
                ivPsdAgain.setVisibility(View.GONE);
                ivBlankPsdAgain.setVisibility(View.VISIBLE);
                break;

            case R.id.psw_iv:
                pswCet.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                pswCet.setSelection(pswCet.getText().toString().trim().length());
                ivPsd.setVisibility(View.GONE);
                ivBlankPsd.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    private void onConfirm() {
        // Checks run in order: fast click, empty, length via PasswordEditUtil (the toast names 6
        // to 16), then match; each failure returns before any preference is written or the button
        // is disabled.
        if (mFastClickAvoider.isFastClick()) {
            return;
        }
        // Both fields are trimmed, so "  secret1 " and "secret1" count as equal.
        String newPwd = pswCet.getText().toString().trim();
        String confirmPwd = pswCetAgain.getText().toString().trim();
        if (StringUtils.isEmpty(newPwd)) {
            showToast("请输入密码");
            return;
        }
        if (!PasswordEditUtil.verifiedPwdLength(newPwd)) {
            showToast("登录密码至少为6至16位");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            showToast("两次输入密码不一致");
            return;
        }

        if (cbRememberPassword.isChecked()) {
            PreferencesUtils.putStringPreferences(this, "login_phone_num", phone);
            PreferencesUtils.putStringPreferences(this, "login_password", newPwd);
        } else {
            // Unchecking stores empty strings, which replaces any phone and password saved by an
            // earlier login.
            PreferencesUtils.putStringPreferences(this, "login_phone_num", "");
            PreferencesUtils.putStringPreferences(this, "login_password", "");
        }
        PreferencesUtils.putBooleanPreferences(this, "login_is_remember", cbRememberPassword.isChecked());
        confirmBtn.setEnabled(false);
        String channelId = Constants.getBusinessId();
        // Sends the MD5 hash of the trimmed password rather than the plain text; the reply arrives
        // in getMobileLoginResult.
        getPresenter().getMobileLogin("", phone, 4, MD5Util.encrypt(newPwd), channelId, "", "");

    }
}
