/*
 * Implements the payment model by turning callback-based RequestApi calls into rx Observables
 * built with Observable.create, so each subscription sends a fresh request. Each StandardCallback
 * maps a result to onNext plus onCompleted, emitting a bean parsed by JsonAnalysis from the result
 * text, a raw string, or an int read from the result. Server errors become a Throwable carrying
 * either the message or the whole response JSON. Depending on the method, integer error codes are
 * converted, passed on unconditionally or ignored. Overloads with a points sub-order id pass it as
 * an extra argument to the matching RequestApi call and otherwise behave like their shorter pair.
 */
package app.zalletix.view.pay;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.pay.BusinessPayMethodBean;
import app.zalletix.model.javabean.pay.WaitPayInfoBean;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * Holds no state; every method builds a new Observable around a single RequestApi call.
 */
public class PayModel implements PayContract.Model {

    @Override
    public Observable<BusinessPayMethodBean> getBusinessPayMethod(Context context, final String orderNo) {
        // The request is only sent once something subscribes, and again for every further
        // subscription.
        return Observable.create(new Observable.OnSubscribe<BusinessPayMethodBean>() {
            @Override
            public void call(final Subscriber<? super BusinessPayMethodBean> subscriber) {
                RequestApi.getInstance().getBusinessPayMethod(orderNo, new StandardCallback(context,
                        false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The result text is parsed into the bean; the bean is emitted once and
                        // the stream completes right after.
                        BusinessPayMethodBean businessPayMethodBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), BusinessPayMethodBean.class);
                        subscriber.onNext(businessPayMethodBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // super.onError runs first so StandardCallback's own handling is kept,
                        // then the server message alone is passed on as the Throwable's message.
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    // Integer error codes are not forwarded here, so on that path the subscriber
                    // receives neither a value nor an error.
                    @Override
                    public void onError(int errorCode) {

                    }
                });
            }
        });
    }

    @Override
    public Observable<BusinessPayMethodBean> getBusinessPayMethod(Context context, final String orderBo, final String pointsSubOrderBo) {
        return Observable.create(new Observable.OnSubscribe<BusinessPayMethodBean>() {
            @Override
            public void call(final Subscriber<? super BusinessPayMethodBean> subscriber) {
                // Same flow as the one-id overload, with the points sub-order id passed as a
                // second id to RequestApi.
                RequestApi.getInstance().getBusinessPayMethod(orderBo, pointsSubOrderBo, new StandardCallback(context,
                        false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        BusinessPayMethodBean businessPayMethodBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), BusinessPayMethodBean.class);
                        subscriber.onNext(businessPayMethodBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // Like the shorter overload, only baseAnalysis.msg() travels in the
                        // Throwable, not the full response.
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
    public Observable<WaitPayInfoBean> getWaitPayOrderInfoByOrderId(Context context, final String orderBo) {
        return Observable.create(new Observable.OnSubscribe<WaitPayInfoBean>() {
            @Override
            public void call(final Subscriber<? super WaitPayInfoBean> subscriber) {
                // StandardCallback gets the context with both boolean flags false, as in most
                // requests of this class.
                RequestApi.getInstance().getWaitPayOrderInfoByOrderId(orderBo, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        WaitPayInfoBean waitPayInfoBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), WaitPayInfoBean.class);
                        subscriber.onNext(waitPayInfoBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // Unlike the pay-method lookup, the Throwable carries the whole response
                        // JSON as text, so a subscriber reading getMessage() gets the full server
                        // reply rather than just its message.
                        subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Only TYPE_VOLLEY_ERROR is turned into an error, carrying getErrorToast()
                        // as its message; any other code is dropped and the stream stays open.
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        });
    }

    @Override
    public Observable<WaitPayInfoBean> getWaitPayOrderInfoByOrderId(Context context, final String orderBo, final String pointSubOrderBo) {
        return Observable.create(new Observable.OnSubscribe<WaitPayInfoBean>() {
            @Override
            public void call(final Subscriber<? super WaitPayInfoBean> subscriber) {
                // Passes the points sub-order id next to the order id; parsing and both error
                // paths match the one-id overload.
                RequestApi.getInstance().getWaitPayOrderInfoByOrderId(orderBo, pointSubOrderBo, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        WaitPayInfoBean waitPayInfoBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), WaitPayInfoBean.class);
                        subscriber.onNext(waitPayInfoBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        });

    }

    @Override
    public Observable<String> submitCancleOrder(final Context context, final int customerId, final String orderNo) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                RequestApi.getInstance().submitCancleOrder(customerId, orderNo, null, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // Emits the result text unchanged; no parsing happens for a cancel.
                        subscriber.onNext(baseAnalysis.getResult());
                        subscriber.onCompleted();
                    }

                    // There is no onError(BaseAnalysis) override here, so server errors get only
                    // StandardCallback's default handling and are not passed to the subscriber by
                    // this callback.
                    @Override
                    public void onError(int errorCode) {
                        // Every error code, whatever its value, ends the stream with a Throwable
                        // that has no message.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        });
    }

    @Override
    public Observable<String> getAccountVerifyCode(final Context context, final String orderId, final String mobilePhoneCountryCode) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                RequestApi.getInstance().getAccountVerifyCode(orderId, mobilePhoneCountryCode, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The response content is not read; an empty string is emitted only to
                        // signal success before completing.
                        subscriber.onNext("");
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // The full response JSON becomes the error message, as in the wait-pay and
                        // submit-pay methods.
                        subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                    }

                    // Error codes are ignored here, so such a failure neither emits nor terminates
                    // the stream.
                    @Override
                    public void onError(int errorCode) {
                    }
                });
            }
        });

    }

    @Override
    public Observable<Integer> getOrderStatusByOrderId(final Context context, final int customerId, final int orderId) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                // Uses the one-argument StandardCallback constructor, unlike the other requests,
                // which pass two false flags.
                RequestApi.getInstance().GetOrderStatusByOrderId(customerId, orderId, new StandardCallback(context) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // Reads the integer field orderStatus from the result; for example, a
                        // result holding orderStatus 2 emits the Integer 2 and then completes.
                        int orderStatus = baseAnalysis.getIntFromResult("orderStatus");
                        subscriber.onNext(orderStatus);
                        subscriber.onCompleted();
                    }

                    // Neither server errors nor error codes reach the subscriber in this method,
                    // so a failed lookup emits nothing.
                    @Override
                    public void onError(int errorCode) {

                    }
                });
            }
        });
    }

    @Override
    public Observable<Integer> getOrderStatusByOrderId(final Context context, final int customerId, final int orderId, final String pointsSubOrderId) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                // Adds the points sub-order id; result handling and the unforwarded errors match
                // the shorter overload.
                RequestApi.getInstance().GetOrderStatusByOrderId(customerId, orderId, pointsSubOrderId, new StandardCallback(context) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        int orderStatus = baseAnalysis.getIntFromResult("orderStatus");
                        subscriber.onNext(orderStatus);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
            }
        });
    }

    @Override
    public Observable<String> batchAddShoppingCart(final Context context, final int customerId, final String jsonCommaItemId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The items go to RequestApi as one string argument, jsonCommaItemId, passed
                // through untouched.
                RequestApi.getInstance().batchAddShoppingCart(customerId, jsonCommaItemId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // Emits the result text as returned; the caller gets no parsed object.
                        subscriber.onNext(baseAnalysis.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // Only the server message is kept in the error, and integer error codes
                        // below are ignored.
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
    public Observable<String> submitUpdatePayOrderByOrderId(final Context context, final String orderBo, final int pageFrom,
                                                            final int payType, final String accountBalancePayVerifyCode, final String accountBalancePwd) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // Forwards the payment type, page origin, verify code and balance password
                // unchanged; this model does no checks on them.
                RequestApi.getInstance().submitUpdatePayOrderByOrderId(orderBo, pageFrom, payType, accountBalancePayVerifyCode, accountBalancePwd, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // On success the whole response JSON is emitted as text, so the caller
                        // receives every field of the reply, not only the result part.
                        subscriber.onNext(baseAnalysis.getJson().toString());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // Failure also carries the whole response JSON, so success and server
                        // error reach the subscriber in the same text form.
                        subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        // A code other than TYPE_VOLLEY_ERROR is dropped, leaving the stream
                        // without a terminal event.
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        });
    }

    @Override
    public Observable<String> submitUpdatePayOrderByOrderId(final Context context, final String orderBo, final String pointsSubOrderBo, final int pageFrom,
                                                            final int payType, final String accountBalancePayVerifyCode, final String accountBalancePwd) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // Same as the shorter overload, with the points sub-order id sent right after the
                // order id.
                RequestApi.getInstance().submitUpdatePayOrderByOrderId(orderBo, pointsSubOrderBo, pageFrom, payType, accountBalancePayVerifyCode, accountBalancePwd, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis.getJson().toString());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Error-code handling matches the shorter overload: only TYPE_VOLLEY_ERROR
                        // becomes an error with getErrorToast() as its message.
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        });
    }

}
