package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.model.javabean.storeService.ServiceOrderDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpModel;
import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * Contract of the service order detail screen: load the order, cancel it.
 */
public interface ServiceOrderDetailContract {

    interface View extends MvpView {

        void showData(ServiceOrderDetailBean bean);
    }

    interface Model extends MvpModel {

        Observable<ServiceOrderDetailBean> getServiceOrderDetailByOrderId(Context context, String CustomerId, String OrderId);

        Observable<String> submitCancleServiceOrder(Context context, String CustomerId, String OrderId);
    }
}
