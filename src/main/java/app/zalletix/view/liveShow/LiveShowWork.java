/*
 * Wraps each live-show server request in an RxJava Observable that implements
 * LiveShowContract.Work. Every method follows one pattern: on subscribe it calls the matching
 * RequestApi method with a StandardCallback, emits one value and completes on success, or ends the
 * stream with a Throwable carrying a message on failure. Six of the seven requests send the
 * current customer id from Constants, and three send the business id of Constants.cust, which must
 * be non-null when those requests start. Nothing is scheduled here, so threading and lifecycle
 * come from however the caller composes the returned Observable.
 */
package app.zalletix.view.liveShow;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.NewCustomerMineInfoBean;
import app.zalletix.model.javabean.liveShow.LiveBean;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class LiveShowWork implements LiveShowContract.Work {
    @Override
    public Observable<BaseAnalysis> getRTMPPlayURL(Context context, String liveId) {
        // The OnSubscribe body runs once per subscriber, so building the Observable sends nothing,
        // and each new subscription sends the request again.
        return Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                // The customer id is converted to text for this call, and the business id is read
                // from Constants.cust at subscribe time, so a null cust throws a
                // NullPointerException here.
                RequestApi.getInstance().getRTMPPlayURL(String.valueOf(Constants.getCustomerId()),
                        Constants.cust.getBusinessId(), liveId, new StandardCallback(context, true) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                // onNext then onCompleted, so a successful call gives the
                                // subscriber exactly one BaseAnalysis, which it parses itself.
                                subscriber.onNext(baseAnalysis);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                // super.onError runs first so the base callback's own handling
                                // still happens before the stream ends, and the Throwable carries
                                // the server's msg() text, which a subscriber can show directly.
                                super.onError(baseAnalysis);
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            @Override
                            public void onError(int i) {
                                // A failed status goes on to onError(BaseAnalysis), so only a network
                                // failure ends the stream here.
                                if (i == TYPE_VOLLEY_ERROR) {
                                    // The message is the callback's error-toast text because this
                                    // path has no BaseAnalysis to read a message from.
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }
                        });
            }
        });
    }

    @Override
    public Observable<BaseAnalysis> getVODPlayURL(Context context, String liveId) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getVODPlayURL(String.valueOf(Constants.getCustomerId()),
                        Constants.cust.getBusinessId(), liveId, new StandardCallback(context, false, false) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                subscriber.onNext(baseAnalysis);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                super.onError(baseAnalysis);
                                // Unlike every other method here, the error message is the whole
                                // response JSON as text rather than msg(), so a subscriber that
                                // shows e.getMessage() would show raw JSON.
                                subscriber.onError(new Throwable(baseAnalysis.getJson().toString()));
                            }

                            @Override
                            public void onError(int i) {
                                if (i == TYPE_VOLLEY_ERROR) {
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }
                        });
            }
        });
    }

    @Override
    public Observable<LiveBean> getLiveInfo(Context context, String liveId) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<LiveBean>() {
            @Override
            public void call(Subscriber<? super LiveBean> subscriber) {
                RequestApi.getInstance().getLiveInfo(String.valueOf(Constants.getCustomerId()),
                        liveId, new StandardCallback(context, true) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                // fromJson runs inside onResult, which may throw, so a parse
                                // exception leaves before onNext and no LiveBean is emitted.
                                LiveBean liveBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), LiveBean.class);
                                subscriber.onNext(liveBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                super.onError(baseAnalysis);
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            @Override
                            public void onError(int i) {
                                if (i == TYPE_VOLLEY_ERROR) {
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }
                        });
            }
        });
    }

    @Override
    public Observable<NewCustomerMineInfoBean> getCustomerMineInfo(Context context) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<NewCustomerMineInfoBean>() {
            @Override
            public void call(Subscriber<? super NewCustomerMineInfoBean> subscriber) {
                RequestApi.getInstance().getCustomerMineInfo(Constants.getCustomerId(), new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        NewCustomerMineInfoBean infoData =
                                JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(),
                                        NewCustomerMineInfoBean.class);
                        subscriber.onNext(infoData);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {
                        if (i == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        });
    }

    /**
     * Emits the raw BaseAnalysis, so the subscriber parses the item list.
     */
    @Override
    public Observable<BaseAnalysis> getLiveItemList(Context context, String liveId) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getLiveItemList(String.valueOf(Constants.getCustomerId()),
                        liveId, new StandardCallback(context, true) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                subscriber.onNext(baseAnalysis);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                super.onError(baseAnalysis);
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            @Override
                            public void onError(int i) {
                                if (i == TYPE_VOLLEY_ERROR) {
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }
                        });
            }
        });
    }

    @Override
    public Observable<Integer> getLiveStatus(Context context, String liveId) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                RequestApi.getInstance().getLiveStatus(liveId,
                        Constants.cust.getBusinessId(), new StandardCallback(context, false, false) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                // Only the status field of the result is read. For a result whose
                                // status is 2, the subscriber receives the Integer 2.
                                int status = baseAnalysis.getIntFromResult("status");
                                subscriber.onNext(status);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                super.onError(baseAnalysis);
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            @Override
                            public void onError(int i) {
                                if (i == TYPE_VOLLEY_ERROR) {
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }
                        });
            }
        });
    }

    @Override
    public Observable<BaseAnalysis> submitCustomerLeaveLiveChannel(Context context, String liveId) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().submitCustomerLeaveLiveChannel(String.valueOf(Constants.getCustomerId()),
                        liveId, new StandardCallback(context, false, false) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                subscriber.onNext(baseAnalysis);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                super.onError(baseAnalysis);
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            @Override
                            public void onError(int i) {
                                if (i == TYPE_VOLLEY_ERROR) {
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }
                        });
            }
        });
    }
}
