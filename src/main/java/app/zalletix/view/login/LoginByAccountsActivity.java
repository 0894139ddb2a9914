/*
 * Runs an SMS login screen. The user enters a phone number, can pick a country area code, requests
 * a verification code, then submits the number and code through LoginPresenter. Presenter results
 * come back through the LoginContract.View callbacks. A successful code request starts a
 * CountTimer on the send label. A successful login opens the password-setting screen unless the
 * response carries a nonzero isSettingPassword; otherwise it loads customer info and moves on from
 * there. mPhoneAreaCode is set from the device's telephony country or from the country picker, is
 * stored empty for 86, and goes with every code and login request.
 */
package app.zalletix.view.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.core.TBaoAuthUtil;
import app.zalletix.model.event.RefreshCountryAndCodeEvent;
import app.zalletix.presenter.H5.WebPageHandlePresenter;
import app.zalletix.utils.LdyRegexUtil;
import app.zalletix.utils.PhoneUtil;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.phoneArea.ChoiceCountryActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.system.KeyBoardUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.module.common.BaseAnalysis;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信登录界面
 */

public class LoginByAccountsActivity extends LdyBaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View, CountTimer.OnBacllkCountTimer {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.country_code_tv)
    TextView countryCodeTv;
    @BindView(R.id.choice_country_rl)
    RelativeLayout choiceCountryRl;
    /**
     * Its maximum length is replaced by an InputFilter whenever the area code changes: 11 for area
     * 86, 20 for any other.
     */
    @BindView(R.id.phone_cet)
    ClearEditText phoneCet;
    @BindView(R.id.verification_code_cet)
    ClearEditText verificationCodeCet;
    @BindView(R.id.verification_tv)
    TextView verificationTv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;

    /**
     * 验证码计时器
     */
    private CountTimer mCountTimer;
    /**
     * 国家代码
     */
    private String mPhoneAreaCode = "";
    /**
     * 是否是国际手机号码
     */
    private boolean mIsInternationPhone = false;
    /**
     * 快速点击管理器
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    /**
     * The presenter gets this activity as its view, and its results arrive through the
     * get...Result callbacks below.
     */
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar,true);
    }

    @Override
    protected void onCreateMvp() {
        // Registers for the close action that onReceiveBroadCast answers by finishing this screen.
        setIntentFilter(new IntentFilter("ACTION_CLOSE_LOGIN_TAOBAO"));
        setImmersion();
        setU1cityBaseToolBar(toolbar, "短信登录");

        // Prefills the phone number before the area-code branch below may replace its length
        // filter.
        initIntent();

        // setFlags replaces all paint flags, which also clears anti-aliasing, so the next line
        // turns anti-aliasing back on.
        protocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        protocolTv.getPaint().setAntiAlias(true);
        // Shows the cached protocol title first; getVisitorInfoResult may replace it once the
        // visitor info request completes.
        protocolTv.setText("《" + SysHelper.getProtocolTitle() + "》");

        //验证码输入框监听，按下前往键即登录
        verificationCodeCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any other action is ignored. Returning false leaves the keyboard's own handling
                // of the action in place.
                if (i == EditorInfo.IME_ACTION_GO) {
                    login();
                }
                return false;
            }
        });

        // Only type 1 shows the country picker and reads the telephony country. Otherwise
        // mPhoneAreaCode keeps its empty default, so requests are sent as domestic.
        if (BaseParser.parseInt(SysHelper.getPhoneAreaCodeType(this)) == 1) {
            choiceCountryRl.setVisibility(View.VISIBLE);
            initLocationByTelephony();
        } else {
            choiceCountryRl.setVisibility(View.GONE);
        }

        getPresenter().getVisitorInfoByVersion(Constants.getRawAppVersion(), Constants.getBusinessId());
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The extra key is spelled as the caller sends it; the cursor is moved to the end of the
        // prefilled number.
        String mobeil = intent.getStringExtra("mobeil");
        if (!StringUtils.isEmpty(mobeil)){
            phoneCet.setText(mobeil);
            phoneCet.setSelection(mobeil.length());
        }
    }

    private void initLocationByTelephony() {
        // Index 0 holds the area code digits and index 1 the country name. For example, {"86",
        // name} gives an empty code and an 11-character limit, while {"44", name} keeps "44" with
        // a 20-character limit.
        String[] phoneCountry = PhoneUtil.getPhoneCountry(this, true);
        //区号为86时按国内号码处理
        if ("86".equals(phoneCountry[0])) {
            mPhoneAreaCode = "";
            mIsInternationPhone = false;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            mPhoneAreaCode = phoneCountry[0];
            mIsInternationPhone = true;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        countryCodeTv.setText("+" + phoneCountry[0]);
        countryNameTv.setText(phoneCountry[1]);
    }

    /**
     * 登录
     */
    private void login() {
        // Checked before validation, so a quick second tap is dropped without showing any toast.
        if (mFastClickAvoider.isFastClick()) {
            return;
        }
        String phoneNum = phoneCet.getText().toString().trim();
        String verificationCode = verificationCodeCet.getText().toString().trim();

        // The checks run in order: a blank number, an invalid number, then a blank code. The first
        // failure shows a toast and no request is sent.
        if (StringUtils.isBlank(phoneNum)) {
            showToast("请输入手机号码");
            return;
        }
        // 验证手机号码
        if (!LdyRegexUtil.isPhoneInputValid(phoneNum)) {
            showToast("手机号码不正确");
            return;
        }
        if (StringUtils.isBlank(verificationCode)) {
            showToast("请输入验证码");
            return;
        }
        // mPhoneAreaCode is empty for area 86 or when the picker is hidden, and otherwise holds
        // the chosen digits.
        getPresenter().getMobileLogin("", phoneNum, 2, "", Constants.getBusinessId(), verificationCode, mPhoneAreaCode);
    }

    /**
     * 加载会员信息，成功后进入主页或导购码页面
     *
     * @param object 登录返回的数据
     */
    private void loadCustomerInfo(JSONObject object) {
        // The inputs are read now because the callbacks run later, when the fields may have
        // changed.
        String verificationString = verificationCodeCet.getText().toString().trim();
        String phoneString = phoneCet.getText().toString().trim();
        TBaoAuthUtil.loadCustomerInfo(this, new TBaoAuthUtil.TAuthCallBack() {
            @Override
            public void onSucess(int customerId) {
                TBaoAuthUtil.loginMainOrLoginGuiderCode(customerId, LoginByAccountsActivity.this, 2, verificationString);
            }

            @Override
            public void onFailure() {
                // Login failure during customer loading re-enables the login button so the user
                // can retry.
                loginBtn.setEnabled(true);
            }
        }, " ", object, phoneString, verificationString);
    }

    @OnClick({R.id.choice_country_rl, R.id.verification_tv, R.id.login_btn, R.id.protocol_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choice_country_rl:
                // Request code 0 is the one onActivityResult matches to read the chosen country.
                startActivityForResult(new Intent(this, ChoiceCountryActivity.class), 0);
                break;
            case R.id.verification_tv:
                String phoneNumber = phoneCet.getText().toString().trim();
                if (StringUtils.isBlank(phoneNumber)) {
                    showToast("请输入手机号码");
                    return;
                }
                // 验证手机号码
                if (!LdyRegexUtil.isPhoneInputValid(phoneNumber)) {
                    showToast("手机号码不正确");
                    return;
                }
                // Unlike login(), validation runs before the click check here. The send label
                // stays disabled until getVerifyCodeResult fails or the timer ends.
                if (!mFastClickAvoider.isFastClick()) {
                    verificationTv.setEnabled(false);
                    // Focus moves to the code field and the keyboard opens, so the code can be
                    // typed as soon as it arrives.
                    verificationCodeCet.requestFocus();
                    KeyBoardUtils.openKeybord(verificationCodeCet, this);
                    getPresenter().getVerifyCode(phoneNumber, 2, Constants.getBusinessId(), mPhoneAreaCode);
                }
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.protocol_tv:
                new WebPageHandlePresenter(this).startRegisterIntroductionPage(SysHelper.getProtocolTitle());
                break;
            default:
                break;
        }
    }

    @Override
    public void getVisitorInfoResult(BaseAnalysis results) {
        if (results != null) {
            // JSON errors are only printed, leaving the title that onCreateMvp already set.
            try {
                results.getIntFromResult("isOpenStoreScanCode");
                String protocolTitle = results.getStringFromResult("protocolTitle");
                // An empty title is ignored. A non-empty one is shown and cached, so the next
                // start of this screen shows it immediately.
                if (!StringUtils.isEmpty(protocolTitle)) {
                    protocolTv.setText("《" + protocolTitle + "》");
                    SysHelper.setProtocolTitle(protocolTitle);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取验证码回调
     *
     * @param isSendVerifySuccess
     * @param results
     */
    @Override
    public void getVerifyCodeResult(boolean isSendVerifySuccess, BaseAnalysis results) {
        if (isSendVerifySuccess) {
            // The timer is created once, on the first successful send, and reused later. This
            // activity receives its colour callbacks.
            if (mCountTimer == null) {
                mCountTimer = new CountTimer(verificationTv);
                mCountTimer.setBackgroundColor(false);
                mCountTimer.setBacllkCountTimer(this);
            }
            mCountTimer.start();
        } else {
            // A failed send re-enables the label at once, so the user can request again without
            // waiting for a countdown.
            verificationTv.setEnabled(true);
        }
        loginBtn.setEnabled(true);
    }

    /**
     * 登陆回调
     *
     * @param isLoginSuccess
     * @param results
     */
    @Override
    public void getMobileLoginResult(boolean isLoginSuccess, BaseAnalysis results) {

        if (isLoginSuccess) {
            try {
                // Defaults to 0, so a Result without the key is sent to password setup.
                int isSettingPassword = 0;
                JSONObject object = new JSONObject(results.getJson().getString("Result"));
                // This is a plain text search of the Result JSON. For example,
                // {"isSettingPassword":1} gives 1 and goes to customer loading, while {} stays 0
                // and goes to password setup.
                if ((object.toString().contains("isSettingPassword"))) {
                    isSettingPassword = object.getInt("isSettingPassword");
                }

                if (isSettingPassword == 0) {   //跳入设置密码页面
                    hideSoftKeyBoard();

                    String verificationString = verificationCodeCet.getText().toString().trim();
                    String phoneString = phoneCet.getText().toString().trim();

                    // The whole login response is passed along with the phone number, area code
                    // and verification code.
                    UIHelper.goSettingPassword(this, results.getJson(), phoneString, mPhoneAreaCode, verificationString);
                } else {
                    loadCustomerInfo(results.getJson());
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } else {
            // A failed login only re-enables the button; the entered values are left for another
            // try.
            loginBtn.setEnabled(true);
        }
    }

    /**
     * These interface callbacks have empty bodies because this screen makes no request that
     * reports through them.
     */
    @Override
    public void getMobileUpatePwd(boolean isSetPassSuccess) {

    }

    @Override
    public void getGuiderInfoByCodeSuccess() {

    }

    @Override
    public void getGuiderInfoSuccess(BaseAnalysis baseAnalysis) {

    }

    @Override
    public void getMobileLoginResultNew(boolean b, BaseAnalysis baseAnalysis) {

    }

    /**
     * Called back by CountTimer. The start greys the label; the end re-enables it and restores the
     * highlight colour.
     */
    @Override
    public void startTimerTvColor() {
        verificationTv.setTextColor(getResources().getColor(R.color.light_text_color));
    }

    @Override
    public void endTimerTvColor() {
        verificationTv.setEnabled(true);
        verificationTv.setTextColor(getResources().getColor(R.color.tab_press_color));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request is handled. Data is not checked against resultCode, so any
        // non-null data is applied.
        if (requestCode == 0) {
            if (data != null) {
                String countryName = data.getStringExtra("CountryName");
                String areaCode = data.getStringExtra("AreaCode");
                countryNameTv.setText((countryName));
                countryCodeTv.setText("+" + areaCode);
                // The chosen country and code are stored through SysHelper, and a
                // RefreshCountryAndCodeEvent is posted on the default EventBus for its
                // subscribers.
                SysHelper.setCountrys(countryName);
                SysHelper.setCodes(areaCode);

                EventBus.getDefault().post(new RefreshCountryAndCodeEvent());

                mPhoneAreaCode = areaCode;

                // For example, "86" becomes an empty code with an 11-character limit, while "852"
                // stays "852" with a 20-character limit. setPhoneCode then stores the mapped
                // value, so 86 is saved as empty.
                if ("86".equals(areaCode)) {
                    mPhoneAreaCode = "";
                    mIsInternationPhone = false;
                    phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                } else {
                    mIsInternationPhone = true;
                    phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }
                SysHelper.setPhoneCode(mPhoneAreaCode);
            }
        }
    }

    @Override
    protected void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        // The action is compared before finishing, so other broadcasts only go through the base
        // class handling.
        if ("ACTION_CLOSE_LOGIN_TAOBAO".equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Logs the back event, then calls finishAnimation instead of super.onBackPressed.
        MobclickAgent.onEvent(this, "loginAccountBackEvent");
        finishAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start and end calls use the same label in onResume and onPause, so each visit
        // is recorded as a matching pair.
        StatService.onPageStart(this,"账号密码登录");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"账号密码登录");
    }
}
