package app.zalletix.model.modelWork.H5;

import android.content.Context;

import app.zalletix.api.RequestApi;

import com.sylarix.androidframe.framework.v1.support.MvpModel;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class H5AuthTokenWork implements MvpModel {

    /**
     * Each subscription sends a new request. No RxRequest wrapper or scheduler is applied here, so
     * the request starts on the subscribing thread.
     */
    public Observable<String> getAuthTokenInfo(Context context) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                // A failed status's message is toasted, as a network failure is, so the user learns
                // why the page did not open.
                RequestApi.getInstance().getAuthTokenInfo(new StandardCallback(context, true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        String authToken = baseAnalysis.getStringFromResult("authToken");
                        subscriber.onNext(authToken);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    // A network error code is passed on to the subscriber as an error. A status
                    // error comes here too, before onError(BaseAnalysis), which passes it on.
                    @Override
                    public void onError(int errorCode) {
                        if (errorCode == StandardCallback.TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable("Network error: " + errorCode));
                        }
                    }
                });
            }
        });
    }

    /**
     * Nothing is held, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }
}
