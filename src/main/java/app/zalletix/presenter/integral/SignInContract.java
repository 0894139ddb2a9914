package app.zalletix.presenter.integral;

import app.zalletix.model.javabean.integral.CustomerSignPointList;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * Contract of the daily sign-in screen (签到).
 */
public interface SignInContract {

    interface View extends MvpView {

        void getCustomerSignPointListFinish(CustomerSignPointList customerSignPointList);

        void submitSignPushTipsFinish();
    }
}
