/*
 * MVP contract for the takeaway category screen, whose View receives the loaded category tree,
 * special-level data with a flag and analysis, or a failure callback.
 */
package app.zalletix.view.classification.takeaway;

import app.zalletix.model.javabean.productList.GoodsClassBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface TakeAwayContract {

    interface View extends MvpView {

        void loadSpecialLevelDataSuccess(boolean b, BaseAnalysis analysis);

        void loadSpecialLevelDataFail();

        void loadAllTakeAwayItemSuccess(GoodsClassBean takeAwayList);

    }

}
