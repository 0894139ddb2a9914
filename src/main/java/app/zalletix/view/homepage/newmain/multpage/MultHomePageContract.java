/*
 * Declares the view callbacks for a child-module data request that succeeds or fails.
 */
package app.zalletix.view.homepage.newmain.multpage;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface MultHomePageContract {

    interface View extends MvpView{

        void getMultHomeChildModularDataSuccess(boolean pIsLoadByRefresh, BaseAnalysis analysis);

        void getMultHomeChildModularDataFail();
    }
}
