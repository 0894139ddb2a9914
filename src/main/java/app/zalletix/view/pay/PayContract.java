/*
 * Defines the MVP contract for the order payment screen: the presenter takes order and sub-order
 * ids from the view, calls the model, and reports each outcome back through the view callbacks.
 * Model methods return rx Observables, and most come as a pair where the longer overload also
 * takes a points sub-order id. The presenter's methods are void, so each request's result reaches
 * the view only through the matching success or error callback.
 */
package app.zalletix.view.pay;

import android.content.Context;

import app.zalletix.model.javabean.pay.BusinessPayMethodBean;
import app.zalletix.model.javabean.pay.WaitPayInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

import rx.Observable;

public class PayContract {

    /**
     * Callbacks the presenter invokes with request results; most requests have a success method,
     * and some also have an error method taking the server's BaseAnalysis.
     */
    public interface View extends MvpView {
        //获取订单支付信息
        void getWaitPayOrderInfoSuccess(WaitPayInfoBean waitPayInfoBean);

        void getWaitPayOrderInfoError(BaseAnalysis baseAnalysis);

        void setShouldPay(boolean should);

        //支付成功
        void submitPaySuccess(int payType, BaseAnalysis baseAnalysis);

        /**
         * Receives the same payType that was submitted, so both outcomes of a payment can be told
         * apart by payment method.
         */
        void submitPayError(int payType, BaseAnalysis baseAnalysis);

        void cancelOrderReturn();

        //获取可用支付方式
        void getBusinessPayMethodSuccess(BusinessPayMethodBean methodBeans);

        //批量添加购物车
        void batchAddShoppingCartSuccess();

        void getAccountVerifyCodeSuccess(String phone);

        void getAccountVerifyCodeError(BaseAnalysis baseAnalysis);

        void getOrderStatusSuccess(int status);
    }

    public interface Presenter {

        /**
         * Takes both ids in one call, while the model splits the same lookup into overloads with
         * and without the points sub-order id.
         */
        void getWaitPayOrderInfoByOrderId(String orderId, String subOrderId);

        void submitCancleOrder(int customerId, String orderId);

        void getBusinessPayMethod(String orderId, String subOrderId);

        void batchAddShoppingCart(int customerId, String jsonCommaItemId);

        void submitUpdatePayOrderByOrderId(String orderNo, String pointsSubOrderId, int pageFrom, int payType, String accountBalancePayVerifyCode, String accountBalancePwd);

        void getAccountVerifyCode(String orderId, String mobileCode);

        /**
         * The order id is an int here and in the model's status lookups, unlike the String order
         * ids of the other calls.
         */
        void getOrderStatusByOrderId(int customerId, int orderId, String pointsSubOrderId);
    }

    public interface Model {
        Observable<WaitPayInfoBean> getWaitPayOrderInfoByOrderId(Context context, String orderBo);

        Observable<WaitPayInfoBean> getWaitPayOrderInfoByOrderId(Context context, String orderBo, String pointsSubOrderId);


        Observable<String> submitCancleOrder(Context context, int customerId, String orderId);

        //获取支付方式
        Observable<BusinessPayMethodBean> getBusinessPayMethod(Context context, String orderBo);

        Observable<BusinessPayMethodBean> getBusinessPayMethod(Context context, String orderBo, String pointsSubOrderId);

        //加入购物车
        Observable<String> batchAddShoppingCart(Context context, int customerId, String jsonCommaItemId);

        //支付
        Observable<String> submitUpdatePayOrderByOrderId(Context context, String subOrderBo, int pageFrom,
                                                         int payType, String accountBalancePayVerifyCode, String accountBalancePwd);

        Observable<String> submitUpdatePayOrderByOrderId(Context context, String subOrderBo, String pointsSubOrderBo, int pageFrom,
                                                         int payType, String accountBalancePayVerifyCode, String accountBalancePwd);


        Observable<String> getAccountVerifyCode(Context context, String orderId, String mobilePhoneCountryCode);

        //获取订单状态
        Observable<Integer> getOrderStatusByOrderId(Context context, int customerId, int orderId);

        Observable<Integer> getOrderStatusByOrderId(Context context, int customerId, int orderId, String pointsSubOrderId);
    }
}
