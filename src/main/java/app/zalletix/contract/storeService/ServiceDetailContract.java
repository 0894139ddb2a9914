/*
 * Defines the view, presenter and work interfaces for a store service detail screen that loads a
 * service's details for a customer at a location and submits its collect state. Each Work method
 * takes the matching Presenter arguments plus a StandardCallback, and View receives either the
 * loaded ServiceDetailBean, a failure, a collect result or a shop-switch prompt carried in a
 * BaseAnalysis.
 */
package app.zalletix.contract.storeService;

import app.zalletix.model.javabean.storeService.ServiceDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class ServiceDetailContract {

    public interface View extends MvpView {
        /**
         * 显示店铺服务详情
         */
        void showServiceDetailInfoSucess(ServiceDetailBean bean);

        /**
         * 显示店铺服务详情失败
         */
        void showServiceDetailInfoFail();

        /**
         * 收藏成功
         */
        void collectStateSuccess();

        /**
         * 收藏失败
         */
        void collectStateFail();

        /**
         * 切换店铺提示
         */
        void showSwitchShop(BaseAnalysis baseAnalysis);

    }

    public interface Presenter {
        /**
         * 获取门店服务详情
         */
        void getServiceDetailInfo(String customerId, String serviceId, String longitude, String latitude);

        /**
         * 提交收藏状态
         */
        void submitCollectState(String customerId, String serviceId, String collectType);

    }

    /**
     * Work methods return nothing, so every result comes back only through the passed
     * StandardCallback.
     */
    public interface Work {
        /**
         * 获取门店服务详情
         */
        void getServiceDetailInfo(String customerId, String serviceId, String longitude, String latitude, StandardCallback standardCallback);

        /**
         * 提交收藏状态
         */
        void submitCollectState(String customerId, String serviceId, String collectType, StandardCallback standardCallback);

    }
}
