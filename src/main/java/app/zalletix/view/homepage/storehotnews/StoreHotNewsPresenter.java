/*
 * Fetches pages of hot-news data for the view through three requests: the general activity feed, a
 * variant filtered by news type id and keyword, and one module's article list. Each request wraps
 * a RequestApi callback in an Rx Observable. The Observable parses the result JSON into a
 * StoreHotNewsBean, emits it once, and then reports success or failure to the view. Paging state
 * is kept in the base presenter. A refresh resets it before the request is built, and each
 * successful response advances it, so a load-more asks for the page after the last one that
 * loaded.
 */
package app.zalletix.view.homepage.storehotnews;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.homepage.StoreHotNewsBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class StoreHotNewsPresenter extends MvpBasePresenter<StoreHotNewsContract.View> {

    /**
     * Sent as the fourth request argument by both activity-information requests.
     */
    private static final int LOAD_ALL = 0;

    /**
     * mContext is later cast to RxAppCompatActivity for the request scheduling, so the presenter
     * must be built with such an activity.
     */
    public StoreHotNewsPresenter(Context context) {
        super(context);
    }

    /**
     * 获取店铺活动资讯信息
     *
     * @param pIsLoadByRefresh
     */
    public void getActiveInformationList(final boolean pIsLoadByRefresh) {
        // The reset happens before the request is built, so getIndexPage inside call reads the
        // first page.
        if (pIsLoadByRefresh) {
            resetPage();
        }
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<StoreHotNewsBean>() {
            @Override
            public void call(final Subscriber<? super StoreHotNewsBean> subscriber) {
                // Constants.cust must already be set here; the activity's onResume fetches the
                // customer when it is null.
                RequestApi.getInstance().getActiveInfomationList(Constants.getCustomerId(),//顾客ID
                        Constants.cust.getBusinessId(),//商盟编号
                        getIndexPage(),//分页索引
                        LOAD_ALL,//加载所有
                        new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) {
                                // The result JSON is parsed into a StoreHotNewsBean, emitted once,
                                // and then the stream completes.
                                StoreHotNewsBean storeHotNewsBean = new FastJsonFactory().getJson().fromJson(baseAnalysis.getResult(), StoreHotNewsBean.class);
                                subscriber.onNext(storeHotNewsBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                // A server error message and a numeric error code both become a
                                // Throwable. The view is told only that the request failed, not
                                // why.
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            @Override
                            public void onError(int pI) {
                                subscriber.onError(new Throwable(String.valueOf(pI)));
                            }
                        });
            }
        }).compose(RxSchedulers.request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<StoreHotNewsBean>(getView()) {
                    @Override
                    public void _onNext(StoreHotNewsBean pStoreHotNewsBean) {
                        // The page index advances only on success and before the view is notified,
                        // so a failed load-more asks for the same page again.
                        addPage();
                        getView().getHotNewsDataSuccess(pIsLoadByRefresh, pStoreHotNewsBean);
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        getView().getHotNewsDataError();
                    }
                });
    }

    /**
     * 获取店铺活动资讯信息
     *
     * @param pIsLoadByRefresh
     */
    public void getActiveInformationListReconstruction(final boolean pIsLoadByRefresh, final String newsTypeId, final String keyWord) {
        // Follows the same flow as getActiveInformationList, with newsTypeId and keyWord added to
        // the request. The activity shown here does not call it, and its error path checks that
        // the view is not null before reporting.
        if (pIsLoadByRefresh) {
            resetPage();
        }
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<StoreHotNewsBean>() {
            @Override
            public void call(final Subscriber<? super StoreHotNewsBean> subscriber) {
                RequestApi.getInstance().getActiveInfomationListReconstruction(Constants.getCustomerId(),//顾客ID
                        Constants.cust.getBusinessId(),//商盟编号
                        getIndexPage(),//分页索引
                        LOAD_ALL,//加载所有
                        newsTypeId,
                        keyWord,//关键字
                        new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) {
                                StoreHotNewsBean storeHotNewsBean = new FastJsonFactory().getJson().fromJson(baseAnalysis.getResult(), StoreHotNewsBean.class);
                                subscriber.onNext(storeHotNewsBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            @Override
                            public void onError(int pI) {
                                subscriber.onError(new Throwable(String.valueOf(pI)));
                            }
                        });
            }
        }).compose(RxSchedulers.request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<StoreHotNewsBean>(getView()) {
                    @Override
                    public void _onNext(StoreHotNewsBean pStoreHotNewsBean) {
                        // The success path is the same as the general feed's, so its results go
                        // through the same getHotNewsDataSuccess handling.
                        addPage();
                        getView().getHotNewsDataSuccess(pIsLoadByRefresh, pStoreHotNewsBean);
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        if (null != getView()) getView().getHotNewsDataError();
                    }
                });
    }

    /**
     * 获取模块文章列表
     *
     * @param pIsLoadByRefresh
     * @param pModularId       模块id
     * @param pModularType     模块类型
     */
    void getModularArticleList(final boolean pIsLoadByRefresh, final String pModularId, final String pModularType) {
        // The activity calls this when the intent carried a module id. A refresh resets paging the
        // same way as in the other two requests.
        if (pIsLoadByRefresh) {
            resetPage();
        }
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<StoreHotNewsBean>() {
            @Override
            public void call(final Subscriber<? super StoreHotNewsBean> subscriber) {
                // Unlike the other two requests, this one sends the page size as well as the
                // index, both as strings.
                RequestApi.getInstance().getModularArticleList(Constants.getCustomerId(),//顾客编号
                        pModularId,//模块id
                        pModularType,//模块类型
                        String.valueOf(getIndexPage()),//分页索引
                        String.valueOf(getPageSize()),//分页数据大小
                        new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) {
                                StoreHotNewsBean storeHotNewsBean = new FastJsonFactory().getJson().fromJson(baseAnalysis.getResult(), StoreHotNewsBean.class);
                                subscriber.onNext(storeHotNewsBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis baseAnalysis) {
                                subscriber.onError(new Throwable(baseAnalysis.msg()));
                            }

                            @Override
                            public void onError(int pI) {
                                subscriber.onError(new Throwable(String.valueOf(pI)));
                            }
                        });
            }
        }).compose(RxSchedulers.request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<StoreHotNewsBean>(getView()) {
                    @Override
                    public void _onNext(StoreHotNewsBean pStoreHotNewsBean) {
                        // The page advances here too, so the module list pages through the same
                        // index and size that the activity reads back with getPageSize.
                        addPage();
                        getView().getHotNewsDataSuccess(pIsLoadByRefresh, pStoreHotNewsBean);
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        getView().getHotNewsDataError();
                    }
                });
    }

    /**
     * The presenter releases nothing here; the activity cancels pending requests in its own
     * onDestroy.
     */
    @Override
    public void destroy() {

    }
}
