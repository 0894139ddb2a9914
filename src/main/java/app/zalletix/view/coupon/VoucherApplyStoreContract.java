/*
 * Declares the view callbacks for loading the stores where a coupon applies: one for failure, and
 * one that receives the store list bean.
 */
package app.zalletix.view.coupon;

import app.zalletix.model.javabean.storeService.CardApplyStoreBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of VoucherApplyStoreActivity.
 */
public interface VoucherApplyStoreContract {
    interface View extends MvpView {

        void getStoreListByCouponFail();

        void getStoreListByCouponSuccess(CardApplyStoreBean bean);
    }
}
