/*
 * Declares the two callbacks a brand-zone view receives: an error message, or brand area data with
 * an isRefresh flag.
 */
package app.zalletix.view.product.productArea.brand;

import app.zalletix.model.javabean.productDetail.BrandAreaBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of BrandPrefectureRcyActivity.
 */
public interface BrandAreaContract {
    interface View extends MvpView {

        void error(String message);

        void getBranAreaData(boolean isRefresh, BrandAreaBean brandAreaBean);
    }
}
