/*
 * Requests rule data through RequestApi and hands the unparsed BaseAnalysis to the view, which
 * reads it as a list of image URLs. The callback is wrapped in an Observable so that it passes
 * through RxSchedulers.request together with the view. On success getBdRuleSuccess is called, and
 * failures produce no view call from this presenter.
 */
package app.zalletix.view.groupEarn;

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

public class BdRulePresenter extends MvpBasePresenter<BdRuleContract.View> {
    public BdRulePresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * mContext must be an RxAppCompatActivity, because it is cast before the request is composed.
     */
    public void getBdRuleData() {
        Observable.create((Observable.OnSubscribe<BaseAnalysis>) subscriber ->
                RequestApi.getInstance().getBdRuleData(new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis result) throws Exception {
                        // The result is forwarded unparsed; BdRuleActivity decides how to decode
                        // it.
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    // The numeric error variant emits nothing, so the subscriber receives neither
                    // a value nor an error on this path.
                    @Override
                    public void onError(int code) {
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // The server message becomes a Throwable, which reaches _onError below
                        // after StandardCallback's own onError handling has run.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                }))
                .compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        getView().getBdRuleSuccess(baseAnalysis);
                    }

                    // Left empty, so an error changes nothing in the view beyond what the
                    // framework classes do.
                    @Override
                    public void _onError(Throwable t) {
                    }
                });
    }
}
