/*
 * Runs the two server calls of one-tap registration for AuthRegisterContract.View. Each method
 * wraps a RequestApi callback in an Observable that emits one BaseAnalysis and completes, applies
 * RxSchedulers.request with the activity and view, and forwards the result to the matching view
 * method. getAuthToken is called first to fetch the SDK secret; registerPhone follows with the
 * token the SDK returns.
 */
package app.zalletix.view.login;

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

public class AuthRegisterPresenter extends MvpBasePresenter<AuthRegisterContract.View> {
    public AuthRegisterPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * accessCode is the token from the SDK's success callback; the result reaches
     * authRegisterPhone.
     */
    public void registerPhone(final String accessCode) {

        // mContext is cast to RxAppCompatActivity in compose below, so the Context given to the
        // constructor must be one or the call throws ClassCastException.
        Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
                    @Override
                    public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                        RequestApi.getInstance().authRegister(accessCode,new StandardCallback(mContext, true) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                // One value then completion, so the subscriber sees exactly one
                                // onNext per request.
                                subscriber.onNext(baseAnalysis);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorType) {

                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                // The base handling runs first, then the server message becomes
                                // the error passed to the subscriber.
                                super.onError(baseAnalysis);
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }
                        });
                    }
                }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        getView().authRegisterPhone(baseAnalysis);

                    }

                    @Override
                    public void _onError(Throwable throwable) {
                    }
                });
    }

    /**
     * Called from AuthRegisterActivity.onCreateMvp; success goes to the view's getAuthToken, where
     * the secret is read.
     */
    public void getAuthToken() {
        Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getAuthToken(new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorType) {
                        subscriber.onError(new Throwable("baseAnalysis.msg()"));
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(final BaseAnalysis baseAnalysis) {
                        getView().getAuthToken(baseAnalysis);
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        // Both error paths end here, so the view's failure callback receives the
                        // Throwable's message.
                        getView().getAuthTokenFail(throwable.getMessage());
                    }
                });

    }
}
