/*
 * Wraps three callback-based RequestApi calls (address list, set default, delete) as RxJava
 * Observables through RxRequest.rxRequest, using the Context given at construction for each
 * StandardCallback. Each Observable emits the single BaseAnalysis result and then completes, or
 * fails with a Throwable. The list and set-default calls put the numeric error code as text in
 * that Throwable's message, while delete uses the server's message for failed responses. The list
 * request also sends the customer's longitude and latitude, read from App.context when call runs.
 */
package app.zalletix.view.customer.addressmanage.profileaddressmanage;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.App;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class ProfileAddressManageModel {

	private Context mContext;

	ProfileAddressManageModel(Context pContext) {
		this.mContext = pContext;
	}


	/**
	 * 获取地址管理的信息
	 *
	 * @param pCustomerId customerId
	 * @param pPageIndex  pageIndex
	 * @param pPageSize   pageSize
	 * @return 地址管理的信息
	 */
	public Observable<BaseAnalysis> getDeliveryDetailList(final int pCustomerId, final int pPageIndex, final int pPageSize) {
		return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
			@Override
			public void call(final Subscriber<? super BaseAnalysis> pSubscriber) {
				RequestApi.getInstance().getDeliveryDetailList(pCustomerId, pPageIndex, pPageSize, App.context.customerLng, App.context.customerLat, new StandardCallback(mContext) {
					@Override
					public void onResult(BaseAnalysis result) {
						// One result followed by completion, so subscribers handle each request as
						// a single value.
						pSubscriber.onNext(result);
						pSubscriber.onCompleted();
					}

					@Override
					public void onError(int errorCode) {
						// The error code is turned into the message text, so a subscriber must
						// parse it back to get the number.
						pSubscriber.onError(new Throwable(String.valueOf(errorCode)));
					}
				});
			}
		});
	}

	/**
	 * 设置默认地址
	 *
	 * @param pCustomerId customerId
	 * @param pDeliveryId deliveryId
	 * @param pIsDefault  isDefault
	 * @return 请求结果
	 */
	Observable<BaseAnalysis> submitDefaultDelivery(final String pCustomerId, final String pDeliveryId, final String pIsDefault) {
		// All three values travel as strings; the presenter passes "1" as isDefault.
		return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
			@Override
			public void call(final Subscriber<? super BaseAnalysis> pSubscriber) {
				RequestApi.getInstance().submitDefaultDelivery(pCustomerId, pDeliveryId, pIsDefault, new StandardCallback(mContext) {
					@Override
					public void onResult(BaseAnalysis result) {
						pSubscriber.onNext(result);
						pSubscriber.onCompleted();
					}

					@Override
					public void onError(int errorCode) {
						pSubscriber.onError(new Throwable(String.valueOf(errorCode)));
					}
				});
			}
		});
	}

	/**
	 * 删除地址
	 *
	 * @param pCustomerId customerId
	 * @param pDeliveryIds deliveryIds
	 * @return 请求结果
	 */
	Observable<BaseAnalysis> deleteDeliveryDetail(final int pCustomerId, final String pDeliveryIds) {
		return RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
			@Override
			public void call(final Subscriber<? super BaseAnalysis> pSubscriber) {
				RequestApi.getInstance().deleteDeliveryDetail(pCustomerId, pDeliveryIds, new StandardCallback(mContext) {
					@Override
					public void onResult(BaseAnalysis result) {
						pSubscriber.onNext(result);
						pSubscriber.onCompleted();
					}

					// Failed delete responses end the stream with readable text instead of a
					// numeric code, unlike the other two requests.
					@Override
					public void onError(BaseAnalysis result) {
						pSubscriber.onError(new Throwable(result.msg()));
					}

					@Override
					public void onError(int errorCode) {
						// A failed response also reaches onError(BaseAnalysis) right after this,
						// with the server's msg; only a failed request ends the stream here.
						if (errorCode == TYPE_VOLLEY_ERROR) {
							pSubscriber.onError(new Throwable(String.valueOf(errorCode)));
						}
					}
				});
			}
		});
	}

}
