/*
 * Callbacks the presenter makes on the account change screen, reporting the verify code request
 * and the submission of a new mobile number.
 */
package app.zalletix.view.settings;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of ModifyAccountActivity.
 */
public interface ModifyAccountContract {
    interface View extends MvpView {

        void getVerifyCodeError(String error);

        void getVerifyCodeFinish2(String info);

        void submitModifyMobileError(String toast);

        void submitModifyMobileFinish();
    }
}
