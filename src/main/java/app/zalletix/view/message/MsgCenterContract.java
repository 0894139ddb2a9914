/*
 * Declares the view side of a message list screen: paged results with a total and a refresh flag,
 * the outcome of a delete, and request errors.
 */
package app.zalletix.view.message;

import app.zalletix.model.javabean.message.MySysmessageInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 * MVP contract of MsgCenterActivity.
 */
public interface MsgCenterContract {
    interface View extends MvpView {

        void deleteFail();

        void deleteSuccess();

        void getMsgList(List<MySysmessageInfoBean> list, int total, boolean isRefresh);

        void onRequestError(String msg);
    }
}
