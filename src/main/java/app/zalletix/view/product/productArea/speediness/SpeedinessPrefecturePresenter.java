/*
 * Loads the data for the fast-delivery area screen and hands each result or failure to the view.
 * Every request follows one pattern. A RequestApi call is wrapped in an Observable whose
 * StandardCallback either pushes the BaseAnalysis onward or turns a failure into a Throwable. The
 * stream is then composed with the activity's request schedulers and consumed by an RxSubscriber,
 * which parses the JSON result into a bean for the view. Paging state lives in the base presenter:
 * a refresh resets it before the request, and only a successful page load advances it. The context
 * must be an RxAppCompatActivity, because each request casts it to one.
 */
package app.zalletix.view.product.productArea.speediness;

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
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class SpeedinessPrefecturePresenter extends MvpBasePresenter<SpeedinessPrefectureContract.View> {

    /**
     * The base presenter keeps this context as mContext. Every request below uses it for the
     * callbacks and, cast to RxAppCompatActivity, for the schedulers.
     */
    SpeedinessPrefecturePresenter(Context context) {
        super(context);
    }

    /**
     * 获取门店是否可达
     *
      */
    void getInDeliveryByLocationAddress(final double pLongitude, final double pLatitude) {
        // The API call runs inside call(), so nothing is sent until the composed stream is
        // subscribed at the end of the chain.
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                // Longitude goes before latitude here, and the third argument is fixed at 0.
                RequestApi.getInstance().getInDeliveryByLocationAddress(pLongitude, pLatitude, 0, new StandardCallback(mContext, false, false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        subscriber.onNext(analysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // The server status string becomes the Throwable message, so _onError can
                        // map it to a fail code.
                        subscriber.onError(new Throwable(analysis.getStatus()));
                    }

                    @Override
                    public void onError(int code) {
                        // A failed status reaches onError(BaseAnalysis) with its status; only a network
                        // failure ends the stream here.
                        if (code == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // The reachability result is parsed with the fastjson factory, not with
                        // JsonAnalysis as the page data is.
                        DeliveryAddressByLocationBean bean = new FastJsonFactory().getJson().fromJson(baseAnalysis.getResult(), DeliveryAddressByLocationBean.class);
                        getView().getInDeliveryByLocationAddressSuccess(bean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Status "001" gives fail code 1 and "002" gives 2. Any other message
                        // gives 0, and that includes the network toast text from onError(int). For
                        // example, a server status of "002" ends in getSpeedinessDataFail(2).
                        if ("001".equals(e.getMessage())) {
                            getView().getSpeedinessDataFail(1);
                        } else if ("002".equals(e.getMessage())) {
                            getView().getSpeedinessDataFail(2);
                        } else {
                            getView().getSpeedinessDataFail(0);
                        }

                    }
                });

    }


    /**
     * 获取极速达分页数据
     *
      */
    void getSpeedinessPageData(final boolean isLoadByRefresh, final int pOrderType, final int pOrderTypeIndex,
                               final String pJsonItemCategoryId, final String pKeyWord, final String pPickStoreId) {
        // The reset must come before the request is built, because the page index is read when
        // call() runs; a refresh therefore asks for the reset page again.
        if (isLoadByRefresh) {
            resetPage();

        }
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                // The customer id, page index, page size and both order values are sent as decimal
                // strings.
                RequestApi.getInstance().getNewQuickDeliveryItemList(Integer.toString(Constants.getCustomerId()), pPickStoreId,
                        Integer.toString(getIndexPage()), Integer.toString(getPageSize())
                        , Integer.toString(pOrderType), Integer.toString(pOrderTypeIndex), pJsonItemCategoryId, pKeyWord, new StandardCallback(mContext, false, false) {
                            @Override
                            public void onResult(BaseAnalysis analysis) throws Exception {
                                subscriber.onNext(analysis);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis analysis) {
                                subscriber.onError(new Throwable(analysis.getStatus()));
                            }

                            @Override
                            public void onError(int code) {
                                // A failed status reaches onError(BaseAnalysis) with its status; only a network
                                // failure ends the stream here.
                                if (code == TYPE_VOLLEY_ERROR) {
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }
                        });

            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // The page advances only on success, and before parsing, so a failed
                        // request leaves the next call asking for the same page.
                        addPage();
                        SpeedinessBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), SpeedinessBean.class);
                        // isLoadByRefresh is passed through unchanged alongside the parsed bean.
                        getView().getSpeedinessItemListSuccess(isLoadByRefresh, bean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // This uses the same status-to-code mapping as the reachability request.
                        if ("001".equals(e.getMessage())) {
                            getView().getSpeedinessDataFail(1);
                        } else if ("002".equals(e.getMessage())) {
                            getView().getSpeedinessDataFail(2);
                        } else {
                            getView().getSpeedinessDataFail(0);
                        }

                    }
                });

    }

    /**
     * 获取极速达数据统计
     *
      */
    void getSpeedinessDeliveryStatistics() {
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getQuickDeliveryStatistics(new StandardCallback(mContext, false, false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        subscriber.onNext(analysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // Unlike the other two requests, this Throwable carries the server message
                        // rather than the status, and _onError below does nothing with it.
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    @Override
                    public void onError(int code) {
                    }
                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {

                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // The statistics are parsed with the fastjson factory, as the reachability
                        // result is.
                        DeliveryStatisticBean bean = new FastJsonFactory().getJson().fromJson(baseAnalysis.getResult(), DeliveryStatisticBean.class);
                        getView().getSpeedinessStatistics(bean);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });

    }

    /**
     * 获取分类id
     *
      */
    String getJsonItemCategoryId(final String categoryId) {

        // Builds a one-entry category filter whose second and third levels are fixed at "0". For
        // categoryId "12" the result is
        // {"CategoryInfo":[{"FirstCategoryId":"12","SecondCategoryId":"0","ThirdCategoryId":"0"}]}.
        // The id is inserted as is, and a null id becomes the text null inside the quotes.
        StringBuilder sb = new StringBuilder("{\"CategoryInfo\":[{\"FirstCategoryId\":\"").append(categoryId)
                .append("\",\"SecondCategoryId\":\"0\",\"ThirdCategoryId\":\"0\"}]}");
        return sb.toString();
    }

    @Override
    public void destroy() {
    }
}
