/*
 * Declares the single callback through which BdRulePresenter hands BdRuleActivity the raw rule
 * response.
 */
package app.zalletix.view.groupEarn;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface BdRuleContract {
    interface View extends MvpView {

        void getBdRuleSuccess(BaseAnalysis baseAnalysis);
    }
}
