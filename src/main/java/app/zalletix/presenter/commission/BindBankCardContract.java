/*
 * Callbacks a bank-card binding screen implements to receive each BindBankCardPresenter request's
 * raw BaseAnalysis result; only the verify-code request has an error callback, and it takes a
 * message string.
 */
package app.zalletix.presenter.commission;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface BindBankCardContract {

    interface View extends MvpView {

        void getUnOrBindBankFinish(BaseAnalysis baseAnalysis);

        void getAllBankListFinish(BaseAnalysis baseAnalysis);

        void submitBindBankFinish(BaseAnalysis baseAnalysis);

        void getBankInfoFinish(BaseAnalysis baseAnalysis);

        void getBankVerifyCodeFinish(BaseAnalysis baseAnalysis);

        void getBankVerifyCodeError(String errorMsg);
    }
}
