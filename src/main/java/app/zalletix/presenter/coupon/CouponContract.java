package app.zalletix.presenter.coupon;

import android.content.Context;

import app.zalletix.model.javabean.coupon.NewCouponBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * Contract of the coupon list pages (我的优惠券): one page of coupons of a state and a kind.
 */
public interface CouponContract {

    interface View extends MvpView {

        void showCouponList(boolean isRefresh, NewCouponBean data);
    }

    interface Model {

        Observable<NewCouponBean> getCustomerCouponList(Context context, int type, int couponType, int pageIndex, int pageSize);
    }

    interface Presenter {

        void getCustomerCouponList(boolean isRefresh, int type, int couponType);
    }
}
