/*
 * Shows a coupon's details for a points exchange and submits the exchange, passing each result to
 * the view. Both requests go through RxSchedulers.request with mContext cast to
 * RxAppCompatActivity, so create this presenter with such an activity. Load failures get no view
 * call, while submit failures reach the view as a toast.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.model.javabean.coupon.CouponDetailBean;
import app.zalletix.model.javabean.integral.IntegralExchangeResultBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;

/**
 * Description：积分兑换优惠券详情
 */

public class IntegralExchangeProDetailPresenter extends MvpBasePresenter<IntegralExchangeProDetailContract.View>{

    /**
     * Typed as the concrete model rather than the contract interface. destroy sets it to null, so
     * no request may start afterwards.
     */
    private IntegralExchangeProDetailModel mModel = new IntegralExchangeProDetailModel();

    public IntegralExchangeProDetailPresenter(Context context) {
        super(context);
    }

    /**
     * The caller supplies customerId, while other presenters read it from Constants.
     */
    public void getCouponInfo(String customerId, String couponId) {
        mModel.getCouponInfo(mContext, customerId, couponId)
                .compose(RxSchedulers.<CouponDetailBean>request((RxAppCompatActivity) mContext, getView(), true))
                .subscribe(new RxSubscriber<CouponDetailBean>(getView()) {
                    @Override
                    public void _onNext(CouponDetailBean couponDetailBean) {
                        // Receives the CouponDetailBean parsed by the model.
                        getView().showIntegralExcnangeDetailData(couponDetailBean);
                    }
                    @Override
                    public void _onError(Throwable e) {
                    }
                });
    }

    public void submitPointExchange(String customerId, String couponId) {
        // Shares the request setup with getCouponInfo, differing only in the model call and the
        // view callbacks.
        mModel.submitPointExchange(mContext, customerId, couponId)
                .compose(RxSchedulers.<IntegralExchangeResultBean>request((RxAppCompatActivity) mContext, getView(), true))
                .subscribe(new RxSubscriber<IntegralExchangeResultBean>(getView()) {
                    @Override
                    public void _onNext(IntegralExchangeResultBean exchangeResultBean) {
                        // Receives the result bean parsed from the submit response.
                        getView().showExchangeResultData(exchangeResultBean);
                    }
                    @Override
                    public void _onError(Throwable e) {
                        // The message is the server's reason for refusing the exchange.
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {
        mModel = null;
    }
}
