/*
 * Static helpers that turn integer order tags and an OrderBean into the values refund requests
 * need: a reason type, a refund type, an order type, the id to send, and item lists as JSON.
 * getOrderType maps a flag to the orderType that getTypeId and getJsonItemInfo branch on. No state
 * is kept, so each result depends only on the arguments.
 */
package app.zalletix.view.order.refundAction.apply;

import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class RefundApplyUtil {
    /**
     * Tags 0 and 2 give 0, tags 1, 3 and 4 give 1, and any other tag falls through to 0. For
     * example, tag 3 yields 1 and tag 7 yields 0.
     */
    public static int getReasonType(int orderMoneyStateTag) {
        if (isReturnGoods(orderMoneyStateTag)) {
            return 0;
        }
        if (isReFund(orderMoneyStateTag)) {
            return 1;
        }
        return 0;
    }

    public static boolean isReFund(int orderMoneyStateTag) {
        return orderMoneyStateTag == 1 || orderMoneyStateTag == 3 || orderMoneyStateTag == 4;
    }

    public static boolean isReturnGoods(int orderMoneyStateTag) {
        return orderMoneyStateTag == 0 || orderMoneyStateTag == 2;
    }

    /**
     * 获取转移ID
     */
    public static String getTypeId(int orderType, OrderBean orderBean) {

        if (orderBean == null) {
            return "";
        }

        // Type 0 sends the tid, type 1 the goodsId and type 2 the moneyId, and any other type
        // falls back to the tid.
        if (orderType == 0) {
            return orderBean.getTid();
        }
        if (orderType == 1) {
            return orderBean.getGoodsId();
        }
        if (orderType == 2) {
            return orderBean.getMoneyId();
        }
        return orderBean.getTid();

    }

    /**
     * 获取自定义json
     *
     * @param isCurRequest 是当前请求
     */
    public static String getJsonItemInfo(int orderType, int isCurRequest, OrderBean orderBean) {
        // Only orderType 0 builds a list; any other type, or a null order, gives an empty string.
        if (orderType != 0) {
            return "";
        }
        if (orderBean == null) {
            return "";
        }

        JSONArray jsonArray = new JSONArray();
        OrderGoodsBean[] listArr = orderBean.getItemList();
        for (int index = 0; index < listArr.length; index++) {
            OrderGoodsBean goodsBean = listArr[index];
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itemOrderId", goodsBean.getItemOrderId());
            // Value 0 sends the selected quantity, value 1 the full quantity, and any other value
            // leaves itemNum out of the entry. With one item, 2 selected of 5 and value 0,
            // ItemInfo holds one entry with that itemOrderId, itemNum 2 and packageId 0.
            if (isCurRequest == 0) {
                jsonObject.put("itemNum", goodsBean.getSeletedNum());

            } else if (isCurRequest == 1) {
                jsonObject.put("itemNum", goodsBean.getNum());
            }
            jsonObject.put("packageId", 0);
            jsonArray.add(index, jsonObject);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ItemInfo", jsonArray);

        return jsonObject.toJSONString();
    }

    /**
     * Unlike getJsonItemInfo, this method has no null or type check, so orderBean and its item
     * list must be non-null. All items go into one package with packageId 0, and each item carries
     * its selected quantity.
     */
    public static String getJsonItemInfoString(OrderBean orderBean) {
        JSONObject jsonObject = new JSONObject();

        JSONArray packageListJsonArry = new JSONArray();

        JSONObject packageJsonObject = new JSONObject();

        JSONArray itemListJsonArry = new JSONArray();
        for (int i = 0; i < orderBean.getItemList().length; i++) {
            JSONObject itemJsonObject = new JSONObject();
            itemJsonObject.put("itemOrderId", orderBean.getItemList()[i].getItemOrderId());
            itemJsonObject.put("itemNum", orderBean.getItemList()[i].getSeletedNum());
            itemListJsonArry.add(i, itemJsonObject);
        }
        packageJsonObject.put("packageId", 0);
        packageJsonObject.put("itemList", itemListJsonArry);
        packageListJsonArry.add(packageJsonObject);

        JSONObject dataJsonObject = new JSONObject();
        dataJsonObject.put("packageList", packageListJsonArry);

        return dataJsonObject.toString();
    }

    /**
     * 0是普通订单，1是团购订单，2是砍价订单。3砍价售后，4拼团售后
     */
    public static int getOrderType(int bargainFlag) {
        // Flags 0 and 1 give 0, flag 2 gives 1, flags 3 and 4 give 2, and any other flag gives 0.
        if (bargainFlag == 1 || bargainFlag == 0) {
            return 0;
        } else {
            if (bargainFlag == 3 || bargainFlag == 4) {
                return 2;
            } else if (bargainFlag == 2) {
                return 1;
            } else {
                return 0;
            }

        }
    }

    public static boolean isGroupFail(OrderBean orderBean) {
        // True only for a non-null order whose groupDetailId is positive and whose groupStatus is
        // exactly 3.
        return orderBean != null && orderBean.getGroupDetailId() > 0 && orderBean.getGroupStatus() == 3;
    }

    public static String getRefundType(int bargainFlag) {
        // Flags 3 and 4, which getOrderType maps to 2, give "2"; every other flag gives "0".
        if (bargainFlag == 3 || bargainFlag == 4) {
            return "2";
        }
        return "0";
    }
}
