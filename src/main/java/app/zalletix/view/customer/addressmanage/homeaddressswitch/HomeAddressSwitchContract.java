/*
 * Declares the callbacks the presenter uses to report back to the screen. They cover store-switch
 * success or failure, the result of loading the delivery address list, and the success of the two
 * ways of submitting a chosen address, each passing the parsed response and the bean involved.
 */
package app.zalletix.view.customer.addressmanage.homeaddressswitch;

import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.homepage.SwitchAddressBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

interface HomeAddressSwitchContract {
    interface View extends MvpView {

        void switchStoreFailByClickDialog(String msg);

        void switchStoreSuccessByClickDialog(BaseAnalysis analysis, SwitchAddressBean switchAddressBean);

        void getCustomerDeliveryAddressListFail();

        void getCustomerDeliveryAddressListSuccess(boolean isLoadByRefresh, BaseAnalysis analysis);

        void submitSelectedDeliveryAddressOfTitleOrSearchListSuccess(BaseAnalysis analysis, AddressBean addressBean);

        void submitSelectedDeliveryAddressOfOwnedListSuccess(BaseAnalysis analysis, AddressBean addressBean);
    }
}
