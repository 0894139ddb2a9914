/*
 * Drives the address-switch screen between its view and HomeAddressSwitchModel. Each action calls
 * one model method, binds the Observable to the screen's lifecycle through RxSchedulers.request,
 * and reports the result to the view callback that matches the action. The address list is paged
 * with the base class's page counter, set to 99 per page. destroy drops the model, and the list
 * load checks for that.
 */
package app.zalletix.view.customer.addressmanage.homeaddressswitch;

import android.content.Context;

import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.homepage.SwitchAddressBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;

class HomeAddressSwitchPresenter extends MvpBasePresenter<HomeAddressSwitchContract.View> {

    /**
     * Page size for the delivery address list; with 99, a customer with up to 99 addresses gets
     * all of them in the first page.
     */
    private static final int NEW_PAGE_SIZE = 99;
    private HomeAddressSwitchModel mHomeAddressSwitchModel;

    HomeAddressSwitchPresenter(Context pContext) {
        super(pContext);

        setPageSize(NEW_PAGE_SIZE);
        mHomeAddressSwitchModel = new HomeAddressSwitchModel(pContext);
    }

    //获取顾客配送地址列表
    void getCustomerDeliveryAddressList(final boolean pIsLoadByRefresh) {
        // A refresh resets the page counter before the request, so the first page is fetched
        // again; a load-more keeps the current index.
        if (pIsLoadByRefresh) {
            resetPage();
        }

        // Guards against calls made after destroy has cleared the model.
        if (mHomeAddressSwitchModel == null) {
            return;
        }

        // mContext is cast to RxAppCompatActivity, so the presenter must be created with such an
        // activity or this throws ClassCastException.
        mHomeAddressSwitchModel.getDeliveryDetailList(Constants.getCustomerId(), getIndexPage(), getPageSize()).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext)).subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
            @Override
            public void _onNext(BaseAnalysis baseAnalysis) {
                // The page advances only on success, so after a failure the next load asks for the
                // same page again.
                addPage();
                getView().getCustomerDeliveryAddressListSuccess(pIsLoadByRefresh, baseAnalysis);
            }

            @Override
            public void _onError(Throwable e) {
                getView().getCustomerDeliveryAddressListFail();
                U1CityLog.debug(e.getMessage());
            }
        });
    }

    //提交地址选择并修改
    public void submitDeliveryDetail(String customerId, String addressProvinceId, String addressCiteId, String addressStreetId, String provinceCode, String cityCode, String regionCode, String detailAddress, String isDefault, String deliveryId, String receiverName, String receiverMobile,
                                     String realName, String cardNo, String cardPositivePic, String cardNativePic, String locationAddress, double longitude, double latitude, String addressType, int isFromHomeAddress,int isSelected, final AddressBean addressBean) {
        // The province, city and region names sent to the server are read from addressBean, and
        // the success callback gets that same bean back.
        mHomeAddressSwitchModel.submitDeliveryDetail(customerId,  addressBean.getProvinceName(), addressBean.getCityName(), addressBean.getRegionName(), provinceCode, cityCode, regionCode, detailAddress, isDefault, deliveryId, receiverName, receiverMobile,realName, cardNo, cardPositivePic, cardNativePic, locationAddress, longitude, latitude, addressType,isFromHomeAddress,isSelected).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext)).subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
            @Override
            public void _onNext(BaseAnalysis baseAnalysis) {
                getView().submitSelectedDeliveryAddressOfTitleOrSearchListSuccess(baseAnalysis, addressBean);
            }

            @Override
            public void _onError(Throwable e) {
                // Failures are only logged; the view is not notified.
                U1CityLog.debug(e.getMessage());
            }
        });
    }
//提交已有地址选择

    void submitSelectDeliveryAddress(String customerId,  final AddressBean pAddressBean, int isFromHomeAddress) {
        // Only the bean's delivery id is sent; the whole bean is handed to the view on success.
        mHomeAddressSwitchModel.submitSelectDeliveryAddress(customerId,  pAddressBean.getDeliveryId(), isFromHomeAddress).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext)).subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
            @Override
            public void _onNext(BaseAnalysis baseAnalysis) {
                getView().submitSelectedDeliveryAddressOfOwnedListSuccess(baseAnalysis, pAddressBean);
            }

            @Override
            public void _onError(Throwable e) {
                U1CityLog.debug(e.getMessage());
            }
        });
    }

//设置，切换门店
    public void submitSwitchStore(final SwitchAddressBean pAddressBean) {
        mHomeAddressSwitchModel.submitSwitchStore(pAddressBean.getStoreId()).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext)).subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
            @Override
            public void _onNext(BaseAnalysis baseAnalysis) {

                getView().switchStoreSuccessByClickDialog(baseAnalysis, pAddressBean);
            }

            @Override
            public void _onError(Throwable e) {
                // Passes on the error text, which is either the server's msg or the model's fixed
                // store-switch failure text.
                getView().switchStoreFailByClickDialog(e.getMessage());
            }
        });
    }

    @Override
    public void destroy() {
        // Releases the model; getCustomerDeliveryAddressList then returns without sending a
        // request.
        mHomeAddressSwitchModel = null;
    }
}
