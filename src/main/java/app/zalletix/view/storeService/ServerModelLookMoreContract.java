/*
 * Callbacks the look-more presenter uses to deliver a page of services with the server's total
 * count, or to report a failure.
 */
package app.zalletix.view.storeService;

import app.zalletix.model.javabean.storeService.StoreServiceBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public interface ServerModelLookMoreContract {
    interface View extends MvpView {

        void getModularServiceList(boolean isRefresh, List<StoreServiceBean> result,int total);

        void onError();
    }
}
