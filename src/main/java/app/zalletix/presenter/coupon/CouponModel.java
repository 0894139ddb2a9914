/*
 * Wraps the paged coupon-list request in an RxJava Observable so callers can compose threading and
 * lifecycle around it. The request starts only when the Observable is subscribed. The callback
 * then either emits one NewCouponBean, which may be null, and completes, or signals an error whose
 * message comes from the server or from the callback's network error text.
 */
package app.zalletix.presenter.coupon;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.coupon.NewCouponBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class CouponModel implements CouponContract.Model {

    /**
     * 获取优惠券列表
     * @param context
     * @param type
     * @param couponType
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @Override
    public Observable<NewCouponBean> getCustomerCouponList(final Context context, final int type, final int couponType, final int pageIndex, final int pageSize) {
        // Observable.create defers the network call until subscription; each new subscription
        // issues a fresh request with the same page arguments.
        return Observable.create(new Observable.OnSubscribe<NewCouponBean>() {
            @Override
            public void call(final Subscriber<? super NewCouponBean> subscriber) {
                RequestApi.getInstance().getCustomerCouponList(type, couponType, pageIndex, pageSize, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        NewCouponBean newCouponBean = null;
                        // A null analysis or an empty result is emitted as a null bean rather than
                        // an error, so subscribers must treat null as a successful page with no
                        // data.
                        if (analysis != null && !StringUtils.isEmpty(analysis.getResult())) {
                            newCouponBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), NewCouponBean.class);
                        }
                        subscriber.onNext(newCouponBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int error) {
                        // A status error is passed on with the server text by
                        // onError(BaseAnalysis); a network failure with the network message.
                        if (error == StandardCallback.TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });
    }
}
