/*
 * Runs the online recharge screen by asking the model for one Observable per request, applying the
 * shared request transformer tied to the hosting activity, and sending the result to a matching
 * view method. Any error is shown as a toast with its message. Loading recharge info feeds
 * setData, submitting a pay type feeds startPay, and fetching the result feeds
 * showRechargeResultSuccess. Every call casts the stored context to RxAppCompatActivity, so this
 * presenter must be built with such an activity.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;

import rx.functions.Action1;

public class OnlineRechargePresenter extends MvpBasePresenter<OnlineRechargeContract.View> implements OnlineRechargeContract.Presenter {
	/**
	 * Created once in the constructor and shared by all three requests, so every call goes through
	 * the same model instance.
	 */
	private OnlineRechargeContract.Model mModel;

	public OnlineRechargePresenter(Context context) {
		super(context);
		mModel = new OnlineRechargeModel();
	}

	@Override
	public void getOnlineRechargeInfo(String customerId, String rechargeId) {
		// The model's Observable is composed with RxSchedulers.request bound to the activity
		// before subscribing, and each call sends a new request.
		mModel.getOnlineRechargeInfo(mContext,customerId,rechargeId)
				.compose(RxSchedulers.<OnlineRechargeBean>request( (RxAppCompatActivity)mContext))
				.subscribe(new Action1<OnlineRechargeBean>() {
					@Override
					public void call(OnlineRechargeBean onlineRechargeBean) {
						// Only a successful emission reaches the view here. Failures go to the
						// second action instead.
						getView().setData(onlineRechargeBean);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// For failures raised from a server error, the message is the server's
						// text, and the user sees it directly.
						getView().showToast(throwable.getMessage());
					}
				});

	}

	@Override
	public void submitNewPayOnlineRecharge(String orderId, String payTypeCode) {
		mModel.submitNewPayOnlineRecharge(mContext,orderId,payTypeCode)
				.compose(RxSchedulers.<ThirdPartyPayBean>request((RxAppCompatActivity)mContext))
				.subscribe(new Action1<ThirdPartyPayBean>() {
					@Override
					public void call(ThirdPartyPayBean thirdPartyPayBean) {
						// The pay bean produced from the order id and pay type code is handed
						// straight to the view, which starts the payment.
						getView().startPay(thirdPartyPayBean);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						getView().showToast(throwable.getMessage());
					}
				});
	}

	@Override
	public void getRechargeSuccessInfo(String customerId, String orderId) {
		mModel.getRechargeSuccessInfo(mContext,customerId,orderId)
				.compose(RxSchedulers.<OnlineRechargeSuccessBean>request((RxAppCompatActivity)mContext))
				.subscribe(new Action1<OnlineRechargeSuccessBean>() {
					@Override
					public void call(OnlineRechargeSuccessBean onlineRechargeSuccessBean) {
						getView().showRechargeResultSuccess(onlineRechargeSuccessBean);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						getView().showToast(throwable.getMessage());
					}
				});
	}

	/**
	 * No subscription handle is kept by this presenter, so it has nothing to cancel here.
	 */
	@Override
	public void destroy() {

	}
}
