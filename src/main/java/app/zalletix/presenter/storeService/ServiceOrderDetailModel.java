/*
 * Model for the service order detail screen that turns two callback-style RequestApi calls into
 * Observables: one fetches and parses an order's detail, the other cancels the order. Each
 * Observable is built with Observable.create, so a request is sent once per subscription and
 * nothing happens until a presenter subscribes. A successful response emits one value and
 * completes. An analysis error carries the server message as a Throwable.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.storeService.ServiceOrderDetailBean;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * Describe : 美容订单详情M层
 */

public class ServiceOrderDetailModel implements ServiceOrderDetailContract.Model{

    /**
     * No fields are held, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<ServiceOrderDetailBean> getServiceOrderDetailByOrderId(final Context context, final String CustomerId, final String OrderId) {

        return Observable.create(new Observable.OnSubscribe<ServiceOrderDetailBean>() {
            @Override
            public void call(final Subscriber<? super ServiceOrderDetailBean> subscriber) {
                // The context goes only to the StandardCallback; the subscriber is captured so the
                // callback can push the outcome into the stream.
                RequestApi.getInstance().getServiceOrderDetailByOrderId(CustomerId, OrderId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {

                        ServiceOrderDetailBean serviceOrderDetailBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ServiceOrderDetailBean.class);
                        subscriber.onNext(serviceOrderDetailBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        // Turning the message into onError hands the failure to the caller's
                        // subscriber and stops any step chained after this stream.
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    // Status-code errors emit nothing, so on this path the stream neither fails
                    // nor completes.
                    @Override
                    public void onError(int code) {

                    }
                });

            }
        });

    }

    @Override
    public Observable<String>  submitCancleServiceOrder(final Context context, String CustomerId, String OrderId) {

        return  Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                RequestApi.getInstance().submitCancleServiceOrder(CustomerId, OrderId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // The raw result string is emitted unparsed; a caller that only needs to
                        // know the cancel went through can ignore it.
                        subscriber.onNext(analysis.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
            }
        });

    }
}
