/*
 * Defines the refund detail screen's MVP contract: View receives results, Presenter takes the
 * screen's requests as plain strings, and Work exposes the same three requests with an added
 * Context, returning RxJava Observables. Work's getRefundInfoByMoneyId and
 * getNewCustomerRefundAccount emit the OrderBean and RefundAccountBean that the matching View
 * callbacks receive.
 */
package app.zalletix.view.order.refundOrder;

import android.content.Context;

import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * 客户申请退款详情
 */
public class RefundOrderDetailContract {
    /**
     * Each request has one success callback; only the refund submission also has a failure
     * callback.
     */
    public interface View extends MvpView {
        void getRefundInfoSuccess(OrderBean order);

        void getNewCustomerRefundAccountSuccess(RefundAccountBean refundAccountBean);

        /**
         * Carries no payload, although Work's submitApplyRefund emits a String.
         */
        void submitApplyRefundSuccess();

        /**
         * In the activity this only dismisses the confirmation dialog, so the page and the order
         * are left unchanged.
         */
        void submitApplyRefundFail();
    }

    /**
     * getNewCustomerRefundAccount takes moneyId, jsonItemInfo, supplierId in that order.
     */
    public interface Presenter {
        // 获取退款详情信息
        void getRefundInfoByMoneyId(String customerId, String moneyId, String supplierId);

        // 获取客户退款账户信息
        void getNewCustomerRefundAccount(String customerId, int requestType, String moneyId, String jsonItemInfo, String supplierId);

        // 申请退款接口
        void submitApplyRefund(String customerId, String orderId, String reasonId, String reasonRemark, String refundType, String moneyOrderId, RefundAccountBean refundAccountBean, String supplierId);
    }

    /**
     * Unlike Presenter, getNewCustomerRefundAccount here takes supplierId before jsonItemInfo.
     */
    public interface Work {
        // 获取退款详情信息
        Observable<OrderBean> getRefundInfoByMoneyId(Context context, String customerId, String moneyId, String supplierId);

        // 获取退款账户信息
        Observable<RefundAccountBean> getNewCustomerRefundAccount(Context context, String customerId, int requestType, String moneyId, String supplierId, String jsonItemInfo);

        // 申请退款接口
        Observable<String> submitApplyRefund(Context context, String customerId, String orderId, String reasonId, String reasonRemark, String refundType, String moneyOrderId, RefundAccountBean refundAccountBean, String supplierId);

    }
}
