/*
 * Wraps three next-day-delivery server calls, each in an rx Observable built by
 * RxRequest.rxRequest around an OnSubscribe whose call() sends the RequestApi request. A
 * StandardCallback turns the reply into stream events. A successful result becomes onNext followed
 * by onCompleted. A failed status, or a failure of type TYPE_VOLLEY_ERROR, becomes onError
 * carrying a message. The only shared state is the Context given at construction, which RxRequest
 * and every callback receive.
 */
package app.zalletix.view.product.productArea.nextDayService;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.model.javabean.productList.NextDayServiceAddressBean;

import com.baidu.mapapi.search.core.PoiInfo;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.Locale;

import rx.Observable;
import rx.Subscriber;

public class NextDaySerAddressSelectModel {

    /**
     * Context handed to RxRequest.rxRequest and to each StandardCallback; it is held for the life
     * of this model.
     */
    private Context mContext;

    public NextDaySerAddressSelectModel(Context pContext) {
        mContext = pContext;
    }

    /**
     * 描述: 获取次日达服务地址(省市列表)
     */
    public Observable<NextDayServiceAddressBean> getNextDaySerAddressData() {
        // The request is made inside call() of the OnSubscribe handed to RxRequest.rxRequest; this
        // method only builds and returns the Observable.
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<NextDayServiceAddressBean>() {

            @Override
            public void call(final Subscriber<? super NextDayServiceAddressBean> pSubscriber) {

                RequestApi.getInstance().getNextDayServiceAreaList(new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis pResult) throws Exception {

                        // The payload from getResult() is parsed into the bean with JsonAnalysis;
                        // the presenter later reads only its city list.
                        NextDayServiceAddressBean nextDayServiceAddressBean = JsonAnalysis.getInstance()
                                .fromJson(pResult.getResult(), NextDayServiceAddressBean.class);

                        // onNext comes before onCompleted: one value per request, then the stream
                        // ends.
                        pSubscriber.onNext(nextDayServiceAddressBean);
                        pSubscriber.onCompleted();
                    }

                    // A network failure is forwarded downstream as a Throwable. A failed status
                    // reaches the BaseAnalysis overload below.
                    @Override
                    public void onError(int type) {
                        // Any type other than TYPE_VOLLEY_ERROR emits nothing from this overload,
                        // so the subscriber gets no terminal event from it.
                        if (type == TYPE_VOLLEY_ERROR) {
                            pSubscriber.onError(new Throwable(getErrorToast()));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis pResult) {
                        // super.onError runs the base callback's own handling first; then
                        // pResult.msg() is forwarded as the Throwable's message.
                        super.onError(pResult);
                        pSubscriber.onError(new Throwable(pResult.msg()));
                    }
                });
            }
        });
    }

    /**
     * 描述：根据邮编判断当前位置是否支持次日达
     */
    public Observable<BaseAnalysis> isCurPositionSupportNextDayService(final PoiInfo pPoiItem) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {

            @Override
            public void call(final Subscriber<? super BaseAnalysis> pSubscriber) {
                // Only the POI's postcode is sent; the presenter keeps the whole PoiInfo for its
                // view callbacks.
                RequestApi.getInstance()
                        .getIsSupportNextDayService(pPoiItem.getPostCode(), new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis pResult) throws Exception {
                                // The unparsed BaseAnalysis is emitted as is; the presenter treats
                                // any onNext as a supported position, whatever it contains.
                                pSubscriber.onNext(pResult);
                                pSubscriber.onCompleted();
                            }

                            @Override
                            public void onError(int type) {
                                if (type == TYPE_VOLLEY_ERROR) {
                                    pSubscriber.onError(new Throwable(getErrorToast()));
                                }
                            }

                            @Override
                            public void onError(BaseAnalysis pResult) {
                                super.onError(pResult);
                                pSubscriber.onError(new Throwable(pResult.msg()));
                            }
                        });
            }
        });
    }

    /**
     * 描述: 保存提货地址信息
     */
    public Observable<BaseAnalysis> submitDeliveryAddDetail(final String pCustomerId, final String pProvinceName, final String pCityName,
                                                            final String pRegionName, final String pProvinceCode, final String pCityCode,
                                                            final String pRegionCode, final String pDetailAddress, final String pIsDefault,
                                                            final String pDeliveryId, final String pReceiverName, final String pReceiverMobile,
                                                            final String pRealName, final String pCardNo, final String pCardPositivePic,
                                                            final String pCardNativePic, final String pLocationAddress, final double pLongitude,
                                                            final double pLatitude, final String pAddressType, final int pIsFromHomeAddress,
                                                            final int pIsSelected) {
        return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {

            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                // All 22 values pass through unchanged and in this order; most are Strings, so
                // swapping two of them would still compile.
                RequestApi.getInstance().submitDeliveryDetail(pCustomerId, pProvinceName, pCityName, pRegionName, pProvinceCode, pCityCode, pRegionCode,
                        pDetailAddress, pIsDefault, pDeliveryId, pReceiverName, pReceiverMobile,
                        pRealName, pCardNo, pCardPositivePic, pCardNativePic, pLocationAddress,
                        pLongitude, pLatitude, pAddressType, pIsFromHomeAddress, pIsSelected, new StandardCallback(mContext) {
                            @Override
                            public void onResult(BaseAnalysis pResult) throws Exception {
                                // The presenter ignores this value and only reports the positions
                                // it kept, so reaching onResult is what counts as a saved address.
                                subscriber.onNext(pResult);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int type) {
                                // This failure type is logged. A network failure is forwarded to the
                                // subscriber; a failed status reaches the BaseAnalysis overload.
                                U1CityLog.d(String.format(Locale.getDefault(), "POI地址是否支持次日达配送校验失败，type=%d", type));
                                if (type == TYPE_VOLLEY_ERROR) {
                                    subscriber.onError(new Throwable(getErrorToast()));
                                }
                            }

                            @Override
                            public void onError(BaseAnalysis pResult) {
                                super.onError(pResult);
                                subscriber.onError(new Throwable(pResult.msg()));
                            }
                        });
            }
        });
    }
}
