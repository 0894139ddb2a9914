/*
 * Declares one view callback, which receives the loaded offline activity detail as an
 * OffLineActivityBean to display.
 */
package app.zalletix.view.offlineActivities;

import app.zalletix.model.javabean.offlineActivities.OffLineActivityBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of MyOfflineActivityDetailActivity.
 */
public interface MyOfflineDetailContract {
    interface View extends MvpView {

        void getCustomerActivityDetail(OffLineActivityBean offLineActivityBean);
    }
}
