/*
 * Declares the news list view's callbacks: a loaded StoreHotNewsBean with an isRefresh flag, or a
 * failure.
 */
package app.zalletix.view.homepage.storehotnews;

import app.zalletix.model.javabean.homepage.StoreHotNewsBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * Contract of the store news lists (门店资讯).
 */
public interface StoreHotNewsContract {

    interface View extends MvpView {

        void getHotNewsDataSuccess(boolean isRefresh, StoreHotNewsBean storeHotNewsBean);

        void getHotNewsDataError();
    }
}
