/*
 * Defines the view callback in this package that receives member privilege data fetched by the
 * presenter.
 */
package app.zalletix.view.customer;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public class NewPrivilegeContract {
    interface View extends MvpView {
        void getMemberPrivilegeSuccess(BaseAnalysis baseAnalysis);
    }
}
