/*
 * Wraps two coupon requests in Observables. One loads a coupon's details for a customer, and the
 * other submits a points exchange for that coupon. Each sends its request on subscribe, emits one
 * parsed bean and then completes. The error handlers here forward the server message without first
 * calling super.onError.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.coupon.CouponDetailBean;
import app.zalletix.model.javabean.integral.IntegralExchangeResultBean;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class IntegralExchangeProDetailModel implements IntegralExchangeProDetailContract.Model{
   @Override
    public Observable<CouponDetailBean> getCouponInfo(final Context context, final String customerId, final String couponId){
        return Observable.create(new Observable.OnSubscribe<CouponDetailBean>() {
            @Override
            public void call(final Subscriber<? super CouponDetailBean> subscriber) {
                // Sends customerId and couponId as given. The details come back asynchronously
                // through the callback.
                RequestApi.getInstance().getCouponInfo(customerId, couponId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The whole result payload becomes one CouponDetailBean.
                        CouponDetailBean couponDetailBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), CouponDetailBean.class);
                        subscriber.onNext(couponDetailBean);
                        subscriber.onCompleted();
                    }
                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // With no super call, only the subscriber sees the message, and the base
                        // class's own error handling is skipped.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                    @Override
                    public void onError(int errorCode) {

                    }
                });
            }
        });
    }

    @Override
    public Observable<IntegralExchangeResultBean> submitPointExchange(final Context context, final String customerId, final String couponId)
    {
        return Observable.create(new Observable.OnSubscribe<IntegralExchangeResultBean>() {
            @Override
            public void call(final Subscriber<? super IntegralExchangeResultBean> subscriber) {
                // Uses the same customer and coupon pair as getCouponInfo to exchange points for
                // that coupon.
                RequestApi.getInstance().submitPointExchane(customerId, couponId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // Parsed into IntegralExchangeResultBean, which the presenter passes to
                        // showExchangeResultData.
                        IntegralExchangeResultBean exchangeResultBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), IntegralExchangeResultBean.class);
                        subscriber.onNext(exchangeResultBean);
                        subscriber.onCompleted();
                    }
                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                    @Override
                    public void onError(int errorCode) {
                        // A failed status comes on to onError(BaseAnalysis) with its msg.
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            // A network-level failure carries the callback's generic text from
                            // getErrorToast, so the presenter can show it like a server message.
                            // Codes other than TYPE_VOLLEY_ERROR produce nothing here.
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        });
    }
}
