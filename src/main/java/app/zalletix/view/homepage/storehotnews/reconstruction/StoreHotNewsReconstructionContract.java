/*
 * Declares the two callbacks through which the category presenter reports the loaded news category
 * list, or a failure to load it, to the hosting screen.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import app.zalletix.model.javabean.homepage.StoreHotNewsType;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface StoreHotNewsReconstructionContract {

    interface ViewReconstruction extends MvpView {
        /**
         * 获取门店资讯分类数据成功
         */
        void getActiveInfomationTypeListSuccess(StoreHotNewsType storeHotNewsType);

        /**
         * 获取门店资讯分类数据失败
         */
        void getActiveInfomationTypeListFail();
    }
}
