/*
 * Defines the view side of the bargain detail MVP pair: the presenter reports detail results, list
 * pages, API failures and stream errors through these methods.
 */
package app.zalletix.view.bargain;

import app.zalletix.model.javabean.bargain.BargainDetailBean;
import app.zalletix.model.javabean.bargain.BargainListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public class BargainDetailContract {
    interface View extends MvpView {
        void getCustomerBargainDetail(BargainDetailBean data);

        void getCustomerBargainDetailFail(BaseAnalysis analysis);

        void getError();

        /**
         * isRefresh repeats the flag the request was made with; true means the page counter was
         * reset to the first page.
         */
        void getBargainList(Boolean isRefresh, BargainListBean data);

        void getBargainListFail(BaseAnalysis analysis);
    }
}
