/*
 * Runs the password login screen: it restores a remembered phone number and password from
 * preferences, works out the dialing area code, checks the inputs, and sends the phone, MD5-hashed
 * password and area code through the presenter. A successful response goes to TBaoAuthUtil, which
 * decides where the user goes next. The area code is kept in mPhoneAreaCode, which is empty for
 * code 86 and otherwise holds the code. Three paths write it: the telephony lookup, the country
 * chooser result and the RefreshCountryAndCodeEvent handler. EventBus registration in onCreateMvp
 * must be matched by the unregister in onDestroy.
 */
package app.zalletix.view.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.core.TBaoAuthUtil;
import app.zalletix.model.event.CloseProcressEvent;
import app.zalletix.model.event.RefreshCountryAndCodeEvent;
import app.zalletix.presenter.H5.WebPageHandlePresenter;
import app.zalletix.utils.LdyRegexUtil;
import app.zalletix.utils.PhoneUtil;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.phoneArea.ChoiceCountryActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.barlibrary.OnKeyboardListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.MD5Util;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 登录
 */
public class LoginActivity extends LdyBaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View, RegisterProtocolDialog.RegisterProtocolCallback {
    public String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.blank_password_iv)
    ImageView blankPasswordIv;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.phone_cet)
    EditText phoneCet;
    @BindView(R.id.cb_remember_password)
    CheckBox cbRememberPassword;
    @BindView(R.id.cb_protocal_choice)
    CheckBox protocalCheckbox;
    @BindView(R.id.country_code_tv)
    TextView countryCodeTv;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.choice_country_rl)
    RelativeLayout choiceCountryRl;
    @BindView(R.id.show_password_iv)
    ImageView showPasswordIv;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.lnProtocol)
    LinearLayout lnProtocol;
    @BindView(R.id.ivClearTxt)
    ImageView ivClearTxt;

    /**
     * Kept as a field so both its own button and onDestroy can dismiss it; it is only created when
     * the intent asks for the logout tip.
     */
    private AlertDialog mLogoutTipsdialog;
    /**
     * Taken from the "flag" intent extra, defaulting to 0. Only the value 1, together with a
     * non-empty "msg" extra, opens the logout tip dialog.
     */
    private int mFlag;
    /**
     * Area code sent with the login request. It stays empty for mainland code 86 and when the
     * country chooser row is hidden; otherwise it holds the code, e.g. "852".
     */
    private String mPhoneAreaCode = "";
    private boolean mIsInternationPhone = false;
    /**
     * One instance is shared by login and several click handlers. Each of them returns early, or
     * skips its action, when it reports a fast click.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();
    private CountTimer mCountTimer;

    /**
     * 注册协议
     */
    private RegisterProtocolDialog registerProtocolDialog;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void setImmersion() {
        // The keyboard listener hides the protocol row while the soft keyboard is open and shows
        // it again when the keyboard closes.
        getImmersion().statusBarDarkFont(true);
        getImmersion().keyboardEnable();
        getImmersion().keyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isOpen, int keyboardHeight) {
                        if (isOpen) {
                            lnProtocol.setVisibility(View.GONE);
                        } else {
                            lnProtocol.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();

        // Needed for the onEvent subscriber below. It must stay paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Listens for the close action that onReceiveBroadCast handles by finishing this screen.
        setIntentFilter(new IntentFilter("ACTION_CLOSE_LOGIN_TAOBAO"));

        // Resets the stored country and code to the code-86 default every time the screen is
        // created, before any telephony or chooser value replaces them.
        SysHelper.setCountrys("\u4e2d\u56fd\u5927\u9646");
        SysHelper.setCodes("86");
        protocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        protocolTv.getPaint().setAntiAlias(true);
        // This is a placeholder title in brackets. getVisitorInfoResult replaces it when the
        // server returns a non-empty protocol title.
        protocolTv.setText("\u300a" + SysHelper.getProtocolTitle() + "\u300b");
        Constants.setVisitorMode(this, true);

        // These keys are written by login(). The saved password is an empty string whenever
        // "remember" was unchecked at the last login, so the field comes back empty.
        boolean remember = PreferencesUtils.getBooleanPreferences(this, "login_is_remember", false);
        cbRememberPassword.setChecked(remember);
        String phoneNum = PreferencesUtils.getStringValue(this, "login_phone_num", "");
        String pwd = PreferencesUtils.getStringValue(this, "login_password", "");
        phoneCet.setText(phoneNum);
        passwordEt.setText(pwd);

        //弹出登出提示框
        mFlag = getIntent().getIntExtra("flag", 0);
        String msg = getIntent().getStringExtra("msg");
        // Both conditions are required: flag 1 with an empty or missing msg shows nothing.
        if (mFlag == 1 && !StringUtils.isEmpty(msg)) {
            mLogoutTipsdialog = new AlertDialog.Builder(this).setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mLogoutTipsdialog.dismiss();
                }
            }).setMessage(msg).create();
            mLogoutTipsdialog.show();
        }
        /** 获取传递过来的手机号 */
        String mobile = getIntent().getStringExtra("mobile");
        // A mobile number passed in the intent overrides the remembered one restored above.
        if (!StringUtils.isEmpty(mobile)) {
            phoneCet.setText(mobile);
        }

        // Type 1 shows the country row and fills it from telephony. Any other value, including a
        // non-numeric one, hides the row and leaves mPhoneAreaCode as "".
        if (BaseParser.parseInt(SysHelper.getPhoneAreaCodeType(this)) == 1) {
            //判断是否显示国家区号
            choiceCountryRl.setVisibility(View.VISIBLE);
            initLocationByTelephony();
        } else {
            choiceCountryRl.setVisibility(View.GONE);
        }
        //获取访客数据
        getPresenter().getVisitorInfoByVersion(Constants.getRawAppVersion(), Constants.getBusinessId());

        // The watcher only toggles the clear-text icon. Text set earlier with setText happened
        // before it was attached, so the check after it sets the initial state.
        phoneCet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() == 0) {
                    ivClearTxt.setVisibility(View.GONE);
                } else {
                    ivClearTxt.setVisibility(View.VISIBLE);
                }
            }
        });
        if (phoneCet.getText().toString().trim().length() == 0) {
            ivClearTxt.setVisibility(View.GONE);
        } else {
            ivClearTxt.setVisibility(View.VISIBLE);
        }

        // The dialog reports back through onAllowRegisterProtocol and onDenyAllowRegister.
        registerProtocolDialog = new RegisterProtocolDialog(this);
        registerProtocolDialog.setRegisterProtocolCallback(this);
    }

    /**
     * getPhoneCountry returns the code in index 0 and the country name in index 1. For "86" the
     * phone field is capped at 11 characters and no area code is sent. For any other code, such as
     * "44", the cap is 20 and "44" is sent with the login.
     */
    public void initLocationByTelephony() {
        String[] strings = PhoneUtil.getPhoneCountry(this,false);
        if ("86".equals(strings[0])) {
            /** 中国 **/
            mPhoneAreaCode = "";
            mIsInternationPhone = false;
            // setFilters replaces the whole filter array, so the new length cap takes the place of
            // any earlier one.
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            /** 其它 **/
            mPhoneAreaCode = strings[0];
            mIsInternationPhone = true;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        countryCodeTv.setText("+" + strings[0]);
        countryNameTv.setText(strings[1]);
    }

    /**
     * 登录
     */
    private void login() {
        // Checks run in this order, and the first failure shows a toast and stops: empty phone,
        // phone format, empty password, unchecked protocol box. Nothing is saved or sent until all
        // of them pass.
        if (mFastClickAvoider.isFastClick()) return;
        String phoneStr = phoneCet.getText().toString().trim();
        String passwordStr = passwordEt.getText().toString().trim();
        if (StringUtils.isEmpty(phoneStr)) {
            showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
            return;
        }
        if (!LdyRegexUtil.isPhoneInputValid(phoneStr)) {
            showToast("\u624b\u673a\u53f7\u7801\u4e0d\u6b63\u786e");
            return;
        }
        if (StringUtils.isEmpty(passwordStr)) {
            showToast("\u8bf7\u8f93\u5165\u5bc6\u7801");
            return;
        }
        if (! protocalCheckbox.isChecked()) {
            showToast("\u8bf7\u5148\u52fe\u9009\u4e0b\u65b9\u7684\u201c\u540c\u610f\u300a\u7528\u6237\u6ce8\u518c\u534f\u8bae\u300b");
            return;
        }
        // The phone number is saved on every attempt that passes validation, whether or not the
        // server accepts it.
        PreferencesUtils.putStringPreferences(this, "login_phone_num", phoneStr);
        // The trimmed password is stored only while the remember box is checked. Otherwise an
        // empty string overwrites any earlier one, so unchecking clears it on the next attempt.
        if (cbRememberPassword.isChecked()) {
            PreferencesUtils.putStringPreferences(this, "login_password", passwordStr);
        } else {
            PreferencesUtils.putStringPreferences(this, "login_password", "");
        }
        PreferencesUtils.putBooleanPreferences(this, "login_is_remember", cbRememberPassword.isChecked());
        // Only the MD5 hash of the trimmed password is sent. mPhoneAreaCode is "" for code 86, as
        // set by whichever area-code path ran last.
        getPresenter().getMobileLogin("", phoneStr, 1, MD5Util.encrypt(passwordStr), Constants.getBusinessId(), null, mPhoneAreaCode);

    }

    /**
     * Hands the login response JSON, together with the current phone and password, to
     * TBaoAuthUtil. On success it routes to the next screen by the returned flag; on failure it
     * re-enables the login button.
     */
    private void loadCustomerInfo(JSONObject jsonObject) {
        // The fields are read when the response arrives, not when login was tapped, so edits made
        // while the request was pending are what get passed on.
        String phoneStr = phoneCet.getText().toString().trim();
        String passwordStr = passwordEt.getText().toString().trim();

        TBaoAuthUtil.loadCustomerInfo(this, new TBaoAuthUtil.TAuthCallBack() {

            @Override
            public void onSucess(int flag) {
                TBaoAuthUtil.loginMainOrLoginGuiderCode(flag, LoginActivity.this, 0, "");
            }

            @Override
            public void onFailure() {
                loginBtn.setEnabled(true);
            }
        }, " ", jsonObject, phoneStr, passwordStr);
    }


    /**
     * Each tapped view is dispatched by its id. The chooser, register and protocol actions, and
     * the switch to the other login screen, skip themselves on a fast click; login() does its own
     * check.
     */
    @OnClick({R.id.blank_password_iv, R.id.choice_country_rl, R.id.forget_password_tv, R.id.register_tv, R.id.dynamic_login_tv, R.id.login_btn, R.id.show_password_iv, R.id.protocol_tv, R.id.ivClearTxt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blank_password_iv:
                // Masks the password and swaps the eye icons. The cursor goes to the trimmed
                // length, so for "abc " it lands at 3, before the trailing space, which is always
                // inside the text.
                passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPasswordIv.setVisibility(View.VISIBLE);
                blankPasswordIv.setVisibility(View.GONE);
                passwordEt.setSelection(passwordEt.getText().toString().trim().length());
                break;
            case R.id.choice_country_rl:
                if (!mFastClickAvoider.isFastClick()) {
                    // Request code 0 is handled by the chooser branch of onActivityResult.
                    startActivityForResult(new Intent(this, ChoiceCountryActivity.class), 0);
                }
                break;
            case R.id.forget_password_tv:
                MobclickAgent.onEvent(this, "loginForgotPwdEvent");
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                intent.putExtra("telNo", phoneCet.getText().toString().trim());
                startActivity(intent, false);
                break;
            case R.id.register_tv:
                if (!mFastClickAvoider.isFastClick()) {
                    MobclickAgent.onEvent(this, "loginRegisterEvent");
                    // The flag is only set to true in onAllowRegisterProtocol. Until then, each
                    // tap shows the protocol dialog and returns; afterwards it opens registration
                    // directly with request code 21.
                    boolean isShowRegisterProtocol = SPUtils.getInstance().getBoolean("isShowRegisterProtocol", false);
                    if (!isShowRegisterProtocol){
                        registerProtocolDialog.startCountDownTimer();
                        registerProtocolDialog.show();
                        return;
                    }
                    startActivityForResult(new Intent(this, AuthRegisterActivity.class), 21);
                }
                break;
            case R.id.dynamic_login_tv:
                if (!mFastClickAvoider.isFastClick()) {
                    MobclickAgent.onEvent(this, "loginAccountEvent");
                    Intent codeIntent = new Intent(this, LoginByAccountsActivity.class);
                    // The phone number is passed under the key "mobeil".
                    codeIntent.putExtra("mobeil", phoneCet.getText().toString().trim());
                    startActivity(codeIntent);
                }
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.show_password_iv:
                passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                blankPasswordIv.setVisibility(View.VISIBLE);
                showPasswordIv.setVisibility(View.GONE);
                passwordEt.setSelection(passwordEt.getText().toString().trim().length());
                break;
            case R.id.protocol_tv:
                if (!mFastClickAvoider.isFastClick()) {
                    new WebPageHandlePresenter(this).startRegisterIntroductionPage(SysHelper.getProtocolTitle());
                }
                break;
            case R.id.ivClearTxt:
                // Clearing the text fires the watcher, which hides this clear icon.
                phoneCet.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 体验登录
     */
    private void demoLogin() {
        if (mFastClickAvoider.isFastClick()) return;
        String phoneStr = phoneCet.getText().toString().trim();
        if (StringUtils.isBlank(phoneStr)) {
            showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
            return;
        }
        if (!LdyRegexUtil.isPhoneInputValid(phoneStr)) {
            showToast("\u624b\u673a\u53f7\u7801\u4e0d\u6b63\u786e");
        }
    }


    /**
     * Reads display settings from the visitor info. isOpenStoreScanCode keeps its default of 0 if
     * parsing throws. Because it is read first, an exception there also skips the protocol title
     * update.
     */
    @Override
    public void getVisitorInfoResult(BaseAnalysis baseAnalysis) {
        if (baseAnalysis != null) {
            int isOpenStoreScanCode = 0;
            try {
                isOpenStoreScanCode = baseAnalysis.getIntFromResult("isOpenStoreScanCode");
                String protocolTitle = baseAnalysis.getStringFromResult("protocolTitle");
                if (!StringUtils.isEmpty(protocolTitle)) {
                    protocolTv.setText("\u300a" + protocolTitle + "\u300b");
                    SysHelper.setProtocolTitle(protocolTitle);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only the value 1 lifts the register link 100dp above the bottom of its parent.
            if (isOpenStoreScanCode == 1) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) registerTv.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px( 100));
                registerTv.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 显示关闭提示框
     *
     * @param dialog
     */
    private void showCloseTipsDialogs(final BaseDialog dialog) {

        final ConfirmDialog confirmDialog = new ConfirmDialog(this, DimensUtil.getDisplayWidth(mContext) * 5 / 6);
        final TextView title = confirmDialog.getTitleView();
        final TextView btnLeft = confirmDialog.getLeftButton();
        final TextView btnRight = confirmDialog.getRightButton();
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                dialog.dismiss();
            }
        });
        title.setText("\u662f\u5426\u786e\u8ba4\u9000\u51fa\u9009\u62e9");
        confirmDialog.show();
    }

    /**
     * These LoginContract.View callbacks are not used by this screen and do nothing.
     */
    @Override
    public void getVerifyCodeResult(boolean success, BaseAnalysis baseAnalysis) {}

    @Override
    public void getGuiderInfoSuccess(BaseAnalysis baseAnalysis) {}

    /**
     * A successful login continues into loadCustomerInfo. A failure re-enables the login button so
     * the user can try again.
     */
    @Override
    public void getMobileLoginResult(boolean success, BaseAnalysis baseAnalysis) {
        if (success) {
            loadCustomerInfo(baseAnalysis.getJson());
        } else {
            loginBtn.setEnabled(true);
        }
    }

    @Override
    public void getMobileLoginResultNew(boolean success, BaseAnalysis baseAnalysis) {

    }

    @Override
    public void getMobileUpatePwd(boolean success) {
    }

    @Override
    public void getGuiderInfoByCodeSuccess() {

    }

    /**
     * Runs on the main thread. It is also triggered by this screen's own post in onActivityResult.
     * A non-empty registered phone replaces the field's text. The country and code are applied
     * only when both stored values are non-empty, using the same 86 rule as
     * initLocationByTelephony.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshCountryAndCodeEvent event) {
        if (!StringUtils.isEmpty(SysHelper.getRegisterPhone(this))) {
            phoneCet.setText(SysHelper.getRegisterPhone(this));
        }
        if (!StringUtils.isEmpty(SysHelper.getCountrys(this)) && !StringUtils.isEmpty(SysHelper.getCodes(this))) {//刷新国家和区号
            countryNameTv.setText(SysHelper.getCountrys(this));
            countryCodeTv.setText("+" + SysHelper.getCodes(this));
            if ("86".equals(SysHelper.getCodes(this))) {
                /** 中国 **/
                mPhoneAreaCode = "";
                mIsInternationPhone = false;
                phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                /** 其它 **/
                mPhoneAreaCode = SysHelper.getCodes(this);
                mIsInternationPhone = true;
                phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
        }
    }

    /**
     * Handles the broadcast action registered in onCreateMvp. Other actions only reach the
     * superclass handler.
     */
    @Override
    protected void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        if ("ACTION_CLOSE_LOGIN_TAOBAO".equals(intent.getAction())) {
            finish();
        }
    }

    /**
     * Besides closing the screen, it posts CloseProcressEvent so subscribers elsewhere can react
     * to the user leaving login.
     */
    @Override
    public void onBackPressed() {
        finish();
        EventBus.getDefault().post(new CloseProcressEvent());
    }

    /**
     * Dismissing a still-visible dialog before the window goes away avoids a leaked window.
     * Unregistering here balances the register call in onCreateMvp.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLogoutTipsdialog != null) {
            if (mLogoutTipsdialog.isShowing()) {
                mLogoutTipsdialog.dismiss();
            }
            mLogoutTipsdialog = null;
        }
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request 21 is registration: only RESULT_OK with a non-empty "phoneNum" fills the phone
     * field. Request 0 is the country chooser: it does not check resultCode and returns early only
     * when data is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 21:
                if (resultCode == RESULT_OK) {
                    if (data == null) return;

                    String phoneNum = data.getStringExtra("phoneNum");
                    if (!StringUtils.isEmpty(phoneNum)) {
                        phoneCet.setText(phoneNum);
                    }
                }
                break;
            case 0:
                if (data == null) return;
                String countryName = data.getStringExtra("CountryName");
                String areaCode = data.getStringExtra("AreaCode");
                countryNameTv.setText(countryName);
                countryCodeTv.setText("+" + areaCode);
                SysHelper.setCountrys(countryName);
                SysHelper.setCountrys(countryName);
                SysHelper.setCodes(areaCode);
                // With the MAIN thread mode, a post made from the main thread runs onEvent right
                // away, before the code below. The code below then sets the same area code and
                // length cap again.
                EventBus.getDefault().post(new RefreshCountryAndCodeEvent());
                // The chosen code is taken first and then reset to "" for 86. For example, "86"
                // ends as "" with an 11-character cap, and "65" stays "65" with a 20-character
                // cap.
                mPhoneAreaCode = areaCode;
                if ("86".equals(areaCode)) {
                    /** 中国 **/
                    mPhoneAreaCode = "";
                    mIsInternationPhone = false;
                    phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                } else {
                    /** 其它 **/
                    mIsInternationPhone = true;
                    phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }
                // Stores the final value, so "" is saved for code 86.
                SysHelper.setPhoneCode(mPhoneAreaCode);

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page label, so each visible period is
        // counted once.
        StatService.onPageStart(this, "\u52a8\u6001\u5bc6\u7801\u767b\u5f55");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "\u52a8\u6001\u5bc6\u7801\u767b\u5f55");
    }

    /**
     * 允许注册
     */
    @Override
    public void onAllowRegisterProtocol() {
        // Persisting the flag means later register taps skip the protocol dialog. Registration
        // then opens with request code 21, whose result fills in the phone number.
        SPUtils.getInstance().put("isShowRegisterProtocol", true);
        startActivityForResult(new Intent(this, AuthRegisterActivity.class), 21);
    }

    /**
     * 拒绝注册
     */
    @Override
    public void onDenyAllowRegister() {}
}
