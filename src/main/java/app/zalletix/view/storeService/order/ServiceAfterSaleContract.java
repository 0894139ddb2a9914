/*
 * Splits the after-sale list screen into two roles. A presenter requests a refund list for an
 * order id. A view receives either a bare failure signal or the list, together with the refresh
 * flag.
 */
package app.zalletix.view.storeService.order;

import app.zalletix.model.javabean.order.AfterSaleOrderListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of ServiceAfterSaleActivity / ServiceAfterSalePresenter.
 */
public interface ServiceAfterSaleContract {
    interface Presenter {

        void getCustomerServiceRefundList(boolean isRefresh, String orderId);
    }

    interface View extends MvpView {

        void showOrderListFail();

        void showOrderListSuccess(boolean isRefresh, AfterSaleOrderListBean afterSaleOrderListBean);
    }
}
