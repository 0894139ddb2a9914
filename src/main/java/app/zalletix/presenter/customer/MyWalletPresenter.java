/*
 * Connects the wallet view to MyWalletModel. getCustomerWallet subscribes to the model's
 * Observable, shows the bean on success and toasts the error message on failure.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.model.javabean.customer.MyWalletBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;

import rx.functions.Action1;

public class MyWalletPresenter extends MvpBasePresenter<MyWalletContract.View> implements MyWalletContract.Presenter {

    private MyWalletContract.Model mModel;

    public MyWalletPresenter(Context context) {
        super(context);
        mModel =  new MyWalletModel();
    }

    @Override
    public void getCustomerWallet(String customerId) {
        // mContext must be an RxAppCompatActivity, or the cast throws ClassCastException. The
        // RxSchedulers.request transformer is bound to that activity.
        mModel.getCustomerWallet(mContext, customerId)
                .compose(RxSchedulers.<MyWalletBean>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<MyWalletBean>() {
                    @Override
                    public void call(MyWalletBean result) {
                        getView().showMyWalletData(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The toast text is the message that MyWalletModel placed in the
                        // Throwable.
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
