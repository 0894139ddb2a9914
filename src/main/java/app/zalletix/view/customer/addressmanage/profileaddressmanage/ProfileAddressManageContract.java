/*
 * Callbacks the address screen implements so the presenter can report loaded address pages, and
 * whether setting a default address or deleting addresses succeeded.
 */
package app.zalletix.view.customer.addressmanage.profileaddressmanage;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

interface ProfileAddressManageContract {

	interface View extends MvpView {
		void getDeliveryDataSuccess(BaseAnalysis analysis,boolean isLoadMore);

		void submitDefaultAddressSuccess(int position);

		void submitDefaultAddressFail();

		void delSuccess();

		void delFail();

	}
}
