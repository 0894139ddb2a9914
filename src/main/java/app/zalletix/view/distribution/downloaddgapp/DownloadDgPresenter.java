/*
 * Presenter that fetches the download page data and hands it to the view. getDownloadDgData wraps
 * the callback-based RequestApi call in an Observable: a result emits the BaseAnalysis and
 * completes, and an error bean becomes onError carrying the bean's msg. The stream goes through
 * RxSchedulers.request, and its subscriber parses getResult() into a DownloadDgBean with FastJson,
 * then calls getPageDataSuccess, or passes the error message to getPageDataFail.
 */
package app.zalletix.view.distribution.downloaddgapp;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class DownloadDgPresenter extends MvpBasePresenter<DownloadDgContract.View> {

	public DownloadDgPresenter(Context pContext) {
		super(pContext);
	}

	public void getDownloadDgData () {
		RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
			@Override
			public void call(Subscriber<? super BaseAnalysis> pSubscriber) {
				RequestApi.getInstance().getCustomerDgAppData(new StandardCallback(mContext) {
					@Override
					public void onError(int pStatusCode) {

					}

					@Override
					public void onError(BaseAnalysis pBaseAnalysis) {
						// The bean's msg becomes the Throwable message that _onError later
						// forwards to the view as toast text.
						pSubscriber.onError(new Throwable(pBaseAnalysis.msg()));
					}

					@Override
					public void onResult(BaseAnalysis pBaseAnalysis) {
						// onNext comes before onCompleted so the subscriber gets the single result
						// before the stream ends.
						pSubscriber.onNext(pBaseAnalysis);
						pSubscriber.onCompleted();
					}
				});
			}
		}).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext)).subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
			@Override
			public void _onNext(BaseAnalysis pBaseAnalysis) {
				// The result string is parsed straight into DownloadDgBean; the fragment skips all
				// UI updates when the bean is null.
				DownloadDgBean downloadDgBean = new FastJsonFactory().getJson().fromJson(pBaseAnalysis.getResult(), 
						DownloadDgBean.class);
				getView().getPageDataSuccess(downloadDgBean);
			}

			@Override
			public void _onError(Throwable pThrowable) {
				getView().getPageDataFail(pThrowable.getMessage());
			}
		});

	}

	@Override
	public void destroy() {
	}
}
