/*
 * Wraps this page's two server calls, store switching and saving a delivery address, in RxJava
 * Observables built by RxRequest.rxRequest. Each OnSubscribe starts a RequestApi call and feeds
 * its StandardCallback into the subscriber. A result gives onNext and then onCompleted, and a
 * failed response gives onError carrying the server's msg. The presenter subscribes to these
 * Observables and forwards the outcome to the view.
 */
package app.zalletix.view.customer.addressmanage.mapviewsearch;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.AddressBean;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

class MapViewSearchDisplayModel {

    /**
     * Used both for RxRequest and for every StandardCallback created here.
     */
    private Context mContext;

    MapViewSearchDisplayModel(Context context) {
        this.mContext = context;
    }

    /**
     * Sends only the store id and emits the raw BaseAnalysis on success. A request-level failure
     * ends the stream with a fixed message, and a server refusal ends it with the server's msg.
     */
    Observable<BaseAnalysis> submitSwitchStoreBiz(final String pStoreId){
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
                    public void onError(int statusCode) {
                        // A failed response also reaches onError(BaseAnalysis) right after this,
                        // with the server's msg; only a failed request ends the stream here.
                        if (statusCode == TYPE_VOLLEY_ERROR) {
                            // This fixed message reaches the presenter, which hands it to
                            // submitSwitchStoreBizFail.
                            subscriber.onError(new Throwable("切换门店失败"));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // The server's msg becomes the Throwable message, so the view shows the
                        // server's own wording.
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });
    }

    /**
     * Sends every address field of the bean plus the page flag and delivery type. The customer id
     * comes from Constants, not from the bean.
     */
    public Observable<BaseAnalysis> submitDeliveryDetail(final AddressBean addressBean, final int isFromHomeAddress,final int deliveryType){
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                // The arguments are positional, so their order must follow the parameter list of
                // RequestApi.submitDeliveryDetail.
                RequestApi.getInstance().submitDeliveryDetail(
                        String.valueOf(Constants.getCustomerId()),
                        addressBean.getProvinceName(),
                        addressBean.getCityName(),
                        addressBean.getRegionName(),
                        addressBean.getProvinceCode(),
                        addressBean.getCityCode(),
                        addressBean.getRegionCode(),
                        addressBean.getDetailAdress(),
                        addressBean.getIsDefault(),
                        addressBean.getDeliveryId(),
                        addressBean.getReceiverName(),
                        addressBean.getReceiverMobile(),
                        addressBean.getRealName(),
                        addressBean.getCardNo(),
                        addressBean.getCardPositivePic(),
                        addressBean.getCardNativePic(),
                        addressBean.getLocationAdress(),
                        addressBean.getLongitude(),
                        addressBean.getLatitude(),
                        addressBean.getAddressType(),
                        isFromHomeAddress ,
                        deliveryType ,
                        new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // One onNext followed by onCompleted, so the stream carries exactly one
                        // result.
                        subscriber.onNext(analysis);
                        subscriber.onCompleted();
                    }

                    // Unlike submitSwitchStoreBiz, no status code ends this stream; only
                    // onError(BaseAnalysis) ends it with an error.
                    @Override
                    public void onError(int statusCode) {

                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        });
    }
}
