/*
 * Wraps each order request of RequestApi in an RxJava Observable that sends the request when
 * subscribed and turns the StandardCallback reply into onNext and onCompleted, or into onError. On
 * success, each method emits either the raw BaseAnalysis or a bean parsed from its result with
 * JsonAnalysis. A failed status becomes a Throwable whose message is either the whole reply JSON
 * or just msg(), depending on the method. Only getOrderDetailByOrderId passes on a failed request
 * through onError(int); in the other methods that override is empty, so the subscriber gets no
 * terminal event for it. No state is shared between calls, because each subscription builds its
 * own callback.
 */
package app.zalletix.model.modelWork.order;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.contract.orderdetail.OrderDetailNewContract;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.model.javabean.order.RefundAccountBean;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class OrderDetailNewWork implements OrderDetailNewContract.Work {

    /**
     * Emits at most one OrderBean, the first entry of the "orderList" array in the result, and
     * then completes.
     */
    @Override
    public Observable<OrderBean> getOrderDetailByOrderId(final Context context, final String customerId, final String orderId, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<OrderBean>() {

            @Override
            public void call(final Subscriber<? super OrderBean> subscriber) {
                // The request is sent inside call, so it goes out once per subscription and not
                // when the Observable is built; subscribing twice sends two requests.
                RequestApi.getInstance().getOrderDetailByOrderId(customerId, orderId, supplierId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        List<OrderBean> data = JsonAnalysis.getInstance().listFromJson(baseAnalysis.getStringFromResult("orderList"), OrderBean.class);
                        // When the list is empty, onCompleted arrives with no item, so subscribers
                        // must handle completion without an order.
                        if (!ListUtils.isEmpty(data)) {
                            // Example: a reply listing three orders yields only data.get(0), and
                            // the other two are dropped.
                            subscriber.onNext(data.get(0));
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // super.onError runs first, so StandardCallback's own error handling
                        // happens before the subscriber is told.
                        super.onError(baseAnalysis);
                        // The message is the whole reply JSON as text, not just msg() as in
                        // getNewCustomerRefundAccount.
                        subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                    }

                    @Override
                    public void onError(int code) {
                        // A failed request carries the plain network message; a failed status
                        // comes on to onError(BaseAnalysis) above.
                        if (code == TYPE_VOLLEY_ERROR) {
                            // getErrorToast() is inherited from StandardCallback; any other code
                            // sends nothing, leaving the subscriber without onError or
                            // onCompleted.
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                });
            }

        });
    }

    /**
     * Passes the reply through untouched, so the caller reads the purchase-code fields from the
     * BaseAnalysis itself.
     */
    @Override
    public Observable<BaseAnalysis> getScanPurchaseCodeByOrderId(final Context context, final String orderId, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {

            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getScanPurchaseCodeByOrderId(orderId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                    }

                    // Empty, so a request that fails before any reply leaves this subscriber
                    // without a terminal event.
                    @Override
                    public void onError(int code) {

                    }

                });
            }

        });
    }

    /**
     * 新获取退款账户
     */
    @Override
    public Observable<RefundAccountBean> getNewCustomerRefundAccount(final Context context, final String customerId, final int orderType, final String typeId, final String jsonItemInfo, final String supplierId) {
        // Parses the whole result as one RefundAccountBean, and failures carry only the server's
        // msg() text.
        return Observable.create(new Observable.OnSubscribe<RefundAccountBean>() {
            @Override
            public void call(final Subscriber<? super RefundAccountBean> subscriber) {
                RequestApi.getInstance().getNewCustomerRefundAccount(customerId, orderType, typeId, jsonItemInfo, supplierId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // getResult() is read as a single object, not as a list as in
                        // getOrderDetailByOrderId.
                        RefundAccountBean refundAccountBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(),
                                RefundAccountBean.class);
                        subscriber.onNext(refundAccountBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
            }
        });
    }

    /**
     * customerId is an int here, while the other methods take it as a String; the reply passes
     * through raw, and errors carry the whole JSON.
     */
    @Override
    public Observable<BaseAnalysis> submitCancleOrder(final Context context, final int customerId, final String orderId, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {

            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().submitCancleOrder(customerId, orderId, supplierId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                    }

                    @Override
                    public void onError(int code) {

                    }

                });
            }

        });
    }

    /**
     * Emits the raw reply on success; a failed status reaches the subscriber as its msg() text.
     */
    @Override
    public Observable<BaseAnalysis> submitOrderConfirmReceipt(final Context context, final String customerId, final String orderId, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {

            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().submitOrderConfirmReceipt(customerId, orderId, supplierId, new StandardCallback(context, false, false) {

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int code) {

                    }

                });
            }

        });
    }


    /**
     * On success, exactly one item is emitted before onCompleted: the parsed bean, or null when
     * the reply is null, its result is empty, or parsing gives null, so onNext handlers must check
     * for null.
     */
    @Override
    public Observable<OrderPayImmediateBean> submitOrderPayCheck(final Context context, final String orderId, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<OrderPayImmediateBean>() {

            @Override
            public void call(final Subscriber<? super OrderPayImmediateBean> subscriber) {
                RequestApi.getInstance().submitOrderPayCheck(orderId, supplierId, new StandardCallback(context, false, false) {

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                            OrderPayImmediateBean appPayments = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(),
                                    OrderPayImmediateBean.class);
                            if (appPayments != null) {
                                subscriber.onNext(appPayments);
                                subscriber.onCompleted();
                                // The return keeps the null fallback below from emitting a second
                                // item after onCompleted.
                                return;
                            }
                        }
                        // Example: a result of "" skips parsing and lands here, giving
                        // onNext(null) followed by onCompleted.
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int code) {

                    }

                });
            }

        });
    }

    /**
     * jsonItemOrderId is forwarded as given, with no parsing here; success emits the raw reply,
     * and errors carry msg().
     */
    @Override
    public Observable<BaseAnalysis> submitOrderPayContinue(final Context context, final String orderId, final String jsonItemOrderId, final String supplierId) {
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {

            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().submitOrderPayContinue(orderId, jsonItemOrderId, supplierId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int code) {

                    }

                });
            }

        });
    }
}
