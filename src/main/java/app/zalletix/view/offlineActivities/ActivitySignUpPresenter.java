/*
 * Submits an activity sign-up through RequestApi and turns its callback into an Rx Observable that
 * emits the returned activityDetailId. The stream is composed with RxSchedulers.request bound to
 * the view. Its result either opens the result page through toResultPage or shows the error text
 * as a toast.
 */
package app.zalletix.view.offlineActivities;

import android.content.Context;

import app.zalletix.api.RequestApi;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class ActivitySignUpPresenter extends MvpBasePresenter<ActivitySignUpContract.View> {

    public ActivitySignUpPresenter(Context context) {
        super(context);
    }

    /**
     * The presenter holds no resources of its own, so there is nothing to release.
     */
    @Override
    public void destroy() {

    }

    public void submitBusinessActivitySignUp(String activityId, String customerName, String customerMobile) {
        // The request starts only when the stream is subscribed below; the view is cast to
        // RxAppCompatActivity in compose, so it must be that kind of activity or a
        // ClassCastException is thrown.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                RequestApi.getInstance().submitBusinessActivitySignUp(activityId, customerName, customerMobile, new StandardCallback(mContext, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The id is read from the response under the key activityDetailId and
                        // emitted as the only item before completion.
                        String activityDetailId = baseAnalysis.getStringFromResult("activityDetailId");
                        subscriber.onNext(activityDetailId);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // Base error handling runs first, then the server message becomes the
                        // Throwable message that _onError shows.
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    // A network failure is passed on as an error carrying the network error text.
                    @Override
                    public void onError(int responeCode) {
                        if (responeCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        })
        .compose(RxSchedulers.request((RxAppCompatActivity) getView(), getView()))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void _onNext(String s) {
                        // Passes the id to the view, which opens the result page with it.
                        getView().toResultPage(s);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // The message is either the server text or the network error text set in
                        // the callbacks above.
                        getView().showToast(e.getMessage());
                    }
                });
    }
}
