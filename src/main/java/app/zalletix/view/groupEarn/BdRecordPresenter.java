/*
 * Loads a record payload, turns it into a BdRecordBean and hands it to the view. The
 * callback-style RequestApi call is wrapped in an Observable so that it can pass through
 * RxSchedulers.request before delivery. A parsed result reaches the view's success callback once
 * per request, and a server error message is shown as a toast.
 */
package app.zalletix.view.groupEarn;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.groupEarn.BdRecordBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class BdRecordPresenter extends MvpBasePresenter<BdRecordContract.View> {

    public BdRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * The cast of mContext to RxAppCompatActivity requires the presenter to be built with such an
     * activity, or a ClassCastException is thrown when this method runs.
     */
    public void getBdRecordData() {
        // Observable.create defers the request until subscribe, so each call to this method issues
        // exactly one network request.
        Observable.create((Observable.OnSubscribe<BdRecordBean>) subscriber ->
                        RequestApi.getInstance().getBdRecordData(new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                BdRecordBean model = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), BdRecordBean.class);
                                subscriber.onNext(model);
                                // The stream completes after its single value, so one request
                                // produces at most one view update.
                                subscriber.onCompleted();
                            }


                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                super.onError(baseAnalysis);
                                // The server's message becomes the Throwable's message, and the
                                // error lambda shows that text as the toast.
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            // This variant sends nothing to the subscriber, so on this path
                            // neither the success callback nor a toast runs.
                            @Override
                            public void onError(int i) {
                            }
                        }))
                .compose(RxSchedulers.request((RxAppCompatActivity) mContext))
                .subscribe(
                        result -> getView().getTodayGroupEarnTabSuccess(result),
                        throwable -> getView().showToast(throwable.getMessage())
                );
    }
}
