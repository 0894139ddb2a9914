/*
 * Exposes two rechargeable card requests as Observables that send nothing until subscribed. Each
 * subscription makes one call through the RequestApi singleton and parses the result JSON into a
 * RechargeBean. It then emits that bean once and completes. A server-side error becomes a
 * Throwable carrying the server's message, which the presenter shows as a toast.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.customer.RechargeBean;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class RechargeCardModel implements RechargeCardContract.Model {
	@Override
	public Observable<RechargeBean> getRechargeableCardInfo(final Context context, final String customerId, final String cardNo, final String verifyCode) {
		// Because the request starts inside the OnSubscribe, every subscribe call sends a new
		// request with the same card number and verify code.
		return Observable.create(new Observable.OnSubscribe<RechargeBean>() {
			@Override
			public void call(final Subscriber<? super RechargeBean> subscriber) {
				RequestApi.getInstance().getRechargeableCardInfo(customerId, cardNo, verifyCode, new StandardCallback(context, true, false) {
					@Override
					public void onResult(BaseAnalysis analysis) throws Exception {
						// analysis.getResult() is parsed as RechargeBean. If parsing throws, the
						// exception leaves onResult, and no onNext is emitted.
						RechargeBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), RechargeBean.class);
						subscriber.onNext(bean);
						subscriber.onCompleted();
					}

					@Override
					public void onError(BaseAnalysis analysis) {
						// The base handling runs first. The server message is then wrapped in a
						// plain Throwable, so the presenter's error action receives it as
						// getMessage().
						super.onError(analysis);
						subscriber.onError(new Throwable(analysis.msg()));
					}

					@Override
					public void onError(int errorNo) {

					}
				});
			}
		});
	}

	@Override
	public Observable<RechargeBean> submitRechargeableCardToAccountBalance(final Context context, final String customerId, final String cardNo, final String verifyCode) {
		return Observable.create(new Observable.OnSubscribe<RechargeBean>() {
			@Override
			public void call(final Subscriber<? super RechargeBean> subscriber) {
				// Takes the same customer id, card number and verify code as the info lookup, but
				// calls the endpoint that credits the card to the account balance.
				RequestApi.getInstance().submitRechargeableCardToAccountBalance(customerId, cardNo, verifyCode, new StandardCallback(context, true, false) {
					@Override
					public void onResult(BaseAnalysis analysis) throws Exception {
						RechargeBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), RechargeBean.class);
						subscriber.onNext(bean);
						subscriber.onCompleted();
					}

					@Override
					public void onError(BaseAnalysis analysis) {
						super.onError(analysis);
						subscriber.onError(new Throwable(analysis.msg()));
					}

					@Override
					public void onError(int errorNo) {

					}
				});
			}
		});
	}
}
