/*
 * Adapts two callback-based RequestApi calls, the service collect list and a collect-state change,
 * into Rx Observables. Each subscription sends one request: onResult emits and completes,
 * onError(BaseAnalysis) fails the stream with the server message, and onError(int) fails it only
 * for TYPE_VOLLEY_ERROR.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.customer.ServiceCollectListBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class ServiceCollectModel implements ServiceCollectContract.Model {

    @Override
    public Observable<ServiceCollectListBean> getServiceFavorList(final Context mContext, final String customerId, final String pageIndex, final String pageSize) {
        // Observable.create defers the request until subscription, and each new subscriber sends
        // its own request.
        return Observable.create(new Observable.OnSubscribe<ServiceCollectListBean>() {
            @Override
            public void call(final Subscriber<? super ServiceCollectListBean> subscriber) {
                RequestApi.getInstance().getServiceFavorList(customerId, pageIndex,pageSize,
                        new StandardCallback(mContext, false, false) {
                            @Override
                            public void onResult(BaseAnalysis analysis) throws Exception {
                                // With no analysis or an empty result, the stream completes
                                // without any item, so subscribers get no onNext.
                                if(analysis != null && !StringUtils.isEmpty(analysis.getResult())){
                                    // The result text is parsed into a ServiceCollectListBean
                                    // before it is emitted.
                                    ServiceCollectListBean serviceCollectListBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(),ServiceCollectListBean.class);
                                    subscriber.onNext(serviceCollectListBean);
                                }
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                // The base handling runs before the stream is failed with the
                                // server message.
                                super.onError(baseAnalysis);
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            @Override
                            public void onError(int i) {
                                // A failed status comes on to onError(BaseAnalysis) with its msg.
                                if (i == TYPE_VOLLEY_ERROR) {
                                    // Only this code fails the stream here, with a message ending
                                    // in the code's value; any other int code emits nothing from
                                    // this overload.
                                    subscriber.onError(new Throwable("Request failed: " + i));
                                }
                            }
                        });
            }
        });
    }

    @Override
    public Observable<String> submitCollectState(final Context mContext, final String customerId, final String itemNo, final String collectSign) {
        // Follows the same request pattern as above, but there is no empty check: the raw result
        // text is emitted as it is, then the stream completes.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                RequestApi.getInstance().submitCollectState(customerId, itemNo, collectSign,
                        new StandardCallback(mContext, false, false) {
                            @Override
                            public void onResult(BaseAnalysis analysis) throws Exception {
                                subscriber.onNext(analysis.getResult());
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                super.onError(baseAnalysis);
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            @Override
                            public void onError(int i) {
                                // A failed status comes on to onError(BaseAnalysis) with its msg.
                                if (i == TYPE_VOLLEY_ERROR) {
                                    // As in the list request, other int codes emit nothing from
                                    // this overload.
                                    subscriber.onError(new Throwable("Request failed: " + i));
                                }
                            }
                        });
            }
        });
    }
}
