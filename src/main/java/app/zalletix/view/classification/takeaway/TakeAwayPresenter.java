/*
 * Fetches take-away category and product data and hands the results back to the view through its
 * contract. Each request wraps a callback-style API call in an Rx Observable: onResult becomes one
 * onNext plus onCompleted, and onError becomes an error carrying a default tip string. The request
 * scheduler, tied to the activity lifecycle, is then applied. The category-level product request
 * is paged: the presenter's page counter is reset on refresh, copied into the request before
 * sending, and advanced only after a successful response. The context passed in must be an
 * RxAppCompatActivity, because both requests cast it to one.
 */
package app.zalletix.view.classification.takeaway;

import android.content.Context;
import android.util.Log;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.model.javabean.productList.TakeAwayConfigBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class TakeAwayPresenter extends MvpBasePresenter<TakeAwayContract.View> {
    /**
     * Category id sent to mean no category filter; createItemJsonStr uses the same "0" for each
     * level it leaves out.
     */
    private static final String ALL = "0";

    TakeAwayPresenter(Context mContext) {
        super(mContext);
    }

    public void destroy() {

    }

    /**
     * 获取全部类目数据
     */
    void getTakeAwayAll() {
        // The category tree is requested for the current customer with ALL as the category id, and
        // the JSON result is parsed into a GoodsClassBean before it is emitted.
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<GoodsClassBean>() {
            @Override
            public void call(final Subscriber<? super GoodsClassBean> subscriber) {
                RequestApi.getInstance().getItemCategoryList(Integer.toString(Constants.getCustomerId()), ALL,
                        new StandardCallback(mContext) {

                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) {
                                GoodsClassBean goodsClassBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GoodsClassBean.class);

                                subscriber.onNext(goodsClassBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {
                                // Every callback failure is reported with the same localized
                                // default message, and the numeric errorCode is not passed on.
                                subscriber.onError(new Throwable(TakeAwayPresenter.this.mContext.getString(R.string.rx_error_default_tip)));
                            }
                        });
            }
        }).compose(RxSchedulers.<GoodsClassBean>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<GoodsClassBean>(getView()) {

                    @Override
                    public void _onNext(GoodsClassBean goodsClassBean) {
                        getView().loadAllTakeAwayItemSuccess(goodsClassBean);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });
    }

    /**
     * 获取某级类目数据
     */
    void loadTakeAwaySpecialLevel(final boolean isLoadByRefresh, final int orderType, final int orderTypeIndex,
                                  final String firstCategoryId, final String secondCategoryId, final String thirdCategoryId) {
        // Resetting before the bean is filled makes a refresh ask for the first page, while a
        // load-more call keeps the current counter.
        if (isLoadByRefresh) {
            resetPage();
        }

        final TakeAwayConfigBean takeAwayConfigBean = new TakeAwayConfigBean();
        takeAwayConfigBean.setCustomerId(Integer.toString(Constants.getCustomerId()));
        takeAwayConfigBean.setOrderType(orderType);
        takeAwayConfigBean.setOrderTypeIndex(orderTypeIndex);
        takeAwayConfigBean.setJsonItemCategoryId(createItemJsonStr(firstCategoryId, secondCategoryId, thirdCategoryId));
        // The page index is copied into the bean at this point, so the counter advanced later in
        // _onNext affects only the next call.
        takeAwayConfigBean.setPageIndex(getIndexPage());
        takeAwayConfigBean.setPageSize(getPageSize());

        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getTakeAwayFormItemList(takeAwayConfigBean,
                        new StandardCallback(mContext) {

                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) {
                                subscriber.onNext(baseAnalysis);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorCode) {
                                subscriber.onError(new Throwable(TakeAwayPresenter.this.mContext.getString(R.string.rx_error_default_tip)));
                            }
                        });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {

                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // Advancing only on success means a failed load-more leaves the counter
                        // unchanged, and the next attempt asks for the same page again. For
                        // example, after a refresh and two successful load-more calls, the counter
                        // has been advanced three times.
                        addPage();
                        // The raw result is passed on unparsed, together with the refresh flag.
                        getView().loadSpecialLevelDataSuccess(isLoadByRefresh, baseAnalysis);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().loadSpecialLevelDataFail();
                    }
                });
    }

    /**
     * 拼装请求所需类目ID字符串
     */
    private String createItemJsonStr(String firstCategoryId, String secondCategoryId, String thirdCategoryId) {
        // Builds a one-element CategoryInfo JSON array. The levels are filled from the top, and a
        // level is used only if every level above it is non-empty; "0" stands for each level left
        // out. For example, ids "12", "" and "7" fail the first two checks and give
        // FirstCategoryId "12" with SecondCategoryId and ThirdCategoryId both "0", so the third id
        // is dropped.
        String retStr;
        //筛选至3级
        if (!StringUtils.isEmpty(firstCategoryId) && !StringUtils.isEmpty(secondCategoryId) && !StringUtils.isEmpty(thirdCategoryId)) {
            retStr = "{ \"CategoryInfo\": " +
                    "[" +
                    "{\"FirstCategoryId\":" + "\"" + firstCategoryId + "\"" + "," + "\"SecondCategoryId\":" + "\"" + secondCategoryId + "\"" + "," + "\"ThirdCategoryId\":" + "\"" + thirdCategoryId + "\"" +
                    "}" +
                    "]}";
        }
        //筛选2.5级
        else if (!StringUtils.isEmpty(firstCategoryId) && !StringUtils.isEmpty(secondCategoryId)) {
            retStr = "{ \"CategoryInfo\": " +
                    "[" +
                    "{\"FirstCategoryId\":" + "\"" + firstCategoryId + "\"" + "," + "\"SecondCategoryId\":" + "\"" + secondCategoryId + "\"" + "," + "\"ThirdCategoryId\":" + "\"" + "0" + "\"" +
                    "}" +
                    "]}";
        }
        //筛选到2级
        else if (!StringUtils.isEmpty(firstCategoryId)) {
            retStr = "{ \"CategoryInfo\": " +
                    "[" +
                    "{\"FirstCategoryId\":" + "\"" + firstCategoryId + "\"" + "," + "\"SecondCategoryId\":" + "\"" + "0" + "\"" + "," + "\"ThirdCategoryId\":" + "\"" + "0" + "\"" +
                    "}" +
                    "]}";
        }
        //不筛选，取全部
        else {
            retStr = "{ \"CategoryInfo\": " +
                    "[" +
                    "{\"FirstCategoryId\":" + "\"" + "0" + "\"" + "," + "\"SecondCategoryId\":" + "\"" + "0" + "\"" + "," + "\"ThirdCategoryId\":" + "\"" + "0" + "\"" +
                    "}" +
                    "]}";
        }

        // The built string is written to the debug log on every call.
        Log.d("TakeAwayPresenter", retStr);

        return retStr;
    }
}
