/*
 * Declares how a presenter gives the recharge list fragment a page of results, flagged as a
 * refresh or not, or reports a failure.
 */
package app.zalletix.view.member.accountdetail.recharge;

import app.zalletix.model.javabean.member.RechargeDetailItemBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of AccountDetailRechargeFragment.
 */
public interface RechargeContract {
    interface View extends MvpView {

        void getDataError();

        void getRechargeAccountListSuccess(boolean isRefresh, RechargeDetailItemBean rechargeDetailItemBean);
    }
}
