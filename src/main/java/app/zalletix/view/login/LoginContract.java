/*
 * Declares the callbacks through which LoginPresenter hands login, password-update, visitor,
 * code-request and guider results back to a login screen; each boolean reports success and
 * BaseAnalysis carries the reply.
 */
package app.zalletix.view.login;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public class LoginContract {
    public interface View extends MvpView {

        void getMobileLoginResult(boolean isSus, BaseAnalysis bean);

        void getMobileLoginResultNew(boolean sus, BaseAnalysis bean);

        void getMobileUpatePwd(boolean sus);

        void getVisitorInfoResult(BaseAnalysis bean);

        void getVerifyCodeResult(boolean isSuccess, BaseAnalysis bean);

        void getGuiderInfoSuccess(BaseAnalysis bean);

        void getGuiderInfoByCodeSuccess();
    }
}
