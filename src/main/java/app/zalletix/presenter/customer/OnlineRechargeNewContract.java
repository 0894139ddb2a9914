/*
 * Same three-step recharge contract as OnlineRechargeContract, except that the recharge info and
 * the confirmation dialog use OnlineRechargeBeanNew. The order and result steps keep
 * ThirdPartyPayBean and OnlineRechargeSuccessBean. OnlineRechargeNewModel and
 * OnlineRechargeNewPresenter implement the Model and Presenter parts.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.model.javabean.customer.OnlineRechargeBeanNew;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface OnlineRechargeNewContract {
    /**
     * OnlineRechargeNewPresenter calls setData, startPay and showRechargeResultSuccess from this
     * list, and the inherited showToast on any failure.
     */
    interface View extends MvpView {

        void setData(OnlineRechargeBeanNew mRechargeBean);

        void showCheckRechargeDialog(OnlineRechargeBeanNew mRechargeBean);

        void startPay(ThirdPartyPayBean bean);

        void showRechargeResultSuccess(OnlineRechargeSuccessBean successBean);
    }

    interface Model {

        Observable<OnlineRechargeBeanNew> getOnlineRechargeInfo(Context context, String customerId, String goodsId);

        Observable<ThirdPartyPayBean> submitNewPayOnlineRecharge(Context context, String amount, String payMethod);

        Observable<OnlineRechargeSuccessBean> getRechargeSuccessInfo(Context context, String customerId, String orderId);
    }

    interface Presenter {

        void getOnlineRechargeInfo(String customerId, String goodsId);

        void submitNewPayOnlineRecharge(String amount, String payMethod);

        void getRechargeSuccessInfo(String customerId, String orderId);
    }
}
