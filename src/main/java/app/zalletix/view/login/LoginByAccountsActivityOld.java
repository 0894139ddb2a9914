/*
 * Drives a phone-and-password sign-in screen. It checks the typed number and password, then hands
 * an MD5 hash of the password to LoginPresenter. When the presenter reports success, the reply
 * JSON goes to TBaoAuthUtil to finish loading the customer. The dialling code sits in
 * mPhoneAreaCode and mIsInternationPhone and also caps the number's input length; it is set either
 * from the device's own country at start-up or from the country picker's result. A broadcast with
 * action ACTION_CLOSE_LOGIN_TAOBAO closes the screen, and page views are reported to the analytics
 * services on resume and pause.
 */
package app.zalletix.view.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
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
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.MD5Util;
import com.sylarix.androidframe.common.verify.PasswordEditUtil;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.module.common.BaseAnalysis;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginByAccountsActivityOld extends LdyBaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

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
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.show_password_iv)
    ImageView showPasswordIv;
    @BindView(R.id.blank_password_iv)
    ImageView blankPasswordIv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;

    /**
     * Empty for code "86" and whenever the country row is hidden; otherwise it holds the bare code
     * without "+", for example "852", and is sent as the last argument of getMobileLogin.
     */
    private String mPhoneAreaCode="";//手机区域码
    private boolean mIsInternationPhone=false;//是否是国际号码
    /**
     * Shared by the button and the keyboard Go action: login() returns at once whenever
     * isFastClick reports a repeat.
     */
    private FastClickAvoider mFastClickAvoider=new FastClickAvoider();

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void setImmersion(){
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // The action set here is the one onReceiveBroadCast checks before finishing the activity.
        setIntentFilter(new IntentFilter("ACTION_CLOSE_LOGIN_TAOBAO"));
        setImmersion();
        setU1cityBaseToolBar(toolbar, "账号登录");
        initIntent();
        protocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        protocolTv.getPaint().setAntiAlias(true);//去掉此行会有锯齿
        protocolTv.setText("《" + SysHelper.getProtocolTitle() + "》");
        // The keyboard Go action runs the same login() as the button; returning false leaves the
        // event unconsumed, so the default editor handling still runs.
        passwordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    login();
                }
                return false;
            }
        });
        passwordEt.addTextChangedListener(new PasswordEditUtil(passwordEt, this));
        // Only the type value "1" shows the country row and seeds the code from the device; any
        // other value, including empty, hides the row, leaves mPhoneAreaCode empty and sets no
        // length filter here.
        String phoneAreaCodeType = SysHelper.getPhoneAreaCodeType(this);
        if (!StringUtils.isEmpty(phoneAreaCodeType) && "1".equals(phoneAreaCodeType)) {
            choiceCountryRl.setVisibility(View.VISIBLE);
            initLocationByTelephony();
        } else {
            choiceCountryRl.setVisibility(View.GONE);
        }

    }


    /**
     * 初始化Intent内容
     */
    private void initIntent() {
        // Prefills the phone field from the "mobeil" extra and puts the cursor after its last
        // character; a null intent or an empty extra leaves the field as laid out.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        //接收账号
        String mobeil = intent.getStringExtra("mobeil");
        if (!StringUtils.isEmpty(mobeil)) {
            phoneCet.setText(mobeil);
            phoneCet.setSelection(mobeil.length());
        }

        intent.getIntExtra("fromRegister", 0);//从注册界面过来
    }


    /**
     * 初始化手机区号
     */
    private void initLocationByTelephony() {
        // Index 0 of the returned array is the dialling code and index 1 the country name, as the
        // two setText calls below use them.
        String[] phoneCountry = PhoneUtil.getPhoneCountry(this, true);
        // Code "86" is sent as an empty area code with an 11-character cap; any other code, for
        // example "44", is kept in mPhoneAreaCode and the cap is 20. The label still shows the raw
        // code, such as "+86".
        if ("86".equals(phoneCountry[0])) {
            mPhoneAreaCode = "";
            mIsInternationPhone = false;
            phoneCet.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(11)
            });
        } else {
            mPhoneAreaCode = phoneCountry[0];
            mIsInternationPhone = true;
            phoneCet.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(20)
            });
        }
        countryCodeTv.setText("+" + phoneCountry[0]);
        countryNameTv.setText(phoneCountry[1]);
    }


    /**
     * 点击登录按钮时程序执行的方法
     */
    private void login() {
        // Checks run in order: debounce, empty number, number format, empty password. The first
        // failure shows a toast and stops, so the presenter is called only with a non-blank, valid
        // number and a non-blank password.
        if(mFastClickAvoider.isFastClick()){
            return;
        }
        String phone = this.phoneCet.getText().toString().trim();
        String password = this.passwordEt.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }


        if(!LdyRegexUtil.isPhoneInputValid(phone)){
            showToast("手机号码不正确");
            return;
        }

        // 检查用户输入是否合法
        if (StringUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // The password leaves the screen only as the MD5 hash of its trimmed text; the presenter
        // answers through getMobileLoginResult.
        getPresenter().getMobileLogin("", phone, 1, MD5Util.encrypt(password), Constants.getBusinessId(),null, mPhoneAreaCode);
    }


    /**
     * Runs after a successful login with the reply JSON and the current field values. TBaoAuthUtil
     * either reports a code, which loginMainOrLoginGuiderCode uses to route onward, or reports
     * failure, which re-enables the login button.
     */
    private void loadCustomerInfo(JSONObject json) {
        final String phone = this.phoneCet.getText().toString().trim();
        final String password = this.passwordEt.getText().toString().trim();
        //刷新淘宝账号登录信息
        TBaoAuthUtil.loadCustomerInfo(this, new TBaoAuthUtil.TAuthCallBack() {
            @Override
            public void onSucess(int loadTbaoCode) {
                TBaoAuthUtil.loginMainOrLoginGuiderCode(loadTbaoCode, LoginByAccountsActivityOld.this, 0,"");
            }

            @Override
            public void onFailure() {
                loginBtn.setEnabled(true);
            }
        }, " ", json, phone, password);
    }

    /**
     * One handler serves six views: LoginByAccountsActivityOld_ViewBinding attaches the listeners
     * and forwards each click here, and the switch picks the action by view id.
     */
    @OnClick({R.id.forget_password_tv, R.id.choice_country_rl, R.id.show_password_iv, R.id.blank_password_iv, R.id.login_btn, R.id.protocol_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_password_tv:
                //忘记密码
                MobclickAgent.onEvent(this, "loginForgotPwdEvent");//点击忘记密码
                Intent intentFpwd = new Intent(this, ForgetPwdActivity.class);
                // Passes the typed number so the reset screen can start with it.
                intentFpwd.putExtra("telNo", phoneCet.getText().toString().trim());
                startActivity(intentFpwd, true);
                break;
            case R.id.choice_country_rl:
                //选择国家
                startActivityForResult(new Intent(this, ChoiceCountryActivity.class), 0);
                break;
            case R.id.show_password_iv:
                //显示密码
                passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                blankPasswordIv.setVisibility(View.VISIBLE);
                showPasswordIv.setVisibility(View.GONE);
                passwordEt.setSelection(passwordEt.getText().toString().trim().length());
                break;
            case R.id.blank_password_iv:
                //隐藏密码
                passwordEt.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPasswordIv.setVisibility(View.VISIBLE);
                blankPasswordIv.setVisibility(View.GONE);
                passwordEt.setSelection(passwordEt.getText().toString().trim().length());
                break;
            case R.id.login_btn:
                //登录
                login();
                break;
            case R.id.protocol_tv:
                new WebPageHandlePresenter(this).startRegisterIntroductionPage(SysHelper.getProtocolTitle());
                break;
        }
    }


    @Override
    public void getMobileLoginResult(boolean isSus, BaseAnalysis analysis) {
        // On failure the login button is enabled again; on success, the button state is left to
        // the callbacks in loadCustomerInfo.
        if (isSus) {
            loadCustomerInfo(analysis.getJson());
        } else {
            loginBtn.setEnabled(true);
        }
    }


    /**
     * This screen acts only on getMobileLoginResult; the other contract callbacks do nothing here.
     */
    @Override
    public void getMobileLoginResultNew(boolean sus, BaseAnalysis bean) {

    }

    @Override
    public void getMobileUpatePwd(boolean sus) {

    }

    @Override
    public void getVisitorInfoResult(BaseAnalysis analysis) {

    }

    @Override
    public void getVerifyCodeResult(boolean isSuccess, BaseAnalysis analysis) {

    }



    @Override
    public void getGuiderInfoSuccess(BaseAnalysis analysis) {

    }

    @Override
    public void getGuiderInfoByCodeSuccess() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent changes nothing.
        if (requestCode == 0 && data != null) {
            String countryName = data.getStringExtra("CountryName");
            String areaCode = data.getStringExtra("AreaCode");
            countryNameTv.setText(countryName);
            countryCodeTv.setText("+" + areaCode);
            // The choice is saved through SysHelper and announced with RefreshCountryAndCodeEvent
            // so that other EventBus subscribers can update their country display.
            SysHelper.setCountrys(countryName);
            SysHelper.setCodes(areaCode);
            EventBus.getDefault().post(new RefreshCountryAndCodeEvent());
            mPhoneAreaCode=areaCode;
            // Follows the same rule as initLocationByTelephony: "86" clears the code and caps the
            // number at 11, and any other code is kept with a cap of 20. setPhoneCode then saves
            // the resulting value, so "86" is saved as an empty string.
            if("86".equals(areaCode)){
                mPhoneAreaCode="";
                mIsInternationPhone=false;
                phoneCet.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(11)
                });
            }else{
                mIsInternationPhone=true;
                phoneCet.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(20)
                });
            }
            SysHelper.setPhoneCode(mPhoneAreaCode);
        }
    }

    @Override
    protected void onReceiveBroadCast(Context context, final Intent intent) {
        super.onReceiveBroadCast(context, intent);
        // Closes the screen on the broadcast action set in onCreateMvp; other actions go only to
        // the base class.
        if ("ACTION_CLOSE_LOGIN_TAOBAO".equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(this, "loginAccountBackEvent");//点击账号登录返回
        // Does not call super.onBackPressed: after the back event is logged, the screen closes
        // through finishAnimation.
        finishAnimation();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same label so the analytics service can pair them.
        StatService.onPageStart(this, "账号密码登录");//百度统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "账号密码登录");//百度统计
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_login;
    }
}
