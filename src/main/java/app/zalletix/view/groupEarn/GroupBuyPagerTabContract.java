/*
 * Declares the callback through which GroupBuyPagerTabPresenter hands GroupBuyPagerFragment the
 * parsed tab list, and the fragment builds one page per entry.
 */
package app.zalletix.view.groupEarn;

import app.zalletix.model.javabean.groupEarn.GroupEarnTabBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public interface GroupBuyPagerTabContract {
    interface View extends MvpView {
        void getTodayGroupEarnTabSuccess(List<GroupEarnTabBean> list);
    }
}
