/*
 * Wraps three RequestApi address calls as RxJava 1 Observables: loading a page of the customer's
 * delivery addresses, saving an address, and marking an address as the selected one. Each one is
 * built through RxRequest with the stored context and gives the request a StandardCallback. In
 * that callback, onResult emits the parsed BaseAnalysis once and completes, and
 * onError(BaseAnalysis) ends the stream with the server's msg as the Throwable message. Only the
 * list call also ends the stream on a request failure reported by error type.
 */
package app.zalletix.view.customer.addressmanage.speeddelivery;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.App;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class SpeedDeliveryAddressManageModel {
  /**
   * Context given to RxRequest and to every StandardCallback created here.
   */
  private Context mContext;

  SpeedDeliveryAddressManageModel(Context pContext) {
    mContext = pContext;
  }

  public Observable<BaseAnalysis> getDeliveryDetailList(int pCustomerId, int pPageIndex, int pPageSize
  ) {
    return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
      @Override
      public void call(Subscriber<? super BaseAnalysis> subscriber) {
        // Besides paging, sends the customer's longitude and latitude, read from App.context when
        // the request runs.
        RequestApi.getInstance().getDeliveryDetailList(pCustomerId, pPageIndex, pPageSize, App.context.customerLng, App.context.customerLat, new StandardCallback(mContext) {
          @Override
          public void onError(int errorType) {
            // A failed response also reaches onError(BaseAnalysis) right after this, with the
            // server's msg; only a failed request ends the stream here.
            if (errorType == TYPE_VOLLEY_ERROR) {
              // The subscriber gets only the numeric error type, turned into text, as the message.
              subscriber.onError(new Throwable(String.valueOf(errorType)));
            }
          }

          @Override
          public void onResult(BaseAnalysis pBaseAnalysis) {
            subscriber.onNext(pBaseAnalysis);
            // Completes right after the single emission, so each subscription yields at most one
            // response.
            subscriber.onCompleted();
          }

          @Override
          public void onError(BaseAnalysis pBaseAnalysis) {
            subscriber.onError(new Throwable(pBaseAnalysis.msg()));
          }
        });
      }
    });
  }

  /**
   * Passes every address field through to RequestApi unchanged, in the same order.
   */
  public Observable<BaseAnalysis> submitDeliveryDetail(String customerId, String provinceName, String cityName, String regionName,
                                                       String provinceCode, String cityCode, String regionCode, String detailAddress, String isDefault,
                                                       String deliveryId, String receiverName, String receiverMobile, String realName, String cardNo,
                                                       String cardPositivePic, String cardNativePic, String locationAddress, double longitude,
                                                       double latitude, String addressType, int isFromHomeAddress, int isSelected) {
    return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
      @Override
      public void call(Subscriber<? super BaseAnalysis> subscriber) {
        RequestApi.getInstance().submitDeliveryDetail(customerId, provinceName, cityName, regionName, provinceCode, cityCode, regionCode, detailAddress, isDefault, deliveryId, receiverName, receiverMobile, realName, cardNo, cardPositivePic, cardNativePic, locationAddress, longitude, latitude, addressType, isFromHomeAddress, isSelected, new StandardCallback(mContext) {

          // Does nothing here, so for this request only onResult or onError(BaseAnalysis) reach
          // the subscriber.
          @Override
          public void onError(int errorType) {
          }

          @Override
          public void onResult(BaseAnalysis pBaseAnalysis) {
            subscriber.onNext(pBaseAnalysis);
            subscriber.onCompleted();
          }

          @Override
          public void onError(BaseAnalysis pBaseAnalysis) {
            subscriber.onError(new Throwable(pBaseAnalysis.msg()));
          }
        });
      }
    });
  }

  /**
   * Sends only the customer id, the chosen delivery id and the home-address flag.
   */
  Observable<BaseAnalysis> submitSelectDeliveryAddress(String customerId, String pDeliveryId, int isFromHomeAdd) {
    return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
      @Override
      public void call(Subscriber<? super BaseAnalysis> subscriber) {
        RequestApi.getInstance().submitSelectDeliveryAddress(customerId, pDeliveryId, isFromHomeAdd, new StandardCallback(mContext) {
          @Override
          public void onError(int errorType) {
          }

          @Override
          public void onResult(BaseAnalysis pBaseAnalysis) {
            subscriber.onNext(pBaseAnalysis);
            subscriber.onCompleted();
          }

          @Override
          public void onError(BaseAnalysis pBaseAnalysis) {
            // The server's msg becomes the Throwable message, which the presenter logs.
            subscriber.onError(new Throwable(pBaseAnalysis.msg()));
          }
        });
      }
    });
  }
}
