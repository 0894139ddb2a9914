/*
 * Wraps the brand-class request in an Observable through RxRequest.rxRequest. On subscription it
 * sends customer id, page index and page size as strings, then emits the raw BaseAnalysis once and
 * completes. Parsing is left to BrandsPresenter.
 */
package app.zalletix.view.classification.classificationandbrands;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

class BrandsModel {
    private Context mContext;

    BrandsModel(Context context) {
        mContext = context;
    }

    Observable<BaseAnalysis> loadBrandsData(String customerId, String pageIndex, String pageSize) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getBrandClassList(customerId, pageIndex, pageSize, new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) {
                        subscriber.onNext(analysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        // Only the error code survives, as the Throwable's message; the
                        // presenter's error handler does not read it.
                        subscriber.onError(new Throwable(String.valueOf(i)));
                    }
                });
            }
        });

    }
}
