package app.zalletix.presenter.order;

import android.content.Context;

import app.zalletix.model.javabean.order.OrderListBean;
import app.zalletix.model.javabean.order.OrderOffLineListBean;
import app.zalletix.model.javabean.order.OrderPayImmediateBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

import rx.Observable;

/**
 * 订单列表契约类
 */
public class OrdersListContract {
    /**
     * Model and Presenter are package-private; only View is visible outside this package.
     */
    interface Model {
        /**
         * 获取我的到店自提订单的列表
         *
         * @param context
         * @param customerId
         * @param pageIndex   页码
         * @param pageSize    一页个数
         * @return
         */
        Observable<OrderOffLineListBean> getCustomerStoreOrderList(Context context, int customerId, int pageIndex, int pageSize);

        /**
         * 获取订单列表
         * @param customerId
         * @param dataType 订单状态
         * @param orderId
         */
        Observable<OrderListBean> getCustomerAllOrderList(Context context, int customerId, int pageIndex, int pageSize, int dataType, String orderId);

        /**
         * 确认收货
         *
         * @param customerId
         * @param orderId
         * @param supplierId
         */
        Observable<String> submitOrderConfirmReceipt(Context context, String customerId, String orderId, String supplierId);

        /**
         * 支付前校验
         *
         * @param orderId
         */
        Observable<OrderPayImmediateBean> submitOrderPayCheck(Context context, String orderId, String supplierId);

        /**
         * 继续支付
         *
         * @param orderId
         * @param jsonItemOrderId
         * @param supplierId
         */
        Observable<BaseAnalysis> submitOrderPayContinue(Context context, String orderId, String jsonItemOrderId, String supplierId);
    }

    interface Presenter {
        /**
         * refresh is passed with every list request, so the caller must tell a reload apart from a
         * following page.
         */
        void getCustomerStoreOrderList(boolean refresh, int customerId);

        void getCustomerAllOrderList(boolean refresh, int customerId, int dataType, String orderId);

        /**
         * 确认收货
         *
         * @param customerId
         * @param orderId
         * @param supplierId
         */
        void submitOrderConfirmReceipt(String customerId, String orderId, String supplierId);

        /**
         * 支付前校验
         *
         * @param orderId
         */
        void submitOrderPayCheck(String orderId, String supplierId);

        /**
         * 继续支付
         *
         * @param orderId
         * @param jsonItemOrderId
         * @param supplierId
         */
        void submitOrderPayContinue(String orderId, String jsonItemOrderId, String supplierId);
    }


    /**
     * showStoreOrderList and showOrderList carry the refresh flag back, so the view knows whether
     * to replace or append.
     */
    public interface View extends MvpView {
        void showStoreOrderList(boolean refresh, OrderOffLineListBean orderListBean);

        void showOrderList(boolean refresh, OrderListBean orderListBean);

        void submitOrderPayCheckResult(OrderPayImmediateBean orderPayImmediateBean);

        void submitOrderPayContinueResult(BaseAnalysis baseAnalysis);
    }


}
