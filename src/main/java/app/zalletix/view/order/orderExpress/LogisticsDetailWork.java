/*
 * Wraps the callback-based RequestApi logistics request in an RxJava Observable. Each subscription
 * sends a new request, and the callback turns the response into events. A non-empty result string
 * is parsed as JSON into a LogisticInfoBean and emitted before completion, and server errors and
 * network failures become onError with a message.
 */
package app.zalletix.view.order.orderExpress;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.order.LogisticInfoBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class LogisticsDetailWork implements LogisticsDetailContract.Work {

    @Override
    public Observable<LogisticInfoBean> getExpressInfoList(final Context context, final String orderId, final String packageId,final String supplierId) {
        // Observable.create runs this body on every subscribe, so subscribing twice sends two
        // requests.
        return Observable.create(new Observable.OnSubscribe<LogisticInfoBean>() {
            @Override
            public void call(final Subscriber<? super LogisticInfoBean> subscriber) {
                RequestApi.getInstance().getExpressInfoList(orderId,packageId,supplierId,new StandardCallback(context,false,false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // A null analysis or an empty result still completes the stream without
                        // emitting, so the presenter's _onNext is not called and the view gets no
                        // callback from this path.
                        if (baseAnalysis != null && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                            LogisticInfoBean responseBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(),LogisticInfoBean.class);
                            subscriber.onNext(responseBean);
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // The base callback's handling runs first, then the server message is sent
                        // to the subscriber as the error text.
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Only TYPE_VOLLEY_ERROR is passed to the subscriber, carrying the
                        // callback's error toast text as the message.
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        });
    }
}
