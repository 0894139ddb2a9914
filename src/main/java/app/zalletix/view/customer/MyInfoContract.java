/*
 * Callbacks through which the profile presenter delivers the loaded profile, the save result, and
 * the avatar upload result or error back to the screen.
 */
package app.zalletix.view.customer;

import app.zalletix.model.javabean.customer.MyInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface MyInfoContract {
    interface View extends MvpView {
        void getUserInfoFinish(MyInfoBean myInfoBean);

        void updateCustomerInfoFinish(BaseAnalysis baseAnalysis);

        void postEasyPostImageTwoUrlFinish(BaseAnalysis baseAnalysis);

        void postEasyPostImageTwoUrlError();
    }
}
