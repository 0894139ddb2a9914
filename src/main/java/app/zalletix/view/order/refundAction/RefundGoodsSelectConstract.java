/*
 * Groups the view, work and presenter interfaces for selecting goods in a return application. The
 * Work methods return rx Observables for the order detail, a page of returnable goods and the gift
 * list for the given goods. The Presenter methods start those loads, and the View receives each
 * result through its matching success callback.
 */
package app.zalletix.view.order.refundAction;

import android.content.Context;

import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundGiftListBean;
import app.zalletix.model.javabean.order.RefundGoodsSelectionBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * @Describe 退货申请-商品选择
 */

public class RefundGoodsSelectConstract {

    public interface View extends MvpView {

        void getOrderDetailSuccess(OrderBean orderBean);

        void getReturnGoodsListSuccess(RefundGoodsSelectionBean refundGoodsSelectionBean);

        void getGiftListSuccess(RefundGiftListBean giftListBean);
    }

    public interface Work {
        Observable<OrderBean> getOrderDetailByOrderId(Context context, String storeId, String orderId, String supplierId);

        Observable<RefundGoodsSelectionBean> getReturnGoodsListByOrderId(Context context, int pageIndex, String storeId, String orderId);

        Observable<RefundGiftListBean> getGiftListByReturnGoods(Context context,String storeId, String orderId, String itemList);
    }

    public interface Presenter {

        void getOrderDetailByOrderId(String customerId, String orderId, String supplierId);

        /**
         * Unlike the other loaders, this one takes the customer id as an int.
         */
        void getReturnGoodsListByOrderId(int customerId, String orderId, String supplierId);

        void getGiftListByReturnGoods(String orderId, String jsonItem, String supplierId);
    }
}
