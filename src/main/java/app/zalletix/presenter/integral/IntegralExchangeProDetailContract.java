package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.model.javabean.coupon.CouponDetailBean;
import app.zalletix.model.javabean.integral.IntegralExchangeResultBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * Contract of the points-mall item detail: the coupon offered and its exchange for points.
 */
public interface IntegralExchangeProDetailContract {

    interface View extends MvpView {

        void showIntegralExcnangeDetailData(CouponDetailBean bean);

        void showExchangeResultData(IntegralExchangeResultBean bean);
    }

    interface Model {

        Observable<CouponDetailBean> getCouponInfo(Context context, String customerId, String couponId);

        Observable<IntegralExchangeResultBean> submitPointExchange(Context context, String customerId, String couponId);
    }
}
