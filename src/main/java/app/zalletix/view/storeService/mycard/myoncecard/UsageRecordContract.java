/*
 * Declares the two callbacks UsageRecordPresenter uses to hand a loaded page, or a failure, back
 * to the usage record screen, with the refresh flag passed back.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import app.zalletix.model.javabean.storeService.UsageRecordBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class UsageRecordContract {
    public interface View extends MvpView {
        void getCustomerCardConsumptionListSuccess(boolean isRefresh, UsageRecordBean usageRecordBean);

        void getCustomerCardConsumptionListFail(boolean isRefresh);
    }
}
