package app.zalletix.view.customer.addressmanage.addressedit;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

/**
 * Callbacks the presenter uses to report the outcome of submitting an address.
 */
interface AddressEditContract {
    interface View extends MvpView {
        void submitAddressFail(String message);

        void submitAddressSuccess(BaseAnalysis baseAnalysis);
    }
}
