/*
 * Checks whether a product can be bought and builds the order request that follows. buyProduct
 * normalizes the group fields of its BuyProParams and sends a purchase check through RequestApi.
 * It then reports the outcome to a BuyProIntercetor as a type code plus ContentValues. On success
 * the response's authToken is stored in the instance. generateOrderParams later appends that token
 * to a form-style order string and clears it, so the token reaches an order only when both calls
 * use the same operator instance.
 */
package app.zalletix.presenter.productDetail;

import android.content.ContentValues;
import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.productDetail.ProDetailBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * @content 商品操作类
 */
public class ProductOperator {
    /**
     * Holds the token from the last successful buyProduct response; generateOrderParams reads it
     * and resets it, so each token is appended at most once.
     */
    private String mAuthToken = "";
    private Context context;

    private ProductOperator(Context context) {
        this.context = context;
    }

    public static ProductOperator getInstance(Context context) {
        return createOperator(context);
    }


    /**
     * Despite the lock, this caches nothing: every getInstance call yields a new operator with its
     * own empty token, so buyProduct and generateOrderParams must share an instance for the token
     * to carry over.
     */
    private static synchronized ProductOperator createOperator(Context context) {
        return new ProductOperator(context);
    }


    /**
     * Builds a key=value string joined by '&' (not JSON, despite the variable name) for one cart
     * item at index 0. Values go in through %s without encoding, so a missing map entry prints as
     * null. Example: ItemCount 2, SkuId 55 and sellerId s1 give
     * "cartItemDtos[0].checked=true&cartItemDtos[0].addQuantity=2&cartItemDtos[0].skuId=55&...&storeId=s1",
     * followed by the type-specific parts and authToken.
     */
    public String generateOrderParams(ProDetailBean proDetailBean, Map<String, Object> buyParams, String mGroupDetailId,
                                      String sellerId, boolean isGroupOrder) {
        StringBuilder json = new StringBuilder();
        json.append(String.format("cartItemDtos[0].checked=%s", "true"));
        json.append(String.format("&cartItemDtos[0].addQuantity=%s", buyParams.get("ItemCount")));
        json.append(String.format("&cartItemDtos[0].skuId=%s", buyParams.get("SkuId")));
        json.append(String.format("&cartItemDtos[0].tmallShopId=%s", proDetailBean.getBusinessId()));
        json.append(String.format("&cartItemDtos[0].businessItemId=%s", proDetailBean.getLocalItemId()));
        json.append(String.format("&storeId=%s", sellerId));

        // 商品类型为 1 时附带跨境标识及促销参数
        if (proDetailBean.getItemType() == 1) {
            json.append(String.format("&cartItemDtos[0].isCrossBorder=%s", proDetailBean.getIsCrossBorderProduct()));

            if (StringUtils.isEmpty(proDetailBean.getGroupActivityId())) {
                // Here any non-null SELECTSKUIDGRISPROMOTION value yields isPromotion=0, and an
                // absent key yields 1. The non-group branch below passes the raw value through
                // instead.
                json.append(String.format("&isPromotion=%s", buyParams.get("SELECTSKUIDGRISPROMOTION") != null ? "0" : "1"));
            } else {
                if (isGroupOrder) {
                    //拼团活动
                    json.append(String.format("&groupActivityId=%s", proDetailBean.getGroupActivityId()));
                    // An unparsable or non-positive id leaves out the groupDetailId parameter. For
                    // example, "abc" or "0" omits it and "17" appends groupDetailId=17.
                    int groupDetailId = 0;
                    try {
                        groupDetailId = Integer.parseInt(mGroupDetailId);
                    } catch (Exception e) {
                        groupDetailId = 0;
                    }
                    if (groupDetailId > 0) {
                        json.append(String.format("&groupDetailId=%s", mGroupDetailId));
                    }
                    json.append(String.format("&isPromotion=%s", "1"));
                } else {
                    //非拼团活动
                    json.append(String.format("&isPromotion=%s", buyParams.get("SELECTSKUIDGRISPROMOTION")));
                }
            }
        }

        // Appends whatever token is held, then resets it to the empty string so a later call
        // without a fresh buyProduct success cannot reuse it.
        json.append(String.format("&authToken=") + StringUtils.filterNull(mAuthToken));
        mAuthToken = "";
        return json.toString();
    }



    /**
     * Mutates bParams in place. The callback below reads the normalized groupId and
     * groupActivityId, not the caller's originals.
     */
    public void buyProduct(BuyProParams bParams, final BuyProIntercetor intercetor) {
        int groupId = 0;
        try {
            // A null, empty or non-numeric groupId parses to 0 and is treated as "no group".
            groupId = Integer.parseInt(bParams.groupId);
        } catch (Exception e) {
            groupId = 0;
        }
        //groupId>0 时只保留 groupId，否则只保留 groupActivityId
        if (groupId > 0) {
            bParams.groupActivityId = "0";
        } else {
            bParams.groupId = "0";
        }


        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", bParams.customerId);
        params.put("ItemId", bParams.proId);
        params.put("ItemType", bParams.proType);
        params.put("ItemCount", bParams.proCount);
        params.put("SkuId", bParams.skuId);
        params.put("GroupId", bParams.groupId);
        params.put("GroupActivityId", bParams.groupActivityId);
        params.put("IsVerifyExistGroupOrder", bParams.isVerifyExistGroupOrder);
        params.put("StockType",bParams.stockType);

        StandardCallback callback = new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis analysis) {
                if (intercetor != null) {
                    // The result is re-parsed as JSON to pull out authToken. The token is stored
                    // before the interceptor runs, so generateOrderParams called from inside
                    // onIntercepte already sees it. The token is not stored when the interceptor
                    // is null.
                    JSONObject jsonObject = JSON.parseObject(analysis.getResult().toString());
                    mAuthToken = jsonObject.getString("authToken");
                    // The success path passes an empty ContentValues.
                    intercetor.onIntercepte(BuyProIntercetor.NOT_INTERCEPTE, new ContentValues());
                }
            }

            @Override
            public void onError(int errorCode) {
                if (intercetor == null) return;
                // On a transport-level failure, the numeric code goes under "type" and the
                // interceptor gets ERROR.
                ContentValues values = new ContentValues();
                values.put("type", errorCode);
                intercetor.onIntercepte(BuyProIntercetor.ERROR, values);
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                if (intercetor == null) return;
                ContentValues values = new ContentValues();
                String errorCode = analysis.getStatus();
                // Every business error carries the server's Message under "msg", whatever the
                // status turns out to be.
                values.put("msg", analysis.getValue("Message"));

                // Matches the status as an exact string. An unlisted status, or a group case whose
                // id check fails, ends with no interceptor call at all, so the caller hears
                // nothing.
                switch (errorCode) {
                    case "001":
                        intercetor.onIntercepte(BuyProIntercetor.STORE_NOT_ENOUGH, values);
                        break;
                    case "002":
                        intercetor.onIntercepte(BuyProIntercetor.PRO_SOLD_OUT, values);
                        break;
                    case "003":
                        intercetor.onIntercepte(BuyProIntercetor.COUNT_BREAK_LIMIT, values);
                        break;
                    case "004":
                        int count;
                        try {
                            // proCount is parsed leniently: an unparsable count becomes 0.
                            count = Integer.parseInt(bParams.proCount);
                        } catch (Exception e) {
                            count = 0;
                        }

                        // Example: proCount "3" gives BUY_TOO_MACH, while "0" or an unparsable
                        // count gives PRESELL_OVER.
                        intercetor.onIntercepte(count > 0 ? BuyProIntercetor.BUY_TOO_MACH : BuyProIntercetor.PRESELL_OVER, values);
                        break;
                    case "005":
                        int id;
                        try {
                            id = Integer.parseInt(bParams.groupActivityId);
                        } catch (Exception e) {
                            id = 0;
                        }
                        if (id > 0) {
                            // If reading orderId or orderNo fails, the error is logged and the
                            // callback still fires with whatever values were already put.
                            try {
                                values.put("orderId", analysis.getStringFromResult("orderId"));
                                values.put("orderNo", analysis.getStringFromResult("orderNo"));
                            } catch (Exception e) {
                                Debug.e(e.getMessage());
                            }
                            // Reached only when groupActivityId is positive.
                            intercetor.onIntercepte(BuyProIntercetor.OPEN_GROUP_ORDER_NOT_PAY, values);
                        }
                        break;
                    case "006":
                        int groupActivityId;
                        try {
                            groupActivityId = Integer.parseInt(bParams.groupActivityId);
                        } catch (Exception e) {
                            groupActivityId = 0;
                        }
                        if (groupActivityId > 0) {
                            try {
                                // Does the same as 005 but reports JOIN_GROUP_NOT_PAY.
                                values.put("orderId", analysis.getStringFromResult("orderId"));
                                values.put("orderNo", analysis.getStringFromResult("orderNo"));
                            } catch (Exception e) {
                                Debug.e(e.getMessage());
                            }
                            intercetor.onIntercepte(BuyProIntercetor.JOIN_GROUP_NOT_PAY, values);
                        }
                        break;
                    case "007":

                        int groupId;
                        try {
                            groupId = Integer.parseInt(bParams.groupActivityId);
                        } catch (Exception e) {
                            groupId = 0;
                        }
                        if (groupId > 0) {
                            // For status 007 with an activity id, only "msg" is sent.
                            intercetor.onIntercepte(BuyProIntercetor.GROUP_FINISHED, values);
                        }
                        break;
                    case "008":
                        int groupActivityID;
                        try {
                            groupActivityID = Integer.parseInt(bParams.groupActivityId);
                        } catch (Exception e) {
                            groupActivityID = 0;
                        }

                        if (groupActivityID > 0) {
                            // For status 008 with an activity id, only "msg" is sent.
                            intercetor.onIntercepte(BuyProIntercetor.WAITTING_GROUP_COMPLETE, values);
                        }
                        break;
                    case "009":
                        int goupId;
                        try {
                            goupId = Integer.parseInt(bParams.groupId);
                        } catch (Exception e) {
                            goupId = 0;
                        }

                        if (goupId > 0) {
                            // From here on the checks use groupId, which after normalization is
                            // positive only when joining an existing group.
                            intercetor.onIntercepte(BuyProIntercetor.GROUP_COMPLETED, values);
                        }
                        break;
                    // The status is compared as the literal string "0010", so a status of "010" or
                    // "10" would fall to default.
                    case "0010":
                        int gId;
                        try {
                            gId = Integer.parseInt(bParams.groupId);
                        } catch (Exception e) {
                            gId = 0;
                        }

                        if (gId > 0) {
                            try {
                                // A failed read of groupDetailId is logged, and JOIN_GROUP_YET is
                                // still reported.
                                values.put("groupDetailId", analysis.getStringFromResult("groupDetailId"));
                            } catch (JSONException e) {
                                Debug.e(e.getMessage());
                            }
                            intercetor.onIntercepte(BuyProIntercetor.JOIN_GROUP_YET, values);
                        }
                        break;
                    case "0011":
                        int groupIdBuy;
                        try {
                            groupIdBuy = Integer.parseInt(bParams.groupId);
                        } catch (Exception e) {
                            groupIdBuy = 0;
                        }

                        if (groupIdBuy > 0) {
                            try {
                                values.put("orderId", analysis.getStringFromResult("orderId"));
                                values.put("orderNo", analysis.getStringFromResult("orderNo"));
                            } catch (Exception e) {
                                Debug.e(e.getMessage());
                            }
                            // For 0011, JOIN_GROUP_NOT_PAY is reported with the order identifiers,
                            // the same type as 006 but keyed on groupId instead of
                            // groupActivityId.
                            intercetor.onIntercepte(BuyProIntercetor.JOIN_GROUP_NOT_PAY, values);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // buyProduct returns nothing itself; every outcome reaches the caller through the callback
        // above.
        RequestApi.getInstance().submitBuyItem(params, callback);
    }




    /**
     * Mutable holder in which every value is a string. Numeric fields are parsed leniently, and a
     * failure counts as 0.
     */
    public static class BuyProParams {
        public String proCount, proId, customerId, regionCode, proType, storeId, skuId, groupId, groupActivityId,isVerifyExistGroupOrder, stockType;
    }

    /**
     * onIntercepte receives one of these int codes. NOT_INTERCEPTE means the purchase may proceed;
     * every other code needs handling by the caller.
     */
    public interface BuyProIntercetor {
        /**
         * NOT_INTERCEPTE 中间没有任何拦截，直接购物就行；其余的都需要对应处理
         */
        int NOT_INTERCEPTE = 0, STORE_NOT_ENOUGH = 1, PRO_SOLD_OUT = 2, COUNT_BREAK_LIMIT = 3, BUY_TOO_MACH = 4, PRESELL_OVER = 5
                , OPEN_GROUP_ORDER_NOT_PAY = 6, JOIN_GROUP_NOT_PAY = 7, GROUP_FINISHED = 8, WAITTING_GROUP_COMPLETE = 9, GROUP_COMPLETED = 10,GROUP_ACTIVITY_FINISHED=11,JOIN_GROUP_YET=12,ERROR = 13;

        /**
         * The keys in values depend on type: "type" for ERROR, "msg" for server statuses, plus
         * orderId/orderNo or groupDetailId for some group cases.
         */
        void onIntercepte(int type, ContentValues values);
    }
}
