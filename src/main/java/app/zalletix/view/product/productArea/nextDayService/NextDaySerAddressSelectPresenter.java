/*
 * Connects the next-day-service address screen to NextDaySerAddressSelectModel. Each public method
 * subscribes to one model Observable, composes it with RxSchedulers.request on the hosting
 * activity, and turns its events into calls on the Contract view. The base presenter's mContext
 * must be an RxAppCompatActivity, because every request casts it. destroy drops the model, so no
 * request method may be called after it.
 */
package app.zalletix.view.product.productArea.nextDayService;

import android.content.Context;

import app.zalletix.model.javabean.productList.NextDayServiceAddressBean;

import com.baidu.mapapi.search.core.PoiInfo;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.module.common.BaseAnalysis;

import rx.Subscriber;

public class NextDaySerAddressSelectPresenter extends MvpBasePresenter<NextDaySerAddressSelectContract.View> {

    /**
     * Created in the constructor and set to null by destroy; every request method dereferences it.
     */
    private NextDaySerAddressSelectModel mNextDaySerAddressSelectModel;

    public NextDaySerAddressSelectPresenter(Context pContext) {
        super(pContext);

        mNextDaySerAddressSelectModel = new NextDaySerAddressSelectModel(pContext);
    }

    public void getNextDaySerAddressData() {
        // The cast throws ClassCastException here if the presenter was built with a Context that
        // is not an RxAppCompatActivity.
        mNextDaySerAddressSelectModel.getNextDaySerAddressData().compose(RxSchedulers.<NextDayServiceAddressBean>request((RxAppCompatActivity) mContext))
                .subscribe(new Subscriber<NextDayServiceAddressBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed status and a network failure from the model both arrive here as
                        // a plain Throwable, so the view gets the same callback for either.
                        getView().getNextDaySerAreaListFail();
                    }

                    @Override
                    public void onNext(NextDayServiceAddressBean pNextDayServiceAddressBean) {
                        // Only getCityList() of the parsed bean reaches the view.
                        getView().getNextDaySerAreaListSuccess(pNextDayServiceAddressBean.getCityList());
                    }
                });
    }

    public void isCurPositionSupportNextDayService(final PoiInfo pPoiItem) {
        mNextDaySerAddressSelectModel.isCurPositionSupportNextDayService(pPoiItem).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext))
                .subscribe(new Subscriber<BaseAnalysis>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same PoiInfo is handed back on both paths so the view knows which
                        // place the answer is for; a rejected postcode arrives here as an error,
                        // not as onNext.
                        getView().poiLocatedCheckFail(pPoiItem);
                    }

                    @Override
                    public void onNext(BaseAnalysis pBaseAnalysis) {
                        getView().poiLocatedCheckSuccess(pPoiItem);
                    }
                });
    }

    public void submitDeliveryAddDetail(final int comeType, final int pGroupPosition, final int pChildPosition, final String customerId, final String provinceName,
                                        final String cityName, final String regionName, final String provinceCode, final String cityCode,
                                        final String regionCode, final String detailAddress, final String isDefault, final String deliveryId,
                                        final String receiverName, final String receiverMobile, final String realName, final String cardNo,
                                        final String cardPositivePic, final String cardNativePic, final String locationAddress,
                                        final double longitude, final double latitude, final String addressType, final int isFromHomeAddress,
                                        final int isSelected) {

        // comeType, pGroupPosition and pChildPosition are not sent to the model; the closure keeps
        // them and hands them back to the view on success.
        mNextDaySerAddressSelectModel.submitDeliveryAddDetail(customerId, provinceName, cityName, regionName, provinceCode, cityCode, regionCode,
                detailAddress, isDefault, deliveryId, receiverName, receiverMobile, realName,
                cardNo, cardPositivePic, cardNativePic, locationAddress, longitude, latitude, addressType,
                isFromHomeAddress, isSelected).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext))
                .subscribe(new Subscriber<BaseAnalysis>() {

                    @Override
                    public void onCompleted() {
                    }

                    // Errors reach no view method here; only success is reported.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseAnalysis pBaseAnalysis) {
                        getView().submitDeliveryAddDetailSuccess(comeType, pGroupPosition, pChildPosition);
                    }
                });
    }

    @Override
    public void destroy() {
        // After this, any of the three request methods throws NullPointerException when it reaches
        // the model.
        mNextDaySerAddressSelectModel = null;
    }
}
