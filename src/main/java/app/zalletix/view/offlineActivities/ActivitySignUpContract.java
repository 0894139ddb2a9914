/*
 * Declares one view callback, which moves on to the sign-up result page for the given activity
 * detail id.
 */
package app.zalletix.view.offlineActivities;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of ActivitySignUpActivity.
 */
public interface ActivitySignUpContract {
    interface View extends MvpView {

        void toResultPage(String activityDetailId);
    }
}
