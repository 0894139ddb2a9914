/*
 * Turns each shopping-cart request of the shared RequestApi singleton into an RxJava 1 Observable.
 * Every request method follows the same path. RxRequest.rxRequest receives the context and an
 * OnSubscribe, whose call issues the request with a StandardCallback. That callback turns the
 * response into one onNext followed by onCompleted, or into onError. Results are parsed from the
 * result JSON into a bean, read as a single named field, or passed on as the raw result string,
 * and the only shared state is the context, which onDestroy clears.
 */
package app.zalletix.view.shopcart;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.shopcart.DeliveryTypeBean;
import app.zalletix.model.javabean.shopcart.ShopCartAmountRequestBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsPromotionRequestBean;
import app.zalletix.model.javabean.shopcart.ShopCartRequestBean;

import com.sylarix.androidframe.framework.v1.support.MvpModel;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class ShopCartRequestModel implements MvpModel {
    /**
     * Context handed to RxRequest.rxRequest and to each StandardCallback; it is the only state the
     * model keeps, and it becomes null after onDestroy.
     */
    private Context mContext;

    /**
     * The context is stored as given and nothing is requested at construction.
     */
    public ShopCartRequestModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Fetches the delivery business list for a coordinate pair and a sort type and emits it as one
     * DeliveryTypeBean. The parameters are final because the anonymous OnSubscribe and
     * StandardCallback capture them, and they are read when call runs.
     */
    public Observable<DeliveryTypeBean> getNewDeliveryBusinessList(final String longitude, final String latitude, final String sortType) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<DeliveryTypeBean>() {
            @Override
            public void call(final Subscriber<? super DeliveryTypeBean> subscriber) {
                // Each request gets its own StandardCallback. The true flag is passed here and in
                // every method except submitNewShoppingCartCalc, which passes false, so any
                // behaviour tied to that flag differs only there.
                RequestApi.getInstance().getNewDeliveryBusinessList(longitude, latitude, sortType, new StandardCallback(mContext, true) {

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // The whole result JSON is mapped onto DeliveryTypeBean by JsonAnalysis;
                        // calling onNext and then onCompleted makes each successful request emit
                        // exactly one value.
                        DeliveryTypeBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), DeliveryTypeBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int error) {
                        // Only the Volley error code becomes a subscriber error, with
                        // getErrorToast() as its message, and any other integer code is not passed
                        // on from this override. The same rule repeats in every method below.
                        if (error == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // The base class handles the failed response first, then the server's
                        // msg() text becomes the Throwable message, which subscribers read with
                        // getMessage().
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });
    }

    /**
     * Emits the cart item count for the given delivery type, pickup store and region, as a single
     * Integer rather than a bean.
     */
    public Observable<Integer> getShopCartCount(final String deliveryTypeId, final String pickStoreId, final String regionCode) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                RequestApi.getInstance().getShopCartCount(deliveryTypeId, pickStoreId, regionCode, new StandardCallback(mContext, true) {

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // Only the integer field "num" of the result is read and the rest of the
                        // response is dropped; a result holding num 3 emits the Integer 3 and then
                        // completes.
                        int quantity = analysis.getIntFromResult("num");
                        subscriber.onNext(quantity);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int error) {
                        if (error == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });

    }

    /**
     * Loads the cart for a delivery type, pickup store, region and scan-purchase store id, and
     * emits it as one ShopCartRequestBean.
     */
    public Observable<ShopCartRequestBean> getCartItemList(final String deliveryTypeId, final String pickStoreId, final String regionCode, final String scanPurchaseStoreId) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<ShopCartRequestBean>() {
            @Override
            public void call(final Subscriber<? super ShopCartRequestBean> subscriber) {
                RequestApi.getInstance().getCartItemList(deliveryTypeId, pickStoreId, regionCode, scanPurchaseStoreId, new StandardCallback(mContext, true) {

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // Same parsing as the delivery list: the entire result JSON becomes one
                        // ShopCartRequestBean before it is emitted.
                        ShopCartRequestBean shopCartRequestBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ShopCartRequestBean.class);
                        subscriber.onNext(shopCartRequestBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int error) {
                        if (error == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });
    }

    /**
     * Fetches the promotions for one cart item under a delivery type and emits them parsed into a
     * ShopCartGoodsPromotionRequestBean.
     */
    public Observable<ShopCartGoodsPromotionRequestBean> getCartPromotionList(final String cartItemId, final String deliveryTypeId) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<ShopCartGoodsPromotionRequestBean>() {
            @Override
            public void call(final Subscriber<? super ShopCartGoodsPromotionRequestBean> subscriber) {
                RequestApi.getInstance().getCartPromotionList(cartItemId, deliveryTypeId, new StandardCallback(mContext, true) {

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        ShopCartGoodsPromotionRequestBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ShopCartGoodsPromotionRequestBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int error) {
                        if (error == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });
    }

    /**
     * Emits only the promotion count for a cart item, read from one result field instead of
     * parsing a bean.
     */
    public Observable<Integer> getCartPromotionCount(final String cartItemId, final String deliveryTypeId) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                RequestApi.getInstance().getCartPromotionCount(cartItemId, deliveryTypeId, new StandardCallback(mContext, true) {

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // A result holding promotionCount 2 emits the Integer 2 and then
                        // completes.
                        int count = analysis.getIntFromResult("promotionCount");
                        subscriber.onNext(count);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int error) {
                        if (error == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });
    }

    /**
     * Sends a promotion id and type for one cart item and emits the result unparsed as a String,
     * leaving its reading to the subscriber.
     */
    public Observable<String> submitSwitchCartPromotion(final String itemCartId, final String promotionId, final String promotionType) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                RequestApi.getInstance().submitSwitchCartPromotion(itemCartId, promotionId, promotionType, new StandardCallback(mContext, true) {

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // getResult() is forwarded as it is, with no check, so whatever it
                        // returns, null included, reaches onNext before onCompleted.
                        subscriber.onNext(analysis.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int error) {
                        if (error == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });
    }

    /**
     * Sends the cart item ids for statistics and emits the returned amounts as a
     * ShopCartAmountRequestBean. The ids arrive as one String and pass through without splitting
     * or checking.
     */
    public Observable<ShopCartAmountRequestBean> submitCartItemStatistics(final String itemCartIds) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<ShopCartAmountRequestBean>() {
            @Override
            public void call(final Subscriber<? super ShopCartAmountRequestBean> subscriber) {
                RequestApi.getInstance().submitCartItemStatistics(itemCartIds, new StandardCallback(mContext, true) {

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        ShopCartAmountRequestBean shopCartAmountRequestBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ShopCartAmountRequestBean.class);
                        subscriber.onNext(shopCartAmountRequestBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int error) {
                        if (error == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });
    }

    /**
     * Sends an item count for one cart item together with delivery, pickup store, region and
     * scan-purchase store values. It emits the returned item as a ShopCartGoodsBean.
     */
    public Observable<ShopCartGoodsBean> getCartItemCountInfo(final String itemCartId, final String itemNum, final String deliveryTypeId, final String pickStoreId, final String regionCode, final String scanPurchaseStoreId) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<ShopCartGoodsBean>() {
            @Override
            public void call(final Subscriber<? super ShopCartGoodsBean> subscriber) {
                RequestApi.getInstance().getCartItemCountInfo(itemCartId, itemNum, deliveryTypeId, pickStoreId, regionCode, scanPurchaseStoreId, new StandardCallback(mContext, true) {

                    @Override
                    public void onResult(BaseAnalysis analysis) {
                        // This onResult declares no checked exception, unlike the others, so
                        // nothing in this parsing step may throw a checked exception back to
                        // StandardCallback.
                        ShopCartGoodsBean shopCartGoodsBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ShopCartGoodsBean.class);
                        subscriber.onNext(shopCartGoodsBean);
                        subscriber.onCompleted();

                    }

                    @Override
                    public void onError(int error) {
                        if (error == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });
    }

    /**
     * Runs the cart calculation for the chosen item ids and emits the raw result String. It
     * differs from the other methods in three ways: the customer id is added, the callback gets
     * false as its flag, and server failures carry the whole response JSON.
     */
    public Observable<String> submitNewShoppingCartCalc(final String itemCartIds, final String deliveryTypeId, final String pickStoreId, final String regionCode, final String ispurchaseStoreId) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The customer id is read from Constants inside call, when the request is issued,
                // and String.valueOf turns it into the text parameter that RequestApi expects
                // first.
                RequestApi.getInstance().submitNewShoppingCartCalc(String.valueOf(Constants.getCustomerId()), itemCartIds, deliveryTypeId, pickStoreId, regionCode, ispurchaseStoreId, new StandardCallback(mContext, false) {

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        subscriber.onNext(analysis.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int error) {
                        if (error == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // No super.onError call here, and the message is the whole response JSON
                        // from getJson().toString() rather than msg(). A subscriber that needs the
                        // failure details must parse getMessage() as JSON, not show it as text.
                        subscriber.onError(new Throwable(analysis.getJson().toString()));
                    }
                });
            }
        });
    }

    /**
     * Adds an item to the cart with its sku, business, region, processing and promotion values,
     * and emits the new entry's itemCartId. All eleven arguments go to RequestApi in the order
     * they are declared, so callers must pass them in that order, since every one is a String and
     * a swap would still compile.
     */
    public Observable<String> SubmitAddShoppingCart(final String itemId, final String itemNum, final String skuId, final String businessId, final String businessType, final String type, final String regionCode, final String scanPurchaseStoreId, final String processingId, final String promotionId, final String promotionType) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                RequestApi.getInstance().SubmitAddShoppingCart(itemId, itemNum, skuId, businessId, businessType, type, regionCode, scanPurchaseStoreId, processingId, promotionId, promotionType, new StandardCallback(mContext, true) {

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {

                        // Only the "itemCartId" string of the result is read and emitted; the rest
                        // of the response does not reach the subscriber.
                        String itemCartId = analysis.getStringFromResult("itemCartId");
                        subscriber.onNext(itemCartId);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int error) {
                        if (error == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });
    }

    /**
     * Deletes the given cart item ids and emits the raw result String; the ids go to the server
     * unchanged as a single String.
     */
    public Observable<String> deleteCartItem(final String itemCartIds) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                RequestApi.getInstance().deleteCartItem(itemCartIds, new StandardCallback(mContext, true) {

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // Subscribers get the result through onNext first, and onCompleted follows
                        // it, so code that reacts only to completion still runs after a successful
                        // delete.
                        subscriber.onNext(analysis.getResult());

                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int error) {
                        if (error == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });
    }



    /**
     * Clears the context so the model no longer holds it once onDestroy runs. Requests started
     * afterwards pass a null context to rxRequest and StandardCallback, so the model should not be
     * reused after this call.
     */
    @Override
    public void onDestroy() {
        mContext = null;
    }
}
