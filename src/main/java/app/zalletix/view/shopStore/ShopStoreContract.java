/*
 * Declares the callbacks through which the shop store presenter hands results back to its screen:
 * paged goods, follow outcomes and the store's categories.
 */
package app.zalletix.view.shopStore;

import app.zalletix.model.javabean.shopStore.ShopStoreBean;
import app.zalletix.model.javabean.shopStore.ShopStoreCategoryBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

/**
 * 加盟店铺
 */
public interface ShopStoreContract {
    interface View extends MvpView {
        /**
         * isRefresh echoes the request's flag, so the view can tell a fresh first page from a
         * continued one.
         */
        void getShopStoreGoodsSuccess(boolean isRefresh, ShopStoreBean ShopStoreBean);
        void getShopStoreGoodsError(boolean isRefresh, String msg);
        void followStoreSuccess(BaseAnalysis baseAnalysis);
        void followStoreFail(String msg);
        void getShopStoreCategorySuccess(ShopStoreCategoryBean shopStoreCategoryBean);
    }
}
