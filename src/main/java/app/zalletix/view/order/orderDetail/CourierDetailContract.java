/*
 * Splits delivery tracking into three roles: a presenter asked for an order's delivery details, a
 * work layer that returns them as an rx Observable for a context and order id, and a view that
 * receives the DeliveryInfoBean on success.
 */
package app.zalletix.view.order.orderDetail;

import android.content.Context;

import app.zalletix.model.javabean.order.DeliveryInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * MVP contract of CourierDetailPresenter / CourierDetailWork / CourierMapFragment / OrderDetailNewActivity.
 */
public interface CourierDetailContract {
    interface Presenter {

        void getDeliveryDetailByOrderId(String mOrderId);
    }

    interface View extends MvpView {

        void getDeliveryDetailSuccess(DeliveryInfoBean bean);
    }

    interface Work {

        Observable<DeliveryInfoBean> getDeliveryDetailByOrderId(Context context, String orderId);
    }
}
