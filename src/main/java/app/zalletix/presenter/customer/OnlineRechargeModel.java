/*
 * Turns three recharge requests into RxJava Observables: fetching the recharge info for a customer
 * and goods item, placing a recharge order that returns third-party pay data, and fetching the
 * result after payment. Each follows the same pattern. Observable.create defers the RequestApi
 * call until subscription. onResult parses the result string with JsonAnalysis into the target
 * bean, emits it once and completes. A BaseAnalysis error becomes a Throwable carrying the
 * server's message. No state is kept between calls, so each subscription sends its own request.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class OnlineRechargeModel implements OnlineRechargeContract.Model {


    @Override
    public Observable<OnlineRechargeBean> getOnlineRechargeInfo(final Context context, final String customerId, final String goodsId) {
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeBean>() {
            @Override
            public void call(final Subscriber<? super OnlineRechargeBean> subscriber) {
                // customerId and goodsId are forwarded unchanged. An error result ends the stream
                // through onError with the text of baseAnalysis.msg().
                RequestApi.getInstance().getOnlineRechargeInfo(customerId, goodsId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // If the result string is empty or has missing fields, whatever
                        // JsonAnalysis produces is emitted as is. No check is made here before
                        // onNext.
                        OnlineRechargeBean model = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), OnlineRechargeBean.class);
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

    /**
     * 充值下单
     */
    @Override
    public Observable<ThirdPartyPayBean> submitNewPayOnlineRecharge(final Context context, final String
            goodId, final String selectId) {
        // The contract names these parameters amount and payMethod, but here they arrive as goodId
        // and selectId. They are passed to RequestApi in that same order, so callers must keep the
        // positions.
        return Observable.create(new Observable.OnSubscribe<ThirdPartyPayBean>() {
            @Override
            public void call(final Subscriber<? super ThirdPartyPayBean> subscriber) {
                RequestApi.getInstance().submitNewPayOnlineRecharge(goodId, selectId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // This pay bean is the value that presenters pass on to the view's
                        // startPay.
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
        // The contract names the second parameter orderId, while here it is goodsId. It is
        // forwarded as the second argument of RequestApi.getRechargeSuccessInfo.
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeSuccessBean>() {
            @Override
            public void call(final Subscriber<? super OnlineRechargeSuccessBean> subscriber) {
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
