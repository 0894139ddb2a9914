/*
 * Pairs the presenter request for one coupon record's detail, which is sent with a longitude and
 * latitude, with the view's success and failure callbacks.
 */
package app.zalletix.view.coupon;

import app.zalletix.model.javabean.coupon.CouponDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of VoucherDetailNewActivity / VoucherDetailNewPresenter.
 */
public interface VoucherDetailNewContract {
    interface Presenter {

        void getCouponDetail(int recordId, double longitude, double latitude);
    }

    interface View extends MvpView {

        void getCouponDetailFail();

        void getCouponDetailSuccess(CouponDetailBean couponDetailBean);
    }
}
