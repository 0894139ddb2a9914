/*
 * Wraps four refund requests in RxJava 1 Observables so that callers can chain them instead of
 * handling callbacks directly. Each Observable does nothing until it is subscribed; each
 * subscription sends one request through the request API, and that request's callback then drives
 * the subscriber. The two lookups parse the JSON result into a refund info bean and can emit null.
 * The two submissions emit the raw response object. A server error reaches the subscriber as
 * onError with the response message, while the integer error overload has an empty body, so that
 * path sends nothing to the subscriber.
 */
package app.zalletix.model.modelWork.storeService;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.contract.storeService.ServiceRefundApplyContract;
import app.zalletix.model.javabean.storeService.ServiceRefundInfoBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class ServiceRefundApplyWork implements ServiceRefundApplyContract.Work {
    @Override
    public Observable<ServiceRefundInfoBean> getServiceRefundInfoByOrderId(final Context context,final String orderId,
            final String jsonServiceCodeId) {

        // Observable.create defers the request, so each new subscription sends a fresh request,
        // and subscribing twice sends it twice.
        return Observable.create(new Observable.OnSubscribe<ServiceRefundInfoBean>() {
            @Override
            public void call(Subscriber<? super ServiceRefundInfoBean> subscriber) {
                // The request is keyed by order id plus the service codes, which are passed as a
                // JSON string.
                RequestApi.getInstance().getServiceRefundInfoByOrderId(orderId, jsonServiceCodeId, new StandardCallback(context,false,false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // Starts as null, so a null analysis or an empty result string emits null
                        // instead of attempting a parse.
                        ServiceRefundInfoBean result = null;
                        if (analysis != null && !StringUtils.isEmpty(analysis.getResult())) {
                            result = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ServiceRefundInfoBean.class);
                        }
                        // One onNext followed by onCompleted means exactly one item is emitted for
                        // each successful response.
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // The base handler runs first, then the error is passed on as a plain
                        // Throwable that carries only the server message.
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    // An empty body means this error path neither emits nor terminates the
                    // subscriber.
                    @Override
                    public void onError(int errorCode) {
                    }
                });
            }
        });
    }

    @Override
    public Observable<ServiceRefundInfoBean> getServiceRefundInfoByMoneyId(final Context context, final String moneyId) {
        // Uses the same flow as the order-based lookup, including the null result on an empty
        // body, but is keyed by a money id.
        return Observable.create(new Observable.OnSubscribe<ServiceRefundInfoBean>() {
            @Override
            public void call(Subscriber<? super ServiceRefundInfoBean> subscriber) {
                RequestApi.getInstance().getServiceRefundInfoByMoneyId(moneyId, new StandardCallback(context,false,false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        ServiceRefundInfoBean result = null;
                        if (analysis != null && !StringUtils.isEmpty(analysis.getResult())) {
                            result = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ServiceRefundInfoBean.class);
                        }
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    @Override
                    public void onError(int errorCode) {
                    }
                });
            }
        });
    }

    @Override
    public Observable<BaseAnalysis> submitApplyServiceRefund(final Context context,final String orderId, final String jsonServiceCodeId,
            final String reasonId, final String remark, final String refundMethod,
            final String accountType, final String realName, final String Account,final String accountName) {
        // Submits the order, the service codes JSON, the reason, remark, refund method and account
        // details in the exact order the API expects; because all of them are strings, a
        // reordering would not be caught at compile time.
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance()
                        .submitApplyServiceRefund(orderId,jsonServiceCodeId,reasonId,remark,refundMethod,accountType,realName,Account,accountName,
                                new StandardCallback(context,false,false) {
                            @Override
                            public void onResult(BaseAnalysis analysis) throws Exception {
                                // The whole response object is emitted without parsing, so callers
                                // read its result or message themselves.
                                subscriber.onNext(analysis);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis analysis) {
                                super.onError(analysis);
                                subscriber.onError(new Throwable(analysis.msg()));
                            }

                            @Override
                            public void onError(int errorCode) {
                            }
                        });
            }
        });
    }

    @Override
    public Observable<BaseAnalysis> submitModifyServiceRefund(final Context context,final String moneyId, final String reasonId,
            final String remark, final String refundMethod, final String accountType,
            final String realName, final String Account,final String accountName) {
        // Mirrors the apply submission, but identifies the refund by money id instead of by order
        // and service codes.
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
                    @Override
                    public void call(Subscriber<? super BaseAnalysis> subscriber) {
                        RequestApi.getInstance().submitModifyServiceRefund(moneyId, reasonId, remark, refundMethod, accountType, realName, Account, accountName,
                                new StandardCallback(context,false,false) {
                            @Override
                            public void onResult(BaseAnalysis analysis) throws Exception {
                                subscriber.onNext(analysis);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis analysis) {
                                super.onError(analysis);
                                subscriber.onError(new Throwable(analysis.msg()));
                            }

                            @Override
                            public void onError(int errorCode) {
                            }
                        });
                    }
                });
    }
}
