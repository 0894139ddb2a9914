/*
 * Wraps two request API calls in Observables that each emit one value and then complete: one loads
 * an exchange item's detail and the other submits an exchange of a chosen quantity and sku. The
 * request is sent when the Observable is subscribed, because Observable.create runs its body for
 * each subscription. A server error that carries a message reaches the subscriber as onError, with
 * that message as the Throwable's message, so the presenter can read it with getMessage.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.integral.IntegralAmountDetailBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * Description：积分兑换详情
 */

public class IntegralAmountExchangeDetailModel implements IntegralAmountExchangeDetailContract.Model {
    @Override
    public Observable<IntegralAmountDetailBean> getPointsAndAmountExchangeItemDetail(final Context context, final String pointsExchangeId) {
        // Each subscription sends a new request, and nothing is cached between subscribers.
        return Observable.create(new Observable.OnSubscribe<IntegralAmountDetailBean>() {
            @Override
            public void call(final Subscriber<? super IntegralAmountDetailBean> subscriber) {
                RequestApi.getInstance().getPointsAndAmountExchangeItemDetail(pointsExchangeId, new StandardCallback(context) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The whole result payload is parsed into IntegralAmountDetailBean and
                        // emitted once, then onCompleted ends the stream.
                        IntegralAmountDetailBean integralAmountDetailBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), IntegralAmountDetailBean.class);
                        subscriber.onNext(integralAmountDetailBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // Runs the base callback's error handling first, then forwards the
                        // server's msg to the subscriber.
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
            }
        });
    }


    @Override
    public Observable<String> submitPointsAndAmountExchangeItem(final Context context, final String pointsExchangeItemId,
                                                                final int itemNum, final String skuId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The server's answer comes back through the callback, so the Observable emits
                // asynchronously after call returns.
                RequestApi.getInstance().submitPointsAndAmountExchangeItem(pointsExchangeItemId, itemNum, skuId, new StandardCallback(context) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // Reads exchangeDetailsId from the result. A blank value is replaced by an
                        // empty string, and any other value is read a second time and emitted as
                        // is.
                        String exchangeDetailsId = StringUtils.isBlank(baseAnalysis.getStringFromResult("exchangeDetailsId")) ? "" :
                                baseAnalysis.getStringFromResult("exchangeDetailsId");
                        subscriber.onNext(exchangeDetailsId);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // Runs base handling, then passes the msg on, where the presenter shows it
                        // through submitFailResult.
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
            }
        });
    }
}
