/*
 * Presenter for the map search display page that runs three server requests and forwards their
 * outcomes to the contract's View. Store switching and address saving go through
 * MapViewSearchDisplayModel, while the location request builds its own Observable here. Every
 * stream is composed with RxSchedulers.request on mContext cast to RxAppCompatActivity, so the
 * presenter must be created with such an activity. Results arrive through RxSubscriber objects
 * built with the current view.
 */
package app.zalletix.view.customer.addressmanage.mapviewsearch;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.homepage.SwitchAddressBean;
import app.zalletix.view.product.productArea.speediness.DeliveryAddressByLocationBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

class MapViewSearchDisplayPresenter extends MvpBasePresenter<MapViewSearchDisplayContract.View> {

    /**
     * Set in the constructor and nulled by destroy. After destroy, the two request methods that
     * use the model fail with a NullPointerException.
     */
    private MapViewSearchDisplayModel mMapViewSearchDisplayModel;

    MapViewSearchDisplayPresenter(Context context) {
        super(context);
        mMapViewSearchDisplayModel = new MapViewSearchDisplayModel(context);
    }

    /**
     * On success the view receives the server analysis together with the bean that was sent.
     * Errors are only logged, and the view is not told about them.
     */
    public void submitDeliveryDetail(final AddressBean addressBean , int isFromHomeAddress, final int deliveryType) {
        mMapViewSearchDisplayModel.submitDeliveryDetail(addressBean,isFromHomeAddress, deliveryType)
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis analysis) {
                        getView().submitAddressCompleted(analysis,addressBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        U1CityLog.d(e.getMessage());
                    }
                });
    }

    /**
     * Only the store id goes to the server. The whole bean is kept and handed back to the view on
     * success.
     */
    void submitSwitchStoreBiz(final SwitchAddressBean pSwitchAddressBean){
        mMapViewSearchDisplayModel.submitSwitchStoreBiz(pSwitchAddressBean.getStoreId()).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext)).subscribe(new RxSubscriber<BaseAnalysis>(getView()){
            @Override
            public void _onNext(BaseAnalysis analysis) {
                getView().submitSwitchStoreBizSuccess(analysis , pSwitchAddressBean);
            }

            @Override
            public void _onError(Throwable e) {
                // Receives either the model's fixed request-failure message or the server's msg.
                getView().submitSwitchStoreBizFail(e.getMessage());
            }
        });
    }

    /**
     * Sends longitude before latitude, with a fixed third argument of 1 and a StandardCallback
     * built with two false flags. Unlike the model-backed methods, this one builds the stream and
     * subscribes to it in one place.
     */
    void getInDeliveryByLocationAddress(final double pLongitude , final double pLatitude){
        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getInDeliveryByLocationAddress(pLongitude, pLatitude, 1, new StandardCallback(mContext , false , false) {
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
                            // Here the message is the status code turned into text, not a readable
                            // sentence, and it reaches getInDeliveryByLocationAddressFail
                            // unchanged.
                            subscriber.onError(new Throwable(String.valueOf(statusCode)));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        subscriber.onError(new Throwable(analysis.msg()));
                    }
                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext)).subscribe(new RxSubscriber<BaseAnalysis>(getView()
        ) {
            @Override
            public void _onNext(BaseAnalysis baseAnalysis) {
                // The result string is parsed into the bean with FastJson before the view sees it,
                // so the view never deals with raw JSON.
                DeliveryAddressByLocationBean deliveryAddressByLocationBean
                        = new FastJsonFactory().getJson().fromJson(baseAnalysis.getResult(), DeliveryAddressByLocationBean.class);
                getView().getInDeliveryByLocationAddressSuccess(deliveryAddressByLocationBean);
            }

            @Override
            public void _onError(Throwable e) {
                getView().getInDeliveryByLocationAddressFail(e.getMessage());
            }
        });
    }


    @Override
    public void destroy() {
        // Only the model reference is released here.
        mMapViewSearchDisplayModel = null;
    }
}
