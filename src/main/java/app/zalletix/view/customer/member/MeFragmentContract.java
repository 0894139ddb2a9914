/*
 * Declares the single view callback that receives the customer's profile result together with an
 * SVIP flag.
 */
package app.zalletix.view.customer.member;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface MeFragmentContract {
    interface View extends MvpView{
        void loadMineInfo(BaseAnalysis analysis,boolean isSVip);
    }
}
