/*
 * Sends one binding request with an alipay account, name and verification code and reports the
 * outcome to BindZfbContract.View. The callback request is wrapped in an Observable that emits the
 * response or fails. The chain is composed with RxSchedulers.request and subscribed at once, so
 * each getBindZfb call builds and subscribes one chain. _onNext passes the raw response to
 * bindZfbSuccess, and _onError passes the failure message to bindZfbError.
 */
package app.zalletix.presenter.commission;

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

public class BindZfbPresenter extends MvpBasePresenter<BindZfbContract.View> {

    public BindZfbPresenter(Context context) {
        super(context);
    }

    /**
     * mContext must be an RxAppCompatActivity, because the compose step below casts it and throws
     * ClassCastException before subscribing otherwise.
     */
    public void getBindZfb(final String alipayAccount, final String alipayName, final String verifyCode) {
        Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                // The three arguments are passed to RequestApi.bindZfb in the order this method
                // receives them.
                RequestApi.getInstance().bindZfb(alipayAccount, alipayName, verifyCode, new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseInfo) throws Exception {
                        subscriber.onNext(baseInfo);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // A status error is passed on with its msg by onError(BaseAnalysis). A
                        // network failure has no message, as StandardCallback already toasted it.
                        if (errorCode == StandardCallback.TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable());
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis baseInfo) {
                        super.onError(baseInfo);
                        subscriber.onError(new Throwable(baseInfo.msg()));
                    }
                });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseInfo) {
                        getView().bindZfbSuccess(baseInfo);
                    }

                    // e.getMessage() is the server msg after a status error and null after a
                    // TYPE_VOLLEY_ERROR failure, so bindZfbError must accept null.
                    @Override
                    public void _onError(Throwable e) {
                        getView().bindZfbError(e.getMessage());
                    }
                });
    }

    /**
     * Empty: this presenter keeps no fields to release.
     */
    @Override
    public void destroy() {

    }
}
