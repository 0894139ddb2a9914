/*
 * Defines the view, presenter and work interfaces for booking a store service: listing service
 * staff for a service, sku, item count, date and time, checking a booking, and submitting the
 * order. Work repeats each Presenter method with a trailing StandardCallback, and View receives
 * the staff list, the order result, the check result, and BaseAnalysis-carrying prompts for shop
 * switching, too few people, an existing reservation or a pending payment.
 */
package app.zalletix.contract.storeService;

import app.zalletix.model.javabean.storeService.ServiceOrderBean;
import app.zalletix.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.model.javabean.storeService.ServicePersonLisBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class ServiceSubmitOrderContract {
    public interface View extends MvpView {
        /**
         * 显示服务人员列表
         */
        void showServicePersonList(ServicePersonLisBean bean);

        /**
         * 显示提交订单成功
         */
        void submitOrderSuccess(ServiceOrderBean bean);

        /**
         * 显示提交订单失败
         */
        void submitOrderFail();

        /**
         * 切换店铺提示
         */
        void showSwitchShop(BaseAnalysis baseAnalysis);

        /**
         * 人数不足
         */
        void showPeopleNumNotEnough(BaseAnalysis baseAnalysis);

        /**
         * 通知提交订单已经预约
         */
        void showPeopleAlreadyReserve(BaseAnalysis baseAnalysis);

        /**
         * 去付款提醒
         */

        void showWaitPayDialog(BaseAnalysis baseAnalysis);

        /**
         * Receives a typed ServiceOrderCheckBean, unlike the prompts above, which carry a raw
         * BaseAnalysis.
         */
        void subscribeResult(ServiceOrderCheckBean bean);


        void startLoading();

        void stopLoading();

    }

    public interface Presenter {
        /**
         * 获取服务人员列表
         */
        void getServicePersonList(String serviceId, String skuId, String itemNum, String date, String time);

        /**
         * 提交订单
         */
        void submitOrder(String customerId, String serviceId, String skuId, String itemNum, String date, String time, String mobile, String memo, String phoneAreaCode, String jsonServicePersionNo, String customerName);

        /**
         * Takes the booking fields of submitOrder but none of customerId, mobile, memo,
         * phoneAreaCode or customerName, so it needs no contact details.
         */
        void submitServiceOrderCheck(String serviceId, String skuId, String itemNum, String date, String time, String jsonServicePersionNo);

    }

    public interface Work {
        /**
         * 获取服务人员列表
         */
        void getServicePersonList(String serviceId, String skuId, String itemNum, String date, String time, StandardCallback standardCallback);

        /**
         * 提交订单
         */
        void submitOrder(String customerId, String serviceId, String skuId, String itemNum, String date, String time, String mobile, String memo, String phoneAreaCode, String jsonServicePersionNo, String customerName, StandardCallback standardCallback);

        /**
         * Same arguments as the presenter's check, with the StandardCallback last to carry the
         * result.
         */
        void submitServiceOrderCheck(String serviceId, String skuId, String itemNum, String date, String time, String jsonServicePersionNo, StandardCallback standardCallback);

    }
}
