/*
 * Single callback giving the withdrawal method screen the parsed WithdrawCommissionInfoBean after
 * a successful info request.
 */
package app.zalletix.presenter.commission;

import app.zalletix.model.javabean.commission.WithdrawCommissionInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface WithdrawMethodContract {
    interface View extends MvpView {
        void getWithdrawCommissionInfoFinish(WithdrawCommissionInfoBean bean);
    }
}
