/*
 * Declares the two outcomes of an evaluation list load; both pass back the onRefresh flag, so the
 * view knows which kind of request finished.
 */
package app.zalletix.view.evaluate;

import app.zalletix.model.javabean.evaluate.ProEvalutionListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of ProEvalutionListActivity.
 */
public interface ProEvalutionListContract {
    interface View extends MvpView {

        void getItemEvaluationListFail(boolean onRefresh, String errorMsg);

        void getItemEvaluationListSuccess(boolean onRefresh, boolean isFirst, ProEvalutionListBean proEvalutionListBean);
    }
}
