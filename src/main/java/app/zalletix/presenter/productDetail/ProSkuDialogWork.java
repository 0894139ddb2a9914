/*
 * Builds and sends the request parameters for the SKU dialog's cart, buy and SKU-info calls
 * through the RequestApi singleton, and keeps no state between calls. buy and addCartData fill a
 * string map keyed by the constants from ProSkuPresenter. They read the count, the SKU id and, for
 * add-cart, the processing id from the caller's selectValue map. The other methods pass their
 * arguments straight through, and the caller's StandardCallback receives each response unchanged.
 */
package app.zalletix.presenter.productDetail;

import android.app.Activity;

import app.zalletix.api.RequestApi;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.StandardCallback;

import java.util.HashMap;
import java.util.Map;

import static app.zalletix.presenter.productDetail.ProSkuPresenter.PARAM_CUSTOMER_ID;
import static app.zalletix.presenter.productDetail.ProSkuPresenter.PARAM_GROUP_ACTIVITY_ID;
import static app.zalletix.presenter.productDetail.ProSkuPresenter.PARAM_IS_VERIFY_EXIST_GROUP_ORDER;
import static app.zalletix.presenter.productDetail.ProSkuPresenter.PARAM_ITEM_COUNT;
import static app.zalletix.presenter.productDetail.ProSkuPresenter.PARAM_ITEM_ID;
import static app.zalletix.presenter.productDetail.ProSkuPresenter.PARAM_ITEM_TYPE;
import static app.zalletix.presenter.productDetail.ProSkuPresenter.PARAM_LIVE_ID;
import static app.zalletix.presenter.productDetail.ProSkuPresenter.PARAM_LIVE_TYPE;
import static app.zalletix.presenter.productDetail.ProSkuPresenter.PARAM_PROCESSING_ID;
import static app.zalletix.presenter.productDetail.ProSkuPresenter.PARAM_SKU_ID;
import static app.zalletix.presenter.productDetail.ProSkuPresenter.PARAM_STOCK_TYPE;

public class ProSkuDialogWork {

    private android.app.Activity context;

    public ProSkuDialogWork(Activity activity) {
        this.context = activity;
    }

    public ProSkuDialogWork() {
    }

    /**
     * The presenter's isHasSku arrives here as actionType. RequestApi takes stockId before
     * storeId, so keep that order when editing the call.
     */
    void changeCartNum(String customerId, String itemId, String storeId, String stockId, int itemNum , String processingId ,int actionType, String RelevancyTypeCode,String stockType, StandardCallback callback) {
        RequestApi.getInstance().getTakeAwayFormCartItemCountInfo(customerId, itemId, stockId, storeId, itemNum, processingId, actionType,RelevancyTypeCode, stockType, callback);
    }

    /**
     * selectValue must hold non-null ItemCount and SkuId entries, because toString is called on
     * them directly. stockId is sent under the ItemType key.
     */
    void buy(String customerId, String itemId, String stockId, Map<String, Object> selectValue, String storeId, int isHasSku, String groupActivityId,String liveId,String liveType, String stockType,StandardCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_CUSTOMER_ID, customerId);
        params.put(PARAM_ITEM_ID, itemId);
        params.put(PARAM_ITEM_TYPE, stockId);
        params.put(PARAM_ITEM_COUNT, selectValue.get(PARAM_ITEM_COUNT).toString());
        params.put(PARAM_SKU_ID, selectValue.get(PARAM_SKU_ID).toString());

        params.put(PARAM_LIVE_ID, liveId);
        params.put(PARAM_LIVE_TYPE, liveType);
        // An empty stockType is sent as "0". For example, a caller passing "" sends StockType=0,
        // while "2" passes through unchanged.
        stockType = StringUtils.isEmpty(stockType) ? "0" : stockType;
        params.put(PARAM_STOCK_TYPE, stockType);


        // type 3 is a group-earn purchase
        if (isHasSku == 3) {
            // Only isHasSku 3 sends 1 here, and only then is a non-empty groupActivityId added.
            // Any other value sends 0 and no group activity id.
            params.put(PARAM_IS_VERIFY_EXIST_GROUP_ORDER, "1");
            if (!StringUtils.isEmpty(groupActivityId))
                params.put(PARAM_GROUP_ACTIVITY_ID, groupActivityId);
        } else {
            params.put(PARAM_IS_VERIFY_EXIST_GROUP_ORDER, "0");
        }
        RequestApi.getInstance().submitBuyItem(params, callback);
    }

    /**
     * Uses the same keys as buy plus ProcessingId, which selectValue must also hold as a non-null
     * entry. Unlike buy, stockType is sent as given with no "0" default, and no group activity id
     * is added even for isHasSku 3.
     */
    void addCartData(String customerId, String itemId, String stockId, Map<String, Object> selectValue, int isHasSku,
                     String StoreNo, String groupActivityId, String liveId, String liveType,String stockType, StandardCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_CUSTOMER_ID, customerId);
        params.put(PARAM_ITEM_ID, itemId);
        params.put(PARAM_ITEM_TYPE, stockId);
        params.put(PARAM_ITEM_COUNT, selectValue.get(PARAM_ITEM_COUNT).toString());
        params.put(PARAM_SKU_ID, selectValue.get(PARAM_SKU_ID).toString());

        if (isHasSku == 3) {
            params.put(PARAM_IS_VERIFY_EXIST_GROUP_ORDER, "1");
        } else {
            params.put(PARAM_IS_VERIFY_EXIST_GROUP_ORDER, "0");
        }
        params.put(PARAM_LIVE_ID, liveId);
        params.put(PARAM_LIVE_TYPE, liveType);
        params.put(PARAM_STOCK_TYPE, stockType);
        params.put(PARAM_PROCESSING_ID, selectValue.get(PARAM_PROCESSING_ID).toString());
        RequestApi.getInstance().addProCart(params, callback);
    }


    /**
     * Overload that sends an empty pickStoreId.
     */
    public void getItemSkuInfo(String customerId, String itemId, String storeId, String liveId, StandardCallback callback) {
        getItemSkuInfo(customerId, itemId, storeId, liveId, "", callback);
    }

    public void getItemSkuInfo(String customerId, String itemId, String storeId, String liveId, String pickStoreId, StandardCallback callback) {
        RequestApi.getInstance().getItemSkuInfo(customerId, itemId, storeId, liveId, pickStoreId, callback);
    }
}
