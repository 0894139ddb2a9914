/*
 * Loads one page of coupon receivers for the view. A refresh resets the page counter first. The
 * request callback is wrapped in an Observable that emits the parsed bean or an error. The stream
 * runs through the request schedulers tied to the activity. On success the bean goes to
 * showDataSuccess and the page advances. On error a toast shows, showDataFail runs and the page
 * stays where it was.
 */
package app.zalletix.view.coupon;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.coupon.FuVoucherReceiveDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class FuVoucherReceiveDetailPresenter extends MvpBasePresenter<FuVoucherReceiveDetailContract.View> implements FuVoucherReceiveDetailContract.Presenter {
    public FuVoucherReceiveDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void getReceiveWalfCouponCustomerList(boolean isRefresh, int  couponId) {
        // The reset comes before getIndexPage is read below, so a refresh asks for the reset page.
        if (isRefresh) {
            resetPage();
        }
        // The request goes out only when subscribe runs below, not when the Observable is created.
        Observable.create((Observable.OnSubscribe<FuVoucherReceiveDetailBean>) subscriber ->
                RequestApi.getInstance().getReceiveWalfCouponCustomerList( couponId, getIndexPage(), getPageSize(), new StandardCallback(mContext, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The response result is parsed into the bean, emitted, and the stream
                        // completes after that single item.
                        FuVoucherReceiveDetailBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), FuVoucherReceiveDetailBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int arg0) {
                        // A failed response goes on to onError(BaseAnalysis) with the server text,
                        // so only a failed request ends the stream here.
                        if (arg0 == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // The default handling runs first, then the server message becomes the
                        // error text shown as a toast.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                })).compose(RxSchedulers.request((RxAppCompatActivity) mContext)).subscribe(new RxSubscriber<FuVoucherReceiveDetailBean>(getView()) {
            @Override
            public void _onNext(FuVoucherReceiveDetailBean bean) {
                getView().showDataSuccess(isRefresh,bean);
                // The page advances only after a successful emission, so a failed load-more asks
                // for the same page again.
                addPage();
            }

            @Override
            public void _onError(Throwable e) {
                getView().showToast(e.getMessage());
                getView().showDataFail();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
