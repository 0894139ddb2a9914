/*
 * Requests location-based data: a custom list for a template and a list of stores near a point,
 * plus one pass-through request with a caller callback. Numeric ids, longitude and latitude are
 * turned into strings by concatenation before going to RequestApi. Both Observable methods emit
 * the raw BaseAnalysis without parsing it, so subscribers must read the result themselves. The
 * store-list request takes customer and business ids from Constants at subscription time instead
 * of from parameters.
 */
package app.zalletix.model.modelWork.found;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.presenter.found.TempFoundContract;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class FoundModelWork implements TempFoundContract.Work {

    /**
     * Each number becomes text through concatenation, so a longitude of 116.3 is sent as "116.3"
     * and a customer id of 7 as "7"; the callback receives the reply directly.
     */
    public void getUpdateCustomerFound(int customerId, double customerLng, double customerLat, String version, int pageIndex, int pageSize, StandardCallback callback) {
        RequestApi.getInstance().getUpdateCustomerFound(customerId + "",
                customerLng + "",
                customerLat + "",
                version,
                pageIndex,pageSize,
                callback);
    }

    /**
     *发布页自定义接口
     */
    @Override
    public Observable<BaseAnalysis> getCustomFoundData(final Context context, final int customerId, final double customerLng,
                                                       final double customerLat, final int pageIndex, final int pageSize,
                                                       final String version, final String templateId){
        // The request is deferred until subscription, and each subscriber triggers its own
        // request.
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance()
                        .getCustomFoundList(customerId + "", customerLng + "", customerLat + "",
                                pageIndex, pageSize, version,templateId,
                                new StandardCallback(context) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                // The whole BaseAnalysis is passed on, so paging fields and the
                                // list stay in the subscriber's hands.
                                subscriber.onNext(baseAnalysis);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                // The inherited error handling runs first, then the subscriber is
                                // failed with the server's message.
                                super.onError(baseAnalysis);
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
    public Observable<BaseAnalysis> getStoreListByLocation(final Context context, final double customerLng, final double customerLat,
                                                           final String cityName, final int storeIndex, final int storePageSize) {
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                // Constants.cust is read when a subscriber arrives, not when this method is
                // called, so it must be non-null by then or getBusinessId throws a
                // NullPointerException inside call().
                RequestApi.getInstance()
                        .getStoreListByLocation(Constants.getCustomerId(), Constants.cust.getBusinessId(), customerLng + "", customerLat + "", cityName,
                                storeIndex, storePageSize,
                                new StandardCallback(context) {
                                    @Override
                                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                        subscriber.onNext(baseAnalysis);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onError(BaseAnalysis baseAnalysis) {
                                        super.onError(baseAnalysis);
                                        // Same order as the custom list: inherited handling first,
                                        // then the subscriber error with the message text.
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
