/*
 * Declares the callbacks the evaluation detail presenter uses to report its image-URL post and its
 * evaluation submission, each as a success and failure pair.
 */
package app.zalletix.view.evaluate;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface EvaluateDetailContract {
    interface View extends MvpView {

        void postEasyPostImageTwoUrlSuccess(BaseAnalysis baseAnalysis);
        void postEasyPostImageTwoUrlFail(String mess);

        void submitItemEvaluationSuccess(String content);
        void submitItemEvaluationFail(String status,String mess);

    }
}
