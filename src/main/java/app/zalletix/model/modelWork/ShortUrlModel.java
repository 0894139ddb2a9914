/*
 * Turns a long url into a short one through the server and returns it as an Observable. One shared
 * instance, built lazily by the holder class, serves all callers; the request callback emits the
 * "shortUrl" field and completes, or errors with the server message on a status failure.
 */
package app.zalletix.model.modelWork;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class ShortUrlModel {
    private final static String TAG = "ShortUrlModel";

    private ShortUrlModel() {
    }

    public static ShortUrlModel getInstance() {
        return ShortUrlModelHolder.singleton;
    }

    public Observable<String> getShortUrl(final Context context, final String originalUrl) {
        return RxRequest.rxRequest(context, new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                RequestApi.getInstance().getShortUrl(originalUrl, new StandardCallback(context, true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The short url is read from the "shortUrl" field of the result.
                        subscriber.onNext(baseAnalysis.getStringFromResult("shortUrl"));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    // Error codes are not forwarded; status failures reach the subscriber through
                    // onError(BaseAnalysis) above.
                    @Override
                    public void onError(int errorCode) {
                    }
                });
            }
        }).compose(RxSchedulers.request((RxAppCompatActivity) context));
    }

    /**
     * Holder class: the singleton is created only when getInstance first touches this class.
     */
    static class ShortUrlModelHolder {
        private static ShortUrlModel singleton = new ShortUrlModel();
    }
}
