/*
 * Declares the presenter call that loads a receive list for a coupon id with a refresh flag, and
 * the view callbacks for its result or failure.
 */
package app.zalletix.view.coupon;

import app.zalletix.model.javabean.coupon.FuVoucherReceiveDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of FuVoucherReceiveDetailActivity / FuVoucherReceiveDetailPresenter.
 */
public interface FuVoucherReceiveDetailContract {
    interface Presenter {

        void getReceiveWalfCouponCustomerList(boolean isRefresh, int couponId);
    }

    interface View extends MvpView {

        void showDataFail();

        void showDataSuccess(boolean isRefresh, FuVoucherReceiveDetailBean bean);
    }
}
