/*
 * Callbacks for the SKU dialog's cart, buy and group-earn outcomes. contractError's errorType
 * tells the view which request failed.
 */
package app.zalletix.presenter.productDetail;

import com.sylarix.module.common.BaseAnalysis;

public interface ProSkuDialogContract {
    void addCartSuccess(int shoppingcartNum);
    void buyResult(String ProcessingId);
    void takeAwayCartResult(String localItemId, int itemNum , int isHasSku);
    void contractError(int errorType, BaseAnalysis result, String msg);
    void skipGroupEarn();
}
