/*
 * Sends a delivery address to the server and exposes the reply as an Observable. The bean's
 * fields, the current customer id and three extra values go to RequestApi in one call. Its
 * callback is turned into Rx events for the presenter.
 */
package app.zalletix.view.customer.addressmanage.addressedit;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.AddressBean;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

class AddressEditModel {
    private Context mContext;

    AddressEditModel(Context context) {
        this.mContext = context;
    }

    /**
     * 提交收货地址
     */
    public Observable<BaseAnalysis> submitDeliveryDetail(final AddressBean pAddressBean, final String pAddressType, final int isFromHomeAddress, final int isSelected) {

        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                // The customer id is read when this call body runs, not when submitDeliveryDetail
                // is invoked. The real name is concatenated onto an empty string, so a null name
                // is sent as the text null.
                RequestApi.getInstance().submitDeliveryDetail(String.valueOf(Constants.getCustomerId()),
                        pAddressBean.getProvinceName(),
                        pAddressBean.getCityName(), pAddressBean.getRegionName(),
                        pAddressBean.getProvinceCode(),
                        pAddressBean.getCityCode(), pAddressBean.getRegionCode(),
                        pAddressBean.getDetailAdress(),
                        pAddressBean.getIsDefault(), pAddressBean.getDeliveryId(),
                        pAddressBean.getReceiverName(),
                        pAddressBean.getReceiverMobile(), "" + pAddressBean.getRealName(), pAddressBean.getCardNo(),
                        pAddressBean.getCardPositivePic(), pAddressBean.getCardNativePic(), pAddressBean.getLocationAdress(),
                        pAddressBean.getLongitude(), pAddressBean.getLatitude(),
                        pAddressType, isFromHomeAddress, isSelected, new StandardCallback(mContext){
                            @Override
                            public void onResult(BaseAnalysis baseAnalysis) {
                                // A success delivers exactly one value and then completes, so
                                // subscribers see a single-item stream.
                                subscriber.onNext(baseAnalysis);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int i) {
                                // The numeric error code is dropped: every failure reaches the
                                // subscriber as a Throwable with the same fixed message, which the
                                // presenter passes to the view.
                                subscriber.onError(new Throwable("服务器开小差了"));
                            }
                        });
            }
        });
    }
}
