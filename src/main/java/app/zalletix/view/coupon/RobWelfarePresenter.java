/*
 * Loads welfare list pages and submits claims through RequestApi, reporting results to
 * RobWelfareContract.View. The list request wraps the callback API in an Rx Observable: the
 * callback emits the parsed CouponBean or an error, and the subscriber passes it to the view and
 * advances the page. Paging state comes from the inherited resetPage, getIndexPage, getPageSize
 * and addPage. The claim request skips Rx and calls the view straight from its callback.
 */
package app.zalletix.view.coupon;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.coupon.CouponBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class RobWelfarePresenter extends MvpBasePresenter<RobWelfareContract.View> implements RobWelfareContract.Presenter {

    public RobWelfarePresenter(Context context) {
        super(context);
    }

    @Override
    public void getConponaWelfareList(final boolean showLoading) {
        // A first-page load resets paging. Example: after three pages, a pull-to-refresh resets
        // and then requests from the start again.
        if (showLoading) resetPage();
        Observable<CouponBean> couponBeanObservable = Observable.create(new Observable.OnSubscribe<CouponBean>() {
            @Override
            public void call(final Subscriber<? super CouponBean> subscriber) {
                // The page index is read at subscribe time, which happens when subscribe is called
                // below.
                RequestApi.getInstance().getConponaWelfareList(getIndexPage(), getPageSize(), new StandardCallback(mContext, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        CouponBean couponBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), CouponBean.class);
                        subscriber.onNext(couponBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // Server failures become a Throwable carrying the server message, which
                        // _onError shows as a toast.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {
                        // A failed response goes on to onError(BaseAnalysis) with the server text,
                        // so only a failed request ends the stream here.
                        if (i == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        });

        // mContext must be an RxAppCompatActivity, or this cast throws ClassCastException.
        couponBeanObservable.compose(RxSchedulers.<CouponBean>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<CouponBean>(getView()) {
                    @Override
                    public void _onNext(CouponBean couponBean) {
                        getView().showDataSuccess(showLoading, couponBean);
                        // The page advances only after a page has been delivered, so a failed load
                        // retries the same page next time.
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
    public void robCoupon(String couponId) {
        RequestApi.getInstance().submitCoupon(couponId, new StandardCallback(mContext, true, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // Only a result for which success() holds reaches robCouponSuccess; failures with
                // a server status arrive in onError(BaseAnalysis).
                if (baseAnalysis.success()) {
                    getView().robCouponSuccess();
                }
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                // The view gets the whole analysis so it can branch on error code and status.
                getView().robCouponFail(baseAnalysis);
            }

            @Override
            public void onError(int i) {

            }
        });
    }

    @Override
    public void destroy() {

    }
}
