/*
 * Drives the welcome screen's startup requests and reports each result to the attached
 * WelcomeContract.View. Version checks and the APK download go through VersionUpgradeModel, while
 * the ad, token and area-code requests wrap RequestApi callbacks in Rx Observables so that all of
 * them share the RxSchedulers.request pipeline bound to the hosting activity. A successful token
 * fetch stores the new credentials and then starts both the home-page cache refresh and the ad
 * request. Every pipeline casts the constructor Context to RxAppCompatActivity, so the presenter
 * must be built with such an activity. destroy() drops both models, so the version, download and
 * home-page methods must not be called after it.
 */
package app.zalletix.view.login;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.PhoneAreaCodeTypeBean;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.model.javabean.login.WelcomeAdBean;
import app.zalletix.model.modelWork.custompage.CustomPageModelWork;
import app.zalletix.model.modelWork.login.VersionUpgradeModel;
import app.zalletix.utils.SysHelper;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class WelcomePresenter extends MvpBasePresenter<WelcomeContract.View> {

    /**
     * Supplies the version-check and APK-download Observables; it is set to null in destroy().
     */
    private VersionUpgradeModel mVersionUpgradeModel;
    /**
     * Supplies the layout-type and template-tab Observables used by getHomePageData; it is set to
     * null in destroy().
     */
    private CustomPageModelWork mCustomPageModelWork;

    public WelcomePresenter(Context mContext) {
        super(mContext);
        this.mVersionUpgradeModel = new VersionUpgradeModel();
        this.mCustomPageModelWork = new CustomPageModelWork();
    }

    /**
     * A null model, or one whose update flag is false, counts as "no update" and calls
     * onNormal(false). A failed check still lets the user in, through onNormal(true). The view
     * therefore gets true on the error path and false on a clean check.
     */
    public void getVersionInfo() {
        mVersionUpgradeModel.getVersionInfo(mContext, true)
                .compose(RxSchedulers.<UpdataInfoModel>request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<UpdataInfoModel>(getView()) {
                    @Override
                    public void _onNext(UpdataInfoModel updataInfoModel) {
                        //如果是有效的更新模型，则进入更新界面，否则进行正常的进入
                        if (updataInfoModel != null && updataInfoModel.getUpdateFlag()) {
                            getView().onUpgrade(updataInfoModel);
                        } else {
                            getView().onNormal(false);
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        //检测更新失败的时候，正常进入
                        getView().onNormal(true);
                    }
                });
    }

    /****
     * 获取欢迎页广告信息
     */
    public void getAppAdvertisementInfo() {
        // unsafeCreate turns the one-shot callback into an Observable, so the ad request can reuse
        // the lifecycle-bound scheduler and the RxSubscriber error handling.
        Observable.unsafeCreate(new Observable.OnSubscribe<WelcomeAdBean>() {
            @Override
            public void call(final Subscriber<? super WelcomeAdBean> subscriber) {
                RequestApi.getInstance().getAppAdvertisementInfo(String.valueOf(Constants.getCustomerId()), new StandardCallback(mContext, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The raw result is parsed into WelcomeAdBean and emitted exactly once,
                        // then the stream completes.
                        WelcomeAdBean welcomeAdBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), WelcomeAdBean.class);
                        subscriber.onNext(welcomeAdBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // The server message travels in the Throwable; _onError below goes on as
                        // with no ad.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {
                        // A numeric error code becomes a Throwable whose message is that code as
                        // text, so both error paths end in _onError.
                        subscriber.onError(new Throwable(String.valueOf(i)));
                    }
                });
            }
        }).compose(RxSchedulers.<WelcomeAdBean>request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<WelcomeAdBean>(getView()) {
                    @Override
                    public void _onNext(WelcomeAdBean welcomeAdBean) {
                        // Every outcome reaches onAdShown: the parsed bean on success and null on
                        // any error. The view must therefore accept a null ad.
                        getView().onAdShown(welcomeAdBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().onAdShown(null);
                    }
                });

    }

    /****
     * 获取token
     */
    public void getUserTokenInfo() {
        // The flag is raised before the request and is cleared only on the success path below,
        // after the tokens are saved. On any error it stays true.
        RequestApi.getInstance().setIsHasGetNewToken(true);
        Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getUserTokenInfo(new StandardCallback(mContext, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // This Throwable carries the response status, not the message, because
                        // _onError compares the status with "009".
                        subscriber.onError(new Throwable(baseAnalysis.getStatus()));
                    }

                    @Override
                    public void onError(int i) {
                    }
                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis analysis) {
                        try {
                            // The three credential strings are read from the result by key. If any
                            // lookup throws JSONException, nothing is saved, the flag stays set
                            // and neither follow-up request starts.
                            String auth_userToken = analysis.getStringFromResult("userToken");
                            String auth_userSecret = analysis.getStringFromResult("userSecret");
                            String auth_refreshToken = analysis.getStringFromResult("refreshToken");
                            UserBean userBean = new UserBean();
                            userBean.setUserToken(auth_userToken);
                            userBean.setUserSecret(auth_userSecret);
                            userBean.setRefreshToken(auth_refreshToken);
                            // The credentials are stored and the new-token flag is cleared before
                            // the home-page and ad requests are started.
                            Constants.saveUserBean(userBean);
                            RequestApi.getInstance().setIsHasGetNewToken(false);
                            getHomePageData();
                            getAppAdvertisementInfo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        // The user is logged out only when a customer is cached and the status is
                        // exactly "009". Any other failure is ignored.
                        if (Constants.cust != null && "009".equals(throwable.getMessage())) {
                            Constants.logout(mContext, "请重新登录！");
                        }
                    }
                });


    }

    /*****
     * 缓存页面数据
     */
    public void getHomePageData() {
        // Two chained requests run here. The customer's layout type supplies a home template id,
        // and that id fetches the template's tab list. Each emitted tab list is turned into JSON
        // with Gson and cached through SysHelper.saveHomePageData.
        mCustomPageModelWork.getCustomerLayoutType(mContext, Constants.getCustomerId(), 0)
                .flatMap(new Func1<CustomerLayoutTypeBean, Observable<TemplateTabListBean>>() {
                    @Override
                    public Observable<TemplateTabListBean> call(CustomerLayoutTypeBean customerLayoutTypeBean) {
                        // Only a non-empty home template id leads to the tab-list request.
                        if (!StringUtils.isEmpty(customerLayoutTypeBean.getHomeTemplateId())) {
                            return mCustomPageModelWork.getTemplateTabList(mContext, String.valueOf(Constants.getCustomerId()), customerLayoutTypeBean.getHomeTemplateId(), 0);
                        }
                        return null;
                    }
                }).compose(RxSchedulers.<TemplateTabListBean>io_main()).subscribe(new Subscriber<TemplateTabListBean>() {
            // Errors and completion are ignored: a failed refresh saves nothing and the view is
            // not told.
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(TemplateTabListBean templateTabListBean) {
                Gson gson = new Gson();
                // The cache holds the JSON string, so a reader has to parse it back into
                // TemplateTabListBean.
                SysHelper.saveHomePageData(mContext, gson.toJson(templateTabListBean));
            }
        });

    }

    /**
     * The download runs against the activity. Its Boolean result goes straight to onNormal. On
     * failure the error message is shown as a toast, and then onNormal(true) still lets the user
     * continue.
     */
    public void downLoadApk(UpdataInfoModel infoModel) {
        mVersionUpgradeModel.downLoadApk((RxAppCompatActivity) mContext, infoModel)
                .compose(RxSchedulers.<Boolean>request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<Boolean>(getView()) {
                    @Override
                    public void _onNext(Boolean aBoolean) {
                        getView().onNormal(aBoolean);
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                        getView().onNormal(true);
                    }
                });
    }

    /**
     * Fetches the phone area-code types for the given business id. On success the result is parsed
     * into PhoneAreaCodeTypeBean and passed to getPhoneAreaCodeTypeSuccess; a server error ends in
     * getPhoneAreaCodeTypeFail.
     */
    public void getPhoneAreaCodeType(String BusinessId) {
        Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getPhoneAreaCodeType(BusinessId, new StandardCallback(mContext,true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // The server message is carried in the Throwable, but _onError only
                        // signals failure and does not show it.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {

                    }

                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        PhoneAreaCodeTypeBean bean =
                                JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), PhoneAreaCodeTypeBean.class);
                        getView().getPhoneAreaCodeTypeSuccess(bean);

                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().getPhoneAreaCodeTypeFail();
                    }
                });
    }

    /**
     * Releases both models; the three methods that use them must not run after this.
     */
    @Override
    public void destroy() {
        mVersionUpgradeModel = null;
        mCustomPageModelWork = null;
    }
}
