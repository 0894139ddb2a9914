/*
 * MVP contract for the order detail screen. Presenter methods take plain ids. Work methods return
 * Observables for the same operations with a Context added first. View receives the outcomes.
 */
package app.zalletix.contract.orderdetail;

import android.content.Context;

import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.model.javabean.order.RefundAccountBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

import rx.Observable;

public class OrderDetailNewContract {
    /**
     * Operations the screen asks for, named one-to-one with Work methods that take the same ids
     * without a Context.
     */
    public interface Presenter {
        void getOrderDetailByOrderId(String customerId, String orderId, String supplierId);//获取订单详情
        /**
         * customerId is an int here, unlike the String ids of the other methods, and Work matches
         * that type.
         */
        void submitCancleOrder(int customerId,String orderId,String supplierId);//取消订单
        void submitOrderConfirmReceipt(String customerId,String orderId,String supplierId);//确认收货
        void submitOrderPayContinue(String orderId,String jsonItemOrderId,String supplierId);//继续支付
        void submitOrderPayCheck(String orderId,String supplierId);//检查订单是否可以支付
        void getNewCustomerRefundAccount(String customerId, int orderType, String typeId, String jsonItemInfo, String supplierId);
        /**
         * showDialog is not a Work parameter. View.getScanPurchaseCodeSuccess receives it back
         * alongside the result.
         */
        void getScanPurchaseCodeByOrderId(String orderId,boolean showDialog, String supplierId);//生成购物码
    }
    /**
     * Callbacks for presenter results. showPayTimeOutDialog has no counterpart among the Work
     * methods.
     */
    public interface View extends MvpView {
        void showOrderDetail(OrderBean orderDetailBean);//显示订单详情
        /**
         * The flag tells the view whether the cancelled order needs a refund.
         */
        void submitCancleResult(boolean isNeedRefund);//取消订单
        void submitOrderConfirmReceiptSuccess();//确认收货
        void submitOrderPayContinueResult(BaseAnalysis baseAnalysis);//支付
        void submitOrderPayCheckResult(OrderPayImmediateBean payImmediateBean);//订单支付检查
        void getNewCustomerRefundAccountSuccess(RefundAccountBean refundAccountBean);//获取退款账号信息
        /**
         * showDialog is the same value that was passed to Presenter.getScanPurchaseCodeByOrderId.
         */
        void getScanPurchaseCodeSuccess(BaseAnalysis data, boolean showDialog);
        void showPayTimeOutDialog(String message,boolean showFinish);
    }

    /**
     * Data-layer calls returning Observables. The scan-code call has no showDialog parameter, so
     * the presenter must hold that value itself.
     */
    public interface Work {
        Observable<OrderBean> getOrderDetailByOrderId(Context context, String customerId, String orderId, String supplierId);//获取订单详情
        Observable<BaseAnalysis> submitCancleOrder(Context context,int customerId,String orderId,String supplierId);//取消订单
        Observable<BaseAnalysis> submitOrderConfirmReceipt(Context context,String customerId,String orderId,String supplierId);//确认收货
        Observable<BaseAnalysis> submitOrderPayContinue(Context context, String orderId, String jsonItemOrderId, String supplierId);//继续支付
        Observable<OrderPayImmediateBean> submitOrderPayCheck(Context context,String orderId,String supplierId);//订单支付检查
        Observable<RefundAccountBean> getNewCustomerRefundAccount(Context context, String customerId, int orderType, String typeId, String jsonItemInfo, String supplierId);
        Observable<BaseAnalysis> getScanPurchaseCodeByOrderId(Context context,String orderId, String supplierId);//生成购物码
    }
}
