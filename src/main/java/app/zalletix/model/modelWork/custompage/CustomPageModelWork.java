/*
 * Wraps the server calls behind a customizable page. Two methods return Observables that send
 * their request only when subscribed, parse the JSON result into a bean, emit it once and
 * complete, or fail with the server's message. The other three methods forward a caller-supplied
 * callback straight to RequestApi, which receives the raw reply. The class keeps no state of its
 * own, so each subscription to a returned Observable sends a fresh request.
 */
package app.zalletix.model.modelWork.custompage;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.view.homepage.custompage.CustomPageContract;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class CustomPageModelWork implements CustomPageContract.Model {

    @Override
    public Observable<TemplateTabListBean> getTemplateTabList(final Context activity, final String customerId, final String templateId, final int pageType) {
        // Nothing is sent when this method is called; the request goes out inside call(), once per
        // subscriber.
        return Observable.create(new Observable.OnSubscribe<TemplateTabListBean>() {
            @Override
            public void call(Subscriber<? super TemplateTabListBean> subscriber) {
                RequestApi.getInstance().getTemplateTabList(customerId, templateId, pageType, new StandardCallback(activity, false, false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // If parsing throws here, onResult exits before onNext, so the subscriber
                        // receives neither an item nor completion from this path.
                        TemplateTabListBean templateTabListBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(),TemplateTabListBean.class);
                        subscriber.onNext(templateTabListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // A reply the server marks as failed reaches the subscriber as a Throwable
                        // carrying only the server's message text.
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
            }
        });
    }

    @Override
    public Observable<CustomerLayoutTypeBean> getCustomerLayoutType(final Context activity, final int customerId, int type) {
        return Observable.create(new Observable.OnSubscribe<CustomerLayoutTypeBean>() {
            @Override
            public void call(Subscriber<? super CustomerLayoutTypeBean> subscriber) {
                // The numeric customer id is sent as its decimal string, for example 42 becomes
                // "42".
                RequestApi.getInstance().getCustomerLayoutType(String.valueOf(customerId), new StandardCallback(activity, true, true) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        CustomerLayoutTypeBean customerLayoutTypeBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(),CustomerLayoutTypeBean.class);
                        subscriber.onNext(customerLayoutTypeBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
            }
        });
    }

    @Override
    public void getEnableSwitchStoreList(String customerId, String businessId, String storeId, StandardCallback callback) {
        // No parsing happens here; the caller's callback handles the reply as it arrives.
        RequestApi.getInstance().getEnableSwitchStoreList(customerId, businessId, storeId, callback);
    }

    @Override
    public void submitSwitchStore(String storeId, StandardCallback callback) {
        // The second request argument is always passed as an empty string from this method.
        RequestApi.getInstance().submitSwitchStore(storeId, "", callback);
    }

    @Override
    public void getDefaultDelivery(StandardCallback callback) {
        // Asks for delivery details of the customer in Constants, with page argument 0 and size
        // 20, at the location stored on App.context when the call is made.
        RequestApi.getInstance().getDeliveryDetailList(Constants.getCustomerId(), 0,20,
                App.context.customerLng,
                App.context.customerLat,callback);
    }
}
