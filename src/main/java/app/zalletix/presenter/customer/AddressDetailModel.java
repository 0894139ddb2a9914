/*
 * Supplies the address screen's data operations as RxJava Observables: reading the cached area
 * library, saving a delivery address, and uploading an ID-card image. Each Observable does its
 * work on subscription. It then turns the outcome into onNext plus onCompleted, or into onError
 * with a readable message, and leaves thread choice to the subscriber.
 */
package app.zalletix.presenter.customer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.zalletix.api.RequestApi;
import app.zalletix.utils.SysHelper;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.common.image.ImageTransfer;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.HttpCallBack;
import com.sylarix.module.common.StandardCallback;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class AddressDetailModel implements AddressDetailContract.Model {

    /**
     * 地址库
     *
     * @return
     */
    @Override
    public Observable<String> getAreaList() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The area library is read locally from SysHelper, not requested. An empty value
                // is reported as an error, so subscribers never receive an empty library string.
                String speedinessAddress = SysHelper.getSpeedinessAddress();
                if (StringUtils.isEmpty(speedinessAddress)) {
                    subscriber.onError(new Throwable("地址库为空"));
                } else {
                    subscriber.onNext(speedinessAddress);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * 保存地址
     *
     * @param context
     * @param saveBtn      保存按钮
     * @param customerId
     * @param province
     * @param city
     * @param district
     * @param provinceCode
     * @param cityCode
     * @param districtCode
     * @param detailAddress
     * @param isDefaultAddress
     * @param deliveryId
     * @param consignee
     * @param receiverMobile
     * @param realName
     * @param idNumberImageBackUrl
     * @param idNumberImageFaceUrl
     * @param idNumberImageBackUrl2
     * @param idNumberImageFaceUrl2
     * @param mylocation
     * @param longitude
     * @param latitude
     * @param addressType
     * @return
     */
    @Override
    public Observable<BaseAnalysis> submitDeliveryDetail(final Context context, final View saveBtn,
                                                         final String customerId, final String province, final String city, final String district, final String provinceCode, final String cityCode, final String districtCode,
                                                         final String detailAddress, final String isDefaultAddress, final String deliveryId, final String consignee, final String receiverMobile, final String realName, final String idNumberImageBackUrl, final String idNumberImageFaceUrl,
                                                         final String idNumberImageBackUrl2, final String idNumberImageFaceUrl2, final String mylocation, final double longitude, final double latitude,
                                                         final String addressType) {
        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().submitDeliveryDetail(customerId, province, city, district, provinceCode, cityCode, districtCode, detailAddress,
                        isDefaultAddress, deliveryId, consignee, receiverMobile, realName, idNumberImageBackUrl, idNumberImageFaceUrl, idNumberImageBackUrl2,
                        mylocation, longitude, latitude, addressType, 0, 0, new StandardCallback(context) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // The whole BaseAnalysis is emitted, so the presenter and view can read
                        // any field of the server response themselves.
                        subscriber.onNext(analysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // Server-reported failures keep the server's own message, while int-coded
                        // failures below get one fixed message whatever the code.
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    @Override
                    public void onError(int error) {
                        subscriber.onError(new Throwable("服务器开小差了"));
                    }
                });

            }
        });
    }

    /**
     * Uploads one image under the given file name; a successful response is emitted as the raw
     * JSONObject from the server.
     */
    @Override
    public Observable<JSONObject> postImage(final Context context, final Bitmap bitmap, final String imageName) {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(final Subscriber<? super JSONObject> subscriber) {

                // The bitmap conversion runs inside call(), so it executes on the scheduler the
                // subscriber chose for subscription; the presenter uses Schedulers.io().
                RequestApi.getInstance().postEasyPostImageTwoUrl(ImageTransfer.bitmap2String(bitmap, 70), imageName,
                        new HttpCallBack(context) {

                            @Override
                            public void onSuccess(JSONObject object) {
                                subscriber.onNext(object);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFailure(VolleyError error) {
                                // Every VolleyError collapses to the same fixed retry message, so
                                // the error details do not reach the subscriber.
                                subscriber.onError(new Throwable("上传失败，请重试"));
                            }
                        });
            }
        });
    }
}
