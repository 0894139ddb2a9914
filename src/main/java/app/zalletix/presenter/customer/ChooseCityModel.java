/*
 * Fetches two area libraries from the server and exposes each as an Observable of AreaBean built
 * with RxRequest.rxRequest. Both methods follow the same flow. The request runs on subscription,
 * and the result is parsed with JsonAnalysis and emitted once before completion. A failure becomes
 * onError carrying either the numeric error code as text or the server's message.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.model.javabean.customer.AreaBean;

import com.sylarix.androidframe.framework.v1.support.MvpModel;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class ChooseCityModel implements MvpModel {

    /**
     * 获取首页地址库
     *
     * @param context
     * @param customerId
     * @return
     */
    public Observable<AreaBean> getScanPurchaseAreaList(final Context context, final int customerId) {
        return RxRequest.rxRequest(context, new Observable.OnSubscribe<AreaBean>() {
            @Override
            public void call(final Subscriber<? super AreaBean> subscriber) {
                RequestApi.getInstance().getScanPurchaseAreaList(customerId, new StandardCallback(context) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // The result is parsed without checking success or emptiness, so what the
                        // subscriber receives for an empty body depends on JsonAnalysis.fromJson.
                        AreaBean areaBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), AreaBean.class);
                        subscriber.onNext(areaBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int error) {
                        // The int code becomes the Throwable message; for example, code 3 gives
                        // the message "3", so subscribers see a number rather than readable text.
                        subscriber.onError(new Throwable(String.valueOf(error)));
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // StandardCallback's default server-error handling runs before the error
                        // is passed to the subscriber.
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });
    }

    /**
     * 配送地址库
     *
     * @param context
     * @return
     */
    public Observable<AreaBean> getCatefingAreaList(final Context context) {
        // Same flow as getScanPurchaseAreaList, except that this request takes no customer id.
        return RxRequest.rxRequest(context, new Observable.OnSubscribe<AreaBean>() {
            @Override
            public void call(final Subscriber<? super AreaBean> subscriber) {
                RequestApi.getInstance().getCatefingAreaList(new StandardCallback(context) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        AreaBean areaBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), AreaBean.class);
                        subscriber.onNext(areaBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int error) {
                        subscriber.onError(new Throwable(String.valueOf(error)));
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



    /**
     * The model holds no state, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }
}
