/*
 * Wraps the callback-based request for refundable service codes in an RxJava Observable.
 * RxSchedulers.request ties the Observable to the hosting activity and sets its schedulers. A
 * successful response is parsed into ServiceCodeListBean and passed to the view's showData. A
 * server error or a network error becomes a Throwable whose message the view shows as a toast.
 */
package app.zalletix.view.storeService.refund;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.storeService.ServiceCodeListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class RefundServiceCodeSelectPresenter extends MvpBasePresenter<RefundServiceCodeSelectContract.View>{


    public RefundServiceCodeSelectPresenter(Context context) {
        super(context);
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    @Override
    public void destroy() {

    }

    /**
     * mContext is cast to RxAppCompatActivity below, so the presenter must be built with a context
     * that is such an activity.
     */
    public void getEnableReturnServiceCodeList(final String customerId, final String orderId) {
        Observable.create(new Observable.OnSubscribe<ServiceCodeListBean>() {
            @Override
            public void call(final Subscriber<? super ServiceCodeListBean> subscriber) {
                RequestApi.getInstance().getEnableReturnServiceCodeList(customerId, orderId,
                        new StandardCallback(mContext, true, false) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                // The result JSON is parsed before it is emitted, and the stream
                                // then completes after this one value.
                                ServiceCodeListBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ServiceCodeListBean.class);
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                // The base handling runs first, and then the server's message is
                                // passed on as the error text.
                                super.onError(baseAnalysis);
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            @Override
                            public void onError(int i) {
                                // Only the TYPE_VOLLEY_ERROR code is forwarded. For any other
                                // code, the stream gets neither a value nor an error.
                                if (i == TYPE_VOLLEY_ERROR) {
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }
                        });
            }
        }).compose(RxSchedulers.<ServiceCodeListBean>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<ServiceCodeListBean>() {
                    @Override
                    public void call(ServiceCodeListBean bean) {
                        // Delivers the parsed bean, which may be null, to the view.
                        getView().showData(bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The Throwable's message is the server message or the text from
                        // getErrorToast.
                        getView().showToast(throwable.getMessage());
                    }
                });
    }


}
