/*
 * Declares the callbacks a next-day-service search screen gets from its presenter: item list
 * success or failure, and statistics.
 */
package app.zalletix.view.product.productSearch.nextdayservice;

import app.zalletix.model.javabean.productList.NextDayServiceBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface NextDayServiceSearchContract {

    interface View extends MvpView {
        /**
         * needClearData is true for a refresh load, meaning old items should be replaced.
         */
        void getNextDayServiceItemListSuccess(boolean needClearData, NextDayServiceBean nextDayServiceBean);

        void getNextDayServiceItemListFail(String msg);

        void getNextDayServiceStatistics(BaseAnalysis baseAnalysis);

    }
}
