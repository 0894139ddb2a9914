/*
 * Declares the single view callback that receives classification data as a GoodsClassBean; there
 * is no failure callback here.
 */
package app.zalletix.view.classification.classificationandbrands;

import app.zalletix.model.javabean.productList.GoodsClassBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of ClassificationFragment.
 */
public interface ClassificationContract {
    interface View extends MvpView {

        void loadClassificationDataSuccess(GoodsClassBean goodsClassBean);
    }
}
