/*
 * Lets a user who has just signed in by phone set a login password or skip that step. The
 * launching intent supplies the area code, phone, verification code and a customer response JSON,
 * and the phone is shown with its area code when one is present. Confirming validates the entry,
 * disables the button and sends the MD5 hash with the verification code to the password update
 * request. After a successful update, and also on skip, the stored customer JSON goes to
 * TBaoAuthUtil to load the member and route onward. Back and the toolbar navigation both open a
 * dialog whose OK button closes the screen.
 */
package app.zalletix.view.login;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;
import app.zalletix.core.TBaoAuthUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.MD5Util;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.verify.PasswordEditUtil;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态设置账号密码
 */

public class DynamicSettingPasswordActivity extends LdyBaseActivity {

    @BindView(R.id.toolbar) androidx.appcompat.widget.Toolbar       toolbar;
    @BindView(R.id.toolbar_title) TextView                          toolbarTitle;
    @BindView(R.id.toolbar_right_tv) TextView                       toolbarRightTv;

    @BindView(R.id.phone_tv) TextView                               phoneTv;
    @BindView(R.id.pwd_cet) ClearEditText                           pwdCet;
    @BindView(R.id.blank_password) ImageView                        blankPassword;
    @BindView(R.id.show_password) ImageView                         showPassword;
    @BindView(R.id.confirm_btn) Button                               confirmBtn;

    /**
     * Guards onConfirmSetting against rapid repeated taps or IME actions, alongside disabling the
     * confirm button during the request.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();
    private String mPhoneAreaCode;
    private String mPhone;
    private String mVerifyCode;
    /**
     * Customer JSON from the intent, used both after a successful update and when skipping; it
     * stays null if parsing fails.
     */
    private JSONObject mCuastomerResponse;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected int setLayoutResId() { return R.layout.activity_dynamic_setting_password; }

    @Override
    protected void onCreate() {
        setImmersion();
        // 设置标题
        toolbarTitle.setText("设置登录密码");
        // 设置返回监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutSettingPassword();
            }
        });
        // 跳过操作
        toolbarRightTv.setText("跳过");
        toolbarRightTv.setVisibility(View.VISIBLE);
        // 设置EditText控件，并添加监听(EditText控件回车键监听)
        pwdCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action confirms, and returning false lets the IME's default handling
                // continue.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    onConfirmSetting();
                }
                return false;
            }
        });
        // 密码输入验证
        pwdCet.addTextChangedListener(new PasswordEditUtil(pwdCet, this));


        // 读取传入的手机号等信息，并设置手机号
        mPhoneAreaCode = getIntent().getStringExtra("phoneAreaCode");
        mPhone = getIntent().getStringExtra("phone");
        mVerifyCode = getIntent().getStringExtra("verifyCode");
        // With an area code such as 86 the label reads 手机账号：(86) followed directly by the phone;
        // without one, the brackets are left out.
        if (!StringUtils.isEmpty(mPhoneAreaCode)){
            phoneTv.setText("手机账号："+"("+mPhoneAreaCode+")"+mPhone);
        }else{
            phoneTv.setText("手机账号："+mPhone);
        }

        //跳过设置会用到的全部会员信息
        try {
            // A malformed string lands in the catch, which prints the error and leaves the field
            // null for later calls.
            mCuastomerResponse = new JSONObject(getIntent().getStringExtra("cuastomerResponse"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //自定义返回键监听
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Each back key event, repeats included, opens a new confirmation dialog instead of
            // closing the screen directly.
            showLogoutSettingPassword();
        }
        // False is returned for every key, so no event is reported as handled here.
        return false;
    }

    /**
     * 退出设置登录密码弹框
     */
    private void showLogoutSettingPassword() {
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        // show() comes before setContentView because the dialog builds its own content when first
        // shown, which would replace a layout set earlier.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_setting_password);
        //取消
        window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        //确定
        window.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK leaves the screen without setting a password or loading member info.
                finish();
            }
        });
    }

    /**
     * 设置账号密码
     */
    private void settingPassword(String password, String verifyCode) {
        String businessId = Constants.getBusinessId();
        showRequestLoading();
        // Only the hash goes to the server; the plain password is kept for the member loading step
        // after success.
        String password2 = MD5Util.encrypt(password);
        RequestApi.getInstance().getMobileUpatePwd(mPhone, password2, businessId, verifyCode, mPhoneAreaCode, new StandardCallback(this, true) {
            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                // On a server error the button is re-enabled so the user can retry.
                super.onError(baseAnalysis);
                if (isDestroyed()) { return; }
                showToast(baseAnalysis.msg());
                dismissRequestLoading();
                confirmBtn.setEnabled(true);
            }

            @Override
            public void onError(int code) {

            }

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                if (isDestroyed()) {return;}
                dismissRequestLoading();
                showToast("账号密码设置成功");
                // Success re-enables the button too, then hands on the customer JSON, the phone
                // and the plain password.
                confirmBtn.setEnabled(true);
                // 加载会员信息并跳转
                loadCustomerInfo(mCuastomerResponse, mPhone, password);
            }
        });
    }


    /**
     * 存储并跳转-MainActivity
     */
    private void loadCustomerInfo(JSONObject user,String cellphone, String password) {
        // On success, the business id returned by the loader decides the next screen through
        // loginMainOrLoginGuiderCode, which receives this activity and the original verification
        // code.
        TBaoAuthUtil.loadCustomerInfo(mContext, new TBaoAuthUtil.TAuthCallBack() {
            @Override
            public void onSucess(int businessId) {
                TBaoAuthUtil.loginMainOrLoginGuiderCode(businessId,DynamicSettingPasswordActivity.this,0,mVerifyCode);
            }

            @Override
            public void onFailure() {

            }
        }, " ", user, cellphone, password);
    }


    /**
     * 确认设置密码
     */
    private void onConfirmSetting() {
        if (mFastClickAvoider.isFastClick()) {
            return;
        }
        // The text is trimmed before the checks, so input made only of spaces counts as empty.
        String pass = pwdCet.getText().toString().trim();
        if (StringUtils.isEmpty(pass)) {
            ToastUtil.showToast(this, "请输入密码");
            return;
        }
        // The length rule, per the toast, is 6 to 16 characters; for example, 12345 fails and
        // shows that message.
        if (!PasswordEditUtil.verifiedPwdLength(pass)) {
            ToastUtil.showToast(mContext, "登录密码为6至16位数字或字母");
            return;
        }

        // Disabled before the request so a second tap cannot send another update; the error and
        // success callbacks re-enable it.
        confirmBtn.setEnabled(false);

        settingPassword(pass, mVerifyCode);
    }

    @OnClick({R.id.blank_password, R.id.show_password,R.id.toolbar_right_tv,R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blank_password:
                pwdCet.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//设置为密文类型
                showPassword.setVisibility(View.VISIBLE);
                blankPassword.setVisibility(View.GONE);
                // Changing the input type resets the cursor, so it is moved back to the end of the
                // trimmed text.
                pwdCet.setSelection(pwdCet.getText().toString().trim().length());
                break;
            case R.id.confirm_btn:
                onConfirmSetting();
                break;
            case R.id.show_password:
                pwdCet.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//设置为显示文本即可显示密码
                blankPassword.setVisibility(View.VISIBLE);
                showPassword.setVisibility(View.GONE);
                pwdCet.setSelection(pwdCet.getText().toString().trim().length());
                break;
            case R.id.toolbar_right_tv:
                MobclickAgent.onEvent(mContext, "loginJumpSettingEvent");
                // Skipping logs an analytics event and loads the member with an empty password,
                // without any password update request.
                loadCustomerInfo(mCuastomerResponse, mPhone, "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same name so the stats library can pair them into one page
        // visit.
        StatService.onPageStart(this,"设置登录密码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"设置登录密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
