/*
 * Callbacks through which the address presenter delivers delivery addresses, a page of pickup
 * stores with a total count, or a failure.
 */
package app.zalletix.view.bargain.product;

import app.zalletix.model.javabean.StoreBean;

import com.sylarix.module.common.BaseAnalysis;

import java.util.List;

public interface AddressContract {

    interface View {
        void getDeliveryDetailList(BaseAnalysis baseAnalysis);

        void getEnableStorePickList(boolean isRefresh, List<StoreBean> storeList, int total);

        void onError();
    }

}
