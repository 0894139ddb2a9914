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
         * @param orderStatus 订单状态
         * @param page        页码
         * @param pageSize    一页个数
         * @return
         */
        Observable<OrderOffLineListBean> getCustomerStoreOrderList(Context context, int orderStatus, int page, int pageSize);

        /**
         * 获取订单列表
         * @param type
         * @param orderStatus 订单状态
         * @param goodsName 商品名称
         */
        Observable<OrderListBean> getCustomerAllOrderList(Context context, int type, int orderStatus, int page, int pageSize, String goodsName);

        /**
         * 确认收货
         *
         * @param orderNo
         * @param orderCode
         * @param customerCode
         */
        Observable<String> submitOrderConfirmReceipt(Context context, String orderNo, String orderCode, String customerCode);

        /**
         * 支付前校验
         *
         * @param orderNo
         */
        Observable<OrderPayImmediateBean> submitOrderPayCheck(Context context, String orderNo, String env);

        /**
         * 继续支付
         *
         * @param oderId
         * @param paymentId
         * @param env
         */
        Observable<BaseAnalysis> submitOrderPayContinue(Context context, String oderId, String paymentId, String env);
    }

    interface Presenter {
        /**
         * refresh is passed with every list request, so the caller must tell a reload apart from a
         * following page.
         */
        void getCustomerStoreOrderList(boolean refresh, int orderStatus);

        void getCustomerAllOrderList(boolean refresh, int type, int orderStatus, String searchText);

        /**
         * 确认收货
         *
         * @param orderNo
         * @param orderCode
         * @param customerCode
         */
        void submitOrderConfirmReceipt(String orderNo, String orderCode, String customerCode);

        /**
         * 支付前校验
         *
         * @param orderNo
         */
        void submitOrderPayCheck(String orderNo, String env);

        /**
         * 继续支付
         *
         * @param oderId
         * @param paymentId
         * @param env
         */
        void submitOrderPayContinue(String oderId, String paymentId, String env);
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
