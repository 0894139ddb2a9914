/*
 * Loads the detail of one coupon record for the view, wrapping the callback-based request in an
 * RxJava Observable. The Observable emits the parsed CouponDetailBean and then completes, or ends
 * with an error that carries a message. It is passed through RxSchedulers.request with the
 * activity. The subscriber then routes the outcome either to getCouponDetailSuccess or to a toast
 * followed by getCouponDetailFail.
 */
package app.zalletix.view.coupon;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.coupon.CouponDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;


public class VoucherDetailNewPresenter extends MvpBasePresenter<VoucherDetailNewContract.View> implements VoucherDetailNewContract.Presenter {


    public VoucherDetailNewPresenter(Context context) {
        super(context);
    }

    @Override
    public void getCouponDetail(final int recordId, final double longitude,final double latitude) {
        Observable.create(new Observable.OnSubscribe<CouponDetailBean>() {
            @Override
            public void call(final Subscriber<? super CouponDetailBean> subscriber) {
                // The request starts only when the Observable is subscribed, at the end of this
                // method.
                RequestApi.getInstance().getCouponDetail(recordId,longitude,latitude, new StandardCallback(mContext, true, false) {
                    @Override
                    public void onError(int errorCode) {
                        // A failed response goes on to onError(BaseAnalysis) with the server text,
                        // so only a failed request ends the stream here.
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            // getErrorToast supplies the text that _onError later shows.
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // The server's msg becomes the error text that _onError shows as a toast.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        CouponDetailBean result = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), CouponDetailBean.class);
                        subscriber.onNext(result);
                        // One item followed by completion, so the view gets the detail once per
                        // call.
                        subscriber.onCompleted();
                    }
                });
            }
        }).compose(RxSchedulers.<CouponDetailBean>request((RxAppCompatActivity)mContext))
                .subscribe(new RxSubscriber<CouponDetailBean>(getView()) {
                    @Override
                    public void _onNext(CouponDetailBean bean) {
                        getView().getCouponDetailSuccess(bean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // The toast shows the message built by whichever onError ended the stream,
                        // then the view is told the load failed.
                        getView().showToast(e.getMessage());
                        getView().getCouponDetailFail();
                    }

                });
    }

    @Override
    public void destroy() {

    }
}
