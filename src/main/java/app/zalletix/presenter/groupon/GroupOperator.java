/*
 * Builds the purchase parameters for joining an existing group buy from three inputs: the product
 * detail, the chosen attributes and a JoinGroupOnParams holder. getInstance returns a new operator
 * on every call. JoinGroupCallback declares the steps a join flow reports, from requesting product
 * info through buying to an interception with a result code.
 */
package app.zalletix.presenter.groupon;

import android.content.ContentValues;
import android.content.Context;

import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.presenter.productDetail.ProductOperator;

import java.util.Map;

public class GroupOperator {

    private static final String TAG = "GroupOperator";

    private Context context;

    public static GroupOperator getInstance(Context context) {
        return createOperator(context);
    }

    /**
     * synchronized only serializes construction; nothing is cached, so each call still returns a
     * new object.
     */
    private synchronized static GroupOperator createOperator(Context context) {
        return new GroupOperator(context);
    }

    private GroupOperator(Context context) {
        this.context = context;
    }

    public static interface JoinGroupCallback {

        /**
         * 开始请求商品信息
         */
        void onStartReqProInfo();

        /**
         * 商品信息请求结束
         */
        void onReqProInfoComplete(int resultCode, ContentValues entity);

        void onStartReqBuyPro();

        void onJoinIntercepte(int resultCode, ContentValues entity);

        static final int SUCCESS = 0;
        static final int ERROR = -1;
        static final int GROUP_ACTIVITY_FINISHE = 2;
        static final int GROUP_COMPLETE = 1;
        static final int JOIN_GROUP_YET = 3;
        static final int HAS_ORDER_NOT_PAY = 4;
        static final int WAITTING_GROUP_COMPLETE = 5;
        static final int UNKNOWN_ERROR = 6;
    }

    /**
     * attrSelected must hold ItemCount, SkuId and RegionCode, because a missing key makes toString
     * throw a NullPointerException. The group activity id comes from the product detail, not from
     * joinGroupParams.
     */
    public ProductOperator.BuyProParams generateBuyProParams(ProDetailBean proDetailBean, Map<String, Object> attrSelected, JoinGroupOnParams joinGroupParams) {
        ProductOperator.BuyProParams params = new ProductOperator.BuyProParams();
        params.customerId = joinGroupParams.customerId;
        params.groupActivityId = proDetailBean.getGroupActivityId();
        params.groupId = joinGroupParams.groupId;
        params.isVerifyExistGroupOrder = "1";//开团传0， 参团传1
        params.proCount = attrSelected.get("ItemCount").toString();
        params.proId = proDetailBean.getLocalItemId();
        params.proType = String.valueOf(proDetailBean.getItemType());
        params.skuId = attrSelected.get("SkuId").toString();
        params.storeId = joinGroupParams.storeId;
        params.stockType = joinGroupParams.stockType;
        params.regionCode = attrSelected.get("RegionCode").toString();
        return params;
    }

    /**
     * 参团参数对象
     */
    public static class JoinGroupOnParams {
        /**
         * generateBuyProParams reads only customerId, groupId, storeId and stockType; this class
         * does not read the remaining fields.
         */
        public String customerId;
        /**
         * 团活动ID
         */
        public String groupActivityId;
        /**
         * 团ID
         */
        public String groupId;
        /**
         * 团员拼团详情标识
         */
        public String headGroupDetailId;
        /**
         * 商品ID
         */
        public String itemId;
        /**
         * 商品购买类型
         */
        public String itemType;
        /**
         * 纬度
         */
        public String latitude;
        /**
         * 经度
         */
        public String longitude;
        /**
         * 参与门店
         */
        public String storeId;
        /**
         * 库存类型（0：分店库存 1：总部库存）
         */
        public String stockType;
    }
}
