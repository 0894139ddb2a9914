/*
 * Callbacks through which the presenter returns the loaded category tree, or the failed response,
 * to the category screen.
 */
package app.zalletix.view.product.productList.goodsCategoryLevel;

import app.zalletix.model.javabean.productList.GoodsClassBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface NewGoodsCategoryLevelActivityContract {

    interface View extends MvpView {

        void getChildFragmentDataSuccess(GoodsClassBean fragmentData);

        void getChildFragmentDataError(BaseAnalysis analysis);

    }

}
