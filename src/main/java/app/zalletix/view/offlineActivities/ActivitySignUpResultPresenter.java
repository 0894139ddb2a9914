/*
 * Fetches one offline activity's detail and hands it to the bound view. A callback-based
 * RequestApi call is wrapped in an Rx Observable: the JSON result is parsed into an
 * OffLineActivityBean and emitted, and failures become Throwables carrying a message. The request
 * composer ties the stream to the view's activity, and the subscriber then shows either the data
 * or a toast.
 */
package app.zalletix.view.offlineActivities;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.offlineActivities.OffLineActivityBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * 报名结果
 */
public class ActivitySignUpResultPresenter extends MvpBasePresenter<ActivitySignUpResultContract.View> {

	public ActivitySignUpResultPresenter(Context context) {
		super(context);
	}

	@Override
	public void destroy() {

	}

	/**
	 * The coordinates arrive as strings, and Double.parseDouble throws for null or non-numeric
	 * values before any request is sent.
	 */
	public void getCustomerActivityDetail(final String activityDetailId, final String longitude, final String latitude) {
		// The compose step below casts getView() to RxAppCompatActivity, so the bound view must be
		// that kind of activity.
		Observable.create(new Observable.OnSubscribe<OffLineActivityBean>() {
			@Override
			public void call(final Subscriber<? super OffLineActivityBean> subscriber) {
				RequestApi.getInstance().getCustomerActivityDetail(activityDetailId, Double.parseDouble(longitude), Double.parseDouble(latitude), new StandardCallback(mContext, true, false) {
					@Override
					public void onResult(BaseAnalysis baseAnalysis) throws Exception {
						OffLineActivityBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), OffLineActivityBean.class);
						subscriber.onNext(bean);
						subscriber.onCompleted();
					}

					@Override
					public void onError(int i) {
						// Only the TYPE_VOLLEY_ERROR code is passed to the subscriber, with the
						// callback's error toast text as the message.
						if (i == TYPE_VOLLEY_ERROR) {
							subscriber.onError(new Throwable(getErrorToast()));
						}
					}

					@Override
					public void onError(BaseAnalysis baseAnalysis) {
						super.onError(baseAnalysis);
						subscriber.onError(new Throwable(baseAnalysis.msg()));
					}
				});
			}
		}).compose(RxSchedulers.<OffLineActivityBean>request((RxAppCompatActivity) getView(), getView())).subscribe(new RxSubscriber<OffLineActivityBean>(getView()) {
			@Override
			public void _onNext(OffLineActivityBean offLineActivityBean) {
				getView().showResultData(offLineActivityBean);
			}

			@Override
			public void _onError(Throwable e) {
				getView().showToast(e.getMessage());
			}
		});
	}
}
