/*
 * Drives the launch screen: it gates start-up on a consent flow, then fires version, ad, area-code
 * and visitor-info requests through the presenter and waits for their callbacks before routing the
 * user on. Two volatile flags, isAdReady and isVersionReady, mark that the ad and version answers
 * have arrived. hasAd and showVersionUpdate hold navigation back while an ad or update dialog is
 * on screen. Every path that could move on calls skipToNextActivity, which polls those flags on a
 * worker thread, and the AtomicBoolean admits only one navigation. The destination is the guide, a
 * visitor login, MainActivity or LoginActivity, chosen from stored flags.
 */
package app.zalletix.view.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.core.PackagConfig;
import app.zalletix.model.event.CloseProcressEvent;
import app.zalletix.model.javabean.PhoneAreaCodeTypeBean;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.login.WelcomeAdBean;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.VersionControlUtils;
import app.zalletix.view.MainActivity;
import app.zalletix.view.VersionUpdateDialog;
import app.zalletix.view.customView.ProtocolTipDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SPUtils;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageLoadingListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * app启动页界面
 */
public class WelcomeActivity extends LdyBaseMvpActivity<WelcomeContract.View, WelcomePresenter> implements WelcomeContract.View {

    /**
     * Ad image; clicking it opens the ad's target once an ad is showing.
     */
    @BindView(R.id.welcome_ad_iv)
    ImageView welcomeAdIv;
    /**
     * Countdown label; it shows the remaining seconds and doubles as the skip button.
     */
    @BindView(R.id.ad_count_down_tv)
    TextView adCountDownTv;

    private VersionUpdateDialog versionUpdateDialog;
    /**
     * Filled asynchronously by getVisitorInfoByVersion; it stays null if that request fails or has
     * not returned, which sends visitorLogin straight to LoginActivity.
     */
    private BaseAnalysis visitorAnalysis;
    /**
     * Kept so the dialog callbacks and onActivityResult read the update info last passed to
     * onUpgrade.
     */
    private UpdataInfoModel mUpdataInfoModel;
    private SimpleTextTimer simpleTextTimer;
    //广告信息是否已就绪
    private volatile boolean isAdReady = false;
    /**
     * Set by onUpgrade or onNormal; together with isAdReady it releases the waiting thread in
     * skipToNextActivity.
     */
    private volatile boolean isVersionReady = false;
    /**
     * True while an ad image is expected or shown; navigation is held back until the skip button,
     * the countdown or a load failure clears it.
     */
    private volatile boolean hasAd = false;
    /**
     * True while the update dialog is up; a forced update never clears it, so navigation stays
     * blocked.
     */
    private volatile boolean showVersionUpdate = false;
    /**
     * Claimed with compareAndSet so that, of the several skipToNextActivity threads that may be
     * started, only the first to pass the checks navigates.
     */
    private final AtomicBoolean hasSkippedToNext = new AtomicBoolean(false);
    /**
     * Set once the user taps the ad, so the countdown no longer advances to the next screen on its
     * own.
     */
    private boolean skipToAd = false;
    private WelcomeAdBean mWelcomeAdBean;

    @Override
    protected void isLauncherTaskRoot(boolean isTaskRoot) {
        // Always reports the activity as task root to the base class, whatever value it is given.
        super.isLauncherTaskRoot(true);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionTransparent();
    }

    @Override
    public WelcomePresenter createPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();

        // Registered before any dialog so a CloseProcressEvent can close this screen at any stage;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        RegisterProtocolDialog registerProtocolDialog = new RegisterProtocolDialog(this);
        // A stored consent flag skips both dialogs on later launches; the same three start-up
        // calls run here and after first-time consent.
        if (SPUtils.getInstance().getBoolean("isAllowProtocol", false)) {
            VersionControlUtils.versionControl(mContext);
            checkPermissions();
            StatService.start(getApplicationContext());
        } else {
            ProtocolTipDialog protocolDialog = new ProtocolTipDialog(WelcomeActivity.this);
            protocolDialog.setOnChooseListener(new ProtocolTipDialog.OnChooseListener() {
                @Override
                public void onAllowPermission() {
                    // Second step of consent: the registration protocol dialog appears only after
                    // the first dialog is allowed.
                    registerProtocolDialog.startCountDownTimer();
                    registerProtocolDialog.show();
                    registerProtocolDialog.setRegisterProtocolCallback(new RegisterProtocolDialog.RegisterProtocolCallback() {
                        @Override
                        public void onAllowRegisterProtocol() {
                            // The flag is persisted before the broadcast, so listeners of the
                            // broadcast and later launches see consent as given.
                            SPUtils.getInstance().put("isAllowProtocol", true);
                            Intent intent = new Intent();
                            intent.setAction(App.sAllowProtocolAction);
                            sendBroadcast(intent);
                            VersionControlUtils.versionControl(mContext);
                            checkPermissions();
                            StatService.start(getApplicationContext());
                        }

                        @Override
                        public void onDenyAllowRegister() {
                            finish();
                        }
                    });
                }

                @Override
                public void onDenyPermission() {
                    finish();
                }
            });
            protocolDialog.show();
        }
    }

    /**
     * @desc: 版本控制
     */
    private void checkPermissions() {
        init(false);
    }


    private void init(boolean isNeedWaitingOnClick) {
        // Each request answers through a WelcomeContract.View callback; the version answer sets
        // isVersionReady via onUpgrade or onNormal.
        getPresenter().getVersionInfo();
        //已登录则获取首页数据和广告
        if (Constants.hasLogined()) {
            // Logged-in users wait for onAdShown to mark the ad ready; for everyone else no ad is
            // requested, so the ad side is marked ready at once.
            getPresenter().getHomePageData();
            getPresenter().getAppAdvertisementInfo();
        } else
            isAdReady = true;

        //获取手机区号类型
        getPresenter().getPhoneAreaCodeType(Constants.getBusinessId());
        //重置Cfig标志
        resetCfigFlag();

        //获取访客模式信息
        if (Constants.isVisitorMode(this)) {
            // Fetched early so the credentials may be present by the time visitorLogin runs;
            // nothing waits for this request.
            getVisitorInfoByVersion();
        }
    }

    private void resetCfigFlag() {
        SysHelper.allowVideoPlayInNoWifi(false);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks from starting new navigation threads after the
        // activity is gone.
        if (simpleTextTimer != null) {
            simpleTextTimer.cancel();
            simpleTextTimer = null;
        }
        if (versionUpdateDialog != null && versionUpdateDialog.isShowing()) {
            versionUpdateDialog.dismiss();
            versionUpdateDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseProcressEvent event) {
        // Lets another screen close this one by posting the event; it is delivered on the main
        // thread.
        finish();
    }

    @OnClick(R.id.welcome_ad_iv)
    void onAdClick(View view) {
        //去广告页
        if (hasAd && mWelcomeAdBean != null) {
            // Set before skipToAd so a tick arriving in between does not also route to the next
            // screen.
            skipToAd = true;
            skipToAd();
        }
    }

    @OnClick(R.id.ad_count_down_tv)
    void onSkipAdClick(View view) {
        // Stopping the timer first keeps its later ticks from starting another skipToNextActivity
        // thread.
        if (simpleTextTimer != null) {
            simpleTextTimer.cancel();
            simpleTextTimer = null;
        }
        // Clearing hasAd lifts the ad block so the waiting thread may navigate.
        hasAd = false;
        skipToNextActivity();
    }

    /**
     * @desc: 检测到有新版
     */
    @Override
    public void onUpgrade(UpdataInfoModel mUpdataInfoModel) {
        // Marks the version side ready, but setting showVersionUpdate keeps navigation blocked
        // until the dialog is cancelled.
        isVersionReady = true;
        showVersionUpdate = true;
        this.mUpdataInfoModel = mUpdataInfoModel;
        versionUpdateDialog = new VersionUpdateDialog(this, mUpdataInfoModel);
        versionUpdateDialog.setOnUpdateListener(new VersionUpdateDialog.OnUpdateListener() {

            @Override
            public void onUpdate(UpdataInfoModel mUpdataInfoModel) {
                // Uses the stored model rather than the callback argument.
                getPresenter().downLoadApk(WelcomeActivity.this.mUpdataInfoModel);
            }

            @Override
            public void onCancel() {
                // A forced update leaves showVersionUpdate true, so cancelling the dialog does not
                // lead on to the next screen.
                if (!WelcomeActivity.this.mUpdataInfoModel.isForceUpdate()) {
                    showVersionUpdate = false;
                    skipToNextActivity();
                }
            }
        });
        if (!versionUpdateDialog.isShowing()) {
            versionUpdateDialog.show();
        }
    }

    /**
     * @desc: 版本无更新
     */
    @Override
    public void onNormal(boolean force) {
        isVersionReady = true;
        showVersionUpdate = false;
        skipToNextActivity();
    }

    /**
     * @desc: 显示广告页
     */
    @Override
    public void onAdShown(WelcomeAdBean bean) {
        mWelcomeAdBean = bean;

        isAdReady = true;
        // An ad counts only when it has a picture URL; a null bean or an empty URL takes the else
        // branch and moves on without an ad.
        if (bean != null && !StringUtils.isEmpty(bean.getAdvertisementPicUrl())) {
            hasAd = true;
        }

        if (bean != null && !StringUtils.isEmpty(bean.getAdvertisementPicUrl())) {
            WelreVioImageLoader.getInstance().loadImage(bean.getAdvertisementPicUrl(), welcomeAdIv, new ImageLoadingListener() {
                @Override
                public void onSuccess(ImageView imageView, String imgUrl) {
                    welcomeAdIv.setVisibility(View.VISIBLE);
                    adCountDownTv.setVisibility(View.VISIBLE);
                    // With zero or negative seconds no timer starts, so hasAd stays true and only
                    // the skip button or an ad tap leaves this screen.
                    if (bean.getSeconds() > 0) {
                        if (simpleTextTimer != null) {
                            simpleTextTimer.cancel();
                            simpleTextTimer = null;
                        }
                        // One extra second is added because onTick truncates the remaining
                        // milliseconds to whole seconds; for example, 3 seconds gives 4000 ms, and
                        // a tick with 3999 ms left shows "3s".
                        simpleTextTimer = new SimpleTextTimer((bean.getSeconds() + 1) * 1000, 1000);
                        simpleTextTimer.setTextView(adCountDownTv);
                        simpleTextTimer.setFormat("%ds\n\r跳过");
                        simpleTextTimer.start();
                    }
                }

                @Override
                public void onError(ImageView imageView, String imgUrl) {
                    // A failed image load drops the ad block, so the flow continues as if there
                    // were no ad.
                    hasAd = false;
                    skipToNextActivity();
                }
            });
        } else {
            hasAd = false;
            skipToNextActivity();
        }
    }

    /**
     * @desc: 获取手机区号类型成功
     */
    @Override
    public void getPhoneAreaCodeTypeSuccess(PhoneAreaCodeTypeBean bean) {
        // Stores the server's overseas-SMS setting; on failure "0" is stored instead.
        SysHelper.setPhoneAreaCodeType(bean.getIsEnableOverseasSMS());
    }

    /**
     * @desc: 获取手机区号类型失败
     */
    @Override
    public void getPhoneAreaCodeTypeFail() {
        SysHelper.setPhoneAreaCodeType("0");
    }


    /**
     * 跳转到首页或者登录页
     */
    public void skipToNextActivity() {
        // The wait runs on a new thread so the UI thread is not blocked; every caller starts its
        // own thread.
        new Thread() {

            @Override
            public void run() {
                super.run();

                // Polls every 2.5 seconds until both the ad and the version answers have arrived.
                while (!isAdReady || !isVersionReady) {
                    SystemClock.sleep(2500);
                }

                // Checked once after the wait: if an ad or update dialog still blocks, this thread
                // ends without navigating, and a later call must try again.
                if (!hasAd && !showVersionUpdate && hasSkippedToNext.compareAndSet(false, true)) {
                    // First launch shows the guide unless the configured guide image count parses
                    // to 0, in which case the visitor login runs instead.
                    if (SysHelper.isGuide()) {
                        SysHelper.setIsGuide(false);
                        // 引导页为0,直接访客模式
                        if (BaseParser.parseInt(-1, PackagConfig.getOpenGuideImageNum()) == 0) {
                            visitorLogin();
                        } else {
                            startActivity(new Intent(mContext, GuideActivity.class));
                            finish();
                        }

                    } else if (Constants.isVisitor()) {
                        // Visitors log in with the fetched visitor credentials; anyone else goes
                        // straight to MainActivity.
                        visitorLogin();
                    } else {
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    }
                }

            }
        }.start();
    }


    /**
     * 访客模式进入主页
     */
    private void visitorLogin() {
        // Every failure path below falls back to LoginActivity and finishes this screen.
        if (null == visitorAnalysis) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        try {
            String mobile = visitorAnalysis.getStringFromResult("mobile");
            String pwd = visitorAnalysis.getStringFromResult("pwd");
            if (StringUtils.isEmpty(mobile) || StringUtils.isEmpty(pwd)) {
                //跳转到登陆页面
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }

            // Logs in with the visitor mobile and password; only a successful response with a
            // non-empty result reaches MainActivity.
            RequestApi.getInstance().getMobileLogin("", mobile, 1, pwd, Constants.getBusinessId(), null, ""
                    , new StandardCallback(mContext, true) {
                        @Override
                        public void onResult(BaseAnalysis analysis) throws Exception {
                            if (analysis.success()) {
                                if (!StringUtils.isEmpty(analysis.getResult())) {
                                    SysHelper.saveIsOpenFound(WelcomeActivity.this, analysis.getStringFromResult("isOpenFound"));
                                    UserBean userBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), UserBean.class);
                                    // The credentials used are stored in the user bean along with
                                    // the server result, and visitor mode is switched on.
                                    userBean.setAuthenticated(" ");
                                    userBean.setMobile(mobile);
                                    userBean.setPassword(pwd);
                                    Constants.saveUserBean(userBean);
                                    Constants.setVisitorMode(mContext, true);
                                    startActivity(new Intent(mContext, MainActivity.class));
                                    finish();
                                    return;
                                }
                            }
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }

                        @Override
                        public void onError(int errorType) {
                            //直接跳转登入页面
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }

                        @Override
                        public void onError(BaseAnalysis result) {
                            super.onError(result);
                            //直接跳转登入页面
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                    });
        } catch (Exception e) {
            //直接跳转登入页面
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        }
    }


    /**
     * 根据版本号获取访客信息
     */
    private void getVisitorInfoByVersion() {
        RequestApi.getInstance().getVisitorInfoByVersion(
                Constants.getRawAppVersion(), Constants.getBusinessId(),
                new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        visitorAnalysis = analysis;
                    }

                    // Errors are ignored, which leaves visitorAnalysis null.
                    @Override
                    public void onError(int errorType) {

                    }
                });
    }

    /**
     * @desc: 去广告页
     */

    public void skipToAd() {
        if (mWelcomeAdBean != null) {
            // MainActivity is started before the ad detail, so it sits beneath it; this activity
            // is not finished here.
            startMainActivity();
            //根据广告内容跳转详情
            UIHelper.startADDetail(mContext, mWelcomeAdBean.transfer2BaseModel());
        }
    }

    /**
     * 启动首页
     */
    private void startMainActivity() {
        startActivity(new Intent(mContext, MainActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 999 is matched as is; when the update model reports isUnInstall, the update
        // dialog is re-initialised.
        if (requestCode == 999) {
            if (mUpdataInfoModel != null && mUpdataInfoModel.isUnInstall()
                    ) {
                versionUpdateDialog.init();
            }
        }
    }

    /**
     * Countdown for the ad label; it moves on to the next screen near the end rather than in
     * onFinish, which does nothing.
     */
    private class SimpleTextTimer extends CountDownTimer {
        private TextView textView;
        private String format;

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public SimpleTextTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds, truncated: 2500 ms gives 2.
            long leftTime = millisUntilFinished / 1000;
            if (null != textView && null != format && leftTime >= 0) {
                textView.setText(String.format(format, leftTime));
            }
            // With 3 seconds (4000 ms in total), this fires on the tick with roughly 1000 to 1999
            // ms left, one second before the timer ends; tapping the ad suppresses it.
            if (leftTime == 1 && !skipToAd) {
                hasAd = false;
                skipToNextActivity();
            }
        }

        @Override
        public void onFinish() {
        }
    }
}
