/*
 * Callbacks StoreServiceActivity implements to receive the service categories and paged service
 * zone lists, or to report a failed request.
 */
package app.zalletix.view.storeService;

import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.model.javabean.storeService.StoreServiceListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of StoreServiceActivity.
 */
public interface StoreServiceContract {
    interface View extends MvpView {

        void getServiceCategoryList(GoodsClassBean goodsClassBean);

        /**
         * isRefresh tells whether bean starts the list anew or continues it with a further page.
         */
        void getServiceZoneList(boolean isRefresh, StoreServiceListBean bean);

        void onError();
    }
}
