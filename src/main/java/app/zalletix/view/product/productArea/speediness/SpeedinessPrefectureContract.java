/*
 * Declares how the quick-delivery zone reports back to its view: location-based delivery info, a
 * page of items with an isRefresh flag, cart statistics, and one failure callback that carries an
 * error code.
 */
package app.zalletix.view.product.productArea.speediness;

import app.zalletix.model.javabean.productList.SpeedinessBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of SpeedinessPrefectureActivity.
 */
public interface SpeedinessPrefectureContract {
    interface View extends MvpView {

        void getInDeliveryByLocationAddressSuccess(DeliveryAddressByLocationBean deliveryAddressByLocationBean);

        void getSpeedinessDataFail(int errorCode);

        void getSpeedinessItemListSuccess(boolean isRefresh, SpeedinessBean speedinessBean);

        void getSpeedinessStatistics(DeliveryStatisticBean deliveryStatisticBean);
    }
}
