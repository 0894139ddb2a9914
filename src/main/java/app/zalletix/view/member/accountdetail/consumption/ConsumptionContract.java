/*
 * Declares how a presenter gives the consumption list fragment a page of results, flagged as from
 * a refresh or not, or reports a failure.
 */
package app.zalletix.view.member.accountdetail.consumption;

import app.zalletix.model.javabean.member.ConsumptionDetailItemBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of AccountDetailConsumptionFragment.
 */
public interface ConsumptionContract {
    interface View extends MvpView {

        void getAccountConsumptionListSuccess(boolean fromRefresh, ConsumptionDetailItemBean bean);

        void getDataError();
    }
}
