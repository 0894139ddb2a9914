/*
 * The callbacks the presenter uses to hand the view the sorted brand list, or to report that
 * loading failed.
 */
package app.zalletix.view.product.productArea.allbrands;

import app.zalletix.model.javabean.productList.GoodsAllBrandBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public interface AllBrandsContract {

    interface View extends MvpView {
        void getBrandsListSuccess(List<GoodsAllBrandBean> brandBeans);

        void getBrandsListFail();
    }

}
