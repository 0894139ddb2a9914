/*
 * Declares the model, presenter and view interfaces for paying a store-service order: fetch the
 * pending order info, submit payment with a balance password and verify code, request a verify
 * code, and query the order status.
 */
package app.zalletix.view.pay;

import android.content.Context;

import app.zalletix.model.javabean.storeService.WaitPayServiceOrderInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

import rx.Observable;

public class ServicePayContract {

    public interface Model {
        /**
         * payMode is passed through with the order id, and the presenter method of the same name
         * takes it too.
         */
        Observable<WaitPayServiceOrderInfoBean> getWaitPayServiceOrderInfoByOrderId(Context context, String orderId, String payMode);

        Observable<BaseAnalysis> submitNewPayServiceOrderByOrderId(Context context, String orderId, String payType, String accountBalancePwd, String verifyCode, String payMode);

        Observable<BaseAnalysis> getServiceAccountVerifyCode(Context context, int customerId, String orderId, String phoneAreaCode);

        /**
         * Returns a boxed Integer, while the view receives the status as a plain int in
         * getOrderStatusSuccess.
         */
        Observable<Integer> getServiceOrderStatusByOrderId(Context context, int customerId, String orderId);
    }

    public interface Presenter {
        void getWaitPayServiceOrderInfoByOrderId(String orderId, String payMode);

        /**
         * payType is an int here and in the view callbacks, but the model's submit call takes it
         * as a String.
         */
        void submitNewPayServiceOrderByOrderId(String orderId, int payType, String accountBalancePwd, String verifyCode, String payMode);

        void getServiceAccountVerifyCode(int customerId, String orderId, String phoneAreaCode);

        void getServiceOrderStatusByOrderId(int customerId, String orderId);
    }

    public interface View extends MvpView {
        void getWaitPayOrderInfoSuccess(WaitPayServiceOrderInfoBean infoBean);

        void getWaitPayOrderInfoError(BaseAnalysis baseAnalysis);

        /**
         * payType is echoed back so the view can tell which payment method the result belongs to.
         */
        void submitPayOrderSuccess(int payType, BaseAnalysis baseAnalysis);

        void submitPayOrderError(int payType, BaseAnalysis baseAnalysis);

        void getVerifyCodeSuccess(BaseAnalysis baseAnalysis);

        void getOrderStatusSuccess(int payState);
    }

}
