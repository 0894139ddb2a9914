/*
 * Declares the view callbacks of a paged enrolment list: one page of OffLineCustomBean rows with
 * the total count and a refresh flag, or a failure.
 */
package app.zalletix.view.offlineActivities;

import app.zalletix.model.javabean.offlineActivities.OffLineCustomBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 * MVP contract of OfflineActivityEnrollListActivity.
 */
public interface OfflineActivityEnrollListContract {
    interface View extends MvpView {

        void showResultData(boolean isFresh, List<OffLineCustomBean> data, int total);

        void showResultDataFail();
    }
}
