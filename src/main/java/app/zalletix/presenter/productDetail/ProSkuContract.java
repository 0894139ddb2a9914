package app.zalletix.presenter.productDetail;

import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;

/**
 * Receives the SKU data that ProSkuPresenter / ProSkuDialogPresenter load for a product, and the
 * delivery area list used by the SKU dialog's address picker.
 */
public interface ProSkuContract {

    /**
     * SKU info of the product, or null when the request failed.
     */
    void itemSkuInfo(ProSkuInfoBean proSkuInfoBean);

    void getAreaListSuccess(String result);

    void getAreaListError();
}
