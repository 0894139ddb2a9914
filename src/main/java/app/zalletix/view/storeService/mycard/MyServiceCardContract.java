/*
 * Declares the two callbacks the card-list presenter uses to report a loaded page or a failed
 * load.
 */
package app.zalletix.view.storeService.mycard;

import app.zalletix.model.javabean.storeService.MyServiceCardBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class MyServiceCardContract {

    interface View extends MvpView {

        void getCustomerCardList(Boolean isRefresh,MyServiceCardBean data);

        void getCustomerCardListFail();
    }
}
