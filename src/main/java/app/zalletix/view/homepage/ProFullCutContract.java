/*
 * Declares the two results a full-reduce item list load reports to its view: the list bean on
 * success, or a message and bean on failure, each flagged with isRefresh.
 */
package app.zalletix.view.homepage;

import app.zalletix.model.javabean.homepage.FullReduceListGoodsBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of ProFullCutActivity.
 */
public interface ProFullCutContract {
    interface View extends MvpView {

        void getFullReduceItemListFail(boolean isRefresh, String msg, FullReduceListGoodsBean listBean);

        void getFullReduceItemListSuccess(boolean isRefresh, FullReduceListGoodsBean mListBean);
    }
}
