/*
 * Turns each pay-related request on the shared RequestApi into an RxJava Observable, so the
 * presenter can chain scheduling and lifecycle handling onto it. Each method wraps a
 * StandardCallback in Observable.create. The network call therefore starts only when the
 * Observable is subscribed, and each new subscription sends a new request. A successful reply is
 * pushed as one onNext followed by onCompleted. A failure the server reports becomes onError,
 * carrying either the full reply JSON as text or just its message, and the presenter depends on
 * which of the two each method uses.
 */
package app.zalletix.view.pay;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.storeService.WaitPayServiceOrderInfoBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * @Description：网络数据请求
 */
public class ServicePayModel implements ServicePayContract.Model {

    @Override
    public Observable<WaitPayServiceOrderInfoBean> getWaitPayServiceOrderInfoByOrderId(final Context context, final String orderId, final String payMode) {
        // Nothing is sent until subscription, and the subscriber captured here is the only channel
        // back to the caller for this request.
        return Observable.create(new Observable.OnSubscribe<WaitPayServiceOrderInfoBean>() {
            @Override
            public void call(Subscriber<? super WaitPayServiceOrderInfoBean> subscriber) {
                RequestApi.getInstance().getWaitPayServiceOrderInfoByOrderId(orderId, payMode, new StandardCallback(context, false, false) {
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // The base handling runs first, then the failure is forwarded with the
                        // reply's JSON text as the Throwable message, so the presenter can rebuild
                        // a BaseAnalysis from it.
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // A missing reply, an empty result or a result that parses to null all
                        // fall through to the null emission below. For example, a reply whose
                        // result is an empty string gives onNext(null) then onCompleted, so
                        // subscribers must accept a null bean.
                        if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                            WaitPayServiceOrderInfoBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), WaitPayServiceOrderInfoBean.class);
                            if (bean != null) {
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                                return;
                            }
                        }
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    @Override
    public Observable<BaseAnalysis> getServiceAccountVerifyCode(final Context context,final int customerId, final String orderId,final String phoneAreaCode) {
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getServiceAccountVerifyCode(customerId, orderId, phoneAreaCode, new StandardCallback(context, false, false) {
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // Only the message text is forwarded here, unlike the JSON-carrying
                        // errors, so the presenter shows it directly instead of parsing it.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The whole reply is passed on unparsed, and reading its fields is left to
                        // the caller.
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    @Override
    public Observable<BaseAnalysis> submitNewPayServiceOrderByOrderId(final Context context,final String orderId, final String payType, String accountBalancePwd, String verifyCode, final String payMode) {
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().submitNewPayServiceOrderByOrderId(orderId, payType, accountBalancePwd, verifyCode, payMode, new StandardCallback(context, false, false) {
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // The full JSON is forwarded so the presenter can rebuild the reply and
                        // hand it to the view together with the pay type.
                        subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    @Override
    public Observable<Integer> getServiceOrderStatusByOrderId(final Context context,final int customerId, final String orderId) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                RequestApi.getInstance().getServiceOrderStatusByOrderId(customerId, orderId, new StandardCallback(context, false, false) {
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // Status stays 0 when no reply object arrives; otherwise it is read from
                        // the orderStatus key of the result.
                        int status = 0;
                        if (baseAnalysis != null) {
                            status = baseAnalysis.getIntFromResult("orderStatus");
                        }
                        subscriber.onNext(status);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }
}
