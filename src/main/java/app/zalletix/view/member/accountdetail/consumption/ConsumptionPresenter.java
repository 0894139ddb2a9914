/*
 * Loads pages of consumption records for the current customer. A refresh resets the page counter
 * first. The request wraps a RequestApi callback into an Observable. On success the JSON result is
 * parsed into ConsumptionDetailItemBean, the page counter advances and the bean goes to the view;
 * every error goes to getDataError instead.
 */
package app.zalletix.view.member.accountdetail.consumption;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.member.ConsumptionDetailItemBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * @description 消费明细 presenter
 */
public class ConsumptionPresenter extends MvpBasePresenter<ConsumptionContract.View> {

    ConsumptionPresenter(Context context) {
        super(context);
    }

    void loadConsumptionDetailDataList(final boolean fromRefresh) {
        if (fromRefresh) {
            // Resetting before the request makes getIndexPage return the first page for this call.
            resetPage();
        }
        Observable<ConsumptionDetailItemBean> observable = RxRequest.rxRequest(mContext, new Observable.OnSubscribe<ConsumptionDetailItemBean>() {
            @Override
            public void call(final Subscriber<? super ConsumptionDetailItemBean> subscriber) {
                RequestApi.getInstance().getAccountConsumptionList(Constants.getCustomerId(), getIndexPage(), getPageSize(), new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) {
                        // The result string is parsed with fastjson into the detail bean, which
                        // carries the records and the total.
                        ConsumptionDetailItemBean detailItemBean = new FastJsonFactory().getJson().fromJson(analysis.getResult(), ConsumptionDetailItemBean.class);
                        subscriber.onNext(detailItemBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // Both the server-reported error and the HTTP-status error become a
                        // Throwable, holding either the server message or the status code as text.
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    @Override
                    public void onError(int httpStatus) {
                        subscriber.onError(new Throwable(String.valueOf(httpStatus)));
                    }
                });
            }
        });
        // The request is bound to mContext cast to RxAppCompatActivity, so this presenter must be
        // created with such an activity as its context.
        observable.compose(RxSchedulers.<ConsumptionDetailItemBean>request(((RxAppCompatActivity) mContext)))
                .subscribe(new RxSubscriber<ConsumptionDetailItemBean>(getView()) {
                    @Override
                    public void _onNext(ConsumptionDetailItemBean detailItemBean) {
                        // The page counter advances only on success, so a failed load-more asks
                        // for the same page again.
                        addPage();
                        getView().getAccountConsumptionListSuccess(fromRefresh, detailItemBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().getDataError();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
