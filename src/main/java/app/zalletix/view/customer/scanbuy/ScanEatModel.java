/*
 * Wraps each catering backend call in an RxJava 1 Observable that delivers one result and then
 * completes. Each method passes its arguments to the RequestApi singleton with an anonymous
 * StandardCallback. On success, onResult either parses the JSON result into a bean through
 * JsonAnalysis or reads a single field, then calls onNext and onCompleted in that order. On a
 * server error, onError(BaseAnalysis) first runs the base handling and then ends the stream with a
 * Throwable built from the message. The model keeps no state between calls, and its Observables
 * only send the request when subscribed.
 */
package app.zalletix.view.customer.scanbuy;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.scan.AddShopCartBean;
import app.zalletix.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.model.javabean.scan.RegionListBean;
import app.zalletix.model.javabean.scan.ShopListBean;
import app.zalletix.model.javabean.scan.StatisticsBean;
import app.zalletix.model.javabean.shopcart.ShopCartRequestBean;

import com.sylarix.androidframe.framework.v1.support.MvpModel;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

/**
 * The class has no fields, so a method's result depends only on its arguments, Constants and the
 * RequestApi singleton, and instances can be shared freely.
 */
public class ScanEatModel implements MvpModel {
    /**
     * 获取城市下的所有门店
     */
    public Observable<ShopListBean> getCateringStoreList(final Context context, final String cityPhoneCode, final String regionCode, final String longitude, final String latitude) {
        // Built through RxRequest.rxRequest instead of Observable.create, as getItemSkuInfo and
        // addCateringShoppingCart also are.
        return RxRequest.rxRequest(context, new Observable.OnSubscribe<ShopListBean>() {
            @Override
            public void call(Subscriber<? super ShopListBean> subscriber) {
                // Location arrives as strings and is passed through unchanged, in the same order
                // as the method's parameters.
                RequestApi.getInstance().getCateringStoreList(cityPhoneCode, regionCode, longitude, latitude, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        ShopListBean result = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ShopListBean.class);

                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // The constant comes first in equals, so a null status falls to the else
                        // branch instead of throwing. For status "002" and msg "Closed", the
                        // message becomes "002Closed", so the status can still be read at the
                        // start of the text; every other status sends only the msg.
                        if ("002".equals(baseAnalysis.getStatus())) {
                            subscriber.onError(new Throwable(baseAnalysis.getStatus() + baseAnalysis.msg()));
                        } else {
                            subscriber.onError(new Throwable(baseAnalysis.msg()));
                        }
                    }

                    // Several other onError(int) overrides in this class emit nothing, so on those
                    // paths the subscriber gets neither a value nor a termination event.
                    @Override
                    public void onError(int i) {
                        // A failed response also reaches onError(BaseAnalysis) right after this,
                        // with the server's msg; only a failed request ends the stream here.
                        if (i == TYPE_VOLLEY_ERROR) {
                            // Unlike the cart and token requests, which send the numeric code as
                            // text, this request reports a request failure with the text from
                            // getErrorToast.
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取市所覆盖的区县列表
     */
    public Observable<RegionListBean> getCateringRegionListByCityPhoneCode(final Context context, final String cityPhoneCode) {
        // With Observable.create, call runs again for every subscriber, so subscribing twice sends
        // two requests and gives two independent results.
        return Observable.create(new Observable.OnSubscribe<RegionListBean>() {
            @Override
            public void call(Subscriber<? super RegionListBean> subscriber) {
                // Uses the one-argument-plus-context StandardCallback constructor, unlike the
                // three-argument form used by the store list request.
                RequestApi.getInstance().getCateringRegionListByCityPhoneCode(cityPhoneCode, new StandardCallback(context) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        RegionListBean result = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), RegionListBean.class);

                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // Always reports only the server msg, with no status prefix, unlike
                        // getCateringStoreList.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
            }
        });
    }

    /**
     * 获取购物车列表
     */
    public Observable<ShopCartRequestBean> getCateringCartItemList(final Context context, final String cateringStoreId) {
        return Observable.create(new Observable.OnSubscribe<ShopCartRequestBean>() {
            @Override
            public void call(Subscriber<? super ShopCartRequestBean> subscriber) {
                RequestApi.getInstance().getCateringCartItemList(cateringStoreId, new StandardCallback(context) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The cart is parsed into ShopCartRequestBean; the caller must adapt it
                        // before the view's getCateringCartItemListFinish can take it.
                        ShopCartRequestBean result = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ShopCartRequestBean.class);

                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {
                        // A failed response also reaches onError(BaseAnalysis) right after this,
                        // with the server's msg; only a failed request ends the stream here.
                        if (i == TYPE_VOLLEY_ERROR) {
                            // The Throwable's message is the integer code as decimal text, so a
                            // subscriber sees a number rather than readable text on a request
                            // failure.
                            subscriber.onError(new Throwable(String.valueOf(i)));
                        }
                    }
                });
            }
        });
    }

    /**
     * 到店吃门店统计
     */
    public Observable<StatisticsBean> getCateringStatistics(final Context context, final String cateringStoreId) {
        return Observable.create(new Observable.OnSubscribe<StatisticsBean>() {
            @Override
            public void call(Subscriber<? super StatisticsBean> subscriber) {
                // Only this request's store id is sent; the statistics come back parsed into a
                // single StatisticsBean.
                RequestApi.getInstance().getCateringStatistics(cateringStoreId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        StatisticsBean result = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), StatisticsBean.class);

                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
            }
        });
    }
    /**
     * 扫一扫获取条码信息
     */
    public Observable<GoodsListByBarCodeBean> getItemListByBarCode(final Context context,final String BarCode,final String PurchaseStoreId) {
        return Observable.create(new Observable.OnSubscribe<GoodsListByBarCodeBean>() {
            @Override
            public void call(Subscriber<? super GoodsListByBarCodeBean> subscriber) {
                // The barcode and purchase store id are passed in that order, and the matches are
                // parsed into one GoodsListByBarCodeBean.
                RequestApi.getInstance().getItemListByBarCode(BarCode, PurchaseStoreId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        GoodsListByBarCodeBean result = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GoodsListByBarCodeBean.class);

                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
            }
        });

    }
    /**
     * 获取 authToken
     */
    public Observable<String> getAuthTokenInfo(final Context context) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                RequestApi.getInstance().getAuthTokenInfo(new StandardCallback(context) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // Only the "authToken" field of the result is emitted, as a String, not
                        // the whole response.
                        String  result = baseAnalysis.getStringFromResult("authToken");

                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {
                        // A failed response also reaches onError(BaseAnalysis) right after this,
                        // with the server's msg; only a failed request ends the stream here.
                        if (i == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(String.valueOf(i)));
                        }
                    }
                });
            }
        });
    }

    /**
     * 根据商品id获取商品详情sku总信息
     */
    public Observable<ProSkuInfoBean> getItemSkuInfo(final Context context,final String ItemId,final String cateringStoreId) {
        return RxRequest.rxRequest(context, new Observable.OnSubscribe<ProSkuInfoBean>() {
            @Override
            public void call(Subscriber<? super ProSkuInfoBean> subscriber) {
                // The map is built inside call, so CustomerId is read from Constants each time a
                // subscriber triggers the request, not when the Observable is created.
                HashMap<String, Object> map = new HashMap<>();
                map.put("CustomerId", Constants.getCustomerId());
                map.put("ItemId", ItemId);
                // StockType is fixed at "1", and RegionCode, PackageId, ScanPurchaseStoreId and
                // BarCode are always empty strings; only ItemId and CateringStoreId come from the
                // caller.
                map.put("StockType", "1");
                map.put("RegionCode", "");
                map.put("PackageId", "");
                map.put("ScanPurchaseStoreId", "");
                map.put("BarCode", "");
                map.put("CateringStoreId", cateringStoreId);
                RequestApi.getInstance().getItemSkuInfo(map, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        ProSkuInfoBean result = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ProSkuInfoBean.class);

                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
            }
        });
    }
    /**
     * 商品加入购物车
     */
    public Observable<AddShopCartBean> addCateringShoppingCart(final Context context,
                                                               final String itemId,
                                                               final String itemCount,
                                                               final String skuId,
                                                               final String cateringStoreId,
                                                               final String processingId ) {
        return RxRequest.rxRequest(context, new Observable.OnSubscribe<AddShopCartBean>() {
            @Override
            public void call(Subscriber<? super AddShopCartBean> subscriber) {
                // All six values go through as strings in parameter order; the count is not
                // checked or converted here.
                RequestApi.getInstance().addCateringShoppingCart(itemId, itemCount, skuId, cateringStoreId, processingId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The add-to-cart reply is parsed into AddShopCartBean and emitted as the
                        // stream's only value.
                        AddShopCartBean result = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), AddShopCartBean.class);

                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {
                        // A failed response also reaches onError(BaseAnalysis) right after this,
                        // with the server's msg; only a failed request ends the stream here.
                        if (i == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        });
    }
    /**
     * 获取购物车数量
     */
    public Observable<String> getCateringShopCartCount(final Context context, final String cateringStoreId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                RequestApi.getInstance().getCateringShopCartCount(cateringStoreId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The "num" field is emitted as the raw String it was read as; any numeric
                        // use needs parsing by the subscriber.
                        String num = baseAnalysis.getStringFromResult("num");

                        subscriber.onNext(num);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
            }
        });
    }

    /**
     * 根据条码获取商品数据
     */
    public Observable<BaseAnalysis> getBarCodeData(final Context context, final String barCode, final String cateringStoreId) {
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                // Appending an empty string turns the customer id into a String, whatever type
                // Constants returns, before it is sent alongside the barcode and store id.
                RequestApi.getInstance().getItemInfoByBarCode(Constants.getCustomerId()+"", barCode, cateringStoreId, new StandardCallback(context,true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The whole BaseAnalysis is emitted unparsed, unlike the other methods, so
                        // the subscriber reads the status and result itself.
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
            }
        });
    }

    /**
     * The class holds no subscriptions, callbacks or fields, so there is nothing to release when
     * the presenter tears it down.
     */
    @Override
    public void onDestroy() {

    }

}
