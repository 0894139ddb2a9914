package app.zalletix.presenter.customer;

import android.content.Context;
import android.graphics.Bitmap;

import app.zalletix.presenter.logistics.base.BasePresenter;
import app.zalletix.presenter.logistics.base.BaseView;

import com.sylarix.module.common.BaseAnalysis;

import org.json.JSONObject;

import rx.Observable;

/**
 * Contract of the delivery address editor: area list, saving the address and uploading the
 * ID-card photos.
 */
public interface AddressDetailContract {

    interface View extends BaseView<Presenter> {

        Context getContext();

        android.view.View getSaveBtn();

        void submitDeliveryDetailSuccess(BaseAnalysis baseAnalysis);

        void submitDeliveryDetailError(String errorMsg);

        void postImageSuccess(JSONObject response, Bitmap bm);

        void postImageError();

        void getAreaListSuccess(String result);

        void getAreaListError();
    }

    interface Presenter extends BasePresenter {

        void getAreaList();

        void submitDeliveryDetail(String customerId, String province, String city, String district, String provinceCode, String cityCode, String districtCode,
                                  String detailAddress, String isDefaultAddress, String deliveryId, String consignee, String receiverMobile, String realName,
                                  String idNumberImageBackUrl, String idNumberImageFaceUrl, String idNumberImageBackUrl2, String idNumberImageFaceUrl2,
                                  String mylocation, double longitude, double latitude, String addressType);

        void postImage(Bitmap bitmap, int type);
    }

    interface Model {

        Observable<String> getAreaList();

        Observable<BaseAnalysis> submitDeliveryDetail(Context context, android.view.View saveBtn,
                                                      String customerId, String province, String city, String district, String provinceCode, String cityCode, String districtCode,
                                                      String detailAddress, String isDefaultAddress, String deliveryId, String consignee, String receiverMobile, String realName,
                                                      String idNumberImageBackUrl, String idNumberImageFaceUrl, String idNumberImageBackUrl2, String idNumberImageFaceUrl2,
                                                      String mylocation, double longitude, double latitude, String addressType);

        Observable<JSONObject> postImage(Context context, Bitmap bitmap, String imageName);
    }
}
