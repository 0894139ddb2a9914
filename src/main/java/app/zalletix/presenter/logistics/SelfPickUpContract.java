package app.zalletix.presenter.logistics;

import app.zalletix.model.javabean.logstics.StoreSelfPickUpBean;
import app.zalletix.presenter.logistics.base.BasePresenter;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 * Contract of the self pick-up store list (门店自提).
 */
public interface SelfPickUpContract {

    interface View extends MvpView {

        void getStorePickListSuccess(boolean isRefresh, List<StoreSelfPickUpBean> list, int total);

        void getStorePickListError(int pageIndex);
    }

    interface Presenter extends BasePresenter {

        void getStorePickList(boolean isRefresh, int customerId, String storeId, double longitude, double latitude);
    }
}
