/*
 * Fetches paged quick-delivery search results and quick-delivery statistics and passes them to the
 * contract's View. Each method wraps a RequestApi callback in an Rx Observable, applies
 * RxSchedulers.request bound to the hosting activity, and handles the outcome in an RxSubscriber
 * that calls back into the view. The page position lives in the base presenter: a refresh resets
 * it before the request, and each successful page advances it. mContext is cast to
 * RxAppCompatActivity, so the presenter must be created with such an activity.
 */
package app.zalletix.view.product.productSearch.speedinessprefecture;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productList.SpeedinessBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class SpeedinessPrefectureSearchPresenter
        extends MvpBasePresenter<SpeedinessPrefectureSearchContract.View> {

    public SpeedinessPrefectureSearchPresenter(Context context) {
        super(context);
    }

    /**
     * 分页获取极速配搜索商品，刷新时从第一页开始
     */
    void getSpeedinessPageData(final boolean isLoadByRefresh, final int pOrderType,
                               final int pOrderTypeIndex, final String pJsonItemCategoryId, final String pKeyWord, final String pPickStoreId) {
        // Resetting first makes getIndexPage below return the first page for a pull-down refresh.
        // A load-more call keeps the current position.
        if (isLoadByRefresh) {
            resetPage();
        }
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                // Every numeric argument, including the customer id, page index, page size and
                // both sort values, is sent as a decimal string.
                RequestApi.getInstance().getNewQuickDeliveryItemList(
                        Integer.toString(Constants.getCustomerId()), pPickStoreId,
                        Integer.toString(getIndexPage()), Integer.toString(getPageSize()),
                        Integer.toString(pOrderType), Integer.toString(pOrderTypeIndex),
                        pJsonItemCategoryId, pKeyWord, new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis data) throws Exception {
                                subscriber.onNext(data);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis data) {
                                // The response status becomes the error message, which _onError
                                // below compares against "001" and "002".
                                subscriber.onError(new Throwable(data.getStatus()));
                            }

                            @Override
                            public void onError(int statusCode) {
                                // Only a network failure ends the stream here; a failed status
                                // ends it in onError(BaseAnalysis) with its status.
                                if (statusCode == TYPE_VOLLEY_ERROR) {
                                    // String.valueOf of an int has no leading zeros, so this
                                    // message never equals "001" or "002", and a network failure
                                    // reaches the view as status 0.
                                    subscriber.onError(new Throwable(String.valueOf(statusCode)));
                                }
                            }
                        });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView(),
                false)).subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
            @Override
            public void _onNext(BaseAnalysis data) {
                // The page advances only after a success, so after a failed request the next call
                // asks for the same page again.
                addPage();
                SpeedinessBean speedinessBean = JsonAnalysis.getInstance()
                        .fromJson(data.getResult(), SpeedinessBean.class);
                getView().getSpeedinessItemListSuccess(isLoadByRefresh, speedinessBean);
            }

            @Override
            public void _onError(Throwable e) {
                // Maps the message to the view's status codes: "001" gives 1, "002" gives 2, and
                // any other message, including a network failure, gives 0.
                if ("001".equals(e.getMessage())) {
                    getView().getSpeedinessItemListFail(1);
                } else if ("002".equals(e.getMessage())) {
                    getView().getSpeedinessItemListFail(2);
                } else {
                    getView().getSpeedinessItemListFail(0);
                }
            }
        });
    }

    /**
     * 获取极速配统计数据
     */
    void getSpeedinessDeliveryStatistics() {
        // Only a successful response reaches the view. The onError(int) and _onError overrides
        // here make no call, so a failed statistics request leaves the screen as it was.
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getQuickDeliveryStatistics(
                        new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis data) throws Exception {
                                subscriber.onNext(data);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int statusCode) {

                            }
                        });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView(),
                false)).subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
            @Override
            public void _onNext(BaseAnalysis data) {
                // The BaseAnalysis is handed on unparsed; unlike the item list, any parsing is
                // left to the view.
                getView().getSpeedinessStatistics(data);
            }

            @Override
            public void _onError(Throwable e) {
            }
        });
    }

    /**
     * Returns a fixed JSON string holding one CategoryInfo entry whose first, second and third
     * category ids are all "0". It is suitable for passing as pJsonItemCategoryId.
     */
    String getJsonItemCategoryId() {
        return "{\"CategoryInfo\":[{\"FirstCategoryId\":\"0\",\"SecondCategoryId\":\"0\",\"ThirdCategoryId\":\"0\"}]}";
    }

    @Override
    public void destroy() {

    }
}
