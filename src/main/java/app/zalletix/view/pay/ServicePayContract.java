package app.zalletix.view.pay;

import android.content.Context;

import app.zalletix.model.javabean.storeService.WaitPayServiceOrderInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

import rx.Observable;

/**
 * Groups the Model, Presenter and View interfaces for paying a service order.
 */
public class ServicePayContract {

    public interface Model {
        Observable<WaitPayServiceOrderInfoBean> getWaitPayServiceOrderInfoByOrderId(Context context, String orderNo, String serviceCode);

        Observable<BaseAnalysis> submitNewPayServiceOrderByOrderId(Context context, String orderNo, String serviceCode, String cardNo, String payType, String remark);

        Observable<BaseAnalysis> getServiceAccountVerifyCode(Context context, int type, String orderNo, String phoneNum);

        Observable<Integer> getServiceOrderStatusByOrderId(Context context, int payType, String payNo);
    }

    public interface Presenter {
        void getWaitPayServiceOrderInfoByOrderId(String orderNo, String serviceCode);

        /**
         * payType is a String here and in the model's submit call, but an int in status queries
         * and view callbacks.
         */
        void submitNewPayServiceOrderByOrderId(String serviceCode, int serviceCardId, String orderNo, String payType, String serviceCardNo);

        void getServiceAccountVerifyCode(int type, String orderNo, String phoneNum);

        void getServiceOrderStatusByOrderId(int payType, String payNo);
    }

    public interface View extends MvpView {
        void getWaitPayOrderInfoSuccess(WaitPayServiceOrderInfoBean infoBean);

        void getWaitPayOrderInfoError(BaseAnalysis baseAnalysis);

        void submitPayOrderSuccess(int payType, BaseAnalysis baseAnalysis);

        void submitPayOrderError(int payType, BaseAnalysis baseAnalysis);

        void getVerifyCodeSuccess(BaseAnalysis baseAnalysis);

        /**
         * Receives the Integer from the model's status query, unboxed to int.
         */
        void getOrderStatusSuccess(int payState);
    }

}
