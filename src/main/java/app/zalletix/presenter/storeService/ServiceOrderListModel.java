/*
 * Model for the service order list and the refund list that wraps two RequestApi calls into
 * Observables of ServiceOrderListBean. Paging values arrive as strings from the presenter. Each
 * subscription sends one request, parses the result into the bean, emits it and completes.
 * Failures surface as onError in two ways: network-level errors carry the callback's error toast
 * text, and analysis errors carry the server message, so a subscriber can show either one as a
 * toast.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.storeService.ServiceOrderListBean;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

/**
 * Describe : 服务订单列表M层
 */

public class ServiceOrderListModel implements ServiceOrderListContract.Model {

    /**
     * The four query values are passed positionally to RequestApi, with dataType forwarded
     * unchanged.
     */
    @Override
    public Observable<ServiceOrderListBean> getCustomerServiceOrderList(final Context context, final String customerId, final String pageIndex, final String pageSize, final String dataType) {
        return Observable.create(new Observable.OnSubscribe<ServiceOrderListBean>() {

            @Override
            public void call(final Subscriber<? super ServiceOrderListBean> subscriber) {
                RequestApi.getInstance().getCustomerServiceOrderList(customerId, pageIndex, pageSize, dataType, new StandardCallback(context, true, false) {
                    @Override
                    public void onError(int statusCode) {
                        // A failed status comes on to onError(BaseAnalysis) with its msg.
                        if (statusCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // The result is parsed without checking success(); the bean is emitted
                        // once and the stream completes.
                        ServiceOrderListBean orderList = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ServiceOrderListBean.class);
                        subscriber.onNext(orderList);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                });
            }
        });
    }

    @Override
    public Observable<ServiceOrderListBean> getCustomerServiceRefundList(final Context context, final String customerId, final String pageIndex, final String pageSize, final String moneyId) {
        return Observable.create(new Observable.OnSubscribe<ServiceOrderListBean>() {

            @Override
            public void call(final Subscriber<? super ServiceOrderListBean> subscriber) {
                // Unlike the order list, the refund list sends its parameters as a map. The keys
                // are the request's field names, so changing their spelling changes what the
                // server receives.
                HashMap<String,String> map = new HashMap<>();
                map.put("CustomerId",customerId);
                map.put("PageIndex",pageIndex);
                map.put("PageSize",pageSize);
                map.put("MoneyId",moneyId);
                RequestApi.getInstance().getCustomerServiceRefundList(map, new StandardCallback(context,true,false) {
                    @Override
                    public void onError(int code) {
                        // As with the order list, only the network error type becomes onError; any
                        // other code leaves the stream open.
                        if (code == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        ServiceOrderListBean serviceOrderListBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(),ServiceOrderListBean.class);
                        subscriber.onNext(serviceOrderListBean);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }


}
