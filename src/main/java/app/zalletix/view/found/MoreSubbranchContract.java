/*
 * Declares the outcomes of a store list load by location: one page of results with the total and a
 * refresh flag, or a bare error.
 */
package app.zalletix.view.found;

import app.zalletix.model.javabean.found.SubbranchInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 * MVP contract of MoreSubbranchActivity.
 */
public interface MoreSubbranchContract {
    interface View extends MvpView {

        void getStoreListByLocation(boolean isRefresh, List<SubbranchInfoBean> beanList , int total);

        void onError();
    }
}
