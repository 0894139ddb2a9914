/*
 * Loads pages of upcoming live show notices and submits a push choice for one notice. Each request
 * wraps a callback-based RequestApi call in an RxJava Observable whose callback turns success into
 * onNext plus onCompleted and failure into onError. The composed subscriber then reports the
 * outcome to the contract view. Paging state kept by the base presenter is reset on refresh and
 * advanced only after a page arrives, so all list calls on one presenter share one page cursor.
 * mContext must be an RxAppCompatActivity, because both requests cast it for the scheduler
 * transformer.
 */
package app.zalletix.view.liveShow;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.liveShow.LiveShowTrailerResponse;
import app.zalletix.model.javabean.liveShow.LiveTrailerBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class NewLiveShowTrailerPresenter extends MvpBasePresenter<NewLiveShowTrailerContract.View> {

    public NewLiveShowTrailerPresenter(Context context) {
        super(context);
    }

    /**
     * When isRefresh is true, loading restarts from the first page; when false, it continues from
     * the current cursor. The same flag is handed back to the view in both the finish and error
     * callbacks.
     */
    public void getLiveAdvanceNoticeList(final boolean isRefresh) {
        if (isRefresh) {
            resetPage();
        }

        // The body runs only when subscribe is called below, so getIndexPage and getPageSize are
        // read at that moment, after any reset.
        Observable.unsafeCreate(new Observable.OnSubscribe<LiveShowTrailerResponse>() {
            @Override
            public void call(final Subscriber<? super LiveShowTrailerResponse> subscriber) {
                RequestApi.getInstance().getLiveAdvanceNoticeList(Constants.getCustomerId(), getIndexPage(), getPageSize(), new StandardCallback(mContext) {

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // The result string is parsed into a LiveShowTrailerResponse before it is
                        // emitted.
                        LiveShowTrailerResponse response = JsonAnalysis.getInstance().fromJson(analysis.getResult(), LiveShowTrailerResponse.class);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // Super runs first so the base callback's own error handling still
                        // happens; the analysis message then becomes the Throwable message that
                        // _onError shows as a toast.
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    @Override
                    public void onError(int errorType) {
                        // Only TYPE_VOLLEY_ERROR is forwarded, carrying the base callback's error
                        // text as the message.
                        if (errorType == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        }).compose(RxSchedulers.<LiveShowTrailerResponse>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<LiveShowTrailerResponse>(getView()) {
                    @Override
                    public void _onNext(LiveShowTrailerResponse response) {
                        // The cursor moves only on success, so after a failed load the next
                        // non-refresh call asks for the same page again.
                        addPage();
                        getView().getLiveAdvanceNoticeListFinish(isRefresh, response);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                        getView().getLiveAdvanceNoticeListError(isRefresh);
                    }
                });
    }

    /**
     * Sends pushType for the bean's live id. The result string is ignored, and on success the same
     * bean is passed back so the view knows which notice changed.
     */
    public void submitLiveAdvanceNoticePush(final LiveTrailerBean trailerBean, final int pushType) {
        Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                RequestApi.getInstance().submitLiveAdvanceNoticePush(trailerBean.getLiveId(), pushType, new StandardCallback(mContext) {

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        subscriber.onNext(analysis.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    @Override
                    public void onError(int errorType) {
                        if (errorType == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        }).compose(RxSchedulers.<String>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void _onNext(String s) {
                        getView().liveAdvanceNoticePushFinish(trailerBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                        getView().liveAdvanceNoticePushError();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
