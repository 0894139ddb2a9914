/*
 * Contracts for a custom-page MVP triple: a view receiving tab-template data, a subtype also
 * receiving store-switch results, a presenter with the load and switch requests, and a model. The
 * model returns Observables for the layout-type and tab-list loads so they can be chained, while
 * the delivery and store calls report through a StandardCallback. The model methods have the same
 * shapes as the calls CustomFragmentPresenter makes on its model, with customerId passed as text
 * to getTemplateTabList.
 */
package app.zalletix.view.homepage.custompage;

import android.content.Context;

import app.zalletix.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.model.javabean.homepage.SwitchStoreListBean;
import app.zalletix.presenter.logistics.base.BasePresenter;
import app.zalletix.presenter.logistics.base.BaseView;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;

public interface CustomPageContract {

    interface View extends BaseView<Presenter> {
        void getDataSuccess(TemplateTabListBean bean);

        void getDataError();
    }

    /**
     * Extends View, so an implementer must also handle getDataSuccess and getDataError.
     */
    interface SwitchStoreView extends View {
        void getDefaultDeliverySuccess(String deliveryType,
                                       String storeId,
                                       String storeName,
                                       String storePic);

        void getEnableSwitchStoreListSuccess(SwitchStoreListBean bean);

        void switchStoreSuccess(BaseAnalysis result);
    }


    interface Presenter extends BasePresenter {
        void getHomeData(int customerId, int pageType);

        void getTemplateTabData(int customerId, String templateId, int pageType);

        void getFoundData(int customerId, int pageType);

        void getDefaultDelivery();

        void getEnableSwitchStoreList(String sign, String nonceStr, String timestamp);

        void submitSwitchStore(String storeId);
    }

    interface Model {
        /**
         * getHomeData in CustomFragmentPresenter feeds this result's home template id into
         * getTemplateTabList.
         */
        Observable<CustomerLayoutTypeBean> getCustomerLayoutType(Context mContext, int customerId, int pageType);

        Observable<TemplateTabListBean> getTemplateTabList(Context mContext, String customerId, String templateId, int pageType);

        void getDefaultDelivery(StandardCallback callback);

        void getEnableSwitchStoreList(String sign, String nonceStr, String timestamp, StandardCallback callback);

        void submitSwitchStore(String storeId, StandardCallback callback);
    }
}
