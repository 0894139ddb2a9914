/*
 * Drives the speed-delivery address screen. It loads the customer's address list page by page,
 * saves a new or edited address, and submits a chosen existing address, all through the model, and
 * reports results through the contract's View. Every request is composed with RxSchedulers.request
 * on the context cast to RxAppCompatActivity, so the presenter must be built with such an
 * activity. Page index and size live in MvpBasePresenter; the constructor fixes the size at 99.
 * destroy drops the model, so request methods must not run after it.
 */
package app.zalletix.view.customer.addressmanage.speeddelivery;

import android.content.Context;

import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.AddressBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;

public class SpeedDeliveryAddressManagePresenter extends MvpBasePresenter<SpeedDeliveryAddressManageContract.View> {
    private SpeedDeliveryAddressManageModel mSpeedDeliveryAddressManageModel;
    /**
     * Set as the page size in the constructor, so each list request asks for up to 99 addresses.
     */
    private static final int NEW_PAGE_SIZE = 99;

    SpeedDeliveryAddressManagePresenter(Context pContext) {
        super(pContext);
        // Runs before any request, so even the first load uses 99 rather than the base default.
        setPageSize(NEW_PAGE_SIZE);
        mSpeedDeliveryAddressManageModel = new SpeedDeliveryAddressManageModel(pContext);
    }

    /**
     * A true flag restarts at the first page through resetPage; false continues from the current
     * index for loading more.
     */
    void getCustomerDeliveryAddressList(final boolean pIsLoadByRefresh) {
        if (pIsLoadByRefresh) {
            resetPage();
        }
        mSpeedDeliveryAddressManageModel.getDeliveryDetailList(Constants.getCustomerId(), getIndexPage(), getPageSize()
        ).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext)).subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
            @Override
            public void _onNext(BaseAnalysis pBaseAnalysis) {
                // The page advances only after a success, so a failed load retries the same page
                // next time; for example, refresh, success, then load-more asks for the page after
                // the first.
                addPage();
                getView().getCustomerDeliveryAddressListSuccess(pIsLoadByRefresh, pBaseAnalysis);
            }

            @Override
            public void _onError(Throwable pThrowable) {
                // Any failure, request or server side, reaches the view with no message attached.
                getView().getCustomerDeliveryAddressListFail();
            }
        });
    }

    /**
     * 添加修改收获地址
     *
     * @param customerId      会员id
     * @param provinceName    省
     * @param cityName        城市
     * @param regionName      区/县
     * @param provinceCode    省code
     * @param cityCode        城市code
     * @param regionCode      区/县code
     * @param detailAddress   详细地址
     * @param deliveryId      收获地址id
     * @param receiverName    收货人
     * @param receiverMobile  收货人电话
     * @param locationAddress 位置
     * @param longitude       经度
     * @param latitude        纬度
     * @param addressType     地址类型
     */

    public void submitDeliveryDetail(String customerId, String provinceName, String cityName,
                                     String regionName, String provinceCode, String cityCode, String regionCode,
                                     String detailAddress, String isDefault, String deliveryId,
                                     String receiverName, String receiverMobile, String realName,
                                     String cardNo, String cardPositivePic, String cardNativePic,
                                     String locationAddress, double longitude, double latitude,
                                     String addressType, int isFromHomeAdd, int selected) {
        // A success hands the raw response to the title-or-search success callback; a failure is
        // only logged and the view is not told.
        mSpeedDeliveryAddressManageModel.submitDeliveryDetail(customerId, provinceName, cityName,
                regionName, provinceCode, cityCode, regionCode, detailAddress, isDefault, deliveryId,
                receiverName, receiverMobile, realName, cardNo, cardPositivePic, cardNativePic,
                locationAddress, longitude, latitude, addressType, isFromHomeAdd, selected
        ).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext)).subscribe(
                new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis s) {
                        getView().submitSelectedDeliveryAddressOfTitleOrSearchListSuccess(s);
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        U1CityLog.debug(throwable.getMessage());
                    }
                }
        );
    }

    /**
     * pAddressBean must be non-null, since its delivery id is read here; on success the same bean
     * is handed back to the view.
     */
    void submitSelectDeliveryAddress(String customerId, AddressBean pAddressBean, int isFromHomeAdd) {
        mSpeedDeliveryAddressManageModel.submitSelectDeliveryAddress(customerId, pAddressBean.getDeliveryId(), isFromHomeAdd)
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis pBaseAnalysis) {
                        getView().submitSelectedDeliveryAddressOfOwnedListSuccess(pAddressBean);
                    }

                    @Override
                    public void _onError(Throwable pThrowable) {
                        // A failure is only logged; the view gets no callback.
                        U1CityLog.debug(pThrowable.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {
        // Any request method called after this throws a NullPointerException on the null model.
        mSpeedDeliveryAddressManageModel = null;
    }
}
