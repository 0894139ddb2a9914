/*
 * Declares one view callback, which receives the offline activity bean to display on the sign-up
 * result page.
 */
package app.zalletix.view.offlineActivities;

import app.zalletix.model.javabean.offlineActivities.OffLineActivityBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of ActivitySignUpResultActivity.
 */
public interface ActivitySignUpResultContract {
    interface View extends MvpView {

        void showResultData(OffLineActivityBean bean);
    }
}
