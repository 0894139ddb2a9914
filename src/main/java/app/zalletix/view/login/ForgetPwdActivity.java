/*
 * Drives a two-step password reset screen. The user enters a phone number and requests a
 * verification code, then switches to a password panel and submits. accountLl and pswLl are shown
 * one at a time, and mIsNext records which one is up, so the back arrow and the back key return to
 * the first panel before closing. Confirming sends the MD5 of the new password, the code and the
 * area code through LoginPresenter. On success getMobileLogin is called with the same credentials,
 * and when that succeeds the customer info is loaded, a toast shown, the screen closed and a close
 * broadcast sent.
 */
package app.zalletix.view.login;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.core.TBaoAuthUtil;
import app.zalletix.model.event.RefreshCountryAndCodeEvent;
import app.zalletix.utils.LdyRegexUtil;
import app.zalletix.utils.PhoneUtil;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.phoneArea.ChoiceCountryActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.system.KeyBoardUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.MD5Util;
import com.sylarix.androidframe.common.verify.PasswordEditUtil;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.module.common.BaseAnalysis;

import org.greenrobot.eventbus.EventBus;

public class ForgetPwdActivity extends LdyBaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.country_code_tv)
    TextView countryCodeTv;
    @BindView(R.id.choice_country_rl)
    RelativeLayout choiceCountryRl;
    @BindView(R.id.phone_cet)
    ClearEditText phoneCet;
    @BindView(R.id.verify_cet)
    ClearEditText verifyCet;
    @BindView(R.id.verify_btn)
    Button verifyBtn;
    @BindView(R.id.protocol_ll)
    LinearLayout protocolLl;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.account_ll)
    LinearLayout accountLl;
    @BindView(R.id.psw_cet)
    ClearEditText pswCet;
    @BindView(R.id.psw_ll)
    LinearLayout pswLl;
    @BindView(R.id.psw_iv)
    ImageView pswIv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    /**
     * 区号
     */
    private String mPhoneAreaCode = "";
    /**
     * 是否是国际手机号
     */
    private boolean mIsInternationPhone = false;
    /**
     * Created on the first successful code request and reused after that; onDestroy cancels it and
     * drops the reference.
     */
    private CountTimer mCountTimer;
    /**
     * 是否下一步
     */
    private boolean mIsNext = false;

    /**
     * A single instance guards both onConfirm and the verification-code request.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    protected int setLayoutResId() {
        // The layout also has a protocol row and a next button, which initViews hides and enables
        // for this screen.
        return R.layout.activity_register_or_forgetpsw;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        toolbarTitle.setText("找回密码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyBoard();
                // On the password panel the arrow goes back to the phone panel instead of closing,
                // the same as onBackPressed.
                if (mIsNext) {
                    accountLl.setVisibility(View.VISIBLE);
                    pswLl.setVisibility(View.GONE);
                    mIsNext = false;
                } else {
                    finishAnimation();
                }

            }
        });

        initViews();
    }

    private void initViews() {

        // The number comes from the launching intent's telNo extra; if the extra is missing, the
        // value is null and the field shows empty.
        String telNo = getIntent().getStringExtra("telNo");
        phoneCet.setText(telNo);
        protocolLl.setVisibility(View.GONE);
        nextBtn.setClickable(true);
        nextBtn.setEnabled(true);

        String phoneAreaCodeType = SysHelper.getPhoneAreaCodeType(this);
        // The country picker row and the telephony-based area code appear only when the stored
        // type is exactly "1". In any other case mPhoneAreaCode keeps its initial blank value.
        if (!StringUtils.isEmpty(phoneAreaCodeType) && "1".equals(phoneAreaCodeType)) {
            choiceCountryRl.setVisibility(View.VISIBLE);
            initLocationByTelephony();
        } else {
            choiceCountryRl.setVisibility(View.GONE);
        }

        pswCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only IME_ACTION_GO submits. Returning false leaves the keyboard's default
                // handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    onConfirm();
                }
                return false;
            }
        });
        pswCet.addTextChangedListener(new PasswordEditUtil(pswCet, this));

        // Tag 0 marks the password as hidden. The psw_iv branch of onViewClicked unboxes this tag,
        // so it must be set before the first tap.
        pswIv.setTag(0);
    }


    private void initLocationByTelephony() {
        // The result holds the dialing code at index 0 and the country name at index 1. For
        // example, {"44", name} stores "44", caps the input at 20 characters and shows "+44".
        // {"86", name} keeps the code blank with an 11-character cap.
        String[] phoneCountry = PhoneUtil.getPhoneCountry(this, true);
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

    private void onConfirm() {
        // The fast-click check runs before validation here, so a rapid repeat tap is ignored even
        // when it would only show a toast.
        if(mFastClickAvoider.isFastClick()) return;
        // The password is trimmed before the blank and length checks, and the trimmed value is
        // what gets hashed and sent.
        final String pswStr = pswCet.getText().toString().trim();
        if (StringUtils.isBlank(pswStr)) {
            showToast("请输入新密码");
            return;
        }
        if (!PasswordEditUtil.verifiedPwdLength(pswStr)) {
            showToast("登录密码为6至16位数字、字母或特殊字符");
            return;
        }
        String str = verifyCet.getText().toString();
        if (StringUtils.isBlank(str)) {
            showToast("请输入验证码");
            return;
        }
        // The button stays disabled while the request runs. Only the failure branches of
        // getMobileUpatePwd or getMobileLoginResult enable it again.
        confirmBtn.setEnabled(false);
        // Only the MD5 of the password leaves the screen. The phone and code are passed as typed,
        // without trimming.
        getPresenter().getMobileUpatePwd(phoneCet.getText().toString(), MD5Util.encrypt(pswStr), Constants.getBusinessId(), verifyCet.getText().toString(), mPhoneAreaCode);
    }


    @OnClick({R.id.choice_country_rl, R.id.verify_btn, R.id.next_btn, R.id.psw_iv, R.id.confirm_btn})
    public void onViewClicked(View view) {
        // Every click bound by the view binder arrives here and is told apart by view id. Each
        // branch validates on its own and returns early after a toast.
        switch (view.getId()) {
            case R.id.choice_country_rl:
                startActivityForResult(new Intent(ForgetPwdActivity.this, ChoiceCountryActivity.class), 0);
                break;
            case R.id.verify_btn:
                String phoneValue = phoneCet.getText().toString().trim();
                //手机号码不能为空
                if (StringUtils.isBlank(phoneValue)) {
                    showToast("请输入手机号码");
                    return;
                }
                //手机号码格式错误
                if (!LdyRegexUtil.isPhoneInputValid(phoneValue)) {
                    showToast("手机号码不正确");
                    return;
                }

                // This check comes after validation, so invalid input always gets its toast even
                // on a rapid tap.
                if (mFastClickAvoider.isFastClick()) {
                    return;
                }
                // verify_btn stays disabled until getVerifyCodeResult hands it to the countdown
                // or, on failure, enables it again.
                verifyBtn.setEnabled(false);
                verifyCet.requestFocus();
                KeyBoardUtils.openKeybord(verifyCet, ForgetPwdActivity.this);
                getPresenter().getVerifyCode(phoneValue, 1
                        , Constants.getBusinessId(), mPhoneAreaCode);
                break;
            case R.id.next_btn:
                String telNo = phoneCet.getText().toString().trim();
                if (StringUtils.isEmpty(telNo)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!LdyRegexUtil.isPhoneInputValid(telNo)) {
                    showToast("手机号码不正确");
                    return;
                }
                if (StringUtils.isEmpty(this.verifyCet.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                // Moving on checks only that a code was typed; the code goes to the server later,
                // together with the new password.
                mIsNext = true;
                hideSoftKeyBoard();
                accountLl.setVisibility(View.GONE);
                pswLl.setVisibility(View.VISIBLE);
                confirmBtn.setText("完成");
                break;
            case R.id.psw_iv:
                // The tag cycles 0 to 1 (shown) and back to 0 (hidden), and each step swaps the
                // input type and the eye icon together.
                if(((Integer)view.getTag())==0){
                    pswCet.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    view.setTag(1);
                    ((ImageView)view).setImageResource(R.drawable.ic_eyes_on);
                }else {
                    pswCet.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    view.setTag(0);
                    ((ImageView)view).setImageResource(R.drawable.ic_eyes_off);
                }
                // Puts the cursor at the end of the text after the input type change.
                pswCet.setSelection(pswCet.getText().toString().trim().length());
                break;
            case R.id.confirm_btn:
                onConfirm();

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the country picker. A cancelled pick returns null data and changes
        // nothing.
        if (requestCode == 0 && data != null) {
            String country = data.getStringExtra("CountryName");
            String countryCode = data.getStringExtra("AreaCode");
            countryNameTv.setText(country);
            countryCodeTv.setText("+" + countryCode);

            // The choice is stored through SysHelper and announced on EventBus as a
            // RefreshCountryAndCodeEvent.
            SysHelper.setCountrys(country);
            SysHelper.setCodes(countryCode);
            EventBus.getDefault().post(new RefreshCountryAndCodeEvent());
            mPhoneAreaCode = countryCode;
            // Same rule as initLocationByTelephony: 86 maps to a blank area code with an
            // 11-character cap, and any other code is kept with a 20-character cap. The stored
            // phone code is the blank value for 86.
            if ("86".equals(countryCode)) {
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


    /**
     * This and the next two callbacks are part of LoginContract.View but do nothing on this
     * screen.
     */
    @Override
    public void getVisitorInfoResult(BaseAnalysis analysis) {

    }

    @Override
    public void getGuiderInfoSuccess(BaseAnalysis analysis) {

    }

    @Override
    public void getGuiderInfoByCodeSuccess() {

    }

    @Override
    public void getVerifyCodeResult(boolean isScuess, BaseAnalysis analysis) {
        if (isScuess) {
            // The timer is built once and restarted on later successes. nextBtn gets the
            // main-color background only after a code was sent.
            if (mCountTimer == null) {
                mCountTimer = new CountTimer(verifyBtn);
                mCountTimer.setBackgroundColor(false);
            }
            mCountTimer.start();
            nextBtn.setBackgroundResource(R.drawable.bg_btn_corners_main_color);
        } else {
            verifyBtn.setEnabled(true);
        }
    }

    @Override
    public void getMobileLoginResult(boolean isScuess, BaseAnalysis analysis) {
        // Runs after getMobileUpatePwd succeeds and its follow-up getMobileLogin returns.
        if (isScuess) {
            String mobilePhone = phoneCet.getText().toString().trim();
            String pwd = pswCet.getText().toString().trim();

            // The toast, finish and broadcast below follow this call directly, whichever callback
            // fires. onSucess routes on with the typed code as its last argument, and onFailure
            // does nothing.
            TBaoAuthUtil.loadCustomerInfo(this, new TBaoAuthUtil.TAuthCallBack() {
                @Override
                public void onSucess(int SourceTableCode) {
                    TBaoAuthUtil.loginMainOrLoginGuiderCode(SourceTableCode, ForgetPwdActivity.this, 0, ForgetPwdActivity.this.verifyCet.getText().toString());
                }

                @Override
                public void onFailure() {

                }
            }, " ", analysis.getJson(), mobilePhone, pwd);
            showToast("更改成功");

            finishAnimation();
            // Sends a close action so receivers registered for that action string can react.
            sendBroadcast(new Intent("ACTION_CLOSE_LOGIN_TAOBAO"));

        } else {
            // Re-enables confirm so the user can retry after a failed login.
            confirmBtn.setEnabled(true);
        }

    }

    @Override
    public void getMobileLoginResultNew(boolean isScuess, BaseAnalysis analysis) {

    }

    @Override
    public void getMobileUpatePwd(boolean isScuess) {
        /**
         * 如果修改成功, 将修改密码去找接口验证密码
         */
        if (isScuess) {
            // The same trimmed password is hashed again, so the login uses exactly what was just
            // set. A failure here re-enables confirmBtn for another try.
            String mobilePhone = phoneCet.getText().toString().trim();
            String pwd = pswCet.getText().toString().trim();
            getPresenter().getMobileLogin("", mobilePhone, 1, MD5Util.encrypt(pwd), Constants.getBusinessId(), verifyCet.getText().toString(), mPhoneAreaCode);
        } else {
            confirmBtn.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the toolbar arrow, except that it does not hide the soft keyboard first.
        if (mIsNext) {
            accountLl.setVisibility(View.VISIBLE);
            pswLl.setVisibility(View.GONE);
            mIsNext = false;
        } else {
            finishAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end use the same page name so the statistics service can pair them.
        StatService.onPageStart(this, "找回密码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "找回密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The timer is null if no code request ever succeeded.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }
}
