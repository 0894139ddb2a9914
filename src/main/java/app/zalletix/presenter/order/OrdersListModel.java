/*
 * Wraps each order request on the RequestApi singleton in an RxJava 1 Observable for the presenter
 * to subscribe to. Observable.create holds off the network call until someone subscribes. A
 * StandardCallback then forwards the server reply: either a parsed bean or the raw reply through
 * onNext and then onCompleted, or, for an error reply, onError with a Throwable carrying the
 * server message. No state is shared between methods, and each subscription sends a fresh request.
 */
package app.zalletix.presenter.order;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.order.OrderListBean;
import app.zalletix.model.javabean.order.OrderOffLineListBean;
import app.zalletix.model.javabean.order.OrderPayImmediateBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class OrdersListModel implements OrdersListContract.Model {
    @Override
    public Observable<OrderListBean> getCustomerAllOrderList(final Context context, final int customerId, final int pageIndex, final int pageSize, final int dataType, final String orderId) {
        // The request runs inside call, so it is sent only on subscription and again on every
        // later subscription. A retry or a second subscriber therefore repeats the network call.
        return Observable.create(new Observable.OnSubscribe<OrderListBean>() {
            @Override
            public void call(final Subscriber<? super OrderListBean> subscriber) {
                // Page index and size are passed through exactly as given by the caller. The Model
                // keeps no paging state of its own.
                RequestApi.getInstance().getNewCustomerAllOrderList(customerId, pageIndex, pageSize, dataType, orderId, new StandardCallback(context, false, false) {
                    // This code-only error overload leaves the subscriber untouched. On that path
                    // this callback emits neither onNext nor onError.
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The bean starts as null so that a missing reply or an empty result
                        // string still emits once. Subscribers then get null rather than an error
                        // and must handle it.
                        OrderListBean listBean = null;
                        if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())){
                            listBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), OrderListBean.class);
                        }

                        // onNext is always followed by onCompleted, so each subscription yields
                        // exactly one value on the success path.
                        subscriber.onNext(listBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // super runs first so StandardCallback's own error handling happens before
                        // the Throwable is built. The text from msg() becomes the Throwable
                        // message, which the presenter shows as a toast.
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<String> submitOrderConfirmReceipt(final Context context, final String customerId, final String orderId, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // Uses the single-flag StandardCallback constructor, unlike the list queries,
                // which pass two false flags.
                RequestApi.getInstance().submitOrderConfirmReceipt(customerId, orderId, supplierId, new StandardCallback(context, true) {
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The emitted success text is a fixed string. The content of the reply is
                        // not read here.
                        subscriber.onNext("确认收货成功");
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<OrderOffLineListBean> getCustomerStoreOrderList(final Context context, final int customerId, final int pageIndex, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<OrderOffLineListBean>() {
            @Override
            public void call(final Subscriber<? super OrderOffLineListBean> subscriber) {
                RequestApi.getInstance().getCustomerStoreOrderList(customerId, pageIndex, pageSize, new StandardCallback(context, false, false) {
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // Follows the same null-on-empty rule as getCustomerAllOrderList, so an
                        // empty store list reply emits null.
                        OrderOffLineListBean orderListBean = null;
                        if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())){
                            orderListBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), OrderOffLineListBean.class);
                        }
                        subscriber.onNext(orderListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<OrderPayImmediateBean> submitOrderPayCheck(final Context context, final String orderId, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<OrderPayImmediateBean>() {
            @Override
            public void call(final Subscriber<? super OrderPayImmediateBean> subscriber) {
                RequestApi.getInstance().submitOrderPayCheck(orderId, new StandardCallback(context, false, false) {
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The parsed bean is emitted only when the result string is non-empty and
                        // parses to a non-null object. The early return stops the fallback below
                        // from emitting a second onNext.
                        if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())){
                            OrderPayImmediateBean orderPayImmediateBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), OrderPayImmediateBean.class);
                            if (orderPayImmediateBean != null) {
                                subscriber.onNext(orderPayImmediateBean);
                                subscriber.onCompleted();
                                return;
                            }
                        }
                        // Any other case still completes normally with a null value rather than an
                        // error. The presenter passes that null straight to the view.
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<BaseAnalysis> submitOrderPayContinue(final Context context, final String orderId, final String jsonItemOrderId, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().submitOrderPayContinue(orderId, jsonItemOrderId, new StandardCallback(context, false, false) {
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // Hands on the whole BaseAnalysis unparsed, leaving it to the view to read
                        // the reply.
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        });
    }
}
