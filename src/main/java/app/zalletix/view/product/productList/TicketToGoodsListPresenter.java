/*
 * Loads pages of goods for the ticket goods list view through two requests, one by coupon record
 * id and one by category filter. Each request wraps RequestApi's callback in an RxJava Observable
 * that emits the raw response once and applies RxSchedulers.request bound to the activity. It then
 * parses a named array into GoodsBean objects and passes the list to the view with the total.
 * Paging state comes from MvpBasePresenter: a refresh resets it before the request, and addPage
 * advances it after a page is delivered. A failed response status calls the request's own view
 * error method. An error raised through onError(int) reaches the view as a toast plus getError.
 */
package app.zalletix.view.product.productList;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class TicketToGoodsListPresenter extends MvpBasePresenter<TicketToGoodsListContract.View> {
    /**
     * mContext must be an RxAppCompatActivity, because both requests cast it when composing the
     * Observable.
     */
    public TicketToGoodsListPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * 按优惠券记录查询适用商品列表
     */
    public void getItemListByCouponRecordId(final boolean isRefresh, final String recordId, final int orderType, final int orderTypeIndex, final int type) {
        // Resetting before the Observable is built makes getIndexPage below read the first page.
        if (isRefresh) resetPage();
        Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                // The customer id comes from Constants; recordId, the sort pair and type are
                // passed on as given by the activity.
                RequestApi.getInstance().getItemListByCouponRecordId(String.valueOf(Constants.getCustomerId())
                        , recordId
                        , getIndexPage()
                        , getPageSize()
                        , orderType
                        , orderTypeIndex
                        , ""
                        , type
                        , new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis jsonResponse) throws Exception {
                                // Emits the single response and completes, so the success action
                                // below runs for that response.
                                subscriber.onNext(jsonResponse);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int code) {
                                // A failed status reaches onError(BaseAnalysis) below.
                                if (code == TYPE_VOLLEY_ERROR) {
                                    // The error toast text becomes the Throwable message that the
                                    // error action shows.
                                    subscriber.onError(new Exception(getErrorToast()));
                                }
                            }

                            @Override
                            public void onError(BaseAnalysis jsonResponse) {
                                // Runs the base handling first, then tells the view, which clears
                                // its list.
                                super.onError(jsonResponse);
                                getView().getItemListByCouponRecordIdError();
                            }
                        });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<BaseAnalysis>() {
                    @Override
                    public void call(BaseAnalysis jsonResponse) {
                        try {
                            // This endpoint returns goods under itemList in the result.
                            String itemList = jsonResponse.getStringFromResult("itemList");
                            List<GoodsBean> list = JsonAnalysis.getInstance().listFromJson(itemList, GoodsBean.class);
                            getView().getItemListByCouponRecordId(isRefresh, list, jsonResponse.getTotal());
                            // The page advances only after the view has the list, so the next
                            // load-more asks for the following page.
                            addPage();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Shows the message, then clears the list through getError.
                        getView().showToast(throwable.getMessage());
                        getView().getError();
                    }
                });
    }

    /**
     * 按商品分类查询商品列表
     */
    public void getNewSearchProductListByKeyword(final boolean isRefresh, final int orderType, final int orderTypeIndex, final String jsonItemCategoryId) {
        // Follows the same paging rule as the coupon request.
        if (isRefresh) resetPage();
        Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                // Sends the customer and guider ids from Constants, the current page, the sort
                // pair and the JSON category filter; the empty strings and the trailing 0 are
                // fixed values.
                RequestApi.getInstance().getNewSearchProductListByKeyword(
                        String.valueOf(Constants.getCustomerId())
                        , Constants.cust.getGuiderId()
                        , ""
                        , getIndexPage()
                        , getPageSize()
                        , orderType, orderTypeIndex
                        , ""
                        , jsonItemCategoryId
                        , 0
                        , new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis jsonResponse) throws Exception {
                                subscriber.onNext(jsonResponse);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int code) {
                                // A failed status reaches onError(BaseAnalysis) below.
                                if (code == TYPE_VOLLEY_ERROR) {
                                    subscriber.onError(new Exception(getErrorToast()));
                                }
                            }

                            @Override
                            public void onError(BaseAnalysis jsonResponse) {
                                super.onError(jsonResponse);
                                getView().getNewSearchProductListByKeywordError();
                            }
                        });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<BaseAnalysis>() {
                    @Override
                    public void call(BaseAnalysis jsonResponse) {
                        try {
                            // This endpoint returns goods under localItems rather than itemList.
                            String localItems = jsonResponse.getStringFromResult("localItems");
                            List<GoodsBean> list = JsonAnalysis.getInstance().listFromJson(localItems, GoodsBean.class);
                            getView().getNewSearchProductListByKeyword(isRefresh, list, jsonResponse.getTotal());
                            // Advances paging after delivery, as in the coupon request.
                            addPage();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                        getView().getError();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
