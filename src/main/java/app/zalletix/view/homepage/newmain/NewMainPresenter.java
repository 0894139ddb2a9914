/*
 * Drives the main screen: it owns one NewMainModel built from the same context and forwards
 * several customer, tab and cart calls to it, while making the IM token, advert-read and
 * home-dialog requests itself. Each Rx request is composed with RxSchedulers.request on the
 * context cast to RxAppCompatActivity, so the presenter must be created with such an activity.
 * getZipData joins an unread-coupon request and an advert popup request into one HomeDialogBean
 * and hands it to the view. Once destroy() drops the model, the forwarding methods can no longer
 * be used.
 */
package app.zalletix.view.homepage.newmain;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.RongTokenBean;
import app.zalletix.model.javabean.homepage.HomeAdvertPopupListBean;
import app.zalletix.model.javabean.homepage.HomeDialogBean;
import app.zalletix.model.javabean.homepage.NoReadCouponBean;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.SysHelper;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class NewMainPresenter extends MvpBasePresenter<NewMainContract.View> {

    /**
     * Set in the constructor and cleared by destroy(); every forwarding method dereferences it, so
     * each throws NullPointerException after destroy().
     */
    private NewMainModel mNewMainModel;

    public NewMainPresenter(Context context) {
        super(context);
        mNewMainModel = new NewMainModel(context);
    }

    @Override
    public void destroy() {
        mNewMainModel = null;
    }

    public void updateCustomerLatestInfo() {
        mNewMainModel.updateCustomerLatestInfo(mContext);
    }

    public void getCustomerMineInfo() {
        mNewMainModel.getCustomerMineInfo(mContext);
    }

    public void getCustomerCode() {
        mNewMainModel.getCustomerCode(mContext);
    }


    /**
     * Returns the model's tab JSON, which falls back to the built-in default list when no other
     * JSON is available.
     */
    public String getTabItemSettingFromServer() {
        return mNewMainModel.getTabItemInfo();
    }

    public void setShoppingCartNum(Activity activity, TextView cartNum) {
        // get() is read at once, while cartNum is still held as an argument, so the model receives
        // the same TextView instance.
        WeakReference<TextView> tvCart = new WeakReference<>(cartNum);
        mNewMainModel.setShoppingCartNum(activity, tvCart.get());
    }


    public void getRcToken() {
        // Wraps the IM token request in an Observable so its result is delivered through the
        // view-aware schedulers and the RxSubscriber below.
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getCustomerIMToken(new StandardCallback(NewMainPresenter.this.mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // Server-side errors become an Rx error that ends in _onError;
                        // onError(int) does not signal the subscriber, so that failure never
                        // reaches it.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int errorType) {

                    }
                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView())).subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
            @Override
            public void _onNext(BaseAnalysis baseAnalysis) {
                FastJsonFactory json = new FastJsonFactory();
                RongTokenBean mRongTokenBean = json.getJson().fromJson(baseAnalysis.getResult(), RongTokenBean.class);
                SysHelper.saveRongIMToken(mRongTokenBean.getCustomerIMToken());
                SysHelper.saveRcIMKey(mRongTokenBean.getCustomerIMKey());
                // Customer-service settings are applied only when domain, appId and appKey are all
                // non-empty; e.g. an empty appKey leaves the Udesk status unset and the helper
                // unconfigured, though the token and key above are already saved.
                if (!(StringUtils.isEmpty(mRongTokenBean.getDomain()) || StringUtils.isEmpty(mRongTokenBean.getAppId()) || StringUtils.isEmpty(mRongTokenBean.getAppKey()))) {
                    SysHelper.setUdeskStatus(true);
                    LdyUdeskHelper.getInstance().setAppInfo(NewMainPresenter.this.mContext, mRongTokenBean.getDomain(), mRongTokenBean.getAppId(), mRongTokenBean.getAppKey());
                }
            }

            @Override
            public void _onError(Throwable throwable) {
                // Only logs; the stored IM token and key keep their previous values.
                U1CityLog.e("获取融云token失败");
            }
        });
    }


    /**
     * 提交广告弹出层已读
     *
     * @param id
     */
    public void submitReadAdvertPopup(String id) {
        // Fire-and-forget: neither the result nor an error changes any state here.
        RequestApi.getInstance().submitReadAdvertPopup(id, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) {
            }


            @Override
            public void onError(int errorType) {

            }
        });
    }

    /**
     * 获取列表dialog消息
     */
    public void getZipData() {
        // Every callback path of both inner requests emits exactly one value and then completes,
        // even on failure, so zip gets one pair and builds one HomeDialogBean per call.
        Observable.zip(RxRequest.rxRequest(mContext, new Observable.OnSubscribe<NoReadCouponBean>() {
                    @Override
                    public void call(final Subscriber<? super NoReadCouponBean> subscriber) {
                        // Reads Constants.cust directly, so a cached customer must exist before
                        // getZipData runs; a null cust throws NullPointerException here.
                        RequestApi.getInstance().getNoReadCouponList("" + Constants.cust.getCustomerId(), new StandardCallback(NewMainPresenter.this.mContext) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) {
                                NoReadCouponBean noReadCouponBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), NoReadCouponBean.class);
                                subscriber.onNext(noReadCouponBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                super.onError(baseAnalysis);
                                // Failures emit null instead of an error, because an error from
                                // either source would end the zip and drop the other request's
                                // result.
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int i) {
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }
                        });
                    }
                }),
                RxRequest.rxRequest(mContext, new Observable.OnSubscribe<HomeAdvertPopupListBean>() {
                    @Override
                    public void call(final Subscriber<? super HomeAdvertPopupListBean> subscriber) {
                        RequestApi.getInstance().getCustomerHomeAdvertPopup(new StandardCallback(NewMainPresenter.this.mContext) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) {
                                FastJsonFactory json = new FastJsonFactory();
                                HomeAdvertPopupListBean homeAdvertPopupBean = json.getJson().fromJson(baseAnalysis.getResult(), HomeAdvertPopupListBean.class);
                                subscriber.onNext(homeAdvertPopupBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                super.onError(baseAnalysis);
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int i) {
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }
                        });
                    }
                }), new Func2<NoReadCouponBean, HomeAdvertPopupListBean, HomeDialogBean>() {
                    @Override
                    public HomeDialogBean call(NoReadCouponBean newCustomerCouponList, HomeAdvertPopupListBean homeAdvertPopupBean) {
                        HomeDialogBean mHomeDialogBean = new HomeDialogBean();
                        mHomeDialogBean.setNoReadCouponBean(newCustomerCouponList);
                        mHomeDialogBean.setHomeAdvertPopupBean(homeAdvertPopupBean);
                        return mHomeDialogBean;
                    }
                }).compose(RxSchedulers.<HomeDialogBean>request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<HomeDialogBean>(getView()) {
                    @Override
                    public void _onNext(HomeDialogBean itemBean) {
                        // Passed to the view as is, null parts included.
                        NewMainPresenter.this.getView().getHomeDialogBean(itemBean);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });
    }


}
