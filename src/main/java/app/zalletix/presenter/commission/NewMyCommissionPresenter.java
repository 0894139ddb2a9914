/*
 * Requests the guider commission info, parses the result string into PerformanceAndCommissionBean
 * and passes it to NewMyCommissionContract.View. The callback request is wrapped with
 * Observable.unsafeCreate, composed with RxSchedulers.request on the activity, and subscribed at
 * once. An int error code and a status error both fail the stream, and _onError logs the message
 * and calls getGuiderCommssionfoFail.
 */
package app.zalletix.presenter.commission;

import android.content.Context;
import android.util.Log;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.customer.PerformanceAndCommissionBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class NewMyCommissionPresenter extends MvpBasePresenter<NewMyCommissionContract.View> {

    public NewMyCommissionPresenter(Context context) {
        super(context);
    }

    /**
     * mContext must be an RxAppCompatActivity, because the compose step casts it before the chain
     * is subscribed.
     */
    public void getGuiderCommssionfo() {
        Observable.unsafeCreate(new Observable.OnSubscribe<PerformanceAndCommissionBean>() {
            @Override
            public void call(Subscriber<? super PerformanceAndCommissionBean> subscriber) {
                RequestApi.getInstance().getGuiderCommssionfo(new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseInfo) throws Exception {
                        Log.i("5644654", "onResult: "+baseInfo.getResult());
                        // JsonAnalysis parses the result string into PerformanceAndCommissionBean,
                        // so the view gets the bean, not the raw response.
                        PerformanceAndCommissionBean commissionBean = JsonAnalysis.getInstance().fromJson(baseInfo.getResult(), PerformanceAndCommissionBean.class);
                        subscriber.onNext(commissionBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The int code becomes the message as decimal text, so the _onError log
                        // shows which code failed; for example, a TYPE_VOLLEY_ERROR failure is
                        // logged as that constant's value.
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onError(BaseAnalysis baseInfo) {
                        super.onError(baseInfo);
                        subscriber.onError(new Throwable(baseInfo.msg()));
                        Log.i("5644654", "onError: "+baseInfo.msg());
                    }
                });
            }
        }).compose(RxSchedulers.<PerformanceAndCommissionBean>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<PerformanceAndCommissionBean>(getView()) {
                    @Override
                    public void _onNext(PerformanceAndCommissionBean commissionBean) {
                        getView().getGuiderCommssionfoSuccess(commissionBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        Log.i("5644654", "error: "+e.getMessage());
                        // The view gets no message; the failure text only reaches the log.
                        getView().getGuiderCommssionfoFail();
                    }
                });
    }


    /**
     * Empty: no fields to release.
     */
    @Override
    public void destroy() {

    }
}
