/*
 * Declares the single callback through which the refund code selection screen receives its
 * ServiceCodeListBean.
 */
package app.zalletix.view.storeService.refund;

import app.zalletix.model.javabean.storeService.ServiceCodeListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of RefundServiceCodeSelectFragment.
 */
public interface RefundServiceCodeSelectContract {
    interface View extends MvpView {

        void showData(ServiceCodeListBean bean);
    }
}
