/*
 * Callbacks MyServiceActivity implements so its presenter can deliver the service list pages or
 * report that a request failed.
 */
package app.zalletix.view.storeService;

import app.zalletix.model.javabean.storeService.MyServiceBeanList;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of the customer's services (MyServiceActivity).
 */
public interface MyServiceContract {

    interface View extends MvpView {

        /**
         * isRefresh tells whether result replaces the list (true) or is appended as a further page
         * (false).
         */
        void getCustomerServiceListFinish(boolean isRefresh, MyServiceBeanList result);

        void getCustomerServiceListError();
    }
}
