/*
 * Connects the address-detail view to its model. Each action asks the model for an Observable,
 * subscribes on Schedulers.io() and observes on the Android main thread. It then calls the
 * matching view success or error method. The view and model are injected through the constructor;
 * this presenter creates neither. Saving and image upload both call startLoading before the
 * request starts.
 */
package app.zalletix.presenter.customer;

import android.graphics.Bitmap;

import app.zalletix.core.Constants;

import com.sylarix.module.common.BaseAnalysis;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddressDetailPresenter implements AddressDetailContract.Presenter {

    AddressDetailContract.View mView;
    AddressDetailContract.Model mWork;
    /**
     * Values of postImage's type argument that choose the file-name suffix; any other value falls
     * back to a generic suffix.
     */
    private static final int POSITIVE = 1;
    private static final int NEGATIVE = 0;

    public AddressDetailPresenter(AddressDetailContract.View view, AddressDetailContract.Model work) {
        this.mView = view;
        this.mWork = work;
    }

    /**
     * 获取地址库
     */
    @Override
    public void getAreaList() {
        // subscribeOn(Schedulers.io()) makes the model's OnSubscribe, including the SysHelper
        // read, run off the main thread.
        mWork.getAreaList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String areaList) {
                        mView.getAreaListSuccess(areaList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The throwable's message is dropped, so the view learns only that loading
                        // failed.
                        mView.getAreaListError();
                    }
                });
    }

    /**
     * 保存地址
     *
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
     */
    @Override
    public void submitDeliveryDetail(String customerId, String province, String city, String district, String provinceCode, String cityCode, String districtCode,
                                     String detailAddress, String isDefaultAddress, String deliveryId, String consignee, String receiverMobile, String realName,
                                     String idNumberImageBackUrl, String idNumberImageFaceUrl, String idNumberImageBackUrl2, String idNumberImageFaceUrl2,
                                     String mylocation, double longitude, double latitude, String addressType) {
        // The loading indicator starts before subscription, and both save callbacks call
        // stopLoading first, so it ends whichever way the save goes.
        mView.startLoading();
        mWork.submitDeliveryDetail(mView.getContext(),mView.getSaveBtn(),customerId, province, city, district, provinceCode, cityCode, districtCode,
                detailAddress, isDefaultAddress, deliveryId, consignee, receiverMobile, realName, idNumberImageBackUrl, idNumberImageFaceUrl, idNumberImageBackUrl2, idNumberImageFaceUrl2,
                mylocation, longitude, latitude, addressType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseAnalysis>() {
                    @Override
                    public void call(BaseAnalysis analysis) {
                        mView.stopLoading();
                        mView.submitDeliveryDetailSuccess(analysis);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.stopLoading();
                        // The message comes from the model: the server's text, or its fixed
                        // fallback for int-coded failures.
                        mView.submitDeliveryDetailError(throwable.getMessage());
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param bitmap
     * @param type
     */
    @Override
    public void postImage(final Bitmap bitmap, int type) {
        // Constants.cust must be non-null here, since its mobile number prefixes the file name.
        String mobile = Constants.cust.getMobile();
        final String imgName;
        long time = System.currentTimeMillis();//划分文件名
        // With mobile M and time T, type 1 gives M_T_idCard_positivephoto.jpg, type 0 gives
        // M_T_idCard_negativephoto.jpg, and type 2 gives M_T_idCard_photo.jpg.
        if (type == POSITIVE) {
            imgName = mobile + "_" + time + "_idCard_positivephoto.jpg";
        } else if (type == NEGATIVE) {
            imgName = mobile + "_" + time + "_idCard_negativephoto.jpg";
        } else {
            imgName = mobile + "_" + time + "_idCard_photo.jpg";
        }

        mView.startLoading();
        mWork.postImage(mView.getContext(), bitmap, imgName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {

                    @Override
                    public void call(JSONObject jsonObject) {
                        // The same bitmap given to postImage is passed back alongside the server
                        // JSON.
                        mView.postImageSuccess(jsonObject, bitmap);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.postImageError();
                    }
                });
    }

    /**
     * No work on start; loading begins only through the explicit calls above.
     */
    @Override
    public void start() {

    }
}
