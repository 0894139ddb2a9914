/*
 * Drives a phone-number login screen where the user requests an SMS verification code through the
 * presenter and then submits it. The existPhone value in the code response picks one of three
 * submit paths. Value 2 runs WeChat authorization and a nickname-matching dialog chain, value 1
 * calls the new register-and-login request directly, and any other value posts a dynamic-code
 * login. Country choice from telephony, the picker result or a RefreshCountryAndCodeEvent keeps
 * mPhoneAreaCode and the phone field's length limit in step. EventBus registration in onCreateMvp
 * is paired with unregistering in onDestroy.
 */
package app.zalletix.view.login;

import android.annotation.SuppressLint;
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

import androidx.appcompat.app.AlertDialog;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.core.TBaoAuthUtil;
import app.zalletix.model.event.CloseProcressEvent;
import app.zalletix.model.event.RefreshCountryAndCodeEvent;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.customer.WechatAuthItemBean;
import app.zalletix.presenter.H5.WebPageHandlePresenter;
import app.zalletix.utils.LdyRegexUtil;
import app.zalletix.utils.PhoneUtil;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.customView.WechatAuthGuideListDialog;
import app.zalletix.view.customView.WechatAuthListDialog;
import app.zalletix.view.customView.WechatGuideIntroduceDialog;
import app.zalletix.view.customView.WechatTipsDialog;
import app.zalletix.view.phoneArea.ChoiceCountryActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.AppUtils;
import com.gyf.barlibrary.OnKeyboardListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.system.KeyBoardUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the LoginContract view callbacks that the presenter invokes with request results, and
 * the CountTimer callbacks that recolor the verification button while the countdown runs.
 */
public class LoginActivityOld extends LdyBaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View, CountTimer.OnBacllkCountTimer {

    public String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.phone_cet)
    ClearEditText phoneCet;
    @BindView(R.id.verification_code_cet)
    ClearEditText verificationCodeCet;
    @BindView(R.id.verification_tv)
    TextView verificationTv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.choice_county_rl)
    RelativeLayout choiceCountyRl;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.country_code_tv)
    TextView countryCodeTv;
    /**
     * 协议
     */
    @BindView(R.id.protocol_tv)
    TextView protocolTv;


    /**
     * Launch flag from the "flag" extra: 1 with a non-empty "msg" shows the logout tip dialog, and
     * 100 forces the password-setup route after a successful new-style login.
     */
    private int mFlag;
    private AlertDialog mLogoutTipsdialog;

    /**
     * Created lazily on the first successful code request and reused afterwards; cancelled and
     * cleared in onDestroy.
     */
    private CountTimer mCountTimer;

    /**
     * Empty for mainland numbers (code 86), otherwise the bare numeric area code without "+"; sent
     * with every verify-code and login request.
     */
    private String mPhoneAreaCode = "";
    private boolean mIsInternationPhone = false;

    /**
     * One instance guards the login, demo login, verification, register and account-login clicks.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();


    WechatTipsDialog dialog;
    WechatAuthListDialog wechatAuthListDialog;
    WechatAuthGuideListDialog wechatGuideListDialog;
    WechatGuideIntroduceDialog wechatGuideIntroduceDialog;
    /**
     * WeChat profile state filled in by wxLogin, overwritten by nickname-dialog choices, and read
     * by every requestNewRegisterAndLogin call made from this class.
     */
    String openId = "";
    String sex = "";
    String nickName = "";
    String avatarUrl = "";
    String guidePhone = "";
    /**
     * Default QR image for the guide introduction dialog; replaced by qrCodeUrl when a guide
     * matching request ("1") succeeds.
     */
    String qrCodeStr = "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1562296218&di=35938bc4950cbfd80a4d2727be2452c5&src=http://image.thepaper.cn/www/image/8/856/505.jpg";
    String qrCodeTips = "";
    /**
     * Stays 0 until the user confirms a nickname match; sent as its decimal string, so the default
     * goes out as "0".
     */
    long oldMemberRecordId;
    /**
     * Set from the verify-code response: 2 routes the login button to demoLogin, 1 to
     * requestNewRegisterAndLogin, and any other value to login().
     */
    private int existPhone = 0;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_login_new;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

  /**
   * keyboardEnable lets the layout adjust for the soft keyboard; the keyboard listener does
   * nothing.
   */
  @Override
    public void setImmersion() {
        getImmersion().statusBarColor2(R.color.background_color, true);
        getImmersion().keyboardEnable();
        getImmersion().keyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
            }
        });
    }

    @Override
    protected void onCreateMvp() {
       setImmersion();
        // Registration must precede onActivityResult, which posts RefreshCountryAndCodeEvent that
        // onEvent here also receives and reapplies.
        EventBus.getDefault().register(this);
        // The close-login action is the one onReceiveBroadCast finishes on and
        // getMobileLoginResultNew broadcasts after success.
        setIntentFilter(new IntentFilter("ACTION_CLOSE_LOGIN_TAOBAO"));
        // Seeds the stored country and code with the mainland defaults before telephony or the
        // picker may replace them.
        SysHelper.setCountrys("中国大陆");
        SysHelper.setCodes("86");

        protocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下滑线
        protocolTv.getPaint().setAntiAlias(true);//抗锯齿

        // Shows the stored protocol title first; getVisitorInfoResult may replace it once the
        // server answers.
        protocolTv.setText("《" + SysHelper.getProtocolTitle() + "》");

        mFlag = getIntent().getIntExtra("flag", 0);
        String msg = getIntent().getStringExtra("msg");
        if (mFlag == 1 && !StringUtils.isEmpty(msg)) {
            // The button lambda reads mLogoutTipsdialog, which is assigned by the time the dialog
            // can be clicked.
            mLogoutTipsdialog = new AlertDialog.Builder(this).setPositiveButton("确定", (dialog, which) -> mLogoutTipsdialog.dismiss()).setMessage(msg).create();
            mLogoutTipsdialog.show();
        }

        // Pressing the IME Go action on the code field calls login() directly; returning false
        // leaves the default IME handling in place.
        verificationCodeCet.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO)
                login();
            return false;
        });

        String mobile = getIntent().getStringExtra("mobile");
        if (!StringUtils.isEmpty(mobile))
            phoneCet.setText(mobile);

        // Area-code type 1 shows the country row and fills it from the SIM; any other value hides
        // the row and keeps the mainland defaults.
        if (BaseParser.parseInt(SysHelper.getPhoneAreaCodeType(this)) == 1) {
            choiceCountyRl.setVisibility(View.VISIBLE);
                initLocationByTelephony();
        } else {
            choiceCountyRl.setVisibility(View.GONE);
        }
        // 获取访客信息
        getPresenter().getVisitorInfoByVersion(Constants.getRawAppVersion(), Constants.getBusinessId());

    }


    /**
     * Uses the array from getPhoneCountry as [area code, country name]. For example "86" clears
     * mPhoneAreaCode and limits input to 11 characters, while "852" stores "852" and allows 20.
     */
    @SuppressLint("SetTextI18n")
    public void initLocationByTelephony() {
        String[] mCountryNumberItems = PhoneUtil.getPhoneCountry(this, false);
        //国内手机/手机号，默认
        if ("86".equals(mCountryNumberItems[0])) {
            mPhoneAreaCode = "";
            mIsInternationPhone = false;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            //非国内手机//手机号
        } else {
            mPhoneAreaCode = mCountryNumberItems[0];
            mIsInternationPhone = true;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        countryCodeTv.setText("+" + mCountryNumberItems[0]);
        countryNameTv.setText(mCountryNumberItems[1]);
    }

    /**
     * The fast-click check runs before validation, so a suppressed tap shows no toast. Checks run
     * in order (empty phone, invalid phone, empty code), and only the first failure is reported.
     */
    private void login() {
        if (mFastClickAvoider.isFastClick()) {
            return;
        }

        String phone = phoneCet.getText().toString().trim();
        String vertificationCode = verificationCodeCet.getText().toString().trim();
        if (StringUtils.isBlank(phone)) {
            showToast("请输入手机号码");
            return;
        }
        if (!LdyRegexUtil.isPhoneInputValid(phone)) {
            showToast("手机号码不正确");
            return;
        }
        if (StringUtils.isBlank(vertificationCode)) {
            showToast("请输入验证码");
            return;
        }
        //动态密码登录异步请求(获取用户信息).
        getPresenter().getMobileLogin("", phone, 2, "", Constants.getBusinessId(), vertificationCode, mPhoneAreaCode);
    }

    /**
     * Captures the trimmed phone and code at call time and hands the login JSON to TBaoAuthUtil.
     * On success it routes by the returned guiderId; on failure it only re-enables the login
     * button.
     */
    private void loadCustomerInfo(JSONObject jsonResult) {
        final String vertificationCode = verificationCodeCet.getText().toString().trim();
        String phone = phoneCet.getText().toString().trim();

        TBaoAuthUtil.loadCustomerInfo(this, new TBaoAuthUtil.TAuthCallBack() {
            @Override
            public void onSucess(int guiderId) {
                TBaoAuthUtil.loginMainOrLoginGuiderCode(guiderId, LoginActivityOld.this, 2, vertificationCode);
            }

            @Override
            public void onFailure() {
                loginBtn.setEnabled(true);
            }
        }, " ", jsonResult, phone, vertificationCode);
    }

    @OnClick({R.id.verification_tv, R.id.login_btn, R.id.dynamic_login_tv, R.id.register_tv, R.id.choice_county_rl, R.id.protocol_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choice_county_rl:
                // Request code 0 is the only case onActivityResult handles.
                startActivityForResult(new Intent(this, ChoiceCountryActivity.class), 0);
                break;
            case R.id.dynamic_login_tv:
                if (!mFastClickAvoider.isFastClick()) {
                    //密码登录
                    MobclickAgent.onEvent(this, "loginAccountEvent");
                    Intent intent = new Intent(LoginActivityOld.this, LoginByAccountsActivity.class);
                    // Passes the trimmed number under the key "mobeil" so the account-login screen
                    // can prefill it.
                    intent.putExtra("mobeil", phoneCet.getText().toString().trim());
                    startActivity(intent);
                }
                break;
            case R.id.login_btn:
                // existPhone comes from the latest successful verify-code response and stays 0 if
                // no code was requested.
                if (existPhone==2) {
                    demoLogin();
                }else if (existPhone == 1) {
                    requestNewRegisterAndLogin(oldMemberRecordId+"", openId, nickName, avatarUrl, sex, guidePhone);
                } else {
                    login();
                }
                break;
            case R.id.verification_tv:
                // Validation runs before the fast-click check here, so invalid input always gets a
                // toast.
                String phone = phoneCet.getText().toString().trim();
                if (StringUtils.isBlank(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!LdyRegexUtil.isPhoneInputValid(phone)) {
                    showToast("手机号码不正确");
                    return;
                }

                if (!mFastClickAvoider.isFastClick()) {
                    //获取验证码异步请求
                    verificationTv.setEnabled(false);
                    // Moves focus to the code field and opens the keyboard before the request
                    // returns, so the user can type as soon as the SMS arrives.
                    verificationCodeCet.requestFocus();
                    KeyBoardUtils.openKeybord(verificationCodeCet, this);
                    getPresenter().getVerifyCode(phone, 2, Constants.getBusinessId(), mPhoneAreaCode);

                }

                break;
            case R.id.protocol_tv:
                new WebPageHandlePresenter(this).startRegisterIntroductionPage(SysHelper.getProtocolTitle());
                break;
            case R.id.register_tv:
                if (!mFastClickAvoider.isFastClick()) {
                    MobclickAgent.onEvent(this, "loginRegisterEvent");
                    startActivity(new Intent(LoginActivityOld.this, RegisterActivity.class));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Applies the same fast-click and input checks as login(), then asks for WeChat authorization.
     * Confirming dismisses the tip and starts wxLogin; cancelling only dismisses it.
     */
    private void demoLogin() {
        if (mFastClickAvoider.isFastClick()) {
            return;
        }

        String phone = phoneCet.getText().toString().trim();
        String vertificationCode = verificationCodeCet.getText().toString().trim();
        if (StringUtils.isBlank(phone)) {
            showToast("请输入手机号码");
            return;
        }
        if (!LdyRegexUtil.isPhoneInputValid(phone)) {
            showToast("手机号码不正确");
            return;
        }
        if (StringUtils.isBlank(vertificationCode)) {
            showToast("请输入验证码");
            return;
        }
        dialog = new WechatTipsDialog(this);
        dialog.setWechatAuthorInterface(new WechatTipsDialog.WechatAuthorInterface() {
            @Override
            public void startWechatAuth() {
                dialog.dismiss();
                wxLogin();
            }

            @Override
            public void cancleWechatAuth() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * The dialog offers three outcomes. Close asks for confirmation, cancel-all registers with the
     * current profile fields, and confirming a row first copies that row's record id, nickname,
     * avatar and sex into the shared fields.
     */
    private void showAuthNickNameMatchDialog(List<WechatAuthItemBean> nickNameMatchList) {
        wechatAuthListDialog = new WechatAuthListDialog(this, nickNameMatchList, nickName, avatarUrl, sex, openId);
        wechatAuthListDialog.setNickNameSelectInterface(new WechatAuthListDialog.WechatNickNameSelectInterface() {
            @Override
            public void wechatNickNameClose() {
                showCloseTipsDialogs(wechatAuthListDialog);
            }

            @Override
            public void wechatNickNameCancleAll() {
                requestNewRegisterAndLogin(oldMemberRecordId+"", openId, nickName, avatarUrl, sex, guidePhone);
            }

            @Override
            public void wechatNickNameComfirm(WechatAuthItemBean wechatAuthItemBean) {
                // The shared fields are overwritten so the request below, and any later one, uses
                // the chosen record rather than the raw WeChat profile.
                oldMemberRecordId = wechatAuthItemBean.getOldMemberRecordId();
                nickName = wechatAuthItemBean.getWechatNickName();
                avatarUrl = wechatAuthItemBean.getWechatHeadUrl();
                sex = wechatAuthItemBean.getWechatSex();
                requestNewRegisterAndLogin(oldMemberRecordId+"", openId, nickName, avatarUrl, sex, guidePhone);

            }
        });
        wechatAuthListDialog.show();
    }

    /**
     * Confirmation dialog sized to five sixths of the display width (1080 px gives 900). The left
     * button only closes the confirmation; the right closes it and the dialog passed in.
     */
    private void showCloseTipsDialogs(BaseDialog baseDialog) {
        final ConfirmDialog cd = new ConfirmDialog(LoginActivityOld.this, DimensUtil.getDisplayWidth(mContext)*5/6);
        final TextView titleView = cd.getTitleView();
        final TextView leftButton = cd.getLeftButton();
        final TextView rightButton = cd.getRightButton();
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cd.dismiss();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cd.dismiss();
                baseDialog.dismiss();
            }
        });
        titleView.setText("是否确认退出选择");
        cd.show();
    }

    /**
     * Guide variant of the match dialog. Confirming a row only takes its guide phone, and
     * cancel-all opens an introduction dialog built from qrCodeStr and qrCodeTips before
     * registering.
     */
    private void showAuthGuideNickNameMatchDialog(List<WechatAuthItemBean> nickNameGuideMatchList) {
        wechatGuideListDialog = new WechatAuthGuideListDialog(this, nickNameGuideMatchList, nickName, avatarUrl, sex, openId);
        wechatGuideListDialog.setNickNameSelectInterface(new WechatAuthGuideListDialog.WechaGuidetNickNameSelectInterface() {
            @Override
            public void wechatGuideNickNameClose() {
                showCloseTipsDialogs(wechatGuideListDialog);
            }

            @Override
            public void wechatGuideNickNameCancleAll() {
                // Reads qrCodeStr and qrCodeTips at tap time; by then
                // getNickNameMatchingListRequest has already stored the server values.
                wechatGuideIntroduceDialog = new WechatGuideIntroduceDialog(LoginActivityOld.this, qrCodeStr, qrCodeTips);
                wechatGuideIntroduceDialog.setGuideIntroInterface(new WechatGuideIntroduceDialog.WechatGuideIntroduceSelectInterface() {
                    @Override
                    public void guideIntroClose() {
                        showCloseTipsDialogs(wechatGuideIntroduceDialog);
                    }

                    @Override
                    public void guideIntroComfirm() {
                        requestNewRegisterAndLogin(oldMemberRecordId+"", openId, nickName, avatarUrl, sex, guidePhone);
                    }
                });
                wechatGuideIntroduceDialog.show();
            }

            @Override
            public void wechatGuideNickNameComfirm(WechatAuthItemBean wechatAuthItemBean) {
                // Only guidePhone changes; the record id and profile fields keep their current
                // values.
                guidePhone = wechatAuthItemBean.getGuidePhone();
                requestNewRegisterAndLogin(oldMemberRecordId+"", openId, nickName, avatarUrl, sex, guidePhone);
            }
        });
        wechatGuideListDialog.show();
    }

    /**
     * Reads phone and code from the fields at call time rather than taking them as parameters. It
     * sends login type 0 with the WeChat profile and guide phone, and the result arrives in
     * getMobileLoginResultNew.
     */
    private void requestNewRegisterAndLogin(String currentOldId, String currentOpenId, String currentNickName, String currentAvtorUrl, String currentSex, String currentGuidePhone) {

        String phone = phoneCet.getText().toString().trim();
        String vertificationCode = verificationCodeCet.getText().toString().trim();
        // When StringUtils.isEmpty reports the sex empty, an empty string is sent in its place.
        if (StringUtils.isEmpty(currentSex)) {
            currentSex = "";
        }

        getPresenter().getMobileLoginNew("", phone, 0, "", Constants.getBusinessId(), vertificationCode, mPhoneAreaCode, currentOldId, currentOpenId,currentNickName,currentAvtorUrl,currentSex,currentGuidePhone);
    }

    /**
     * 调用微信进行登录
     */
    private void wxLogin() {
        UMShareConfig umShareConfig = new UMShareConfig();
        // Requests full user info on authorization so onComplete receives name, gender, icon and
        // openid.
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(umShareConfig);
        final UMShareAPI umShareAPI = UMShareAPI.get(this);
        // Stops with a toast when the WeChat app is not installed, so no authorization is
        // attempted.
        if (!umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.showToast(this,"请先安装微信!");
            return;
        }
        umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Debug.e("umShareAPI onStart", "=====umShareAPI onStart=====");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Debug.e("http:", data.get("uid") + "========" + data.get("name") + "========" + (StringUtils.isEmpty(data.get("openid")) ? " xxxxxx" : data.get("openid")) + data.get("gender") + "======" + data.get("iconurl"));
                openId = data.get("openid");
                sex = data.get("gender");
                nickName = data.get("name");
                avatarUrl = data.get("iconurl");

                // Converts the returned gender text to the server's codes: "男" becomes "1" and "女"
                // becomes "2". Any other non-empty value is sent unchanged.
                if (!StringUtils.isEmpty(sex)) {
                    if ("男".equals(sex)) {
                        sex = "1";
                    } else if ("女".equals(sex)) {
                        sex = "2";
                    }
                }

                // "0" asks for the ordinary-user match list, handled by the first branch of
                // dealNickNameMatchListData.
                getNickNameMatchingListRequest(nickName, avatarUrl, sex, openId, "0");

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Debug.e("umShareAPI onError", "=====umShareAPI throwable=====" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    /**
     * Requests page 1 with 10 rows per page; the rows list and total count both come from the same
     * response.
     */
    private void getNickNameMatchingListRequest(String paramNickName, String paramAvatarUrl, String paramSex, String paramOpenId, String params) {
        RequestApi.getInstance().getWechatNickNameMatchList(paramNickName, paramAvatarUrl, paramSex, paramOpenId, 1, 10, params, new StandardCallback(this) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                List<WechatAuthItemBean> nickNameMatchList = JsonAnalysis.getInstance().listFromJson(baseAnalysis.getStringFromResult("rows"), WechatAuthItemBean.class);
                // Runs before the QR fields below are stored, which is safe because those fields
                // are read only when the user later taps cancel-all.
                dealNickNameMatchListData(nickNameMatchList, baseAnalysis.getTotal(), params);

                if ("1".equals(params)) {
                    qrCodeStr = baseAnalysis.getStringFromResult("qrCodeUrl");
                    qrCodeTips = baseAnalysis.getStringFromResult("qrCodeTips");
                }
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                ToastUtil.showToast(LoginActivityOld.this, baseAnalysis.msg());
            }

            // Errors reported only as a code are ignored, so no toast or dialog appears.
            @Override
            public void onError(int errorCode) {
            }
        });
    }

    /**
     * 根据匹配列表数据结果信息处理流程
     *
     * @param nickNameMatchList 匹配列表数据
     * @param collectionNum     总条数
     * @param params            0 表示普通用户授权，1表示导购用户授权
     */
    private void dealNickNameMatchListData(List<WechatAuthItemBean> nickNameMatchList, int collectionNum, String params) {
        // A total of zero skips the dialogs and registers straight away with the current fields.
        // Otherwise the matching list dialog opens, ordinary for "0" and guide for "1".
        if ("0".equals(params)) {
            if (collectionNum == 0) {
                requestNewRegisterAndLogin(oldMemberRecordId+"", openId, nickName, avatarUrl, sex, guidePhone);
            } else {
                showAuthNickNameMatchDialog(nickNameMatchList);
            }
        } else if (params == "1") {
            if (collectionNum == 0) {
                requestNewRegisterAndLogin(oldMemberRecordId+"", openId, nickName, avatarUrl, sex, guidePhone);
            } else {
                showAuthGuideNickNameMatchDialog(nickNameMatchList);
            }
        }
    }


    /**
     * 获取访客信息返回结果
     */
    @Override
    public void getVisitorInfoResult(BaseAnalysis baseAnalysis) {
        // isOpenStoreScanCode stays 0 if reading it throws, and in that case the protocol title is
        // not read either.
        if (baseAnalysis != null) {
            int isOpenStoreScanCode = 0;
            try {
                isOpenStoreScanCode = baseAnalysis.getIntFromResult("isOpenStoreScanCode");
                String protocolTitle = baseAnalysis.getStringFromResult("protocolTitle");
                if (!StringUtils.isEmpty(protocolTitle)) {
                    // 通用协议名称
                    protocolTv.setText("《" + protocolTitle + "》");
                    SysHelper.setProtocolTitle(protocolTitle);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (isOpenStoreScanCode == 1) {
                //是否展示扫店铺页面（0默认不展示 1 展示）
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) registerTv.getLayoutParams();
                // A 100 dp bottom margin lifts the register link when the store-scan page is
                // enabled.
                layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(100));
                registerTv.setLayoutParams(layoutParams);
            }

        }
    }

    /**
     * 获取验证码结果
     */
    @Override
    public void getVerifyCodeResult(boolean isOk, BaseAnalysis baseAnalysis) {
        // On success the single CountTimer starts and existPhone is refreshed; if parsing fails
        // the previous existPhone is kept. On failure the code button is re-enabled, and the login
        // button is re-enabled in both cases.
        if (isOk) {

            if (mCountTimer == null) {
                mCountTimer = new CountTimer(verificationTv);
                mCountTimer.setBackgroundColor(false);
                mCountTimer.setBacllkCountTimer(this);
            }
            mCountTimer.start();
            try {
                existPhone = baseAnalysis.getIntFromResult("existPhone");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            verificationTv.setEnabled(true);
        }
        loginBtn.setEnabled(true);
    }


    @Override
    public void getMobileLoginResult(boolean isValid, BaseAnalysis analysis) {
        if (isValid) {
            try {
                // The Result value is a JSON string that is parsed again into an object.
                JSONObject jsonStringResult = new JSONObject((analysis.getJson().getString("Result")));
                int isSettingPassword = 0;
                // isSettingPassword stays 0 unless its name appears in the serialized result.
                if (jsonStringResult.toString().contains("isSettingPassword")) {
                    isSettingPassword = jsonStringResult.getInt("isSettingPassword");
                }
                // 0 sends the user to password setup with the phone, area code and code; any other
                // value loads customer info.
                if (isSettingPassword == 0) {
                    hideSoftKeyBoard();
                    String vertificationCode = verificationCodeCet.getText().toString().trim();
                    String phoneStr = phoneCet.getText().toString().trim();
                    UIHelper.goSettingPassword(LoginActivityOld.this, analysis.getJson(), phoneStr, mPhoneAreaCode, vertificationCode);
                } else {
                    loadCustomerInfo(analysis.getJson());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Re-enables the login button so the user can retry.
            loginBtn.setEnabled(true);
        }
    }

    @Override
    public void getMobileUpatePwd(boolean isValid) {

    }

    /**
     * 新版登录注册返回结果
     */
    @Override
    public void getMobileLoginResultNew(boolean isValid, BaseAnalysis analysis) {
        if (isValid) {
            // Marks the first visit and saves the user with the untrimmed phone text before
            // routing.
            PreferencesUtils.putBooleanPreferences(this, "is_first_visit", true);
            UserBean userBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), UserBean.class);
            userBean.setMobile(phoneCet.getText().toString());
            Constants.saveUserBean(userBean);
            showToast("登录成功");
            int guiderid = 0;//导购ID
            if (userBean != null) {
                guiderid = userBean.getGuiderId();
            }
            // A non-zero guider id or launch flag 100 goes to password setup. Otherwise the
            // guider-code page opens and this screen closes with an animation.
            if (guiderid != 0 || mFlag == 100) {
                hideSoftKeyBoard();
                String vertificationCode = verificationCodeCet.getText().toString().trim();
                String phoneStr = phoneCet.getText().toString().trim();
                UIHelper.goSettingPassword(LoginActivityOld.this, analysis.getJson(), phoneStr, mPhoneAreaCode, vertificationCode);
            } else {
                //跳转发送邀请码页面
                phoneCet.getText().toString().trim();
                String vertificationCode = verificationCodeCet.getText().toString().trim();
                UIHelper.startGuiderCodeActivity(this, vertificationCode);
                finishAnimation();
            }
            // Sends the close-login action that this activity filters for, so it also finishes on
            // the password-setup path.
            sendBroadcast(new Intent("ACTION_CLOSE_LOGIN_TAOBAO"));
        } else {
            ToastUtil.showToast(mContext, analysis.msg());
        }
    }

    @Override
    public void getGuiderInfoByCodeSuccess() {

    }

    @Override
    public void getGuiderInfoSuccess(BaseAnalysis analysis) {

    }

    /**
     * Called by CountTimer when the countdown starts; dims the code button's text.
     */
    @Override
    public void startTimerTvColor() {
        verificationTv.setTextColor(getResources().getColor(R.color.light_text_color));
    }

    /**
     * Called when the countdown ends; re-enables the code button and restores its active color.
     */
    @Override
    public void endTimerTvColor() {
        verificationTv.setEnabled(true);
        verificationTv.setTextColor(getResources().getColor(R.color.tab_press_color));
    }



    /**
     * Prefills a stored register phone and then applies the stored country. It returns early if
     * either the country or the code is empty, and otherwise uses the same rule: "86" clears the
     * area code with an 11-character limit, and other codes are kept with a 20-character limit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshCountryAndCodeEvent refreshCountryAndCodeEvent) {
        if (!StringUtils.isEmpty(SysHelper.getRegisterPhone(this))) {
            phoneCet.setText(SysHelper.getRegisterPhone(this));
        }
        if (StringUtils.isEmpty(SysHelper.getCountrys(this)) || StringUtils.isEmpty(SysHelper.getCodes(this)))
            return;
        countryNameTv.setText(SysHelper.getCountrys(this));
        countryCodeTv.setText("+" + SysHelper.getCodes(this));
        if ("86".equals(SysHelper.getCodes(this))) {
            mPhoneAreaCode = "";
            mIsInternationPhone = false;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            //非国内手机//手机号
        } else {
            mPhoneAreaCode = SysHelper.getCodes(this);
            mIsInternationPhone = true;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
    }

    @Override
    protected void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        // Finishes on the close-login action, whether the broadcast came from this activity or
        // from another screen.
        if ("ACTION_CLOSE_LOGIN_TAOBAO".equals(intent.getAction())) {
            finish();
        }
    }

    /**
     * Closes the screen and posts CloseProcressEvent for other subscribers.
     */
    @Override
    public void onBackPressed() {
        finish();
        EventBus.getDefault().post(new CloseProcressEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the logout tip if it is still showing, and cancels the countdown so it stops
        // updating verificationTv after destroy.
        if (mLogoutTipsdialog != null) {
            if (mLogoutTipsdialog.isShowing())
                mLogoutTipsdialog.dismiss();
            mLogoutTipsdialog = null;
        }

        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen and exits the app; false is returned for every key
        // code.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                AppUtils.exitApp();
                break;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Ignores a null result, for example when the picker is closed without a choice.
            // Otherwise it stores the country and code, posts the refresh event, and sets
            // mPhoneAreaCode with the same 86 rule before persisting it: "86" is saved as "" and
            // "44" as "44".
            case 0:
                if (data != null) {
                    String countryName = data.getStringExtra("CountryName");
                    String areaCode = data.getStringExtra("AreaCode");

                    countryNameTv.setText(countryName);
                    countryCodeTv.setText("+" + areaCode);
                    SysHelper.setCountrys(countryName);
                    SysHelper.setCountrys(countryName);
                    SysHelper.setCodes(areaCode);
                    EventBus.getDefault().post(new RefreshCountryAndCodeEvent());

                    mPhoneAreaCode = areaCode;
                    if ("86".equals(areaCode)) {
                        mPhoneAreaCode = "";
                        mIsInternationPhone = false;
                        phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        //非国内手机//手机号
                    } else {
                        mIsInternationPhone = true;
                        phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }
                    SysHelper.setPhoneCode(mPhoneAreaCode);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause under the same page name, so the two calls
        // must keep matching names.
        StatService.onPageStart(this, "动态密码登录");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "动态密码登录");
    }
}
