/*
 * Fetches the customer's point task list once and hands it to the view. A callback-based
 * RequestApi call is wrapped in an Observable. On success it emits the parsed IntegralTaskListBean
 * and completes; on a failed status it errors with the server message. The view receives the bean
 * through getPointNumTaskListFinish.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.integral.IntegralTaskListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class IntegralTaskPresenter extends MvpBasePresenter<IntegralTaskContract.View> {
    public IntegralTaskPresenter(Context mContext) {
        super(mContext);
    }
    public void getPointNumTaskList(){
        Observable.create(new Observable.OnSubscribe<IntegralTaskListBean>() {
            @Override
            public void call(final Subscriber<? super IntegralTaskListBean> subscriber) {
                // Concatenating with an empty string passes the customer id to this endpoint as a
                // String.
                RequestApi.getInstance().getPointNumTaskList(Constants.getCustomerId() + "", new StandardCallback(mContext) {
                    // With this empty handler a network-level failure leads to no emission and no
                    // termination, so the view gets no callback for that request.
                    @Override
                    public void onError(int errorCode) {
                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        IntegralTaskListBean result = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), IntegralTaskListBean.class);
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
        }).compose(RxSchedulers.<IntegralTaskListBean>request((RxAppCompatActivity) mContext)).subscribe(new Action1<IntegralTaskListBean>() {
            @Override
            public void call(IntegralTaskListBean integralTaskListBean) {
                getView().getPointNumTaskListFinish(integralTaskListBean);
            }
        }, new Action1<Throwable>() {
            // An empty error action; passing any error action keeps RxJava 1 from throwing
            // OnErrorNotImplementedException when the stream fails.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    @Override
    public void destroy() {

    }
}
