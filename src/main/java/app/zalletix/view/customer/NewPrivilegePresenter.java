/*
 * Fetches member privilege info for the current customer and delivers it to the view.
 * getCustomerPrivilege wraps RequestApi's callback in an Observable and composes it with
 * RxSchedulers.request. That call is given the activity, the view and a dialog flag. Successful
 * results are forwarded to getMemberPrivilegeSuccess. mContext is cast to RxAppCompatActivity, so
 * the presenter must be built with such an activity.
 */
package app.zalletix.view.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class NewPrivilegePresenter extends MvpBasePresenter<NewPrivilegeContract.View> {

    public NewPrivilegePresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * showDialog is only passed through to RxSchedulers.request.
     */
    public void getCustomerPrivilege(boolean showDialog) {
        // The callback-based request becomes a stream that emits at most one value or one error.
        Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getMemberPrivilegeInfo(Constants.getCustomerId(), new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) {
                        // A single result is emitted and the stream is then completed at once.
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // A failed response goes on to onError(BaseAnalysis) with the server text,
                        // so only a failed request ends the stream here.
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // StandardCallback's own handling runs first, and then the server message
                        // becomes the Throwable's text.
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView(), showDialog)).subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
            @Override
            public void _onNext(BaseAnalysis baseAnalysis) {
                // This runs only for a successful response, on whatever thread
                // RxSchedulers.request delivers results to.
                getView().getMemberPrivilegeSuccess(baseAnalysis);
            }

            @Override
            public void _onError(Throwable e) {

            }
        });
    }
}
