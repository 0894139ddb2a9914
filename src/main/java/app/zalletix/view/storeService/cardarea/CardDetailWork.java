/*
 * Wraps RequestApi's card-detail and card-service-list callbacks in RxJava Observables. Each one
 * emits one parsed bean and completes, or fails with a Throwable that carries an error message.
 * The request starts each time an Observable is subscribed, not when it is created. Each
 * Observable is composed with RxSchedulers.request on its context cast to RxAppCompatActivity, so
 * any other context type makes that cast throw ClassCastException.
 */
package app.zalletix.view.storeService.cardarea;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.storeService.CardContentListBean;
import app.zalletix.model.javabean.storeService.CardDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class CardDetailWork implements CardDetailContract.Model {
    private Context mContext;

    public CardDetailWork(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Observable<CardDetailBean> getCardDetailData(final String cardId, String longitude, String latitude) {
        Observable<CardDetailBean> observable = Observable.create(new Observable.OnSubscribe<CardDetailBean>() {
            @Override
            public void call(final Subscriber<? super CardDetailBean> subscriber) {
                RequestApi.getInstance().getCardDetail(cardId, longitude, latitude, new StandardCallback(mContext, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The response's result field is parsed into CardDetailBean and emitted
                        // once, followed by completion, so a subscriber sees at most one value.
                        CardDetailBean cardDetailBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), CardDetailBean.class);
                        subscriber.onNext(cardDetailBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        // Only the TYPE_VOLLEY_ERROR code is forwarded as an error, with the
                        // callback's error toast text as its message.
                        if (i == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis baseEntity) {
                        // The base class's handling runs first, and then the subscriber fails with
                        // the whole response JSON as its message, which the presenter passes to
                        // the view.
                        super.onError(baseEntity);
                        subscriber.onError(new Throwable(baseEntity.getJson().toString()));
                    }
                });
            }
        });
        // This composition ties the request to the activity; the presenter adds its own scheduler
        // step on top.
        return observable.compose(RxSchedulers.request((RxAppCompatActivity) mContext));
    }

    @Override
    public Observable<CardContentListBean> getCardCanUseServiceList(final Context context, final String cardId, final String PageIndex,
                                                                    final String PageSize) {
        Observable<CardContentListBean> observable = Observable.create(new Observable.OnSubscribe<CardContentListBean>() {
            @Override
            public void call(final Subscriber<? super CardContentListBean> subscriber) {
                // Unlike getCardDetailData, this uses the context argument rather than the stored
                // one, both for the callback and for the cast below; page index and size are sent
                // as strings.
                RequestApi.getInstance().getCardCanUseServiceList(cardId, PageIndex, PageSize, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // Parsed into CardContentListBean and emitted once before completion,
                        // matching the detail request.
                        CardContentListBean cardContentListBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), CardContentListBean.class);
                        subscriber.onNext(cardContentListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                        if (i == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis baseEntity) {
                        super.onError(baseEntity);
                        // The error here carries only baseEntity.msg(), not the full response JSON
                        // used by the detail request.
                        subscriber.onError(new Throwable(baseEntity.msg()));
                    }
                });
            }
        });
        return observable.compose(RxSchedulers.request((RxAppCompatActivity) context));
    }
}
