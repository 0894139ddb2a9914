/*
 * Presenter that loads a customer's privilege data and submits a level upgrade, each by wrapping a
 * RequestApi callback in an RxJava Observable. The callback emits the parsed value and then
 * completes, or ends the stream with a Throwable that carries the error text. The stream is
 * composed with RxSchedulers.request on mContext and consumed by an RxSubscriber that maps it onto
 * the MyPrivilegeContract view. mContext must therefore be an RxAppCompatActivity, or the cast
 * throws before any request is sent.
 */
package app.zalletix.view.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.CustomerPrivilegeBean;
import app.zalletix.model.javabean.customer.GiftListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class MyPrivilegePresenter extends MvpBasePresenter<MyPrivilegeContract.View> {

    public MyPrivilegePresenter(Context context) {
        super(context);
    }

    /**
     * Holds nothing to release.
     */
    @Override
    public void destroy() {

    }
    /**
     * Each call builds a new Observable, and the request is sent only when subscribe runs the
     * OnSubscribe.
     */
    public void UpdateCustomerPrivilege(){
        Observable.create(new Observable.OnSubscribe<CustomerPrivilegeBean>() {
            @Override
            public void call(final Subscriber<? super CustomerPrivilegeBean> subscriber) {
                RequestApi.getInstance().getUpdateCustomerPrivilegeInfo(Constants.getCustomerId(), new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) {
                        // The parsed bean is emitted once and the stream then completes, so
                        // _onNext fires at most once per call.
                        CustomerPrivilegeBean customerPrivilegeBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), CustomerPrivilegeBean.class);
                        subscriber.onNext(customerPrivilegeBean);
                        subscriber.onCompleted();
                    }

                    // A failed request also ends the stream with an error. A failed response goes
                    // on to onError(BaseAnalysis), which ends it with the server text.
                    @Override
                    public void onError(int msgCode) {
                        if (msgCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // The base handling runs first, then the stream ends with the server
                        // message as the Throwable text.
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        })
                .compose(RxSchedulers.<CustomerPrivilegeBean>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<CustomerPrivilegeBean>(getView()) {
                    @Override
                    public void _onNext(CustomerPrivilegeBean customerBean) {
                        getView().UpdateCustomerPrivilegeSuccess(customerBean);
                    }
                    @Override
                    public void _onError(Throwable e) {
                        // The Throwable message set in the callbacks is shown as a toast before
                        // the failure callback runs.
                        getView().showToast(e.getMessage());
                        getView().UpdateCustomerPrivilegeFail();
                    }
                });
    }

    /**
     * Shows the loading state before the request; afterwards the view gets one of the two result
     * callbacks, unless parsing gives null.
     */
    public void submitUpdateLevelByPoint(final int privilegeVIPLevel){
        getView().showRequestLoading();
        Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                // The target level is a final parameter so the anonymous callback can capture it.
                RequestApi.getInstance().submitUpdateLevelByPoint(Constants.getCustomerId(), privilegeVIPLevel, new StandardCallback(mContext) {
                    @Override
                    public void onError(int msgCode) {
                        // A failed response goes on to onError(BaseAnalysis) with the server text,
                        // so only a failed request ends the stream here.
                        if (msgCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {

                        // The raw BaseAnalysis is emitted here, and it is parsed into GiftListBean
                        // later in _onNext.
                        subscriber.onNext(analysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        })
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis result) {
                        GiftListBean giftListBean = JsonAnalysis.getInstance().fromJson(result.getResult(), GiftListBean.class);
                        // A null parse result skips the success callback, and no failure callback
                        // runs either.
                        if (giftListBean != null) {
                            getView().submitUpdateLevelByPointSuccess(result,giftListBean);
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Same error path as UpdateCustomerPrivilege: the toast first, then the
                        // failure callback.
                        getView().showToast(e.getMessage());
                        getView().submitUpdateLevelByPointFail();
                    }
                });
    }

}
