package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.model.javabean.customer.RechargeBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * Contract of the recharge-card screen: check a card, then move its value to the balance.
 */
public interface RechargeCardContract {

    interface View extends MvpView {

        void showCheckRechargeDialog(RechargeBean responseObject);

        void showRechargeResultSuccess(RechargeBean responseObject);
    }

    interface Model {

        Observable<RechargeBean> getRechargeableCardInfo(Context context, String customerId, String cardNo, String verifyCode);

        Observable<RechargeBean> submitRechargeableCardToAccountBalance(Context context, String customerId, String cardNo, String verifyCode);
    }

    interface Presenter {

        void getRechargeableCardInfo(String customerId, String cardNo, String verifyCode);

        void submitRechargeableCardToAccountBalance(String customerId, String cardNo, String verifyCode);
    }
}
