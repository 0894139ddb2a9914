/*
 * Turns two callback-based RequestApi calls into RxJava 1 Observables through RxRequest.rxRequest.
 * On success, each emits one raw JSON string from the result and then completes; on a failed
 * status or a Volley error it ends with onError carrying a message. getChildFragmentData also
 * stores the response's total and cart flag in fields, which the getters expose. Before the first
 * successful page, the getters return 0 and null.
 */
package app.zalletix.view.product.productList.goodsCategoryLevel;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class NewCategoryLevelFragmentModel implements NewGoodsCategoryLevelFragmentContract.Model{

    private Context mContext;
    /**
     * Written in onResult just before onNext, so a subscriber that reads the getters inside onNext
     * sees this response's values.
     */
    private int mGoodsTotalInChildFragment;
    private String mShowShoppingCartFlag;

    NewCategoryLevelFragmentModel(Context context) {
        mContext = context;

    }

    @Override
    public Observable<String> getItemBrandFilterList(final String categoryType, final String categoryLevelId) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                RequestApi.getInstance().getItemBrandFilterList(Constants.getCustomerId(), categoryType, categoryLevelId,
                        new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis analysis) throws Exception {
                                // Emits the brandList entry of the result as a string, leaving
                                // parsing to the subscriber.
                                subscriber.onNext(analysis.getStringFromResult("brandList"));
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(BaseAnalysis analysis) {
                                subscriber.onError(new Throwable(analysis.msg()));
                            }

                            // A network failure ends the Observable here; a failed status
                            // reaches onError(BaseAnalysis) above.
                            @Override
                            public void onError(int errorType) {
                                // Other error types emit nothing here, so the Observable then has
                                // no terminal event from this callback.
                                if (errorType == TYPE_VOLLEY_ERROR) {
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }
                        });
            }
        });
    }

    @Override
    public Observable<String> getChildFragmentData(final int indexPage, final int pageSize,
                                                   final int orderType, final int finalOrderTypeIndex,
                                                   final String jsonBrandId, final String jsonItemCategoryId, final int categoryType, final String supplierId) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The customer ID is passed as a string here, unlike the brand request.
                // finalOrderTypeIndex is sent alongside orderType.
                RequestApi.getInstance().getNewSearchProductListByKeyword(String.valueOf(Constants.getCustomerId()),
                        Constants.cust.getGuiderId(), "", indexPage,
                        pageSize, orderType, finalOrderTypeIndex, jsonBrandId, jsonItemCategoryId, categoryType, supplierId,
                        new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis analysis) throws Exception {
                                // Both fields are set before onNext, which is why the getters are
                                // current by the time the emitted items are handled.
                                mGoodsTotalInChildFragment = analysis.getIntFromResult("total");
                                mShowShoppingCartFlag = analysis.getStringFromResult("isShowShoppingCart");
                                subscriber.onNext(analysis.getStringFromResult("localItems"));
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int errorType) {
                                // A failed status reaches onError(BaseAnalysis) below.
                                if (errorType == TYPE_VOLLEY_ERROR) {
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }

                            @Override
                            public void onError(BaseAnalysis analysis) {
                                subscriber.onError(new Throwable(analysis.msg()));
                            }
                        });
            }
        });
    }

    /**
     * Holds the total from the most recent successful page request.
     */
    int getGoodsTotalInChildFragment() {
        return mGoodsTotalInChildFragment;
    }

    String getShowShoppingCartFlag() {
        return mShowShoppingCartFlag;
    }
}
