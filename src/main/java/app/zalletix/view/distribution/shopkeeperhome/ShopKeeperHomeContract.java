/*
 * Declares the two results a presenter reports after loading the shopkeeper home: an error
 * message, or the loaded ShopkeeperHomeBean.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of ShopKeeperHomeActivity / ShopKeeperHomeNewActivity.
 */
public interface ShopKeeperHomeContract {
    interface View extends MvpView {

        void getShopkeeperHomeDataFail(String message);

        void getShopkeeperHomeDataSuccess(ShopkeeperHomeBean result);
    }
}
