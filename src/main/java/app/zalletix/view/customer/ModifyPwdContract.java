/*
 * View callbacks for the verification-code request, whose finish passes a message, and for the
 * password update, each with an error and a finish case.
 */
package app.zalletix.view.customer;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of ModifyPwdActivity.
 */
public interface ModifyPwdContract {
    interface View extends MvpView {

        void getVerifyCodeError();

        void getVerifyCodeFinish(String msg);

        void upatePwdError();

        void upatePwdFinish();
    }
}
