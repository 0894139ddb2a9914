/*
 * Wraps each store-service request on RequestApi in an RxJava Observable for the subscribe
 * contract's Work role. All five methods follow one pattern. Nothing is sent until something
 * subscribes, and each subscription sends its own request. The result string of a successful reply
 * is parsed as JSON into the matching bean, which is emitted as the single item before completion.
 * A missing reply or an empty result still completes, but with a null item, so subscribers must
 * check for null. A failure reported by the server ends the stream with onError carrying the
 * server's msg, except for the order check, which passes the whole reply JSON.
 */
package app.zalletix.view.storeService.subscribe;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.storeService.ReservationDateListBean;
import app.zalletix.model.javabean.storeService.ReservationTimeListBean;
import app.zalletix.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.model.javabean.storeService.ServiceSkuInfoBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class ServiceSubscribeWork implements ServiceSubscribeContract.Work {
    @Override
    public Observable<ServiceSkuInfoBean> getServiceSkuInfo(final Context context, final String serviceId) {
        // Observable.create defers the work, so the request is made inside call for every
        // subscriber rather than once when this method returns.
        return Observable.create(new Observable.OnSubscribe<ServiceSkuInfoBean>() {
            @Override
            public void call(final Subscriber<? super ServiceSkuInfoBean> subscriber) {
                RequestApi.getInstance().getServiceSkuInfo(serviceId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        ServiceSkuInfoBean serviceSkuInfoBean = null;
                        // A null reply and an empty result are both treated as no data, so the
                        // bean stays null and the parser is never called.
                        if ((baseAnalysis != null) && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                            serviceSkuInfoBean = JsonAnalysis.getInstance()
                                    .fromJson(baseAnalysis.getResult(), ServiceSkuInfoBean.class);
                        }
                        // Calling onNext and then onCompleted gives exactly one item per
                        // subscription. If fromJson throws, neither call is reached and the
                        // exception leaves onResult, which is declared to throw Exception.
                        subscriber.onNext(serviceSkuInfoBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // The superclass handler runs first. The failure is then wrapped in a
                        // Throwable whose message is the server's msg, so subscribers read it with
                        // getMessage().
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int errorType) {
                    }
                });
            }
        });
    }

    /**
     * Fetches the bookable dates for a service, with the same emit, complete and error path as
     * getServiceSkuInfo.
     */
    @Override
    public Observable<ReservationDateListBean> getServiceReservationDateList(final Context context, final String serviceId) {
        return Observable.create(new Observable.OnSubscribe<ReservationDateListBean>() {
            @Override
            public void call(final Subscriber<? super ReservationDateListBean> subscriber) {
                RequestApi.getInstance().getServiceReservationDateList(serviceId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        ReservationDateListBean dateListBean = null;
                        if ((baseAnalysis != null) && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                            dateListBean = JsonAnalysis.getInstance()
                                    .fromJson(baseAnalysis.getResult(), ReservationDateListBean.class);
                        }
                        subscriber.onNext(dateListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int errorType) {
                    }
                });
            }
        });
    }

    /**
     * Fetches time slots for one date, narrowed by SKU and quantity. All four values go through as
     * strings unchanged, so the caller must format them as the request expects.
     */
    @Override
    public Observable<ReservationTimeListBean> getServiceReservationTimeList(final Context context, final String serviceId,
                                                                             final String date, final String skuId, final String num) {
        return Observable.create(new Observable.OnSubscribe<ReservationTimeListBean>() {
            @Override
            public void call(final Subscriber<? super ReservationTimeListBean> subscriber) {
                RequestApi.getInstance().getServiceReservationTimeList(serviceId, date, skuId, num, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // Despite its name, this variable holds the time list parsed from this
                        // reply.
                        ReservationTimeListBean dateListBean = null;
                        if ((baseAnalysis != null) && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                            dateListBean = JsonAnalysis.getInstance()
                                    .fromJson(baseAnalysis.getResult(), ReservationTimeListBean.class);
                        }
                        subscriber.onNext(dateListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int errorType) {
                    }
                });
            }
        });
    }

    /**
     * Sends the full set of booking choices (service, SKU, quantity, date, time and person number)
     * in one request and emits the server's check result.
     */
    @Override
    public Observable<ServiceOrderCheckBean> submitServiceOrderCheck(final Context context, final String serviceId,
                                                                     final String skuId, final String num, final String date,
                                                                     final String time, final String personNo) {
        return Observable.create(new Observable.OnSubscribe<ServiceOrderCheckBean>() {
            @Override
            public void call(final Subscriber<? super ServiceOrderCheckBean> subscriber) {
                RequestApi.getInstance().submitServiceOrderCheck(serviceId, skuId, num, date, time, personNo, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        ServiceOrderCheckBean dateListBean = null;
                        if ((baseAnalysis != null) && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                            dateListBean = JsonAnalysis.getInstance()
                                    .fromJson(baseAnalysis.getResult(), ServiceOrderCheckBean.class);
                        }
                        subscriber.onNext(dateListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // Unlike the other methods, this error message is the whole reply JSON as
                        // a string, so a subscriber can parse fields beyond msg out of
                        // getMessage().
                        subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                    }

                    @Override
                    public void onError(int errorType) {
                    }
                });
            }
        });
    }

    /**
     * Fetches the person list for a service, SKU, item count, date and time. The values are passed
     * to RequestApi in that order, which differs from the parameter order of
     * submitServiceOrderCheck.
     */
    @Override
    public Observable<ServicePersonLisBean> getServicePersonList(final Context context, final String serviceId,
                                                                 final String skuId, final String itemNum,
                                                                 final String date, final String time) {
        return Observable.create(new Observable.OnSubscribe<ServicePersonLisBean>() {
            @Override
            public void call(final Subscriber<? super ServicePersonLisBean> subscriber) {
                RequestApi.getInstance().getServicePersonList(serviceId, skuId, itemNum, date, time, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        ServicePersonLisBean servicePersonLisBean = null;
                        if ((baseAnalysis != null) && !StringUtils.isEmpty(baseAnalysis.getResult())) {
                            servicePersonLisBean = JsonAnalysis.getInstance()
                                    .fromJson(baseAnalysis.getResult(), ServicePersonLisBean.class);
                        }
                        // As in the other methods, a null bean is emitted when the reply carries
                        // no result.
                        subscriber.onNext(servicePersonLisBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int errorType) {
                    }
                });
            }
        });
    }


}
