/*
 * Wraps the wallet request in an RxJava Observable that emits one parsed MyWalletBean and
 * completes, or fails with the server's message. Because Observable.create defers the work, the
 * request is sent only when the Observable is subscribed, and sent again for each new
 * subscription.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.customer.MyWalletBean;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class MyWalletModel implements MyWalletContract.Model {

    @Override
    public Observable<MyWalletBean> getCustomerWallet(final Context context, final String customerId) {
        return Observable.create(new Observable.OnSubscribe<MyWalletBean>() {
            @Override
            public void call(final Subscriber<? super MyWalletBean> subscriber) {
                RequestApi.getInstance().getCustomerWallet(customerId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // JsonAnalysis maps the result string onto MyWalletBean. Calling onNext
                        // and then onCompleted ends the stream after exactly one item.
                        MyWalletBean model = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), MyWalletBean.class);
                        subscriber.onNext(model);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // The server's message becomes the Throwable message, which
                        // MyWalletPresenter shows as a toast.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
            }
        });
    }
}
