/*
 * MVP contract for the category goods list: the Model returns raw String observables for the brand
 * filter and for paged goods, and the View gets the parsed brand list, a product page with its
 * refresh flag, or an error.
 */
package app.zalletix.view.product.productList.goodsCategoryLevel;

import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

import rx.Observable;

public interface NewGoodsCategoryLevelFragmentContract {

    interface Model {
        Observable<String> getItemBrandFilterList(String type, String categoryLevelId);

        /**
         * Paging and sort arguments for one page of goods.
         */
        Observable<String> getChildFragmentData(int pageIndex, int pageSize, int orderType, int sort,
                                                String brandId, String categoryId, int isLevelRelations, String levelId);


    }

    interface View extends MvpView {
        void getDrawerBrandDataSuccess(List<GoodsAllBrandBean> itemBrandBeanList);

        void getTabDataSuccess(boolean isRefresh, List<GoodsBean> productList);

        void getDataError();


    }
}
