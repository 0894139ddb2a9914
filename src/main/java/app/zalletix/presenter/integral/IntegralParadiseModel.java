/*
 * Loads the points exchange page from two sources. The points-and-amount list is a plain request
 * that emits the parsed bean. The new points list takes two stages: the response is parsed into a
 * bean kept in a field, and its homeDataList string goes to a CustomDataManager. That manager then
 * calls back into this class, which emits and completes through the stored subscriber. Because the
 * pending bean and subscriber live in fields, a second new-list load started before the first
 * finishes overwrites them.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.integral.IntegralExchangePageBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataCallback;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataManager;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Description：积分商城页面
 */

public class IntegralParadiseModel implements IntegralParadiseContract.Model, CustomDataCallback {
    /**
     * Created on the first new-list response and reused afterwards, with this model as its
     * callback.
     */
    private CustomDataManager mCustomDataManager;
    /**
     * Bean from the latest new-list response, held until its custom view data has been parsed.
     */
    private IntegralExchangePageBean model;
    /**
     * Subscriber of the latest new-list load. The CustomDataCallback methods emit to it.
     */
    private Subscriber mSubscriber;
    @Override
    public Observable<IntegralExchangePageBean> getNewPointExchaneList(final Context context, final String customerId, final int pageIndex, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<IntegralExchangePageBean>() {
            @Override
            public void call(final Subscriber<? super IntegralExchangePageBean> subscriber) {
                // Stored so the callback methods, which cannot reach this local parameter, can
                // finish the stream.
                mSubscriber = subscriber;
                RequestApi.getInstance().getNewPointExchaneList(customerId, pageIndex, pageSize, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        model = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), IntegralExchangePageBean.class);
                        if (mCustomDataManager == null) {
                            mCustomDataManager = new CustomDataManager(context, IntegralParadiseModel.this);
                        }
                        String viewData = baseAnalysis.getStringFromResult("homeDataList");
                        // The manager reports back through requestSuccess(List) or requestError,
                        // and either one emits the stored bean.
                        mCustomDataManager.parseViewData(viewData, "0");
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // Errors go straight to the local subscriber, which is the same object as
                        // mSubscriber for this load.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        // A failed status comes on to onError(BaseAnalysis) with its msg.
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            // A network-level failure carries the callback's generic text from
                            // getErrorToast. Other codes produce nothing.
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        });
    }

    @Override
    public Observable<IntegralExchangePageBean> getPointsAndAmountExchangeList(final Context context, final int pageIndex, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<IntegralExchangePageBean>() {
            @Override
            public void call(final Subscriber<? super IntegralExchangePageBean> subscriber) {
                RequestApi.getInstance().getPointsAndAmountExchangeList(pageIndex, pageSize, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // This source has no custom-data stage, so the parsed bean is emitted at
                        // once.
                        IntegralExchangePageBean integralExchangePageBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), IntegralExchangePageBean.class);
                        subscriber.onNext(integralExchangePageBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        // A failed status comes on to onError(BaseAnalysis) with its msg.
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        });
    }

    /**
     * This two-argument variant does nothing, so only the single-list callback and requestError
     * complete a new-list load.
     */
    @Override
    public void requestSuccess(boolean isRefreshAble, List<BaseDataBean> baseDataBeanList) {

    }

    @Override
    public void requestSuccess(List<BaseDataBean> baseDataBeanList) {
        // Attaches the parsed custom data to the pending bean, then emits it once and completes.
        model.setData(baseDataBeanList);
        mSubscriber.onNext(model);
        mSubscriber.onCompleted();
    }

    @Override
    public void requestError() {
        // When custom-data parsing fails, the bean is still emitted without setData being called,
        // so the page shows the base response instead of an error.
        mSubscriber.onNext(model);
        mSubscriber.onCompleted();
    }
}
