/*
 * Declares the callbacks AuthRegisterPresenter uses to hand server results and failures back to
 * AuthRegisterActivity.
 */
package app.zalletix.view.login;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public class AuthRegisterContract {
    public interface View extends MvpView{
         void authRegisterPhone(BaseAnalysis baseAnalysis);
        void getAuthToken(BaseAnalysis baseAnalysis);
        void getAuthTokenFail(String msg);
    }
}
