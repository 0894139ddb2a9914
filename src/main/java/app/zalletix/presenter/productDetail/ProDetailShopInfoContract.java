/*
 * Callback that receives the parsed ProductShopBean with a product's shop information.
 */
package app.zalletix.presenter.productDetail;

import app.zalletix.model.javabean.productDetail.ProductShopBean;

public interface ProDetailShopInfoContract {
    void getProDetailShopInfoSuccess(ProductShopBean result);
}
