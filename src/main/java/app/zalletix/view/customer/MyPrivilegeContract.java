/*
 * Declares the callbacks that MyPrivilegePresenter makes on its view: a success and a failure
 * callback for loading privileges, and another pair for upgrading a level by points.
 */
package app.zalletix.view.customer;

import app.zalletix.model.javabean.customer.CustomerPrivilegeBean;
import app.zalletix.model.javabean.customer.GiftListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public class MyPrivilegeContract {
    interface View extends MvpView {
        void UpdateCustomerPrivilegeSuccess(CustomerPrivilegeBean customerBean);

        void UpdateCustomerPrivilegeFail();

        void submitUpdateLevelByPointSuccess(BaseAnalysis result,GiftListBean giftListBean);

        void submitUpdateLevelByPointFail();
    }
}
