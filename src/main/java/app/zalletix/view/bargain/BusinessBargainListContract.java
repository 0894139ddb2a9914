/*
 * Declares the callbacks a bargain-list MVP view implements: a list result with an event flag, a
 * list failure, have-bargain and no-bargain outcomes, and a generic error.
 */
package app.zalletix.view.bargain;

import app.zalletix.model.javabean.bargain.BargainListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public class BusinessBargainListContract {
    interface View extends MvpView {
        void getBargainList(Boolean isFromEvent, BargainListBean bean);

        void getBargainListFail(BaseAnalysis baseAnalysis);

        void getHaveBargain(String msg);

        void getNoBargain();

        void getError();
    }
}
