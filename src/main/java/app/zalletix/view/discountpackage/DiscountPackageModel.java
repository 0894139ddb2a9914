/*
 * Wraps three network requests as RxJava Observables that emit the server reply: package offers
 * for an item, package item details, and a package purchase. Nothing is requested until an
 * Observable is subscribed, and each subscription sends a new request, passing the stored context
 * to the callback. Both successful and failed server replies arrive through onNext followed by
 * onCompleted. Callers must therefore check success() on the emitted value themselves.
 */
package app.zalletix.view.discountpackage;

import android.content.Context;

import app.zalletix.api.RequestApi;

import com.sylarix.androidframe.framework.v1.support.MvpModel;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class DiscountPackageModel implements MvpModel {
    /**
     * Handed to every request callback and held for the model's whole lifetime.
     */
    private Context mContext;

    public DiscountPackageModel(Context context) {
        mContext = context;
    }

    /**
     * 获取优惠信息
     *
     * @param itemId 商品ID
     */
    public Observable<BaseAnalysis> getItemPackageList(final String itemId) {
        // The request is made inside call, so it runs once per subscriber rather than when this
        // method returns.
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getItemPackageList(itemId, new StandardCallback
                        (mContext, true, false) {
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        // A failed reply is still emitted as a normal value, so subscribers see it
                        // in onNext and must inspect it.
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * 获取套餐明细
     *
     * @param packageId           优惠套餐ID
     * @param packageNum          套餐数量
     * @param jsonPackageItemInfo 套餐商品信息(json)
     */
    public Observable<BaseAnalysis> getPackageItemList(String packageId, String packageNum, String
            jsonPackageItemInfo) {
        // The three parameters are captured by the anonymous classes below and sent unchanged with
        // the request.
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getPackageItemList(packageId, packageNum, jsonPackageItemInfo,
                        new StandardCallback(mContext, true, false) {
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * 发起套餐
     *
     * @param packageId           优惠套餐ID
     * @param packageNum          套餐数量
     * @param jsonPackageItemInfo 套餐商品信息(json)
     */
    public Observable<BaseAnalysis> submitBuyPackageItem(String packageId, String packageNum, String jsonPackageItemInfo) {
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                // Same pattern as the two requests above, but the package id, quantity and item
                // JSON go to the purchase request.
                RequestApi.getInstance().submitBuyPackageItem(packageId, packageNum, jsonPackageItemInfo, new StandardCallback(mContext, true, false) {
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
