/*
 * Declares the callbacks through which the presenter reports address-list loads and address
 * submissions back to the screen; the view side extends the framework's MvpView.
 */
package app.zalletix.view.customer.addressmanage.speeddelivery;

import app.zalletix.model.javabean.customer.AddressBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface SpeedDeliveryAddressManageContract {
    interface View extends MvpView {
        /**
         * pIsLoadByRefresh echoes the flag the load started with; it is true when the presenter
         * reset the page index first.
         */
        void getCustomerDeliveryAddressListSuccess(boolean pIsLoadByRefresh, BaseAnalysis pBaseAnalysis);

        void getCustomerDeliveryAddressListFail();

        void submitSelectedDeliveryAddressOfOwnedListSuccess(AddressBean pAddressBean);

        void submitSelectedDeliveryAddressOfTitleOrSearchListSuccess(BaseAnalysis pBaseAnalysis);
    }
}
