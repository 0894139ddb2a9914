/*
 * Wraps the login screen's server requests in RxJava chains and reports each outcome to the bound
 * LoginContract.View. Every public method takes the same path: an Observable calls one RequestApi
 * endpoint with a StandardCallback, and the callback turns a result into onNext plus onCompleted
 * and a BaseAnalysis error into onError. RxSchedulers.request, tied to the activity and view, is
 * applied next, and an RxSubscriber then calls the matching view method. Both login methods first
 * copy response fields into SysHelper, UnifiedCustomerService and preferences, so those values are
 * stored before the view hears of success.
 */
package app.zalletix.view.login;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.utils.SysHelper;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Declares no fields of its own; it works only through the mContext and getView() of
 * MvpBasePresenter, so the request methods can be called independently and in any order.
 */
public class LoginPresenter extends MvpBasePresenter<LoginContract.View> {

    /**
     * The context is kept by the base class as mContext and cast to RxAppCompatActivity in every
     * request, so any other Context type fails with ClassCastException on the first request.
     */
    public LoginPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * 获取 Visitor 信息
     *
     * @param version
     */
    public void getVisitorInfoByVersion(final String version, final String businessId) {
        // The request is sent only when the chain below subscribes, which this method does at
        // once, so each call sends exactly one request.
        Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                // The callback only reaches the chain through subscriber, so whatever
                // StandardCallback does in its own error handling runs before the error is
                // emitted.
                RequestApi.getInstance().getVisitorInfoByVersion(version, businessId, new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // onNext followed by onCompleted delivers exactly one value per successful
                        // response.
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    // An error that arrives only as an integer code is not passed to subscriber,
                    // so in that case neither _onNext nor _onError below runs.
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // Only the server's msg() text is carried in the Throwable.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request(((RxAppCompatActivity) mContext), getView(), false))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // The parsed response is handed over unchanged; a null argument to the
                        // same method is how failure is reported.
                        getView().getVisitorInfoResult(baseAnalysis);
                    }

                    @Override
                    public void _onError(Throwable th) {
                        // Failure is signalled by null, so the view does not receive the error
                        // text.
                        getView().getVisitorInfoResult(null);
                    }
                });
    }

    /**
     * 得到验证码
     *
     * @param mobile
     */
    public void getVerifyCode(final String mobile , final int type,final String businessId,final String phoneAreaCode) {
        // Same chain as getVisitorInfoByVersion, except that the error path keeps the whole server
        // JSON so the view can inspect the failure response.
        Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                // The arguments go straight to the endpoint without being checked here.
                RequestApi.getInstance().getVerifyCode(mobile, type,businessId, phoneAreaCode,new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // The full response JSON is written into the Throwable message instead of
                        // just msg(), because _onError below rebuilds a BaseAnalysis from that
                        // text; for example, an object like {"a":1} travels as that string and is
                        // parsed back into a JSONObject with the same key.
                        subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                    }
                });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // true marks success, and the response is passed along.
                        getView().getVerifyCodeResult(true, baseAnalysis);
                    }

                    @Override
                    public void _onError(Throwable th) {
                        // A Throwable raised anywhere else in the chain will not carry JSON text
                        // in its message, so it ends in the catch below.
                        try {
                            JSONObject json = new JSONObject(th.getMessage());
                            BaseAnalysis baseAnalysis=new BaseAnalysis(json);
                            getView().getVerifyCodeResult(false,baseAnalysis);
                        } catch (JSONException e) {
                            // When the message cannot be parsed, the stack trace is printed and
                            // the view receives no callback for this failure.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 登录
     *
     * @param guiderCode
     * @param mobile
     * @param type
     * @param password
     * @param businessId
     * @param verifyCode
     */
    public void getMobileLogin(final String guiderCode, final String mobile, final int type, final String password, final String businessId, final String verifyCode,final String phoneAreaCode) {
        // On success the response is first copied into app-wide storage inside the callback and
        // only then emitted, so every saved value can be read by the time the view's success
        // method runs.
        Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getMobileLogin(guiderCode, mobile, type, password, businessId, verifyCode,phoneAreaCode, new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // Constants.delUserBean runs before any of the saves below.
                        Constants.delUserBean(mContext);
                        SysHelper.saveLdyH5Url(baseAnalysis.getStringFromResult("html5Url"));
                        UnifiedCustomerService.getAndSaveParams(baseAnalysis);
                        SysHelper.saveCurrentBusinessMobile(mContext, baseAnalysis.getStringFromResult("businessMobile"));
                        SysHelper.saveHomeRefreshMin(mContext,baseAnalysis.getIntFromResult("homeRefreshMinutes"));
                        SysHelper.saveOpenBrand(baseAnalysis);
                        SysHelper.saveGuiderAlias(mContext,baseAnalysis.getStringFromResult("guiderAlias"));
                        // The area code saved is the one the caller passed in, not a value read
                        // from the response.
                        SysHelper.setPhoneCode(phoneAreaCode);
                        //国家集合
                        SysHelper.setCountrys(SysHelper.getCountrys(mContext));
                        //国家正则集合
                        SysHelper.setCodes(SysHelper.getCodes(mContext));
                        // The key is found by a substring search over the whole JSON text, so it
                        // matches anywhere in the response, including nested objects or string
                        // values. If the typed read below then throws JSONException, the exception
                        // is caught and the login still proceeds to emit.
                        if(baseAnalysis.getJson().toString().contains("isExistIMAccount")){
                            try {
                                // Stored as an int under IM_ACCOUNT_HAS_CREATE; when the key is
                                // absent, the preference keeps whatever value it had before.
                                int isExistIMAccount=baseAnalysis.getIntFromResult("isExistIMAccount");
                                PreferencesUtils.putIntPreferences(mContext,"IM_ACCOUNT_HAS_CREATE",isExistIMAccount);
                                Debug.e("LoginActivity保存当前用户是否创建了IM帐户" + isExistIMAccount);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Emission comes last, so if any save above throws, onResult exits early
                        // and no value is emitted from here.
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // Only msg() is kept in the Throwable.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request(((RxAppCompatActivity) mContext), getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        getView().getMobileLoginResult(true, baseAnalysis);
                    }

                    @Override
                    public void _onError(Throwable th) {
                        // A failed login reports false with a null response.
                        getView().getMobileLoginResult(false, null);
                    }
                });
    }

    /**
     * 登录
     *
     * @param guiderCode
     * @param mobile
     * @param type
     * @param password
     * @param businessId
     * @param verifyCode
     */
    public void getMobileLoginNew(final String guiderCode, final String mobile, final int type, final String password,
                                  final String businessId, final String verifyCode,final String phoneAreaCode,
                                  final String OldMemberRecordId, final String OpenId,
                                  final String WechatNickName, final String WechatHeadUrl, final String WechatSex,
                                  final String guidePhone) {
        // Follows getMobileLogin but forwards the extra account and guide fields to
        // getMobileLoginNew. It performs the same saves in the same order, except that
        // Constants.delUserBean is not called first.
        Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getMobileLoginNew(guiderCode, mobile, type, password, businessId, verifyCode,phoneAreaCode,
                        OldMemberRecordId, OpenId, WechatNickName, WechatHeadUrl, WechatSex, guidePhone,
                        new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        SysHelper.saveLdyH5Url(baseAnalysis.getStringFromResult("html5Url"));
                        UnifiedCustomerService.getAndSaveParams(baseAnalysis);
                        SysHelper.saveCurrentBusinessMobile(mContext, baseAnalysis.getStringFromResult("businessMobile"));
                        SysHelper.saveHomeRefreshMin(mContext,baseAnalysis.getIntFromResult("homeRefreshMinutes"));
                        SysHelper.saveOpenBrand(baseAnalysis);
                        SysHelper.saveGuiderAlias(mContext,baseAnalysis.getStringFromResult("guiderAlias"));
                        SysHelper.setPhoneCode(phoneAreaCode);
                        //国家集合
                        SysHelper.setCountrys(SysHelper.getCountrys(mContext));
                        //国家正则集合
                        SysHelper.setCodes(SysHelper.getCodes(mContext));
                        if(baseAnalysis.getJson().toString().contains("isExistIMAccount")){
                            try {
                                int isExistIMAccount=baseAnalysis.getIntFromResult("isExistIMAccount");
                                PreferencesUtils.putIntPreferences(mContext,"IM_ACCOUNT_HAS_CREATE",isExistIMAccount);
                                Debug.e("LoginActivity保存当前用户是否创建了IM帐户" + isExistIMAccount);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request(((RxAppCompatActivity) mContext), getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // Called only after every save in onResult above has finished.
                        getView().getMobileLoginResultNew(true, baseAnalysis);
                    }

                    @Override
                    public void _onError(Throwable th) {
                        getView().getMobileLoginResult(false, null);
                    }
                });
    }

    /**
     * 获得推荐人的资料
     *
     * @param customerId
     * @param guiderId
     * @param longitude
     * @param latitude
     */
    public void getGuiderInfoByGuiderId(final String customerId, final String guiderId, final String longitude, final String latitude) {

        // Sends customerId, guiderId and the coordinates, all as strings, and passes a successful
        // response straight to the view.
        Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().GetGuiderInfoByGuiderId(customerId, guiderId, longitude, latitude, new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request(((RxAppCompatActivity) mContext), getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        getView().getGuiderInfoSuccess(baseAnalysis);
                    }

                    // Failures stop here, so the view gets no callback when this request fails.
                    @Override
                    public void _onError(Throwable th) {
                    }
                });
    }

    /**
     * Queries the server by guider code; the view learns only that the request succeeded, since
     * getGuiderInfoByCodeSuccess takes no argument and the response is not passed on.
     */
    public void getGuiderInfoByGuiderCode(final String guiderCode){
        Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getGuiderInfoByGuiderCode(guiderCode, new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request(((RxAppCompatActivity) mContext), getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        getView().getGuiderInfoByCodeSuccess();
                    }

                    @Override
                    public void _onError(Throwable th) {
                    }
                });
    }

    /**
     * 修改密码
     *
     * @param mobile
     * @param password
     * @param businessId
     */
    public void getMobileUpatePwd(final String mobile, final String password, final String businessId, final String verifyCode,final String phoneAreaCode) {
        // Sends mobile, password, businessId, verifyCode and area code; the view receives only a
        // boolean outcome.
        Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getMobileUpatePwd(mobile, password, businessId, verifyCode,phoneAreaCode, new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request(((RxAppCompatActivity) mContext), getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // true whenever the server reports a result.
                        getView().getMobileUpatePwd(true);
                    }

                    @Override
                    public void _onError(Throwable th) {
                        // false for any error that reaches the chain, with no message passed on.
                        getView().getMobileUpatePwd(false);
                    }
                });
    }


    /**
     * Nothing is released here.
     */
    @Override
    public void destroy() {

    }
}
