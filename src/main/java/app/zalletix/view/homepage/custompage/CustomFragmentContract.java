/*
 * View callbacks for the custom page's MVP pair: CustomFragmentPresenter reports tab-template
 * loads through getDataSuccess or getDataError and store-switch results through the remaining
 * methods; CustomPageActivity implements it, acting only on the two data callbacks.
 */
package app.zalletix.view.homepage.custompage;

import app.zalletix.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.model.javabean.homepage.SwitchStoreListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface CustomFragmentContract {

    interface View extends MvpView {
        void getDataSuccess(TemplateTabListBean bean);

        void getDataError();

        void getDefaultDeliverySuccess(String deliveryType, String storeId, String storeName, String storePic);

        void getEnableSwitchStoreListSuccess(SwitchStoreListBean bean);

        void switchStoreSuccess(BaseAnalysis result);
    }

}
