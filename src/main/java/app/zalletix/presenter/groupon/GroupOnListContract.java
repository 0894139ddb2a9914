/*
 * View contract that receives a page of group-buy orders and whether it came from a refresh.
 */
package app.zalletix.presenter.groupon;

import app.zalletix.model.javabean.group.GroupOnOrderListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface GroupOnListContract {

    interface View extends MvpView {
        void showGroupOnListData(boolean isRefresh, GroupOnOrderListBean bean);
    }
}
