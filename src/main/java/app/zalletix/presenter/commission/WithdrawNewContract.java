/*
 * Callbacks for the info load, then finish and error callbacks for three submit routes: plain,
 * Wechat and Zfb. Only the plain error carries a message, and the Wechat and Zfb finishes carry
 * partnerTradeNo and desc.
 */
package app.zalletix.presenter.commission;

import app.zalletix.model.javabean.commission.WithdrawCommissionInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface WithdrawNewContract {
    interface View extends MvpView {

        void getWithdrawCommissionInfoFinish(WithdrawCommissionInfoBean bean);

        void submitWithdrawCommissionFinish();

        void submitWithdrawCommissionError(String errorMsg);

        void submitWechatWithdrawCommissionFinish(String partnerTradeNo,String desc);

        void submitWechatWithdrawCommissionError();

        void submitZfbWithdrawCommissionFinish(String partnerTradeNo,String desc);

        void submitZfbWithdrawCommissionError();

        void infoChangeCauseWithdrawlError();
    }
}
