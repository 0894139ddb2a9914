package app.zalletix.presenter.integral;

import app.zalletix.model.javabean.integral.IntegralTaskListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * Contract of the point tasks screen (积分任务).
 */
public interface IntegralTaskContract {

    interface View extends MvpView {

        void getPointNumTaskListFinish(IntegralTaskListBean bean);
    }
}
