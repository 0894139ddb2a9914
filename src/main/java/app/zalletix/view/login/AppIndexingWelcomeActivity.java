/*
 * Welcome screen that asks for location, storage and phone-state permissions, closes itself if
 * they are refused, and otherwise starts a location lookup and a WelcomePresenter. The presenter
 * reports back through two listeners: onUpgrade or onNormal for the version check, and onAdShown
 * for the splash ad. The ad path loads the image and runs a countdown whose tick showing 1 moves
 * on to the app, while a tap on the ad or on the skip label takes its own path. Version and ad
 * state live in the presenter, which is updated through setVersionReady, setShowVersionUpdate and
 * setHasAd before skipToAppIndexing is called.
 */
package app.zalletix.view.login;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.App;
import app.zalletix.model.javabean.login.WelcomeAdBean;
import app.zalletix.presenter.VersionUpgradePresenter;
import app.zalletix.presenter.login.WelcomePresenter;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.VersionUpdateDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageLoadingListener;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

import welrevio.amapcenter.BaseMapLocation;

public class AppIndexingWelcomeActivity extends LdyBaseActivity implements VersionUpgradePresenter.VersionUpdateListener, WelcomePresenter.AdShownListener {

    @BindView(R.id.welcome_ad_iv)
    ImageView welcomeAdIv;
    @BindView(R.id.ad_count_down_tv)
    TextView adCountDownTv;

    private VersionUpdateDialog versionUpdateDialog;//升级对话框
    private WelcomePresenter welcomePresenter;
    /**
     * Countdown shown on the skip label. It is created only when an ad image loads and the ad has
     * a positive seconds value.
     */
    private SimpleTextTimer simpleTextTimer;//倒计时
    private UpdataInfoModel updataInfoModel;
    /**
     * Set when the ad is tapped, so that the countdown's tick showing 1 does not also move on to
     * the app.
     */
    private boolean skipToAd = false;

    @Override
    protected void onCreate() {
        setImmersion();
        StatService.start(getApplicationContext());//百度

        //connect RC
        if (!RongHelper.getInstance().isRongConnected())
            RongHelper.getInstance().connRc(SysHelper.getRongIMToken(), null);

        String[] permissionHints = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};

        // init runs from the success callback, while the failure callback finishes the activity
        // without touching location or the presenter.
        requestPermission(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                init();
            }

            @Override
            public void onPermissionFailure() {
                finish();
            }
        }, permissionHints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "欢迎页");//百度统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "欢迎页");//百度统计
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, which would otherwise call the presenter after the
        // activity is gone.
        if (simpleTextTimer != null) simpleTextTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionTransparent();
    }

    private void init() {
        // The callback fills the shared App fields and the cached values; the presenter is started
        // right after without waiting for a location.
        LdyLBSHelper.getLocation(getApplicationContext(), new LdyLBSCallback() {
            @Override
            public void locationData(BaseMapLocation baseMapLocation) {
                App.getContext().customerLat = baseMapLocation.getLatitude();
                App.getContext().customerLng = baseMapLocation.getLongitude();
                App.getContext().customerCity = baseMapLocation.getCity();
                App.getContext().customerCityPhoneCode = baseMapLocation.getCityCode();
                SysHelper.cacheLocationData(baseMapLocation.getLatitude(), baseMapLocation.getLongitude());
                SysHelper.cacheLocationCityPhoneCode(baseMapLocation.getCityCode());
            }
        });
        welcomePresenter = new WelcomePresenter(this, this);
        welcomePresenter.setAdShownListener(this);
        welcomePresenter.onCreate();
        // Passes false to allowVideoPlayInNoWifi each time the welcome flow starts.
        resetCfigFlag();
    }

    private void resetCfigFlag() {
        SysHelper.allowVideoPlayInNoWifi(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // updataInfoModel and versionUpdateDialog are assigned together in onUpgrade, so a
        // non-null model means the dialog exists too. The dialog is set up again for request code
        // 999 when the model reports isUnInstall.
        if (999 == requestCode
                && updataInfoModel != null
                && updataInfoModel.isUnInstall()) {
            versionUpdateDialog.init();
        }
    }

    /*
     * 点击广告目标页
     */
    @OnClick(R.id.welcome_ad_iv)
    void onAdClick(View view) {
        // Taps made before the presenter reports an ad do nothing.
        if (welcomePresenter.isHasAd()) {
            skipToAd = true;
            welcomePresenter.skipToAd();
        }
    }

    /*
     * 点击跳过倒计时
     */
    @OnClick(R.id.ad_count_down_tv)
    void onSkipAdClick(View view) {
        // Cancelling first keeps a later tick from calling skipToAppIndexing a second time.
        if (simpleTextTimer != null) simpleTextTimer.cancel();
        welcomePresenter.setHasAd(false);
        welcomePresenter.skipToAppIndexing(getIntent());
    }

    @Override
    public void onUpgrade(UpdataInfoModel updataInfoModel) {
        // Records that an update is being offered before the dialog appears.
        welcomePresenter.setVersionReady(true);
        welcomePresenter.setShowVersionUpdate(true);
        this.updataInfoModel = updataInfoModel;
        versionUpdateDialog = new VersionUpdateDialog(this, updataInfoModel);
        versionUpdateDialog.setOnUpdateListener(new VersionUpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdate(UpdataInfoModel updateInfoModel) {
                welcomePresenter.downLoadApk(updataInfoModel);
            }

            @Override
            public void onCancel() {
                // Cancelling a forced update does nothing, so the user stays on this screen; an
                // optional update is dismissed and the app continues.
                if (!updataInfoModel.isForceUpdate()) {
                    welcomePresenter.setShowVersionUpdate(false);
                    welcomePresenter.skipToAppIndexing(getIntent());
                }
            }
        });

        if (!versionUpdateDialog.isShowing()) {
            versionUpdateDialog.show();
        }
    }

    @Override
    public void onNormal(boolean isMainVersion) {
        welcomePresenter.setVersionReady(true);
        welcomePresenter.setShowVersionUpdate(false);
        welcomePresenter.skipToAppIndexing(getIntent());
    }

    @Override
    public void onAdShown(WelcomeAdBean bean) {
        // A missing bean or an empty image URL counts as no ad, and the app moves straight on.
        if (bean != null && !StringUtils.isEmpty(bean.getAdvertisementPicUrl())) {
            WelreVioImageLoader.getInstance().loadImage(bean.getAdvertisementPicUrl(), welcomeAdIv, new ImageLoadingListener() {
                @Override
                public void onSuccess(ImageView loadedImage, String loadedImageUrl) {
                    welcomeAdIv.setVisibility(View.VISIBLE);
                    adCountDownTv.setVisibility(View.VISIBLE);
                    // With seconds 3, the timer is built with 4000 ms in 1000 ms steps, one second
                    // longer than the ad's seconds.
                    if (bean.getSeconds() > 0) {
                        simpleTextTimer = new SimpleTextTimer((bean.getSeconds() + 1) * 1000, 1000);
                        simpleTextTimer.setTextView(adCountDownTv);
                        simpleTextTimer.setFormat("%ds\n\r跳过");
                        simpleTextTimer.start();
                    }
                }

                @Override
                public void onError(ImageView loadedImage, String loadedImageUrl) {
                    welcomePresenter.setHasAd(false);
                    welcomePresenter.skipToAppIndexing(getIntent());
                }
            });
        } else {
            welcomePresenter.setHasAd(false);
            welcomePresenter.skipToAppIndexing(getIntent());
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_welcome;
    }


    /**
     * 封装CountDownTimer到TextView
     */
    private class SimpleTextTimer extends CountDownTimer {


        /**
         * Both textView and format are optional; onTick updates the text only when both are set.
         */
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

        /**
         * @param millisInFuture    倒计时总计时间
         * @param countDownInterval 倒计时间隔时间
         */
        public SimpleTextTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //转换剩余时间
            long time = millisUntilFinished / 1000;
            if (textView != null && format != null && time >= 0) {
                //设置显示样式
                textView.setText(String.format(format, time));
            }
            // The tick that yields 1 clears the ad flag and moves on to the app, unless the ad was
            // tapped. onFinish does nothing, so this tick is the only automatic way off the ad.
            if (time == 1 && !skipToAd) {
                welcomePresenter.setHasAd(false);
                welcomePresenter.skipToAppIndexing(getIntent());
            }
        }

        /**
         * 倒计时结束，回调方法
         */
        @Override
        public void onFinish() {
        }
    }
}
