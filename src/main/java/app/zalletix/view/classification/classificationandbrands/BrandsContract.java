/*
 * Declares the view callbacks for loading brand data: one for failure, and one for a
 * GoodsBrandResponse with a flag telling whether a refresh loaded it.
 */
package app.zalletix.view.classification.classificationandbrands;

import app.zalletix.model.javabean.productList.GoodsBrandResponse;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of BrandsFragment.
 */
public interface BrandsContract {
    interface View extends MvpView {

        void loadBrandsDataFail();

        void loadBrandsDataSuccess(GoodsBrandResponse goodsBrandResponse, boolean isLoadedByRefresh);
    }
}
