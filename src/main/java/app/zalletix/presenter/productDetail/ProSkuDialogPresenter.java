/*
 * Drives the SKU dialog's cart and purchase actions. Each public method hands its arguments to a
 * ProSkuDialogWork request, and the callback turns the response into a call on one of two
 * contracts. Cart changes and add-to-cart results go to ProSkuDialogContract and SKU info goes to
 * ProSkuContract, so both setters must run before responses arrive. Adding to the cart is a chain:
 * the buy request runs first, and only its success starts the add-cart request. Live id and type
 * are held in fields that the chained request reads at the moment it fires.
 */
package app.zalletix.presenter.productDetail;

import android.app.Activity;
import android.view.View;

import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.Map;

public class ProSkuDialogPresenter {

    private Activity activity;
    private ProSkuDialogWork work;
    private ProSkuDialogContract dialogContract;
    private ProSkuContract skuContract;
    /**
     * The add-cart request inside addCartData's buy callback reads these fields. A setLiveId call
     * made before the buy response arrives therefore changes the LiveId that is sent. LiveType is
     * set only by addCartData.
     */
    private String LiveId = "";
    private String LiveType = "";

    public ProSkuDialogPresenter(Activity activity) {
        this.activity = activity;
        work = new ProSkuDialogWork(activity);
    }

    public void setDialogContract(ProSkuDialogContract dialogContract) {
        this.dialogContract = dialogContract;
    }

    public void setSkuContract(ProSkuContract skuContract) {
        this.skuContract = skuContract;
    }

    public void setLiveId(String liveId) {
        LiveId = liveId;
    }

    /**
     * Overload that sends an empty stockType.
     */
    public void changeCartNum(final String customerId, final String itemId, final String storeId, final String stockId, final int itemNum, final String processingId, final int isHasSku ,final String RelevancyTypeCode, View targetView) {
        changeCartNum(customerId, itemId, storeId, stockId, itemNum, processingId, isHasSku, RelevancyTypeCode, "", targetView);
    }

    public void changeCartNum(final String customerId, final String itemId, final String storeId, final String stockId, final int itemNum, final String processingId, final int isHasSku ,final String RelevancyTypeCode, final String stockType, View targetView) {
        work.changeCartNum(customerId, itemId, storeId, stockId, itemNum, processingId, isHasSku, RelevancyTypeCode, stockType, new StandardCallback(activity, true, true) {
            @Override
            public void onResult(BaseAnalysis result) throws Exception {
                // The response's own item id, count and isHasSku are passed on, not the request
                // arguments. The local itemNum and isHasSku hide the parameters of the same names.
                String localItemId = result.getStringFromResult("localItemId");
                int itemNum = result.getIntFromResult("itemNum");
                int isHasSku = result.getIntFromResult("isHasSku");
                dialogContract.takeAwayCartResult(localItemId, itemNum, isHasSku);
            }

            @Override
            public void onError(BaseAnalysis result) {
                super.onError(result);
                // Error type 0 marks a failed cart request. addCartData uses 1 for a failed buy
                // step.
                dialogContract.contractError(0, result, null);
            }

            // Other-code errors reach no contract method.
            @Override
            public void onError(int otherCode) {

            }
        }.setSafeBtn(targetView));
    }


    /**
     * Two-step flow: buy with the given values, then, only if buy succeeds, add to the cart with
     * the same selectValue and the stored live fields. storeId goes only to the buy step, and
     * StoreNo goes only to the add-cart step.
     */
    public void addCartData(View v, final String customerId, final String itemId, String stockId, final Map<String, Object> selectValue, final String storeId, int isHasSku ,
                            final String StoreNo,String groupActivityId,String liveId, String liveType ,final String stockType) {
        // Stored here so the nested add-cart callback can read them later.
        this.LiveId = liveId;
        this.LiveType = liveType;
        work.buy(customerId, itemId, stockId, selectValue, storeId, isHasSku, groupActivityId, liveId ,liveType, stockType,
                new StandardCallback(activity, true, true) {
                    @Override
                    public void onResult(BaseAnalysis result) throws Exception {
                        work.addCartData(customerId, itemId, stockId, selectValue, isHasSku, StoreNo, groupActivityId, LiveId,LiveType ,stockType,
                                new StandardCallback(activity, true, true) {
                                    @Override
                                    public void onResult(BaseAnalysis result) throws Exception {
                                        // shoppingCartNum from the add-cart response is the value
                                        // handed to addCartSuccess.
                                        int shoppingcartNum = result.getIntFromResult("shoppingCartNum");
                                        dialogContract.addCartSuccess(shoppingcartNum);
                                    }
                                    @Override
                                    public void onError(BaseAnalysis result) {
                                        super.onError(result);
                                        dialogContract.contractError(0, result, null);
                                    }

                                    @Override
                                    public void onError(int otherCode) {

                                    }
                                });
                    }

                    @Override
                    public void onError(BaseAnalysis result) {
                        super.onError(result);
                        // Type 1 tells the contract that the buy step failed and no add-cart
                        // request was sent.
                        dialogContract.contractError(1, result, null);
                    }

                    @Override
                    public void onError(int otherCode) {

                    }
                }.setSafeBtn(v));
    }

    /**
     * Overload that sends an empty pickStoreId.
     */
    public void getItemSkuInfo(final String customerId, final String itemId, final String storeId, String liveId, View targetView) {
        getItemSkuInfo(customerId, itemId, storeId, liveId, "", targetView);
    }

    public void getItemSkuInfo(final String customerId, final String itemId, final String storeId, String liveId, String pickStoreId, View targetView) {
        // Uses the one-argument StandardCallback constructor, unlike the cart calls. The parsed
        // ProSkuInfoBean goes to skuContract. Other-code errors are dropped, so the view gets no
        // call in that case.
        work.getItemSkuInfo(customerId, itemId, storeId, liveId, pickStoreId, new StandardCallback(activity) {
            @Override
            public void onResult(BaseAnalysis result) throws Exception {
                ProSkuInfoBean proSkuInfoBean = JsonAnalysis.getInstance().fromJson(result.getResult(), ProSkuInfoBean.class);
                skuContract.itemSkuInfo(proSkuInfoBean);
            }

            @Override
            public void onError(int otherCode) {
            }
        }.setSafeBtn(targetView));
    }
}
