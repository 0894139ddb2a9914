/*
 * Wraps the callback-based RequestApi delivery-detail call in an RxJava Observable. Each
 * subscription issues a fresh request. The callback either parses the JSON result into a
 * DeliveryInfoBean and emits it followed by completion, or turns the failure into an error whose
 * message the presenter shows as a toast.
 */
package app.zalletix.view.order.orderDetail;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.order.DeliveryInfoBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class CourierDetailWork implements CourierDetailContract.Work {

    @Override
    public Observable<DeliveryInfoBean> getDeliveryDetailByOrderId(Context context, String orderId) {
        // The request starts only when something subscribes, not when this method returns.
        return Observable.create(new Observable.OnSubscribe<DeliveryInfoBean>() {
            @Override
            public void call(final Subscriber<? super DeliveryInfoBean> subscriber) {
                RequestApi.getInstance().getDeliveryDetailByOrderId(orderId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // A null analysis or an empty result string yields a null bean, which is
                        // still emitted as a normal value rather than as an error.
                        DeliveryInfoBean bean = (analysis == null || StringUtils.isEmpty(analysis.getResult()))
                                ? null : JsonAnalysis.getInstance().fromJson(analysis.getResult(), DeliveryInfoBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int arg1) {
                        // Only the TYPE_VOLLEY_ERROR code reaches the subscriber, with
                        // getErrorToast() as its message; other codes emit nothing.
                        if (arg1 == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // The base handling runs first, and then the server's message becomes the
                        // error text.
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });
    }
}
