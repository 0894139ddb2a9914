/*
 * Callbacks through which the presenter hands the invite page its loaded data or a failure
 * message.
 */
package app.zalletix.view.distribution.inviteguider;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * @Description  邀请导购页
 */
public interface InviteGuiderContract {
     interface View extends MvpView {
          void getPageDataSuccess(InviteGuiderBean bean);
          void getPageDateFail(String message);
     }
}
