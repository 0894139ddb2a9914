/*
 * Implements the model by wrapping each RequestApi callback request in an RxJava Observable.
 * Subscribing starts the request. A successful result's JSON is parsed with JsonAnalysis into the
 * bean, which is emitted once before completion. A server error or a network error becomes onError
 * with a message. Each observable is composed with RxSchedulers.request, bound to the context cast
 * to RxAppCompatActivity, so callers must pass such an activity or the cast throws
 * ClassCastException.
 */
package app.zalletix.view.storeService.cardarea;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.storeService.CardAreaDefaultListBean;
import app.zalletix.model.javabean.storeService.CardSeriesListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class CardAreaModelWork implements CardAreaContract.Model {

    @Override
    public Observable<CardSeriesListBean> getCardCategoryList(Context context) {
        return Observable.create(new Observable.OnSubscribe<CardSeriesListBean>() {
            @Override
            public void call(Subscriber<? super CardSeriesListBean> subscriber) {
                // The request sits inside OnSubscribe, so each subscription sends a fresh request.
                RequestApi.getInstance().getCardCategoryList(new StandardCallback(context,true, false) {
                    @Override
                    public void onResult(BaseAnalysis result) throws Exception {
                        CardSeriesListBean bean = JsonAnalysis.getInstance().fromJson(result.getResult(), CardSeriesListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis result) {
                        // The base error handling runs first; then the server message is forwarded
                        // as the error.
                        super.onError(result);
                        subscriber.onError(new Throwable(result.msg()));
                    }

                    @Override
                    public void onError(int error) {
                        // Only TYPE_VOLLEY_ERROR is forwarded; for other codes the subscriber gets
                        // neither an error nor completion.
                        if (error == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        }).compose(RxSchedulers.<CardSeriesListBean>request((RxAppCompatActivity) context));
    }

    @Override
    public Observable<CardAreaDefaultListBean> getDefaultCardZoneList(Context context, String categoryId, String pageIndex, String pageSize) {
        return Observable.create(new Observable.OnSubscribe<CardAreaDefaultListBean>() {
            @Override
            public void call(Subscriber<? super CardAreaDefaultListBean> subscriber) {
                // Category id, page index and page size go to the API unchanged, as strings.
                RequestApi.getInstance().getDefaultCardZoneList(categoryId,pageIndex,pageSize,new StandardCallback(context,true, false) {
                    @Override
                    public void onResult(BaseAnalysis result) throws Exception {
                        CardAreaDefaultListBean bean = JsonAnalysis.getInstance().fromJson(result.getResult(), CardAreaDefaultListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis result) {
                        // The base handling runs before the server message is passed on as the
                        // subscriber's error.
                        super.onError(result);
                        subscriber.onError(new Throwable(result.msg()));
                    }

                    @Override
                    public void onError(int error) {
                        // As with the category list, only TYPE_VOLLEY_ERROR reaches the
                        // subscriber, with the callback's error toast text as its message.
                        if (error == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        }).compose(RxSchedulers.<CardAreaDefaultListBean>request((RxAppCompatActivity) context));
    }


}
