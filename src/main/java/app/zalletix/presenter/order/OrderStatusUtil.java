/*
 * Static helpers that turn an OrderBean's numeric status, send time, refund and return ids and
 * item quantities into display labels and yes/no checks for the order screens. getOrderStatusText
 * is the hub: enableConfirmReceive and hasPickUp test its output, and it relies on isToSendGoods,
 * isSendGoods and the quick-delivery checks. The helpers keep no state, and most of them read the
 * bean without a null check, so callers must pass a non-null order.
 */
package app.zalletix.presenter.order;

import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;

import com.sylarix.androidframe.common.baseData.ArrayUtils;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

public class OrderStatusUtil {
    private static final String TAG = OrderStatusUtil.class.getName();

    /***
     * 是否拼团失败
     *
     * @param data
     * @return
     */
    public static boolean isGroupFail(OrderBean data) {
        // True only for a group order (detail id above 0) whose group status is 3.
        return data.getGroupDetailId() > 0 && data.getGroupStatus() == 3;
    }

    /**
     * 获取订单状态的文字显示
     *
     * @param data
     * @return
     */
    public static String getOrderStatusText(OrderBean data, boolean isShowTagTitle) {
        String str = "";

        // The fixed codes 10, 11, 12, 2, 6 and 1 are tested first, so they win over the send-time
        // checks. For example, status 3 falls through to the to-send branch, and status 5 with a
        // send time reaches the shipped branch. Status 5 without a send time uses the server's
        // getStatus() text.
        int orderStatus = data.getOrderStatus();
        if (orderStatus == 10) {
            str = "清关中";
        } else if (orderStatus == 11) {
            str = "拼购中";
        } else if (orderStatus == 12) {
            str = "部分发货";
        } else if (orderStatus == 2) {
            str = "已取消";
        } else if (orderStatus == 6) {
            str = "已完成";
        } else if (orderStatus == 1) {
            str = "待付款";
        } else if (isToSendGoods(data)) {
            // The quick-delivery label replaces the default only for catering orders in
            // quick-delivery state 0 or 1, and only when that label is non-empty.
            if ((isQuickDeliveryStatusWaitConfirm(data)
                    || (isQuickDeliveryStatusPreparing(data)))
                    && !StringUtils.isEmpty(data.getQuickDeliveryStatusLabel())) {
                str = data.getQuickDeliveryStatusLabel();
            } else {
                if (data.isScanPurchaseOrder()) {
                    str = "待核销";
                } else {
                    str = "待发货";
                }
            }
        } else if (isSendGoods(data)) {
            if (data.isEatOrPack()) {
                str = "已取餐";
            } else if (data.isScanPurchaseOrder()) {
                str = "已核销";
            } else {
                str = "已发货";
            }
        } else {
            str = data.getStatus();
        }

        //附加文字
        if (data.isCityOnDelivery() && !StringUtils.isEmpty(data.getCityDeliveryStatusTips())) {
            if (isShowTagTitle) {
                str += "（" + data.getCityDeliveryStatusTips() + ")";
            } else {
                str = data.getCityDeliveryStatusTips();
            }

        }

        return str;
    }

    /**
     * 订单是否可以确认收货
     */
    public static boolean enableConfirmReceive(OrderBean orderBean) {
        // The label is built with the tips appended and then searched with contains, so any label
        // holding the shipped text qualifies.
        String statusStr = getOrderStatusText(orderBean, true);
        //是否已发货
        boolean isDelivered = !StringUtils.isEmpty(statusStr) && statusStr.contains("已发货");
        //是否可确认收货
        boolean isConfirmGoodsReceipt = orderBean.isConfirmGoodsReceipt();
        //是否同城配送中
        boolean isAppointOrderSent = orderBean.isCityOnDelivery();
        // All must hold: shipped, confirmable, not in city delivery, some item not fully returned,
        // and not an eat-or-pack order.
        return isDelivered && isConfirmGoodsReceipt
                && !isAppointOrderSent
                && !hasNothingToReject(orderBean)
                && !orderBean.isEatOrPack()
                ;
    }

    /**
     * 判断申请退货的中的商品是否全部退完
     *
     * @param orderBean
     * @return
     */
    public static boolean hasNothingToReject(OrderBean orderBean) {
        // A null order or an empty item list gives false. Otherwise the result is true only when
        // every item's num minus returnNum is 0 or less, e.g. num 2 and returnNum 2 on each item.
        if (orderBean != null && orderBean.getItemList() != null && orderBean.getItemList().length > 0) {
            for (OrderGoodsBean goodsBean : orderBean.getItemList()) {
                int num = goodsBean.getNum();
                int returnNum = goodsBean.getReturnNum();
                if ((num - returnNum) > 0) {//还有未退的商品
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 判断订单是否已自提
     */
    public static boolean hasPickUp(OrderBean orderBean) {
        // Uses the label without bracketed tips and compares it exactly, so a city-delivery order
        // whose tips replace the label does not count as picked up.
        return "已发货".equals(getOrderStatusText(orderBean, false))
                && orderBean.isStorePicked()
                && !StringUtils.isEmpty(orderBean.getPickedUpTime())
                ;
    }

    /**
     * 获取商品数量
     *
     * @param goods
     * @param isReturnGoods 0：获取订单商品数量 其他：获取退货商品数量
     * @return
     */
    public static int getItemCount(OrderGoodsBean[] goods, int isReturnGoods) {
        int number = 0;
        if (goods == null) {
            return number;
        }
        OrderGoodsBean good;
        for (OrderGoodsBean orderGoodsBean : goods) {
            good = orderGoodsBean;
            // A value of 0 sums getNum, and any other value sums getReturnNum; e.g. items with num
            // 2 and 3 give 5.
            number += isReturnGoods == 0 ? good.getNum() : good.getReturnNum();
        }
        return number;
    }

    /**
     * 判断是否已发货
     */
    public static boolean isSendGoods(OrderBean data) {
        int orderStatus = data.getOrderStatus();
        String shippingTime = data.getSendTime();
        // Completed orders (status 6) never count as shipped, even with a send time.
        return (orderStatus != 6) && (!StringUtils.isEmpty(shippingTime));
    }

    /**
     * 解析数字，空或NaN时返回0
     *
     * @param str
     */
    public static int getNumberFormat(String str) {
        // Null and the literal "NaN" map to 0 before parsing.
        if ((str == null) || ("NaN".equals(str))) {
            return 0;
        }
        return BaseParser.parseInt(str);
    }

    /**
     * 判断是否待发货
     */
    public static boolean isToSendGoods(OrderBean data) {
        int orderStatus = data.getOrderStatus();
        String shippingTime = data.getSendTime();
        // Status 3 always counts; status 4 counts only when goodsId parses to 0.
        return ((orderStatus == 4) && (BaseParser.parseInt(data.getGoodsId()) == 0))
                || orderStatus == 3;
    }

    /**
     * 是否发起过退款（根据moneyId判断）
     *
     * @param data
     * @return
     */
    public static boolean inReFund(OrderBean data) {
        int moneyId = getNumberFormat(data.getMoneyId());
        int orderStatus = data.getOrderStatus();
        boolean isRefundingStatus = orderStatus == 5 && moneyId > 0;
        boolean isRefundedOutStatus = orderStatus == 6 && moneyId > 0;//已完成
        boolean isRefundedCancelStatus = orderStatus == 2 && moneyId > 0;//已取消
        boolean isRefundedPauseStatus = (data.isExcessPayment()) && moneyId > 0;
        // Status 4 counts regardless of moneyId. Statuses 2, 3, 5 and 6, and excess-payment
        // orders, count only when moneyId is above 0; e.g. status 6 with moneyId "12" is true, but
        // with "0" it is false.
        boolean result = isRefundedOutStatus
                || isRefundedCancelStatus
                || isRefundedPauseStatus
                || orderStatus == 4
                || isRefundingStatus
                || orderStatus == 3 && moneyId > 0;

        return result;
    }

    /**
     * 是否发起过退货，根据goodsId确定是否申请过退货
     *
     * @param data
     * @return
     */
    public static boolean inReject(OrderBean data) {
        int goodsId = getNumberFormat(data.getGoodsId());
        int orderStatus = data.getOrderStatus();
        // Only status 5 with a goodsId above 0 counts.
        return orderStatus == 5 && goodsId > 0;
    }

    /**
     * 判断订单是否只退了餐品
     *
     * @param data
     * @return
     */
    public static boolean isOnlyCateringToReturn(OrderBean data) {
        // Null data or an empty item list yields true. A single non-catering item with quantity
        // left unreturned, e.g. num 3 and returnNum 1, makes it false.
        if (data != null) {
            OrderGoodsBean[] items = data.getItemList();
            if (items != null && items.length > 0) {
                boolean hasInvalidItem = false;
                for (int i = 0; i < items.length; i++) {
                    //不是餐饮 , 且 未退货的商品个数大于0
                    if (!items[i].isCatering() && (items[i].getNum() - items[i].getReturnNum() > 0)) {
                        hasInvalidItem = true;
                        break;
                    }
                }
                return !hasInvalidItem;
            }
        }
        return true;
    }

    /**
     * 智能外卖：待确认（智能外卖）
     *
     * @param data
     * @return
     */
    public static boolean isQuickDeliveryStatusWaitConfirm(OrderBean data) {
        // Both quick-delivery checks require isToSendGoods and a catering order; they differ only
        // in the state value, 0 here and 1 below.
        return isToSendGoods(data)
                && data.isCateringOrder()
                && data.getQuickDeliveryStatus() == 0;
    }

    /**
     * 智能外卖：备餐中（智能外卖）
     *
     * @param data
     * @return
     */
    public static boolean isQuickDeliveryStatusPreparing(OrderBean data) {
        return isToSendGoods(data)
                && data.isCateringOrder()
                && data.getQuickDeliveryStatus() == 1;
    }

    /**
     * 只要订单中有一个商品显示了标签就认为有礼品
     */
    public static boolean hasGift(OrderBean order) {
        // Stops at the first item with a non-empty gift label.
        if (order != null && !ArrayUtils.isEmpty(order.getItemList())) {
            OrderGoodsBean[] items = order.getItemList();
            for (int i = 0; i < items.length; i++) {
                if (!StringUtils.isEmpty(items[i].getGiftLabel())) {
                    return true;
                }
            }
        }
        return false;
    }

    /***
     * 券名称
     *
     * @param extraOrderType 1:代金券 3:优惠券 4:礼品券 5:福利券
     * @return
     */
    public static String getCouponName(int extraOrderType) {
        // Types not listed, e.g. 2, give an empty string.
        String couponStr = "";
        if (extraOrderType == 1) {
            couponStr = "代金券";
        } else if (extraOrderType == 3) {
            couponStr = "优惠券";
        } else if (extraOrderType == 4) {
            couponStr = "礼品券";
        } else if (extraOrderType == 5) {
            couponStr = "福利券";
        }
        return couponStr;
    }

    /**
     * 获取退款状态
     *
     * @param status
     * @return
     */
    public static String getRefundStatus(int status) {
        String extraOrderTypeStr = "";
        // Codes 0 and 4 to 10 share one label; unlisted codes such as 11 give an empty string.
        switch (status) {
            case 0:// 退款中
            case 4:// 退款中
            case 5:// 退款中
            case 6:// 退款中
            case 7:// 退款中
            case 8:// 退款中
            case 9:// 退款中
            case 10:// 退款中
                extraOrderTypeStr = "退款中";
                break;
            case 1:// 退款成功
                extraOrderTypeStr = "退款成功";
                break;
            case 2:// 已取消
                extraOrderTypeStr = "已取消";
                break;
            case 3:// 等待商家确认
                extraOrderTypeStr = "等待商家确认";
                break;
            default:
                break;
        }
        return extraOrderTypeStr;
    }

    /**
     * 获取退货状态
     *
     * @param status
     * @return
     */
    public static String getReturnGoodsStatus(int status) {
        String status_return = "";
        // Only codes 0 to 3 have labels; any other gives an empty string.
        switch (status) {
            case 0:// 等待商家确认
                status_return = "等待商家确认";
                break;
            case 1:// 退货中
                status_return = "退货中";
                break;
            case 2:// 退货成功
                status_return = "退货成功";
                break;
            case 3:// 已取消
                status_return = "已取消";
                break;
            default:
                break;
        }
        return status_return;
    }
}
