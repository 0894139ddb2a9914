package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.model.javabean.customer.ServiceCollectListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * Contract of the favourite services list.
 */
public interface ServiceCollectContract {

    interface View extends MvpView {

        void showServiceFavorListData(boolean isRefresh, ServiceCollectListBean bean);

        void refreshList();
    }

    interface Model {

        Observable<ServiceCollectListBean> getServiceFavorList(Context mContext, String customerId, String pageIndex, String pageSize);

        Observable<String> submitCollectState(Context mContext, String customerId, String itemNo, String collectSign);
    }

    interface Presenter {

        void getServiceFavorList(boolean isRefush, String type);

        void submitCollectState(String itemNo, String collectSign);
    }
}
