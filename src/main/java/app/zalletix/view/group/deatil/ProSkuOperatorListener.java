/*
 * Handles the SKU dialog's actions for joining a group; only buyNow does anything, while addCart
 * is empty. buyNow builds BuyProParams from the product detail, the dialog's chosen attributes and
 * the join parameters. It then calls ProductOperator.buyProduct and translates the interceptor's
 * code into a JoinGroupCallback code. The callback is optional and null-checked before each use.
 */
package app.zalletix.view.group.deatil;

import android.content.ContentValues;
import android.content.Context;
import android.widget.Button;

import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.presenter.groupon.GroupOperator;
import app.zalletix.presenter.productDetail.ProductOperator;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import java.util.Map;

public class ProSkuOperatorListener implements NewProdetailSkuDialog.SkuOperationListener {
    private Context mContext;

    ProDetailBean proDetailBean;
    GroupOperator.JoinGroupOnParams jParams;
    GroupOperator.JoinGroupCallback joinCallback;


    ProSkuOperatorListener(Context context, ProDetailBean proDetailBean, GroupOperator.JoinGroupOnParams jParams, GroupOperator.JoinGroupCallback listener) {
        mContext = context;
        joinCallback = listener;
        this.jParams = jParams;
        this.proDetailBean = proDetailBean;
    }

    @Override
    public void addCart(Map<String, Object> selectAttributes, Button btnSelect) {

    }

    @Override
    public void buyNow(final Map<String, Object> selectAttributes, Button btnSelect) {

        final ProductOperator operator = ProductOperator.getInstance(mContext);
        if (joinCallback != null) {
            // The callback is told before the buy request is sent, ahead of any result.
            joinCallback.onStartReqBuyPro();
        }
        operator.buyProduct(generateBuyProParams(proDetailBean, selectAttributes, jParams), new ProductOperator.BuyProIntercetor() {
            @Override
            public void onIntercepte(int code, ContentValues values) {

                // map the buy result code to a join code
                int joinCode = GroupOperator.JoinGroupCallback.UNKNOWN_ERROR;
                // Codes not listed below keep UNKNOWN_ERROR, and values is forwarded as received.
                switch (code) {
                    case ProductOperator.BuyProIntercetor.NOT_INTERCEPTE:
                        joinCode = GroupOperator.JoinGroupCallback.SUCCESS;
                        // Only the success case and the unpaid-order cases put orderParams and
                        // proType into values, so the callback finds order data only with those
                        // codes.
                        values.put("orderParams", operator.generateOrderParams(proDetailBean, selectAttributes, jParams.headGroupDetailId, jParams.storeId, true));
                        values.put("proType", proDetailBean.getItemType());
                        break;
                    case ProductOperator.BuyProIntercetor.OPEN_GROUP_ORDER_NOT_PAY:
                    // Both unpaid cases, opening and joining, map to the same HAS_ORDER_NOT_PAY
                    // code.
                    case ProductOperator.BuyProIntercetor.JOIN_GROUP_NOT_PAY:
                        joinCode = GroupOperator.JoinGroupCallback.HAS_ORDER_NOT_PAY;
                        values.put("orderParams", operator.generateOrderParams(proDetailBean, selectAttributes, jParams.headGroupDetailId, jParams.storeId, true));
                        values.put("proType", proDetailBean.getItemType());
                        break;
                    case ProductOperator.BuyProIntercetor.WAITTING_GROUP_COMPLETE:
                        joinCode = GroupOperator.JoinGroupCallback.WAITTING_GROUP_COMPLETE;
                        break;
                    case ProductOperator.BuyProIntercetor.GROUP_COMPLETED:
                        joinCode = GroupOperator.JoinGroupCallback.GROUP_COMPLETE;
                        break;
                    case ProductOperator.BuyProIntercetor.GROUP_ACTIVITY_FINISHED:
                        joinCode = GroupOperator.JoinGroupCallback.GROUP_ACTIVITY_FINISHE;
                        break;
                    case ProductOperator.BuyProIntercetor.JOIN_GROUP_YET:
                        joinCode = GroupOperator.JoinGroupCallback.JOIN_GROUP_YET;
                        break;
                }
                if (joinCallback != null) {
                    joinCallback.onJoinIntercepte(joinCode, values);
                }
            }
        });

    }

    /**
     * selectAttributes must hold non-null ItemCount, SkuId and RegionCode entries, since each is
     * read with toString(). Customer, group, store and stock type come from jParams. The activity,
     * item id and item type come from the detail bean, with the item type turned into a string by
     * concatenation.
     */
    public ProductOperator.BuyProParams generateBuyProParams(ProDetailBean detailBean, Map<String, Object> selectAttributes, GroupOperator.JoinGroupOnParams jParams) {
        ProductOperator.BuyProParams buyProParams = new ProductOperator.BuyProParams();
        buyProParams.customerId = jParams.customerId;
        buyProParams.groupActivityId = detailBean.getGroupActivityId();
        buyProParams.groupId = jParams.groupId;
        buyProParams.isVerifyExistGroupOrder = "1";
        buyProParams.proCount = selectAttributes.get("ItemCount").toString();
        buyProParams.proId = detailBean.getLocalItemId();
        buyProParams.proType = detailBean.getItemType() + "";
        buyProParams.skuId = selectAttributes.get("SkuId").toString();
        buyProParams.storeId = jParams.storeId;
        buyProParams.stockType = jParams.stockType;
        buyProParams.regionCode = selectAttributes.get("RegionCode").toString();
        return buyProParams;
    }

}
