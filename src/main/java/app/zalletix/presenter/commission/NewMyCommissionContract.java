/*
 * Callbacks for the guider commission request: the parsed PerformanceAndCommissionBean on success,
 * or a failure notice without details.
 */
package app.zalletix.presenter.commission;

import app.zalletix.model.javabean.customer.PerformanceAndCommissionBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface NewMyCommissionContract {
    interface View extends MvpView {
        void getGuiderCommssionfoSuccess(PerformanceAndCommissionBean commissionBean);

        void getGuiderCommssionfoFail();
    }
}
