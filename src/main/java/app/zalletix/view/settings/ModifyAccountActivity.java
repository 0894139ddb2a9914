/*
 * Two-step flow for changing the login phone number, where both steps use this same activity. Step
 * 1 (pageType 1) takes the old number and its verification code, then starts a new instance with
 * pageType 2 and that code. Step 2 takes the new number and its code, asks for confirmation in a
 * ConfirmDialog and submits both codes with the area code through the presenter. Code requests and
 * submission results come back through the ModifyAccountContract.View callbacks. Choosing a
 * country sets the area code and the input length limit.
 */
package app.zalletix.view.settings;

import android.content.Intent;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.event.ExitEvent;
import app.zalletix.model.event.RefreshServiceAfterSaleEvent;
import app.zalletix.utils.LdyRegexUtil;
import app.zalletix.utils.PhoneUtil;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.phoneArea.ChoiceCountryActivity;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.verify.PasswordEditUtil;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.CountTimer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyAccountActivity extends LdyBaseMvpActivity<ModifyAccountContract.View, ModifyAccountPresenter>
        implements ModifyAccountContract.View, View.OnClickListener {

    @BindView(R.id.activity_modify_account_verify_et)
    ClearEditText mModifyAccountVerifyEt;
    @BindView(R.id.activity_modify_account_verify_btn)
    Button mModifyAccountVerifyBtn;
    @BindView(R.id.activity_modify_account_confirm_btn)
    Button modifyAccountConfirmBtn;
    @BindView(R.id.activity_modify_account_tv)
    TextView mModifyAccountTv;
    @BindView(R.id.activity_old_account_et)
    ClearEditText mOldAccountEt;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.country_name_tv)
    TextView mCountryNameTv;
    @BindView(R.id.country_code_tv)
    TextView mCountryCodeTv;
    @BindView(R.id.choice_county_rl)
    RelativeLayout mChoiceCountyRl;

    /**
     * Throttles taps on the verification-code button so quick repeats do not send several
     * requests.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();
    /**
     * 1 means verifying the old number and any other value means entering the new one; read from
     * the "pageType" extra in initContentView.
     */
    private int mPageType = 1;
    /**
     * Empty in step 1; in step 2 it holds the code entered in step 1, which is sent along with the
     * submission.
     */
    private String oldVerifyCode = "";
    //输入的手机号
    private String mPhoneNum;

    /**
     * Request code for ChoiceCountryActivity; onActivityResult compares against the literal 0, so
     * both must stay in step.
     */
    private int mRequestCode = 0;
    private String mCountryName;
    //    国际区号
    private String mPhoneCode;
    //    提交用的区号，国内号码为空
    private String mPhoneAreaCode = "";
    private boolean mIsInternationPhone = false;

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(mContext, "修改登录账号");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(mContext, "修改登录账号");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The dialog's cancel button posts this event, so cancelling closes every instance that is
     * still registered, including the step 1 screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshServiceAfterSaleEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        finish();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar,true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "修改登录账号");
        initContentView();
        // Registered here and unregistered in onDestroy, so both step instances receive ExitEvent
        // and RefreshServiceAfterSaleEvent while they are alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public ModifyAccountPresenter createPresenter() {
        return new ModifyAccountPresenter(mContext);
    }

    private void initContentView() {
        //      1验证旧号码  2填入新号码
        mPageType = getIntent().getIntExtra("pageType", 1);
        if (1 == mPageType) {
            oldVerifyCode = "";
            modifyAccountConfirmBtn.setText("下一步");
            mOldAccountEt.setHint("请输入原手机号码");
            mModifyAccountTv.setText("为保障您的账号安全，需验证您的旧手机号码");
        } else {
            oldVerifyCode = getIntent().getStringExtra("oldVerifyCode");
            modifyAccountConfirmBtn.setText("确定");
            mOldAccountEt.setHint("请输入新手机号码");
            mModifyAccountTv.setText("请输入您的新手机号码，修改成功后将使用新的手机号码登录，原消费记录将保留到新的手机账号。");
        }
        mModifyAccountVerifyBtn.setOnClickListener(this);
        modifyAccountConfirmBtn.setOnClickListener(this);
        modifyAccountConfirmBtn.setEnabled(true);
        mOldAccountEt.addTextChangedListener(new PasswordEditUtil(mOldAccountEt, this));
        mChoiceCountyRl.setOnClickListener(this);
        //开启区号选择时，默认显示手机当前所在国家/地区
        String switchStatus = SysHelper.getPhoneAreaCodeType(this);
        if (!StringUtils.isEmpty(switchStatus)){
            if ("1".equals(switchStatus)){
                mChoiceCountyRl.setVisibility(View.VISIBLE);
                initLocationByTelephony();
            }else {
                mChoiceCountyRl.setVisibility(View.GONE);
            }
        }else {
            mChoiceCountyRl.setVisibility(View.GONE);
        }
    }

    public void initLocationByTelephony() {
        // Element 0 is the dialling code and element 1 the country name. "86" counts as domestic,
        // with an empty submission code and an 11-character limit; any other code is kept and
        // allows 20 characters.
        String[] phoneCountry = PhoneUtil.getPhoneCountry(this, true);
        if ("86".equals(phoneCountry[0])) {
            mPhoneAreaCode = "";
            mIsInternationPhone = false;
            mOldAccountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            mPhoneAreaCode = phoneCountry[0];
            mIsInternationPhone = true;
            mOldAccountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        mCountryCodeTv.setText("+" + phoneCountry[0]);
        mCountryNameTv.setText(phoneCountry[1]);
    }

    @Override
    public void onClick(View v) {
        // The number is read on every click, including the country row, so updateAccount later
        // uses whatever was typed at the time of the confirm tap.
        mPhoneNum = mOldAccountEt.getText().toString().trim();
        switch (v.getId()) {
            case R.id.activity_modify_account_verify_btn:
                if (mPhoneNum.isEmpty()) {
                    showToast("请输入手机号码");
                } else if (!LdyRegexUtil.isPhoneInputValid(mPhoneNum)) {
                    showToast("手机号码输入有误");
                } else {
                    // The button is disabled while the request runs; getVerifyCodeError re-enables
                    // it, and on success getVerifyCodeFinish2 hands it to a CountTimer.
                    if (!mFastClickAvoider.isFastClick()) {
                        mModifyAccountVerifyBtn.setEnabled(false);
                        getVerificationCode(mPhoneNum);
                    }
                }
                break;
            case R.id.activity_modify_account_confirm_btn:
                String verifyCode = mModifyAccountVerifyEt.getText().toString().trim();
                // Only emptiness is checked here; the format check happens only when requesting a
                // code.
                if (1 == mPageType) {
                    if (StringUtils.isEmpty(mOldAccountEt.getText().toString().trim())) {
                        showToast("请输入原手机号码");
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(mOldAccountEt.getText().toString().trim())) {
                        showToast("请输入新手机号码");
                        return;
                    }
                }
                if (verifyCode.isEmpty()) {
                    showToast("请输入验证码");
                } else {
                    // Step 1 does not submit anything; the entered code is carried into the new
                    // step 2 instance as "oldVerifyCode".
                    if (1 == mPageType) {
                        startActivity(new Intent(mContext, ModifyAccountActivity.class)
                                .putExtra("pageType", 2)
                                .putExtra("oldVerifyCode", verifyCode));
                    } else {
                        updateAccount(mPhoneNum);
                    }
                }
                break;
            case R.id.choice_county_rl:
                Intent intent = new Intent(mContext, ChoiceCountryActivity.class);
                startActivityForResult(intent,mRequestCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies the chosen country and stores it through SysHelper, with the same "86" handling
        // and length limits as initLocationByTelephony.
        if (requestCode == 0 && data != null) {
            mCountryName = data.getStringExtra("CountryName");

            mPhoneCode = data.getStringExtra("AreaCode");

            mCountryNameTv.setText(mCountryName);
            mCountryCodeTv.setText("+" + mPhoneCode);

            SysHelper.setCountrys(mCountryName);
            SysHelper.setCodes(mPhoneCode);
            mPhoneAreaCode = mPhoneCode;
            if ("86".equals(mPhoneAreaCode)) {
                mIsInternationPhone = false;
                mPhoneAreaCode = "";
                mOldAccountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                mIsInternationPhone = true;
                mOldAccountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }

            // Stores the submission code, which is empty for "86"; AccountSecurityActivity uses
            // whether this is empty to choose its masking pattern.
            SysHelper.setPhoneCode(mPhoneAreaCode);

        }
    }

    /**
     * @param phone 设置新帐号
     */
    public void updateAccount(final String phone) {
        // The dialog is five sixths of the display width, e.g. 900 px on a 1080 px screen.
        final int width = DimensUtil.getDisplayWidth(mContext) * 5 / 6;
        final ConfirmDialog dialog = new ConfirmDialog(this, width);

        SpannableStringBuilder text;

        // The area code appears in brackets before the number only when the selector is enabled
        // and a non-domestic code is set; in every other case only the number is shown.
        if ("1".equals(SysHelper.getPhoneAreaCodeType(this))) {
            if (!StringUtils.isEmpty(mPhoneAreaCode)) {
               text = new SpanUtils()
                        .append("确定将登陆账号修改为")
                        .appendLine("(" + mPhoneAreaCode + ")" + phone)
                        .setForegroundColor(getResources().getColor(R.color.main_color))
                        .append("修改后需新登陆").create();
            } else {
                text = new SpanUtils()
                        .append("确定将登陆账号修改为")
                        .appendLine(phone)
                        .setForegroundColor(getResources().getColor(R.color.main_color))
                        .append("修改后需新登陆").create();
            }
        } else {
            text = new SpanUtils()
                    .append("确定将登陆账号修改为")
                    .appendLine(phone)
                    .setForegroundColor(getResources().getColor(R.color.main_color))
                    .append("修改后需新登陆").create();
        }
        dialog.getTitleView().setText(text);
        // Cancelling dismisses the dialog and posts RefreshServiceAfterSaleEvent, which finishes
        // this screen and the step 1 screen.
        dialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new RefreshServiceAfterSaleEvent());
            }
        });
        // Confirming submits the change; the dialog closes immediately, and the result arrives
        // later through submitModifyMobileFinish or submitModifyMobileError.
        dialog.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyAccount(phone);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void getVerifyCodeError(String error) {
        showToast(error);
        mModifyAccountVerifyBtn.setEnabled(true);
    }

    public void modifyAccount(String mPhoneNum) {
        String verifyCodeNew = mModifyAccountVerifyEt.getText().toString().trim();
        // Re-reads the code because the dialog can be confirmed after the field was edited.
        if (verifyCodeNew.isEmpty()) {
            showToast("请输入验证码");
        } else {
            // Sends the new number, the step 1 code, the new code and the area code, which is
            // empty for domestic numbers.
            getPresenter().submitModifyMobile(mPhoneNum, oldVerifyCode, verifyCodeNew, mPhoneAreaCode);
        }
    }

    @Override
    public void submitModifyMobileFinish() {
        // ExitEvent closes both step screens and AccountSecurityActivity before logging out, since
        // the old login is no longer valid.
        showToast("修改成功!");
        EventBus.getDefault().post(new ExitEvent());
        Constants.logout(mContext,"");
    }

    @Override
    public void submitModifyMobileError(String toast) {
        showToast(toast);
    }

    public void getVerificationCode(String mPhoneNum) {
        // Passes the current step with the number so the presenter can request a code for either
        // the old or the new number.
        getPresenter().getModifyMobileVerifyCode2(mPageType, mPhoneNum, mPhoneAreaCode);
    }

    @Override
    public void getVerifyCodeFinish2(String info) {
        // The CountTimer takes over the verification button for its countdown, and the confirm
        // button gets the main-colour background once a code has been sent.
        final CountTimer countTimer = new CountTimer(mModifyAccountVerifyBtn);
        countTimer.setBackgroundColor(false);
        countTimer.start();
        modifyAccountConfirmBtn.setBackgroundResource(R.drawable.bg_btn_corners_main_color_3);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_modify_account;
    }
}
