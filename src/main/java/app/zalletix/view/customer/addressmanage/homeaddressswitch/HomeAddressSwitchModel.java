/*
 * Wraps four network calls of the address-switch screen as RxJava Observables: loading the
 * customer's delivery addresses, submitting an edited address, selecting an owned address and
 * switching store. Each method builds an OnSubscribe whose call sends the request through the
 * RequestApi singleton. The StandardCallback answer becomes one onNext followed by onCompleted, or
 * a single onError. The context given at construction is passed to RxRequest and to every
 * callback.
 */
package app.zalletix.view.customer.addressmanage.homeaddressswitch;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.App;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

class HomeAddressSwitchModel {

    private Context mContext;

    HomeAddressSwitchModel(Context pContext) {
        mContext = pContext;
    }

    //获取顾客配送地址列表
    public Observable<BaseAnalysis> getDeliveryDetailList(int pCustomerId, int pPageIndex, int pPageSize) {

        // The request is sent inside call, so it goes out only when the OnSubscribe runs, not when
        // the Observable is built.
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {

                // Besides the paging values, sends the customer's longitude and latitude, read
                // from the shared App.context when the request is made, so they reflect whatever
                // location was stored there last.
                RequestApi.getInstance().getDeliveryDetailList(pCustomerId, pPageIndex, pPageSize, App.context.customerLng,App.context.customerLat, new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) {
                        // onNext comes before onCompleted so the subscriber receives the parsed
                        // response before the stream ends.
                        subscriber.onNext(analysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The error code is dropped; every failure reaches the subscriber as the
                        // same fixed message.
                        subscriber.onError(new Throwable("获取配送详细地址列表失败"));
                    }
                });
            }
        });
    }

    //提交修改地址
    public Observable<BaseAnalysis> submitDeliveryDetail(String customerId, String provinceName, String cityName, String regionName, String provinceCode, String cityCode, String regionCode, String detailAddress, String isDefault, String deliveryId, String receiverName, String receiverMobile, String realName, String cardNo, String cardPositivePic, String cardNativePic, String locationAddress, double longitude, double latitude, String addressType, int isFromHomeAddress, int isSelected) {

        // Sends the whole address form in one request: names, codes, receiver, identity card
        // fields and coordinates. Argument order must match RequestApi.submitDeliveryDetail
        // exactly, since most values are plain Strings and a swap would still compile.
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {

                RequestApi.getInstance().submitDeliveryDetail(customerId, provinceName, cityName, regionName, provinceCode, cityCode, regionCode, detailAddress, isDefault, deliveryId, receiverName, receiverMobile, realName, cardNo, cardPositivePic, cardNativePic, locationAddress, longitude, latitude, addressType, isFromHomeAddress,isSelected,  new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) {
                        subscriber.onNext(analysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // As in the list call, any error code ends the stream with one fixed
                        // message.
                        subscriber.onError(new Throwable("提交修改地址失败"));
                    }
                });
            }
        });
    }

    //提交拥有地址选择
    Observable<BaseAnalysis> submitSelectDeliveryAddress(String customerId, String pDeliveryId, int isFromHomeAddress) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {

                RequestApi.getInstance().submitSelectDeliveryAddress(customerId, pDeliveryId, isFromHomeAddress, new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        subscriber.onNext(analysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // Uses the server's own message, so the presenter's log shows the reason
                        // the server gave.
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        // A failed response also reaches onError(BaseAnalysis) right after this,
                        // with the server's msg; only a failed request ends the stream here.
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable("提交地址选择失败"));
                        }
                    }
                });
            }
        });
    }

    //设置，切换门店
    public Observable<BaseAnalysis> submitSwitchStore(String pStoreId) {
        // Handles errors the same way as submitSelectDeliveryAddress. A server rejection passes on
        // its msg, and a failed request gives the fixed text; the presenter hands either one to
        // the store-switch failure callback.
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {

                RequestApi.getInstance().submitSwitchStore(pStoreId, "", new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        subscriber.onNext(analysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        // A failed response also reaches onError(BaseAnalysis) right after this,
                        // with the server's msg; only a failed request ends the stream here.
                        if (errorCode == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable("切换门店失败"));
                        }
                    }
                });
            }
        });
    }
}
