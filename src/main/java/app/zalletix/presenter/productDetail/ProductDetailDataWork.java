/*
 * Forwards each product detail request to the RequestApi singleton, passing the arguments and the
 * caller's StandardCallback through unchanged. It keeps no state and does no parsing. Responses go
 * straight to the callback, so parsing and error handling live in whatever code builds that
 * callback. The class is package-private, so only code in this package can use it.
 */
package app.zalletix.presenter.productDetail;

import app.zalletix.api.RequestApi;

import com.sylarix.module.common.StandardCallback;

class ProductDetailDataWork {

    void getItemCouponList(String customerId, String itemId, StandardCallback callback) {
        RequestApi.getInstance().getItemCouponList(customerId, itemId, callback);
    }

    void getItemLabelListInfo(String itemId, StandardCallback callback) {
        RequestApi.getInstance().getItemLabelListInfo(itemId, callback);
    }

    void getItemPromotionTagInfo(String itemId, StandardCallback callback) {
        RequestApi.getInstance().getItemPromotionTagInfo(itemId, callback);
    }

    void getItemGroupListInfo(String defaultCid, StandardCallback callback) {
        RequestApi.getInstance().getItemGroupListInfo(defaultCid, callback);
    }

    void getItemRecommListInfo(String itemId, StandardCallback callback) {
        RequestApi.getInstance().getItemRecommListInfo(itemId, callback);
    }

    /**
     * Ten positional arguments are forwarded in the same order. Several adjacent ones are Strings,
     * so a swap would still compile and send values in the wrong positions.
     */
    void getUpdateItemDetail(String customerId, String itemId, double latitude, double longitude, String promotionId, String groupActivityId ,String liveId,String liveType,String StockType ,String isGroupProcessing,  StandardCallback callback) {
        RequestApi.getInstance().getUpdateItemDetail(customerId, itemId, latitude, longitude, promotionId, groupActivityId, liveId, liveType ,StockType ,isGroupProcessing, callback);
    }

    void getItemLiveInfo(int pageIndex, String itemId, StandardCallback callback) {
        RequestApi.getInstance().getItemLiveInfo(pageIndex, itemId, callback);
    }

    /**
     * Forwards to getItemServiceTipsListInfo, whose RequestApi name differs from this method's
     * name.
     */
    void getItemTipsListInfo(String itemId, StandardCallback callback) {
        RequestApi.getInstance().getItemServiceTipsListInfo(itemId, callback);
    }

    /**
     * pageIndex is passed on as given, with no bounds check here.
     */
    void getItemEvaluationInfo(int pageIndex, String itemId, StandardCallback callback) {
        RequestApi.getInstance().getItemEvaluationInfo(pageIndex, itemId, callback);
    }

    /**
     * activityType comes first, before itemId and customerId, matching the RequestApi order.
     */
    void getGroupEarnByItemId(int activityType, String itemId, String customerId, StandardCallback callback) {
        RequestApi.getInstance().getGroupEarnByItemId(activityType, itemId, customerId, callback);
    }

    void joinGroupEarn(int sponId, String customerId, StandardCallback callback) {
        RequestApi.getInstance().joinGroupEarn(sponId, customerId, callback);
    }

    void getGroupEarnSuccessList(int pageIndex, String itemId, StandardCallback callback) {
        RequestApi.getInstance().getGroupEarnSuccessList(pageIndex, itemId, callback);
    }

    void getShopInfoData(String displayStoreId, StandardCallback callback) {
        RequestApi.getInstance().getShopInfoData(displayStoreId, callback);
    }
}
