/*
 * Connects the address screen's View to ProfileAddressManageModel: it starts the list, set-default
 * and delete requests, applies RxSchedulers.request to each, and reports outcomes through the View
 * callbacks declared in the contract. List loading is paged with a page size of 99, the page index
 * being reset for a fresh load and advanced only after a successful result. The customer id comes
 * from Constants for every request, and mContext is cast to RxAppCompatActivity, so the presenter
 * must be built with such an activity.
 */
package app.zalletix.view.customer.addressmanage.profileaddressmanage;

import android.content.Context;

import app.zalletix.core.Constants;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;

public class ProfileAddressManagePresenter extends MvpBasePresenter<ProfileAddressManageContract.View> {
	/**
	 * Page size sent with each list request in place of the base presenter's default.
	 */
	private static final int NEW_PAGE_SIZE = 99;
	private ProfileAddressManageModel mProfileAddressManageModel;

	ProfileAddressManagePresenter(Context pContext) {
		super(pContext);
		this.setPageSize(NEW_PAGE_SIZE);
		mProfileAddressManageModel = new ProfileAddressManageModel(pContext);
	}

	/**
	 * 获取地址管理的信息
	 *	@param pIsLoadMore 是否加载更多
	 */
	public void getDeliveryDetailList(final boolean pIsLoadMore) {
		// A fresh load starts from the first page; a load-more keeps the index advanced by the
		// last success.
		if (!pIsLoadMore) {
			resetPage();
		}
		mProfileAddressManageModel.getDeliveryDetailList(Constants.getCustomerId(),getIndexPage(),getPageSize())
				.compose(RxSchedulers.request((RxAppCompatActivity) mContext, getView(), true))
				.subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
					@Override
					public void _onNext(BaseAnalysis pBaseAnalysis) {
						// The index moves forward only on success, so a failed load-more asks for
						// the same page again.
						addPage();
						getView().getDeliveryDataSuccess(pBaseAnalysis, pIsLoadMore);
					}
					@Override
					public void _onError(Throwable pThrowable) {
					}
				});
	}

	void submitDefaultDelivery(String deliveryId, final int position) {
		// Only the chosen address is sent, with isDefault "1"; position never goes to the server
		// and is handed back so the View knows which row changed.
		mProfileAddressManageModel.submitDefaultDelivery(String.valueOf(Constants.getCustomerId()),deliveryId,"1")
				.compose(RxSchedulers.request((RxAppCompatActivity) mContext,getView()))
				.subscribe(new RxSubscriber<BaseAnalysis>(getView()
				) {
					@Override
					public void _onNext(BaseAnalysis pBaseAnalysis) {
						getView().submitDefaultAddressSuccess(position);
					}

					@Override
					public void _onError(Throwable pThrowable) {
						getView().submitDefaultAddressFail();
					}
				});
	}


	void deleteDeliveryDetail(String deliveryIds) {
		mProfileAddressManageModel.deleteDeliveryDetail(Constants.getCustomerId(),deliveryIds)
				.compose(RxSchedulers.request((RxAppCompatActivity) mContext))
				.subscribe(new RxSubscriber<BaseAnalysis>(getView()
				) {
					@Override
					public void _onNext(BaseAnalysis pBaseAnalysis) {
						getView().delSuccess();
					}

					@Override
					public void _onError(Throwable pThrowable) {
						getView().delFail();
					}
				});
	}

	@Override
	public void destroy() {
		// After destroy the model is null, so no request method may be called again.
		mProfileAddressManageModel=null;
	}
}
