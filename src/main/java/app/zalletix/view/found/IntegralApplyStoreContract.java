/*
 * Declares how the view learns the result of loading stores for a coupon: a failure with no
 * details, or the finished IntegralApplyStoreBean.
 */
package app.zalletix.view.found;

import app.zalletix.model.javabean.found.IntegralApplyStoreBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of IntegralApplyStoreActivity.
 */
public interface IntegralApplyStoreContract {
    interface View extends MvpView {

        void getStoreListByCouponError();

        void getStoreListByCouponFinish(IntegralApplyStoreBean item);
    }
}
