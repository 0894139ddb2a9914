/*
 * Loads one page of recharge records for the current customer and hands it to the view. The
 * callback-based RequestApi call is wrapped in an Observable. A result is parsed with fastjson
 * into RechargeDetailItemBean and emitted, and both error callbacks become onError. The page index
 * is reset before a refresh and advanced only after a successful response, so a failed load-more
 * asks for the same page again.
 */
package app.zalletix.view.member.accountdetail.recharge;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.member.RechargeDetailItemBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class RechargePresenter extends MvpBasePresenter<RechargeContract.View> {

    RechargePresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        // no-op
    }

    void loadRechargeDetailDataList(boolean refresh) {
        if (refresh) {
            resetPage();
        }

        // The request runs only when the Observable is subscribed below, so getIndexPage is read
        // after resetPage has taken effect.
        Observable<RechargeDetailItemBean> rechargeDataListObservable = RxRequest.rxRequest(mContext, new Observable.OnSubscribe<RechargeDetailItemBean>() {
            @Override
            public void call(Subscriber<? super RechargeDetailItemBean> subscriber) {
                RequestApi.getInstance().getRechargeAccountList(Constants.getCustomerId(), getIndexPage(), getPageSize(), new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis paramAnonymousBaseAnalysis) {
                        // Each callback ends the stream exactly once: onNext followed by
                        // onCompleted here, and onError in the two failure paths.
                        RechargeDetailItemBean rechargeDetailItemBean = new FastJsonFactory().getJson().fromJson(paramAnonymousBaseAnalysis.getResult(), RechargeDetailItemBean.class);
                        subscriber.onNext(rechargeDetailItemBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis paramAnonymousBaseAnalysis) {
                        // The server's message becomes the Throwable text; the view ignores it and
                        // only calls getDataError.
                        subscriber.onError(new Throwable(paramAnonymousBaseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int paramAnonymousInt) {
                        // A network-level failure also becomes an Rx error.
                        subscriber.onError(new Throwable(String.valueOf(paramAnonymousInt)));
                    }
                });
            }
        });

        // The context is cast to RxAppCompatActivity to pass to RxSchedulers.request, so the
        // presenter must be built with such an activity as its context.
        rechargeDataListObservable.compose(RxSchedulers.request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<RechargeDetailItemBean>(getView()) {
                    @Override
                    public void _onNext(RechargeDetailItemBean rechargeDetailItemBean) {
                        // addPage runs before the view callback, so the index already points at
                        // the next page when the view handles the result.
                        addPage();
                        getView().getRechargeAccountListSuccess(refresh, rechargeDetailItemBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().getDataError();
                    }
                });
    }

}
