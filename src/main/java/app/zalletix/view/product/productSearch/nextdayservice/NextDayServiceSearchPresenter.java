/*
 * Fetches next-day-service statistics and pages of items through RequestApi and hands results to
 * the view. Each method wraps a callback-based request in an Observable.OnSubscribe, turning
 * onResult into onNext plus onCompleted and server failures into onError. It then subscribes
 * through RxRequest and RxSchedulers, bound to the hosting activity. Paging state is shared
 * through resetPage, getIndexPage and addPage: a refresh resets it, the request reads the current
 * page and a success advances it. The context must be an RxAppCompatActivity, since both methods
 * cast it.
 */
package app.zalletix.view.product.productSearch.nextdayservice;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productList.NextDayServiceBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class NextDayServiceSearchPresenter extends MvpBasePresenter<NextDayServiceSearchContract.View> {

     NextDayServiceSearchPresenter(Context context) {
        super(context);
    }

    /**
     * 获取次日达统计数据
     */
    void getSpeedinessDeliveryStatistics(String pRegionCode){
        // The request only starts when the Observable is subscribed, not when this object is
        // built.
        Observable.OnSubscribe request = new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getNextDayServiceStatistics(pRegionCode, new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        subscriber.onNext(analysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis dataResult) {
                        // The server message becomes the Throwable's message, which _onError below
                        // only logs, so statistics failures do not reach the view.
                        subscriber.onError(new Throwable(dataResult.msg()));
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
            }
        };

        Observable observable = RxRequest.rxRequest(mContext, request);
        observable.compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView(), false)).subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
            @Override
            public void _onNext(BaseAnalysis dataResult) {
                // The BaseAnalysis is passed on unparsed, unlike the item list, which is parsed
                // into a bean first.
                getView().getNextDayServiceStatistics(dataResult);
            }

            @Override
            public void _onError(Throwable e) {
                U1CityLog.debug(e.getMessage());
            }
        });

    }

    /**
     * 获取次日达商品列表
     */
    void getNextDayServiceItemList(final boolean pIsLoadByRefresh, int orderType, int orderTypeIndex, String jsonItemCategoryId, String keyWord, String regionCode) {
        // Resets paging before the request below reads getIndexPage.
        if (pIsLoadByRefresh) {
            resetPage();
        }
        
        final int orderTypeLocal = orderType;
        final int orderTypeIndexLocal = orderTypeIndex;
        final String jsonItemCategoryIdLocal = jsonItemCategoryId;
        final String keyWordLocal = keyWord;
        final String regionCodeLocal = regionCode;

        Observable.OnSubscribe request = new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                // Page index and size are read inside call, at subscription time, so they already
                // reflect resetPage; every number is sent as a decimal string, e.g. page 2 as "2".
                RequestApi.getInstance().getNextDayServiceItemList(Integer.toString(Constants.getCustomerId()),
                        Integer.toString(getIndexPage()), Integer.toString(getPageSize()),
                        Integer.toString(orderTypeLocal), Integer.toString(orderTypeIndexLocal),
                        Constants.cust.getStoreId(), jsonItemCategoryIdLocal, keyWordLocal,
                        regionCodeLocal,new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        subscriber.onNext(analysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis dataResult) {
                        subscriber.onError(new Throwable(dataResult.msg()));
                    }

                    @Override
                    public void onError(int code) {
                        // A failed status reaches onError(BaseAnalysis) with the server message.
                        if (code == TYPE_VOLLEY_ERROR) {
                            // Only TYPE_VOLLEY_ERROR produces an error from this branch, carrying
                            // the getErrorToast text instead of a server message.
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        };

        Observable observable = RxRequest.rxRequest(mContext, request);
        observable.compose(RxSchedulers.request((RxAppCompatActivity) mContext)).subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
            @Override
            public void _onNext(BaseAnalysis dataResult) {
                // addPage runs before parsing, so the page advances on every successful response,
                // including one whose list is empty.
                addPage();
                NextDayServiceBean nextDayServiceBean= JsonAnalysis.getInstance().fromJson(dataResult.getResult(),NextDayServiceBean.class);
                // pIsLoadByRefresh doubles as needClearData, telling the view to replace rather
                // than append items.
                getView().getNextDayServiceItemListSuccess(pIsLoadByRefresh,nextDayServiceBean);
            }

            @Override
            public void _onError(Throwable e) {
                // Failures skip addPage, so a retry requests the same page again.
                getView().getNextDayServiceItemListFail(e.getMessage());
            }
        });
    }

    @Override
    public void destroy() {

    }
}
