/*
 * Fetches the stores for a coupon and hands the result to IntegralApplyStoreContract.View.
 * getStoreListByCoupon wraps the callback-based RequestApi call in an Observable and parses the
 * JSON result into IntegralApplyStoreBean. It subscribes through the scheduler set bound to the
 * activity's lifecycle. Success goes to getStoreListByCouponFinish; failure goes to a toast and
 * then getStoreListByCouponError.
 */
package app.zalletix.view.found;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.found.IntegralApplyStoreBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * 描    述： 适用门店
 */
public class IntegralApplyStorePresenter extends MvpBasePresenter<IntegralApplyStoreContract.View> {

    public IntegralApplyStorePresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    //获取适用门店列表
    public void getStoreListByCoupon(final String recordId, final Double ln, final Double lt) {
        // Nothing is sent while the Observable is built; the request goes out when subscribe runs.
        Observable.unsafeCreate(new Observable.OnSubscribe<IntegralApplyStoreBean>() {
            @Override
            public void call(Subscriber<? super IntegralApplyStoreBean> subscriber) {
                // The business id and the customer id come from Constants; ln and lt follow
                // recordId in that order.
                RequestApi.getInstance().getStoreListByCoupon(recordId, Constants.cust.getBusinessId(),ln,lt, String.valueOf(Constants.getCustomerId()), new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        IntegralApplyStoreBean item = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), IntegralApplyStoreBean.class);
                        // The parsed bean is emitted once and the stream is completed, so _onNext
                        // runs a single time per request.
                        subscriber.onNext(item);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                    @Override
                    public void onError(int what) {
                        // A server error also reaches onError(BaseAnalysis), which passes its message
                        // on. A network failure, already toasted by StandardCallback, only ends the
                        // refresh.
                        if (what == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(""));
                        }
                    }
                });
            }
        }).compose(RxSchedulers.<IntegralApplyStoreBean>request((RxAppCompatActivity) mContext)).subscribe(new RxSubscriber<IntegralApplyStoreBean>(getView()) {
            @Override
            public void _onNext(IntegralApplyStoreBean item) {
                getView().getStoreListByCouponFinish(item);
            }

            @Override
            public void _onError(Throwable e) {
                // For a network failure, the message from onError(int) is empty, so showToast
                // receives empty text before the list is cleared.
                getView().showToast(e.getMessage());
                getView().getStoreListByCouponError();
            }
        });
    }
}
