/*
 * Loads hot search words and paged keyword search results for the take-away goods search and hands
 * them to the view. Each method wraps a callback-based RequestApi call in an Observable. The
 * callback's success path emits one value and then completes, and its error paths emit an error
 * that carries a message. The stream is composed with RxSchedulers.request, which is given
 * mContext as an RxAppCompatActivity, and its subscriber either forwards the value to the view or
 * shows the error message as a toast. Paging state lives in the base presenter: a refresh resets
 * it before the request, and it advances only after a successful response.
 */
package app.zalletix.view.product.productSearch;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.productList.TakeAwaySearchConfigBean;
import app.zalletix.model.javabean.productList.TakeAwaySearchListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class TakeAwayGoodsSearchPresenter extends MvpBasePresenter<TakeAwayGoodsSearchContract.View> implements TakeAwayGoodsSearchContract.Presenter {

    /**
     * mContext is cast to RxAppCompatActivity on every request, so the context passed here must be
     * one, or each request throws ClassCastException.
     */
    public TakeAwayGoodsSearchPresenter(Context context) {
        super(context);
    }

    @Override
    public void getHotSearchWordList(final int customerId) {
        Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                RequestApi.getInstance().getHotSearchWordList(customerId,new StandardCallback(mContext){
                    @Override
                    public void onResult(BaseAnalysis result) throws Exception {
                        List<String> hotSearchWordList = new ArrayList<>();
                        // The hot words arrive as a JSON array string of objects, and each
                        // object's hotSearchWord value is collected in order. For example,
                        // [{"hotSearchWord":"tea"},{"hotSearchWord":"rice"}] gives [tea, rice]. A
                        // null result or an empty field still emits an empty list, so the view is
                        // called on success even when there are no words.
                        if(result != null && !StringUtils.isEmpty(result.getStringFromResult("hotSearchWordList"))) {
                            JSONArray jsonArray = new JSONArray(result.getStringFromResult("hotSearchWordList"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element must be an object with a hotSearchWord string;
                                // otherwise the cast or getString throws out of onResult.
                                JSONObject jsonObject =  (JSONObject) jsonArray.get(i);
                                hotSearchWordList.add(jsonObject.getString("hotSearchWord"));
                            }
                        }
                        subscriber.onNext(hotSearchWordList);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis result) {
                        super.onError(result);
                        // result.msg() becomes the Throwable message, which _onError then shows as
                        // the toast text.
                        subscriber.onError(new Throwable(result.msg()));
                    }

                    @Override
                    public void onError(int i) {
                        // A failed status reaches onError(BaseAnalysis) with the server message.
                        if (i == TYPE_VOLLEY_ERROR) {
                            // Only a network-layer error emits here, and it uses the callback's
                            // own error toast text as the message.
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        }).compose(RxSchedulers.<List<String>>request((RxAppCompatActivity)mContext, getView()))
                .subscribe(new RxSubscriber<List<String>>(getView()) {
                    @Override
                    public void _onNext(List<String> hotSearchWordList) {
                        getView().getHotSearchWordList(hotSearchWordList);
                    }
                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void getTakeAwayFormItemListByKeyWord(final TakeAwaySearchConfigBean bean, final  boolean isRefresh, boolean isShowLoading) {
        // A refresh rewinds paging before the page index is copied into bean, so the reset index
        // is what the request sends; bean is changed in place and read later by the request.
        if(isRefresh) resetPage();
            bean.setPageIndex(getIndexPage());
            bean.setPageSize(getPageSize());
            Observable.create(new Observable.OnSubscribe<TakeAwaySearchListBean>() {
                @Override
                public void call(Subscriber<? super TakeAwaySearchListBean> subscriber) {
                    RequestApi.getInstance().getTakeAwayFormItemListByKeyWord(bean,new StandardCallback(mContext){
                        @Override
                        public void onResult(BaseAnalysis result) throws Exception {
                            TakeAwaySearchListBean placeItemPageBean = null;
                            // An empty result emits null, so getTakeAwayListByKeyWordResult has to
                            // accept a null bean.
                            if(result != null && !StringUtils.isEmpty(result.getResult())){
                                placeItemPageBean = JsonAnalysis.getInstance().fromJson(result.getResult(),TakeAwaySearchListBean.class);
                            }
                            subscriber.onNext(placeItemPageBean);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onError(BaseAnalysis result) {
                            super.onError(result);
                            subscriber.onError(new Throwable(result.msg()));
                        }

                        @Override
                        public void onError(int i) {
                            // A failed status reaches onError(BaseAnalysis) with the server message.
                            if (i == TYPE_VOLLEY_ERROR) {
                                subscriber.onError(new Throwable(getErrorToast()));
                            }
                        }
                    });
                }
            }).compose(RxSchedulers.<TakeAwaySearchListBean>request((RxAppCompatActivity)mContext, getView(),isShowLoading))
                    .subscribe(new RxSubscriber<TakeAwaySearchListBean>(getView()) {
                        @Override
                        public void _onNext(TakeAwaySearchListBean placeItemPageBean) {
                            // The page advances only after a successful emission and before the
                            // view is told, so a failed load-more asks for the same page again
                            // next time.
                            addPage();
                            getView().getTakeAwayListByKeyWordResult(placeItemPageBean,isRefresh);
                        }
                        @Override
                        public void _onError(Throwable e) {
                            getView().showToast(e.getMessage());
                        }
                    });


    }

    @Override
    public void destroy() {

    }
}
