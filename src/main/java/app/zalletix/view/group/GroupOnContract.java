/*
 * Callbacks a presenter delivers to its view: a no-group answer, a have-group answer carrying an
 * order number, and list load success or failure, each flagged by isPullUp.
 */
package app.zalletix.view.group;

import app.zalletix.model.javabean.group.GroupOnListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 拼团
 */
public interface GroupOnContract {

    interface View extends MvpView {

        void getNoGroup();

        void getHaveGroup(String orderNo);

        void getAllGroupActivityListSuccess(boolean isPullUp, GroupOnListBean bean);

        void getAllGroupActivityListFail(boolean isPullUp, String msg);

    }
}
