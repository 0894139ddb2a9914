/*
 * MVP contract for the map search display page, through which the presenter reports results. The
 * switch-store and location requests each have a success and a failure call. The address submit
 * has only a completion call, which carries the server analysis and the submitted address.
 */
package app.zalletix.view.customer.addressmanage.mapviewsearch;

import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.homepage.SwitchAddressBean;
import app.zalletix.view.product.productArea.speediness.DeliveryAddressByLocationBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface MapViewSearchDisplayContract {
    interface View extends MvpView {
        void submitAddressCompleted(BaseAnalysis pDeliveryAnalysis , AddressBean pDeliveryInfo);

        void submitSwitchStoreBizSuccess(BaseAnalysis switchStoreAnalysis , SwitchAddressBean substituteStore);

        void submitSwitchStoreBizFail(String exceptionMsg);

        void getInDeliveryByLocationAddressSuccess(DeliveryAddressByLocationBean resultString);

        void getInDeliveryByLocationAddressFail(String errorMsg);
    }
}
