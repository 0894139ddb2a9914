package app.zalletix.presenter.evaluate;

import app.zalletix.model.javabean.evaluate.OrderEvaluateList;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * Contract of the evaluation centre (评价中心): orders waiting for / having an evaluation.
 */
public interface EvaluateCenterContract {

    interface View extends MvpView {

        void getItemOrderEvaluationListFinish(boolean isRefresh, OrderEvaluateList orderEvaluateList);

        void getItemOrderEvaluationListFail();
    }
}
