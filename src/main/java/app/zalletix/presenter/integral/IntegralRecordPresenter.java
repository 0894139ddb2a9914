/*
 * Loads paged point exchange record lists for the view. Each public method wraps a callback-based
 * RequestApi call in an RxJava Observable. A successful response is parsed into an
 * ExchangeRecordList, tagged with a type, emitted once and completed; a failed status or a network
 * failure becomes onError. An RxSubscriber passes the list to the view and then advances the page
 * counter inherited from the base presenter, while errors show a toast and notify the view. The
 * cast of mContext to RxAppCompatActivity means the presenter must be built with such an activity,
 * or a ClassCastException is thrown.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.integral.ExchangeRecordList;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class IntegralRecordPresenter extends MvpBasePresenter<IntegralRecordContract.View> {
    public IntegralRecordPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * isRefresh plays no part in building the request; it is only handed back to the view with the
     * result, and the page sent is whatever getIndexPage() returns when the Observable is
     * subscribed.
     */
    public void getExchangeRecordList(final boolean isRefresh){
        Observable.create(new Observable.OnSubscribe<ExchangeRecordList>() {
            @Override
            public void call(final Subscriber<? super ExchangeRecordList> subscriber) {
                RequestApi.getInstance().getPointExchangeList(Constants.getCustomerId(),getIndexPage(), new StandardCallback(mContext) {
                    @Override
                    public void onError(int errorCode) {
                        // The callback has already toasted a network failure, so the error carries
                        // no message; a failed status comes on to onError(BaseAnalysis).
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable());
                        }
                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        ExchangeRecordList result = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ExchangeRecordList.class);
                        // Type 0 marks records from this method; getPointAmountExchangeList sets
                        // 1, and both reach the same view callback, so this tag is the only field
                        // the presenter sets differently for the two sources.
                        result.setType(0);
                        // onNext followed at once by onCompleted makes each request emit exactly
                        // one list.
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // The inherited handling runs first, and only then is the failure passed
                        // down the stream.
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        }).compose(RxSchedulers.<ExchangeRecordList>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<ExchangeRecordList>(getView()) {

                    @Override
                    public void _onNext(ExchangeRecordList exchangeRecordList) {
                        getView().getPointExchangeListFinish(isRefresh,exchangeRecordList);
                        // The page advances only after the view has the list, so a failed request
                        // leaves the index unchanged and the next call asks for the same page
                        // again.
                        addPage();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // The message comes from the server error (baseAnalysis.msg()), wrapped
                        // into a Throwable by the callback above; a network failure has none.
                        getView().showToast(e.getMessage());
                        getView().getPointExchangeListError();
                    }
                });
    }

    /**
     * Same flow as getExchangeRecordList, but it calls the point amount exchange endpoint and tags
     * the result with type 1.
     */
    public void getPointAmountExchangeList(final boolean isRefresh){
        Observable.create(new Observable.OnSubscribe<ExchangeRecordList>() {
            @Override
            public void call(final Subscriber<? super ExchangeRecordList> subscriber) {
                RequestApi.getInstance().getPointAmountExchangeList(Constants.getCustomerId(),getIndexPage(), new StandardCallback(mContext) {
                    @Override
                    public void onError(int errorCode) {
                        // The callback has already toasted a network failure, so the error carries
                        // no message; a failed status comes on to onError(BaseAnalysis).
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable());
                        }
                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        ExchangeRecordList result = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ExchangeRecordList.class);
                        // Type 1 sets these records apart from the type 0 list that reaches the
                        // view through the same getPointExchangeListFinish callback.
                        result.setType(1);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        }).compose(RxSchedulers.<ExchangeRecordList>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<ExchangeRecordList>(getView()) {

                    @Override
                    public void _onNext(ExchangeRecordList exchangeRecordList) {
                        getView().getPointExchangeListFinish(isRefresh,exchangeRecordList);
                        // Both methods read and advance the same getIndexPage()/addPage() pair on
                        // this presenter instance.
                        addPage();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // For a network failure the Throwable is built with no message, so
                        // getMessage() returns null here.
                        getView().showToast(e.getMessage());
                        getView().getPointExchangeListError();
                    }
                });
    }

    /**
     * Left empty; the class declares no fields of its own to release.
     */
    @Override
    public void destroy() {

    }
}
