/*
 * Declares the two callbacks the view receives for a list load: success with the list bean, or
 * failure with a message and a bean; each carries isRefresh.
 */
package app.zalletix.view.homepage;

import app.zalletix.model.javabean.homepage.NYuanOptionalListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of NYuanOptionalActivity.
 */
public interface NYuanOptionalContract {
    interface View extends MvpView {

        void getNYuanOptionalListFail(boolean isRefresh, String e, NYuanOptionalListBean bean);

        void getNYuanOptionalListSuccess(boolean isRefresh, NYuanOptionalListBean mListBean);
    }
}
