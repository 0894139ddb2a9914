/*
 * Declares the MVP view callbacks for the next-day service screen: an int error code, a statistics
 * result, and item-list pages flagged by whether each is the first page.
 */
package app.zalletix.view.product.productArea.nextDayService;

import app.zalletix.model.javabean.productList.NextDayServiceBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface NextDayServiceContract {
    interface View extends MvpView {
        void onError(int msgCodeUserTipDialog);

        void getNextDayServiceStatistics(BaseAnalysis tBaseAnalysis);

        void getNextDayServiceItemList(boolean isFirstPage, NextDayServiceBean shopItemDataBean);
    }


}
