/*
 * Callbacks through which the applicable-store presenter delivers a page or reports a failure.
 * Each carries the refresh flag, so the view knows whether to replace or append.
 */
package app.zalletix.view.storeService;

import app.zalletix.model.javabean.storeService.ServiceApplyStoreBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class ServiceApplyStoreContract {

    public interface View extends MvpView {
        void getServiceStoreListSuccess(boolean isRefresh, ServiceApplyStoreBean result);

        void getServiceStoreListFail(boolean isRefresh);

    }
}
