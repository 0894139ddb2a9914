/*
 * Submits a customer's feedback and device details, turning the callback-based RequestApi call
 * into an RxJava Observable. The callback's result or error message is pushed into the subscriber,
 * the stream is composed with RxSchedulers.request on the hosting activity, and RxSubscriber hands
 * the outcome to the view as success or failure.
 */
package app.zalletix.view.settings;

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

public class OpinionPresenter extends MvpBasePresenter<OpinionContract.View> {

    public OpinionPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    public void submitCustomerAdvise(final int customerId, final String opinionContent, final String deviceModel, final String deviceSysName, final String deviceSysVersion, final String appVersion) {
        Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                // Reads the mobile number from Constants.cust at subscribe time, so a logged-in
                // customer must be stored there; the fourth argument is always an empty string.
                RequestApi.getInstance().submitCustomerAdvise(customerId, opinionContent, Constants.cust.getMobile(), "", deviceModel, deviceSysName, deviceSysVersion, appVersion, new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // The server message becomes the Throwable message, which _onError below
                        // shows as a toast.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis result) {
                        // The reply content is not read; any successful reply counts as success.
                        getView().submitCustomerAdviseSuccess();

                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                        getView().submitCustomerAdviseFail();
                    }
                });


    }
}
