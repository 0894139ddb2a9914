/*
 * Runs a two-step phone registration screen. The first step collects the phone number, SMS code,
 * optional invitation code and protocol consent; the second collects a password and submits.
 * Clicks in onViewClicked validate input and call LoginPresenter, whose answers return through the
 * LoginContract.View callbacks, which move the screen between steps or open the next activity.
 * mIsNext records the visible step and decides whether back asks for confirmation or closes the
 * screen. mPhoneAreaCode is set from the SIM country or the country picker and is sent with both
 * the verification-code request and the final submit.
 */
package app.zalletix.view.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.RefreshCountryAndCodeEvent;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.jsonanalyis.login.GuiderCodeAnalyis;
import app.zalletix.presenter.H5.WebPageHandlePresenter;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.utils.LdyRegexUtil;
import app.zalletix.utils.PhoneUtil;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.phoneArea.ChoiceCountryActivity;
import app.zalletix.view.productList.ScanDefaultActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.system.KeyBoardUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.MD5Util;
import com.sylarix.androidframe.common.verify.PasswordEditUtil;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.umeng.analytics.MobclickAgent;

import welrevio.amapcenter.BaseMapLocation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class RegisterActivity extends LdyBaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {
    /**
     * Intent extra key. The value 100 makes the invitation code come from the "guiderId" extra
     * instead of the input field, and skips the invitation screen after a successful registration.
     */
    public static final String FLAG = "flag";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.phone_cet)
    ClearEditText phoneCet;
    @BindView(R.id.verify_cet)
    ClearEditText verifyCet;
    @BindView(R.id.guider_code_cet)
    ClearEditText guiderCodeCet;
    @BindView(R.id.verify_btn)
    Button verifyBtn;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.account_ll)
    LinearLayout accountLl;
    @BindView(R.id.psw_iv)
    ImageView pswIv;
    @BindView(R.id.psw_cet)
    ClearEditText pswCet;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.psw_ll)
    LinearLayout pswLl;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    @BindView(R.id.choice_country_rl)
    RelativeLayout choiceCountryRl;
    @BindView(R.id.country_code_tv)
    TextView countryCodeTv;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.accept_protocol_iv)
    ImageView acceptProtocolIv;
    @BindView(R.id.inviter_iv)
    ImageView inviterIv;
    @BindView(R.id.inviter_tv)
    TextView inviterTv;
    /**
     * Built on the first successful code request, reused for later ones, and cancelled and cleared
     * in onDestroy.
     */
    private CountTimer mCountTimer;
    /**
     * Stays -1 when the launching intent carries no FLAG extra.
     */
    private int mFlag = -1;
    /**
     * Read only when mFlag is 100; otherwise the typed invitation code is used.
     */
    private String mGuiderCode;
    /**
     * Empty for mainland numbers (area code 86), otherwise the digits without "+", for example
     * "44".
     */
    private String mPhoneAreaCode = "";
    private boolean mIsInternationPhone = false;
    /**
     * True while the password step is shown; back navigation then opens a confirmation dialog
     * instead of finishing.
     */
    private boolean mIsNext = false;
    /**
     * Protocol consent state; the next button refuses to advance until it is true.
     */
    private boolean mIsSelected = false;
    /**
     * Whether the invitation code field is expanded; toggled by the inviter title row.
     */
    private boolean mIsOpen = false;
    /**
     * One instance guards both the verification-code request and onConfirm.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @BindView(R.id.guider_code_fl)
    FrameLayout guiderCodeFl;
    @BindView(R.id.inviter_ll)
    LinearLayout inviterLl;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_register_or_forgetpsw;
    }

    @Override
    protected void onCreateMvp() {
        // -1 is the fallback so that any launch without the extra takes the typed-invitation-code
        // path.
        mFlag = getIntent().getIntExtra(FLAG, -1);
        mGuiderCode = getIntent().getStringExtra("guiderId");
        setImmersion();
        toolbarTitle.setText("注册");
        // Mirrors onKeyDown so the toolbar arrow and the hardware back key behave the same on each
        // step.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyBoard();
                if (mIsNext) {
                    showLogoutSettingPassword();
                } else {
                    MobclickAgent.onEvent(RegisterActivity.this, "loginRegisterBackEvent");
                    finishAnimation();
                }

            }
        });
        initViews();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        LdyLBSHelper.getLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(BaseMapLocation baseMapLocation) {

            }
        });
    }

    /*初始化视图*/
    private void initViews() {
        // Underlines the protocol title so it reads as a link; tapping it opens the protocol page.
        protocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        protocolTv.getPaint().setAntiAlias(true);
        protocolTv.setText("《" + SysHelper.getProtocolTitle() + "》");
        // The invitation section is shown only for the business package build.
        if (Constants.isBusinessPack()) {
            inviterLl.setVisibility(View.VISIBLE);
        } else {
            inviterLl.setVisibility(View.GONE);
        }
        // Area code type "1" enables international numbers: the country selector appears and is
        // prefilled from the phone's telephony country.
        if ("1".equals(SysHelper.getPhoneAreaCodeType(this))) {
            choiceCountryRl.setVisibility(View.VISIBLE);
            initLocationByTelephony();
        } else {
            choiceCountryRl.setVisibility(View.GONE);
        }
        pswCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The IME "Go" action on the password field submits like the confirm button;
                // returning false leaves default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    onConfirm();
                }
                return false;
            }
        });
        // 密码编辑输入框
        pswCet.addTextChangedListener(new PasswordEditUtil(pswCet, this));
        // Tag 0 means the password is hidden and 1 means visible; the psw_iv click casts this tag
        // to int, so it has to be set before the first tap.
        pswIv.setTag(0);
    }

    /*根据手机国家区域分析出国家和区号*/
    public void initLocationByTelephony() {
        // Element 0 is the area code digits and element 1 the country name.
        String[] phoneCountry = PhoneUtil.getPhoneCountry(this, true);
        // For "86" the area code is sent empty and input is capped at 11 digits; any other code,
        // for example "44", is kept and the cap becomes 20.
        if ("86".equals(phoneCountry[0])) {
            mPhoneAreaCode = "";
            mIsInternationPhone = false;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            mPhoneAreaCode = phoneCountry[0];
            mIsInternationPhone = true;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        // The label always shows the code with "+", including "+86", even though the value sent
        // for 86 is empty.
        countryCodeTv.setText("+" + phoneCountry[0]);
        countryNameTv.setText(phoneCountry[1]);
    }


    /**
     * Confirms leaving the password step. OK returns to the first step through backPreSetting;
     * cancel only closes the dialog.
     */
    private void showLogoutSettingPassword() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() comes first because AlertDialog installs its own content when shown; setting the
        // window content afterwards replaces it with the custom layout.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_setting_password);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog spans the screen width minus DIALOG_PADDING_24DP on each side.
        attributes.width = ScreenUtils.getScreenWidth() - (StringConstantUtils.DIALOG_PADDING_24DP * 2);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setGravity(Gravity.CENTER);

        View cancelBtn = dialog.getWindow().findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View okBtn = dialog.getWindow().findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPreSetting();
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns to the first step and clears the password, while the phone, code and invitation
     * fields keep their values.
     */
    private void backPreSetting() {
        mIsNext = false;
        accountLl.setVisibility(View.VISIBLE);
        pswLl.setVisibility(View.GONE);
        pswCet.setText("");
    }

    /**
     * Switches to the password step; the keyboard is hidden first so it does not stay over the new
     * layout.
     */
    private void next() {
        mIsNext = true;
        hideSoftKeyBoard();
        accountLl.setVisibility(View.GONE);
        pswLl.setVisibility(View.VISIBLE);
    }

    /**
     * 手机号码已经注册弹窗
     */
    private void showPhoneAlreadyRegister() {
        // Shown when the verification-code request fails with error code one. It offers to switch
        // to login with the same number.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_phone_already_register);
        TextView titleTv = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("手机号");
        // The area code is prefixed in parentheses only when international numbers are enabled and
        // a stored code exists, for example "(44)7700900123".
        if ("1".equals(SysHelper.getPhoneAreaCodeType(this)) && !StringUtils.isEmpty(SysHelper.getPhoneCode(this))) {
            spanUtils.append("(" + SysHelper.getPhoneCode(this) + ")" + phoneCet.getText().toString()).setForegroundColor(ContextCompat.getColor(this, R.color.color_FF5C30));
        } else {
            spanUtils.append(phoneCet.getText().toString()).setForegroundColor(ContextCompat.getColor(this, R.color.color_FF5C30));
        }
        spanUtils.append("已经是会员账号，您可以直接登录！");
        titleTv.setText(spanUtils.create());

        View cancelBtn = dialog.getWindow().findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View okBtn = dialog.getWindow().findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the typed number and posts RefreshCountryAndCodeEvent so listeners reload
                // country and code. LoginActivity then opens with the number and fromRegister 1.
                finish();
                SysHelper.setRegisterPhone(phoneCet.getText().toString());
                EventBus.getDefault().post(new RefreshCountryAndCodeEvent());
                Intent aLoginIntent = new Intent(RegisterActivity.this, LoginActivity.class);
                aLoginIntent.putExtra("mobile", phoneCet.getText().toString());
                aLoginIntent.putExtra("fromRegister", 1);
                startActivity(aLoginIntent);
            }
        });

    }


    /**
     * Second-step submit, reached from the confirm button or the IME Go action. Checks run in
     * order: empty password, length (the message says 6 to 16), then blank SMS code.
     */
    private void onConfirm() {
        if (mFastClickAvoider.isFastClick()) {
            return;
        }
        // The password is trimmed before the length check and before hashing, so surrounding
        // spaces are never sent.
        String password = pswCet.getText().toString().trim();
        String code = verifyCet.getText().toString();
        if (StringUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (!PasswordEditUtil.verifiedPwdLength(password)) {
            showToast("登录密码至少为6至16位");
            return;
        }
        if (StringUtils.isBlank(code)) {
            showToast("请输入验证码");
            return;
        }

        // Disabled until the server answers; getMobileLoginResult enables it again only on
        // failure.
        confirmBtn.setEnabled(false);
        String businessId = Constants.getBusinessId();

        // With flag 100 the invitation code from the intent is sent; otherwise whatever is in the
        // invitation field, possibly empty. The password is sent as an MD5 hash and the type
        // argument is 0.
        if (mFlag == 100) {
            getPresenter().getMobileLogin(mGuiderCode, phoneCet.getText().toString(), 0,
                    MD5Util.encrypt(password), businessId, code, mPhoneAreaCode);
        } else {
            getPresenter().getMobileLogin(guiderCodeCet.getText().toString(), phoneCet.getText().toString(), 0,
                    MD5Util.encrypt(password), businessId, code, mPhoneAreaCode);
        }

    }

    @OnClick({R.id.accept_protocol_iv, R.id.scan_code_iv, R.id.verify_btn,
            R.id.next_btn, R.id.confirm_btn, R.id.psw_iv, R.id.choice_country_rl, R.id.protocol_tv, R.id.inviter_title_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choice_country_rl:
                Intent aChoiceCountryIntent = new Intent(this, ChoiceCountryActivity.class);
                // Request code 0 is handled in onActivityResult, which applies the chosen country
                // and area code.
                startActivityForResult(aChoiceCountryIntent, 0);
                break;
            // 接受协议
            case R.id.accept_protocol_iv:
                // Toggles consent; the next button's background turns to the main color when
                // checked and gray when unchecked.
                if (mIsSelected) {
                    mIsSelected = false;
                    nextBtn.setBackgroundResource(R.drawable.bg_btn_corners_main_gray);
                    acceptProtocolIv.setImageResource(R.drawable.ic_choose_no);
                } else {
                    nextBtn.setBackgroundResource(R.drawable.bg_btn_corners_main_color);
                    acceptProtocolIv.setImageResource(R.drawable.ic_choose);
                    mIsSelected = true;
                }
                break;
            case R.id.inviter_title_ll:
                // Expands or collapses the invitation code field, swapping the arrow icon and the
                // hint text.
                mIsOpen = !mIsOpen;
                if (mIsOpen) {
                    guiderCodeFl.setVisibility(View.VISIBLE);
                    inviterIv.setImageResource(R.drawable.ic_fanhui);
                    inviterTv.setText("收起");
                } else {
                    guiderCodeFl.setVisibility(View.GONE);
                    inviterIv.setImageResource(R.drawable.ic_fanhui1);
                    inviterTv.setText("完善邀请人信息");
                }
                break;
            case R.id.scan_code_iv:
                Intent intent = new Intent(RegisterActivity.this, ScanDefaultActivity.class);
                intent.putExtra("activityTag", "activityTag");
                // Request code 999 marks a scanner result; onActivityResult decodes it into an
                // invitation code.
                startActivityForResult(intent, 999);
                break;
            case R.id.verify_btn:
                // The phone is trimmed and validated before sending. The fast-click guard lets
                // repeated taps send only one request.
                String mobile = phoneCet.getText().toString().trim();
                if (StringUtils.isEmpty(mobile)) {
                    showToast("请输入手机号码");
                    return;
                } else if (!LdyRegexUtil.isPhoneInputValid(mobile)) {
                    showToast("手机号码不正确");
                    return;
                }
                if (!mFastClickAvoider.isFastClick()) {
                    // The button stays disabled until getVerifyCodeResult; focus moves to the code
                    // field so the user can type the SMS code at once.
                    verifyBtn.setEnabled(false);
                    verifyCet.requestFocus();
                    KeyBoardUtils.openKeybord(verifyCet, this);
                    getPresenter().getVerifyCode(mobile, 0, Constants.getBusinessId(), mPhoneAreaCode);
                }
                break;
            case R.id.next_btn:
                // Checks run in order: phone present, phone format, SMS code present, invitation
                // code exactly 6 characters if given, then consent. For example, "12345" fails
                // with a format error.
                String phone = phoneCet.getText().toString().trim();
                String guiderCode = guiderCodeCet.getText().toString().trim();
                if (phone.isEmpty()) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!LdyRegexUtil.isPhoneInputValid(phone)) {
                    showToast("手机号码不正确");
                    return;
                }
                if (StringUtils.isBlank(verifyCet.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                if (!StringUtils.isEmpty(guiderCode) && guiderCode.length() != 6) {
                    showToast("邀请码格式错误");
                    return;
                }
                if (!mIsSelected) {
                    showToast("请勾选" + SysHelper.getProtocolTitle());
                    return;
                }

                // A typed invitation code is first checked by the presenter, and
                // getGuiderInfoByCodeSuccess advances the step; without one the step advances at
                // once.
                if (!StringUtils.isEmpty(guiderCode)) {
                    getPresenter().getGuiderInfoByGuiderCode(guiderCode);
                    return;
                } else {
                    next();
                }
                break;
            case R.id.protocol_tv:
                new WebPageHandlePresenter(this).startRegisterIntroductionPage(SysHelper.getProtocolTitle());
                break;
            case R.id.confirm_btn:
                onConfirm();
                break;
            case R.id.psw_iv:
                // Tag 0 switches to visible text and tag 1 back to masked text, flipping the tag
                // and eye icon each time.
                if ((int) view.getTag() == 0) {
                    pswCet.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    view.setTag(1);
                    ((ImageView) view).setImageResource(R.drawable.ic_eyes_on);
                } else {
                    pswCet.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    view.setTag(0);
                    ((ImageView) view).setImageResource(R.drawable.ic_eyes_off);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                pswCet.setSelection(pswCet.getText().toString().trim().length());
                break;
            default:
                break;
        }
    }

    @Override
    public void getVerifyCodeResult(boolean flag, BaseAnalysis baseAnalysis) {
        // On success the countdown runs on verifyBtn. The timer is built once and restarted on
        // later requests, and the next button turns to the main color.
        if (flag) {
            if (mCountTimer == null) {
                mCountTimer = new CountTimer(verifyBtn);
                mCountTimer.setBackgroundColor(false);
            }
            mCountTimer.start();
            nextBtn.setBackgroundResource(R.drawable.bg_btn_corners_main_color);
        } else {
            // On failure the button is enabled again; error code one means the number is already
            // registered.
            verifyBtn.setEnabled(true);
            if (baseAnalysis != null && baseAnalysis.isErrorCodeOne()) {
                showPhoneAlreadyRegister();
            }
        }
    }

    @Override
    public void getMobileLoginResult(boolean flag, BaseAnalysis baseAnalysis) {
        // Marks a first visit, leaves visitor mode, then saves the parsed user with the typed
        // mobile and password before choosing the next screen.
        if (flag) {
            PreferencesUtils.putBooleanPreferences(this, "is_first_visit", true);
            Constants.setVisitorMode(this, false);
            UserBean userBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), UserBean.class);
            userBean.setMobile(phoneCet.getText().toString());
            userBean.setPassword(pswCet.getText().toString());
            Constants.saveUserBean(userBean);
            showToast("注册成功");
            int guiderId = userBean != null ? userBean.getGuiderId() : 0;
            // With no inviter on the account and no flag 100, the invitation screen opens with the
            // SMS code; otherwise the main screen opens. For example, guiderId 0 with mFlag -1
            // goes to the invitation screen.
            if (guiderId == 0 && mFlag != 100) {
                UIHelper.startGuiderCodeActivity(this, verifyCet.getText().toString());
                finishAnimation();
            } else {
                UIHelper.startMainActivity(this);
                finishAnimation();
            }
            // Broadcasts a close-login action so other login screens listening for it can close.
            sendBroadcast(new Intent("ACTION_CLOSE_LOGIN_TAOBAO"));
        } else {
            // Only the confirm button is restored; the user stays on the password step to retry.
            confirmBtn.setEnabled(true);
        }
    }


    @Override
    public void getGuiderInfoSuccess(BaseAnalysis baseAnalysis) {
        // Fills the invitation field from the result's "guiderCode"; if the JSON lacks it, the
        // error is printed and the field is unchanged.
        try {
            StringUtils.setText(guiderCodeCet, baseAnalysis.getStringFromResult("guiderCode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter accepted the typed invitation code, so the password step is shown.
     */
    @Override
    public void getGuiderInfoByCodeSuccess() {
        next();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result is classified by GuiderCodeAnalyis: type 1 is an invitation code placed in
        // the field, and type 2 is a value looked up through getGuiderInfoByGuiderId. Empty
        // results are ignored.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            GuiderCodeAnalyis guiderCodeAnalyis = new GuiderCodeAnalyis();
            guiderCodeAnalyis.getGuiderCode(data.getStringExtra("code"),
                    new GuiderCodeAnalyis.GuiderCodeAnalyisListener() {
                        @Override
                        public void onGetCode(int type, String result) {
                            if (!StringUtils.isEmpty(result)) {
                                if (type == 1) {
                                    guiderCodeCet.setText(result);
                                } else if (type == 2) {
                                    getPresenter().getGuiderInfoByGuiderId("", result, "", "");
                                }
                            }
                        }
                    });
        }
        // Country picker result. It checks only for non-null data, not the result code, and stores
        // the chosen country and code in SysHelper and notifies listeners.
        if (requestCode == 0 && data != null) {
            String countryName = data.getStringExtra("CountryName");
            String areaCode = data.getStringExtra("AreaCode");
            countryNameTv.setText(countryName);
            countryCodeTv.setText("+" + areaCode);
            SysHelper.setCountrys(countryName);
            SysHelper.setCodes(areaCode);
            EventBus.getDefault().post(new RefreshCountryAndCodeEvent());
            mPhoneAreaCode = areaCode;
            // The same 86 rule as initLocationByTelephony: mainland sends an empty code and allows
            // 11 digits; other codes keep their value and allow 20.
            if ("86".equals(areaCode)) {
                mPhoneAreaCode = "";
                mIsInternationPhone = false;
                phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                mIsInternationPhone = true;
                phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
            // Stores the value that will be sent, so "86" is saved as empty.
            SysHelper.setPhoneCode(mPhoneAreaCode);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the password step back asks for confirmation; on the first step it logs an analytics
        // event and closes the screen. Other keys are not handled here, and false is returned in
        // every case.
        if (mIsNext && keyCode == KeyEvent.KEYCODE_BACK) {
            showLogoutSettingPassword();
        } else if (!mIsNext && keyCode == KeyEvent.KEYCODE_BACK) {
            MobclickAgent.onEvent(RegisterActivity.this, "loginRegisterBackEvent");
            finishAnimation();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the page analytics cover the time the screen is in
        // front.
        StatService.onPageStart(this, "用户注册");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "用户注册");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer runs against verifyBtn once the activity is gone.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    /**
     * Registration does not act on the visitor, new-login or password-update callbacks, so these
     * bodies are empty.
     */
    @Override
    public void getVisitorInfoResult(BaseAnalysis baseAnalysis) {
    }

    @Override
    public void getMobileLoginResultNew(boolean flag, BaseAnalysis baseAnalysis) {
    }

    @Override
    public void getMobileUpatePwd(boolean flag) {
    }

}
