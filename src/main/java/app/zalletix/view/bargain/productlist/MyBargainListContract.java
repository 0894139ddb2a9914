/*
 * Declares the model call that fetches one page of a customer's bargain list as an RxJava
 * Observable. It also declares the view callbacks that receive that page, with its refresh flag,
 * or a failure.
 */
package app.zalletix.view.bargain.productlist;

import android.content.Context;

import app.zalletix.model.javabean.bargain.MyBargainListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * MVP contract of MyBargainListFragment / MyBargainListModel.
 */
public interface MyBargainListContract {
    interface Model {

        Observable<MyBargainListBean> getMyBarginList(Context context, int pListType, int pCustomerId, String pPageIndex, String pPageSize);
    }

    interface View extends MvpView {

        void getDataError();

        void getMyBarginListSuccess(boolean isUpRefresh, MyBargainListBean myBargainListBean);
    }
}
