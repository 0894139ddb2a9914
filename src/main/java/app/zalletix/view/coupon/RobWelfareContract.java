/*
 * Pairs the welfare screen's two requests with the view callbacks that report them: the list load
 * answers through showDataSuccess or showDataFail, and the claim answers through robCouponSuccess
 * or robCouponFail.
 */
package app.zalletix.view.coupon;

import app.zalletix.model.javabean.coupon.CouponBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public class RobWelfareContract {
    interface Presenter {

        void getConponaWelfareList(boolean showLoading);

        void robCoupon(String couponId);
    }

    interface View extends MvpView {

        void showDataSuccess(boolean showLoading, CouponBean couponBean);

        void showDataFail();

        void robCouponSuccess();

        void robCouponFail(BaseAnalysis baseAnalysis);
    }
}
