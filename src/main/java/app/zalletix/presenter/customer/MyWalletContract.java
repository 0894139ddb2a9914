package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.model.javabean.customer.MyWalletBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * Contract of the wallet screen (我的钱包).
 */
public interface MyWalletContract {

    interface View extends MvpView {

        void showMyWalletData(MyWalletBean bean);
    }

    interface Model {

        Observable<MyWalletBean> getCustomerWallet(Context context, String customerId);
    }

    interface Presenter {

        void getCustomerWallet(String customerId);
    }
}
