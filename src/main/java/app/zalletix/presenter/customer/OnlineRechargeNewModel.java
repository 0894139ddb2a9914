/*
 * Turns the recharge info, order and result requests into RxJava Observables for the new recharge
 * screen. The only difference from OnlineRechargeModel is that info comes from
 * getOnlineRechargeInfoNew and parses into OnlineRechargeBeanNew. Observable.create defers each
 * RequestApi call until subscription. onResult parses the result with JsonAnalysis, emits the bean
 * once and completes. A BaseAnalysis error becomes a Throwable carrying the server's message.
 * Nothing is stored between calls, so every subscription sends a fresh request and callers decide
 * the order of the three steps.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.customer.OnlineRechargeBeanNew;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class OnlineRechargeNewModel implements OnlineRechargeNewContract.Model {


    @Override
    public Observable<OnlineRechargeBeanNew> getOnlineRechargeInfo(final Context context, final String customerId, final String goodsId) {
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeBeanNew>() {
            @Override
            public void call(final Subscriber<? super OnlineRechargeBeanNew> subscriber) {
                // Uses the newer info endpoint with a fixed "0" between customerId and goodsId.
                // Changing it changes the request sent for every caller of this method.
                RequestApi.getInstance().getOnlineRechargeInfoNew(customerId,"0", goodsId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // OnlineRechargeNewPresenter hands the parsed bean to the view's setData.
                        OnlineRechargeBeanNew orbn=JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(),OnlineRechargeBeanNew.class);
                        subscriber.onNext(orbn);
                        subscriber.onCompleted();

                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
            }
        });
    }

    /**
     * 充值下单
     */
    @Override
    public Observable<ThirdPartyPayBean> submitNewPayOnlineRecharge(final Context context, final String
            goodId, final String selectId) {
        // Places the order exactly as OnlineRechargeModel does. goodId and selectId, named amount
        // and payMethod in the contract, are forwarded to RequestApi in the same order.
        return Observable.create(new Observable.OnSubscribe<ThirdPartyPayBean>() {
            @Override
            public void call(final Subscriber<? super ThirdPartyPayBean> subscriber) {
                RequestApi.getInstance().submitNewPayOnlineRecharge(goodId, selectId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        ThirdPartyPayBean payBean = JsonAnalysis.
                                getInstance().fromJson(baseAnalysis.getResult(), ThirdPartyPayBean.class);
                        subscriber.onNext(payBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
            }
        });
    }

    @Override
    public Observable<OnlineRechargeSuccessBean> getRechargeSuccessInfo(final Context context, final String customerId, final String goodsId) {
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeSuccessBean>() {
            @Override
            public void call(final Subscriber<? super OnlineRechargeSuccessBean> subscriber) {
                // The second argument, named orderId in the contract and goodsId here, goes
                // unchanged to RequestApi.getRechargeSuccessInfo.
                RequestApi.getInstance().getRechargeSuccessInfo(customerId, goodsId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        OnlineRechargeSuccessBean model = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), OnlineRechargeSuccessBean.class);
                        subscriber.onNext(model);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
            }
        });
    }

}
