/*
 * Drives the welcome screen. onCreate starts a version check and, for a logged-in user, the ad
 * request, with a token refresh first when Constants.NEW_API is set, plus a background fetch that
 * caches home page template data. The flags isAdReady and isVersionReady are shared between these
 * callbacks and the navigation threads; isVersionReady is set only from outside, through
 * setVersionReady. skipToNextActivity and skipToAppIndexing poll both flags on a worker thread and
 * navigate only when neither an ad nor a version update is to be shown; otherwise the caller moves
 * on, for example via skipToAd.
 */
package app.zalletix.presenter.login;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import app.zalletix.api.RequestApi;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.core.PackagConfig;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.model.javabean.login.WelcomeAdBean;
import app.zalletix.model.modelWork.custompage.CustomPageModelWork;
import app.zalletix.model.modelWork.login.WelcomeModelWork;
import app.zalletix.presenter.VersionUpgradePresenter;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.MainActivity;
import app.zalletix.view.login.GuideActivity;
import app.zalletix.view.login.LoginActivity;

import com.google.gson.Gson;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 进入欢迎页面，进行版本更新和获取广告数据的请求
 */
public class WelcomePresenter {
    private Activity activity;
    private VersionUpgradePresenter versionUpgradePresenter;
    private WelcomeModelWork welcomeModelWork = new WelcomeModelWork();
    private CustomPageModelWork customPageModelWork  = new CustomPageModelWork();
    private WelcomeAdBean welcomeAdBean;
    private boolean isAdReady = false;//获取广告请求返回状态
    private boolean isVersionReady = false;//版本更新请求返回状态

    private boolean hasAd = false;//是否需要展示广告，在返回广告信息后根据实际情况进行判断
    private boolean showVersionUpdate = false;//是否显示版本更新
    /**
     * Must be set before the ad response arrives; without it hasAd stays false even when the ad
     * has a picture URL.
     */
    private AdShownListener adShownListener;

    public boolean isShowVersionUpdate() {
        return showVersionUpdate;
    }

    public void setShowVersionUpdate(boolean showVersionUpdate) {
        this.showVersionUpdate = showVersionUpdate;
    }

    public interface AdShownListener {
        void onAdShown(WelcomeAdBean ad);
    }

    public void onCreate() {
        // Both requests start together, and their completions are tracked separately by
        // isVersionReady and isAdReady.
        versionUpgradePresenter.getVersionInfo(true);
        getAppAdvertisementInfo();
    }

    public boolean isHasAd() {
        // The parsed ad bean must also be present, so setHasAd(true) alone does not report an ad.
        return hasAd && welcomeAdBean != null;
    }

    public void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }

    public void setVersionReady(boolean versionReady) {
        isVersionReady = versionReady;
    }

    public WelcomePresenter(Activity activity, VersionUpgradePresenter.VersionUpdateListener versionUpdateListener) {
        this.activity = activity;
        versionUpgradePresenter = new VersionUpgradePresenter(activity, versionUpdateListener);
    }

    public void setAdShownListener(AdShownListener adShownListener) {
        this.adShownListener = adShownListener;
    }

    /**
     * 获取首页数据
     */
    private void getHomePageData(){
        // The layout type result is chained into the template tab request, which is sent only when
        // the layout gives a non-empty home template id. The tabs are saved as Gson JSON through
        // SysHelper, and errors are ignored.
        customPageModelWork.getCustomerLayoutType(activity, Constants.getCustomerId(), 0).flatMap(new Func1<CustomerLayoutTypeBean, Observable<TemplateTabListBean>>() {
            @Override
            public Observable<TemplateTabListBean> call(CustomerLayoutTypeBean customerLayoutTypeBean) {
                if (!StringUtils.isEmpty(customerLayoutTypeBean.getHomeTemplateId())){
                    return customPageModelWork.getTemplateTabList(activity,String.valueOf(Constants.getCustomerId()),customerLayoutTypeBean.getHomeTemplateId(),0);
                }
                return null;
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<TemplateTabListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TemplateTabListBean templateTabListBean) {
                        Gson gson = new Gson();
                        SysHelper.saveHomePageData(activity,gson.toJson(templateTabListBean));
                    }
                });
    }

    /**
     * 获取广告信息
     */
    private void getAppAdvertisementInfo() {

        // This callback is shared by both request paths below, so the ad result is handled the
        // same way whether or not a token refresh came first.
        StandardCallback standardCallback = new StandardCallback(activity, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // The ad side is marked ready before parsing, so the navigation thread is released
                // even if parsing throws or the ad has no picture.
                isAdReady = true;
                welcomeAdBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), WelcomeAdBean.class);
                // An ad counts only when a listener is registered, the bean parsed and its picture
                // URL is non-empty; an empty URL, for example, leaves hasAd false and navigation
                // goes ahead.
                if (adShownListener != null && welcomeAdBean != null && !StringUtils.isEmpty(welcomeAdBean.getAdvertisementPicUrl())) {
                    hasAd = true;
                    adShownListener.onAdShown(welcomeAdBean);
                }
            }

            @Override
            public void onError(int errorCode) {
                isAdReady = true;
            }
        };

        if (Constants.hasLogined()) {
            if (Constants.NEW_API) {
                getUserTokenInfo(standardCallback);
            } else {
                getHomePageData();
                welcomeModelWork.getAppAdvertisementInfo(standardCallback);
            }
        } else {
            // A user who is not logged in gets no ad request, so the ad side is ready at once and
            // only the version answer is awaited.
            isAdReady = true;
        }

    }

    /**
     * 获取最新用户登录token和密钥
     */
    private void getUserTokenInfo(final StandardCallback standardCallback) {
        // Raised before the token request and lowered in onResult once the new tokens have been
        // saved.
        RequestApi.getInstance().setIsHasGetNewToken(true);
        RequestApi.getInstance().getUserTokenInfo(new StandardCallback(activity, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                String userToken = baseAnalysis.getStringFromResult("userToken");
                String userSecret = baseAnalysis.getStringFromResult("userSecret");
                String refreshToken = baseAnalysis.getStringFromResult("refreshToken");
                UserBean userBean = new UserBean();
                userBean.setUserToken(userToken);
                userBean.setUserSecret(userSecret);
                userBean.setRefreshToken(refreshToken);
                // Tokens are stored first, and only after a successful refresh are the home page
                // and ad requests started.
                Constants.saveUserBean(userBean);

                RequestApi.getInstance().setIsHasGetNewToken(false);
                getHomePageData();
                welcomeModelWork.getAppAdvertisementInfo(standardCallback);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                // Logout is forced only when a customer exists and the status equals "009"; both
                // error handlers still mark the ad side ready so that navigation can go on.
                if (Constants.cust != null && "009".equals(baseAnalysis.getStatus())) {
                    Constants.logout(activity, "请重新登录！");
                }
                isAdReady = true;
            }

            @Override
            public void onError(int errorCode) {
                isAdReady = true;
            }
        });
    }

    /**
     * 跳转到引导页/首页/登录页
     */
    public void skipToNextActivity() {

        new Thread() {
            @Override
            public void run() {
                super.run();
                // Polls every 50 ms off the main thread until both sides have answered; if the
                // version answer comes 300 ms after the ad, about six more polls run.
                while (!(isAdReady && isVersionReady)) {
                    SystemClock.sleep(50);
                }

                //版本不更新，没有广告
                if (!hasAd && !showVersionUpdate) {
                    // The guide flag is cleared on the first launch, so later launches skip this
                    // branch.
                    if (SysHelper.isGuide()) {
                        SysHelper.setIsGuide(false);
                        // Only a count of 0 sends the user to login; any other value opens the
                        // guide screen.
                        int guireNum = BaseParser.parseInt(-1, PackagConfig.getOpenGuideImageNum());
                        if (guireNum == 0)
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                        else
                            activity.startActivity(new Intent(activity, GuideActivity.class));
                        activity.finish();
                    } else {
                        // After the first launch, visitors go to login and everyone else goes to
                        // the main screen; the welcome activity finishes either way.
                        if (Constants.isVisitor()) {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finish();
                        } else {
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.finish();
                        }
                    }
                }
            }
        }.start();
    }


    /**
     * 跳转到传入的Intent ---->进入App Indexing流程
     */
    public void skipToAppIndexing(final Intent intent) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (!(isAdReady && isVersionReady)) {
                    SystemClock.sleep(50);
                }

                //版本不更新，没有广告
                if (!hasAd && !showVersionUpdate) {
                    // The three intents are handed to the indexing manager first; then go() runs
                    // on the UI thread and the welcome activity finishes.
                    App.getContext().getAppIndexingManager().setWelcomeIntent(intent);
                    App.getContext().getAppIndexingManager().setMainIntent(new Intent(activity, MainActivity.class));
                    App.getContext().getAppIndexingManager().setLoginIntent(new Intent(activity, LoginActivity.class));
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            App.getContext().getAppIndexingManager().go(activity);
                            activity.finish();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 跳转到首页
     */
    private void startMainActivity() {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mainIntent);
    }

    /**
     * 跳转到广告页
     */
    public void skipToAd() {
        // Does nothing until an ad has been parsed; otherwise MainActivity is started before the
        // ad detail screen.
        if (null != welcomeAdBean){
            startMainActivity();
            UIHelper.startADDetail(activity, welcomeAdBean.transfer2BaseModel());
        }
    }

    /**
     * 下载APK
     */
    public void downLoadApk(UpdataInfoModel upDataInfoModel) {
        // Delegates to the VersionUpgradePresenter built in the constructor.
        versionUpgradePresenter.downLoadApk(upDataInfoModel);
    }

}
