package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.model.javabean.storeService.ServiceOrderListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * Contract of the service order list pages (orders by state, and service refunds).
 */
public interface ServiceOrderListContract {

    interface View extends MvpView {

        void showServiceOrderListData(boolean isRefresh, ServiceOrderListBean serviceOrderListBean);
    }

    interface Model {

        Observable<ServiceOrderListBean> getCustomerServiceOrderList(Context context, String customerId, String pageIndex, String pageSize, String dataType);

        Observable<ServiceOrderListBean> getCustomerServiceRefundList(Context context, String customerId, String pageIndex, String pageSize, String moneyId);
    }
}
