/*
 * View callbacks for loading the gift packages by level: one for failure and one that receives the
 * list of gift beans.
 */
package app.zalletix.view.customer;

import app.zalletix.model.javabean.customer.GiftBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 * MVP contract of UpgradeGiftActivity.
 */
public interface UpgradeGiftContract {
    interface View extends MvpView {

        void getPackageByLevelListFail();

        void getPackageByLevelListSuccess(List<GiftBean> resultList);
    }
}
