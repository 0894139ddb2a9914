/*
 * Declares the view callbacks of the national pavilion screen: country items and module items,
 * each delivered with an isRefresh flag, plus a parameterless onError.
 */
package app.zalletix.view.product.productList;

import app.zalletix.model.javabean.productList.NationalPavilionCountryListBean;
import app.zalletix.model.javabean.productList.NationalPavilionModularListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of NewNationalPavilionActivity.
 */
public interface NationalPavilionContract {
    interface View extends MvpView {

        void getCountryItemList(boolean isRefresh, NationalPavilionCountryListBean data);

        void getModularItemList(boolean isRefresh, NationalPavilionModularListBean data);

        void onError();
    }
}
