package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.model.javabean.customer.RechargeBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;

import rx.functions.Action1;

/**
 * Drives the card recharge flow in two steps: looking up the card, which opens a confirmation
 * dialog, and then submitting it to the balance. Both steps show errors as a toast. The stored
 * context is cast to RxAppCompatActivity on every call.
 */
public class RechargeCardPresenter extends MvpBasePresenter<RechargeCardContract.View> implements RechargeCardContract.Presenter {
	private RechargeCardContract.Model mModel;
	
	public RechargeCardPresenter(Context context) {
		super(context);
		// Builds its own model, so both steps share one RechargeCardModel.
		mModel = new RechargeCardModel();
	}

	@Override
	public void getRechargeableCardInfo(String customerId, String cardNo, String verifyCode) {
		// Step one sends nothing to the balance. It only fetches card details for the user to
		// confirm.
		mModel.getRechargeableCardInfo(mContext, customerId, cardNo, verifyCode)
				.compose(RxSchedulers.<RechargeBean>request((RxAppCompatActivity) mContext))
				.subscribe(new Action1<RechargeBean>() {
					@Override
					public void call(RechargeBean rechargeBean) {
						// The dialog receives the looked-up bean, and the confirm action in the
						// view is expected to call submitRechargeableCardToAccountBalance with the
						// same card values.
						getView().showCheckRechargeDialog(rechargeBean);
						
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						getView().showToast(throwable.getMessage());
					}
				});
	}

	@Override
	public void submitRechargeableCardToAccountBalance(String customerId, String cardNo, String verifyCode) {
		mModel.submitRechargeableCardToAccountBalance(mContext, customerId, cardNo, verifyCode)
				.compose(RxSchedulers.<RechargeBean>request((RxAppCompatActivity) mContext))
				.subscribe(new Action1<RechargeBean>() {
					@Override
					public void call(RechargeBean rechargeBean) {
						// The result of step two uses the same RechargeBean type as the lookup,
						// shown through the success view instead of the dialog.
						getView().showRechargeResultSuccess(rechargeBean);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						getView().showToast(throwable.getMessage());
					}
				});
	}

	/**
	 * No subscription is held, so there is nothing to release here.
	 */
	@Override
	public void destroy() {

	}
}
