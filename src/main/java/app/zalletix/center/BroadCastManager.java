/*
 * Static helpers that each send one implicit broadcast with a fixed action string. Screens
 * listening for that action can then refresh orders, refunds, after-sales, product detail, member
 * counts, sign-in or the found page. The Activity argument serves only as the Context for
 * sendBroadcast.
 */
package app.zalletix.center;

import android.app.Activity;
import android.content.Intent;

public class BroadCastManager {
    /**
     * 退款申请成功，通知刷新状态以及数据
     */
    public static void sendRefundApply(Activity context, int refundType, String orderItemId) {
        // Receivers read the refund type from ORDER_REFUND_TYPE and the order item id from
        // ORDER_REFUND_ID.
        Intent intent = new Intent();
        intent.setAction("ORDER_REFUND_APPLY_SUCCESS");
        intent.putExtra("ORDER_REFUND_TYPE", refundType);
        intent.putExtra("ORDER_REFUND_ID", orderItemId);
        context.sendBroadcast(intent);
    }

    public static void sendRefreshOrder(Activity context, int orderTabType) {
        Intent intent = new Intent("action_refresh_order");
        // sendRefreshOrder and sendOrderTabChange both use the EXTRA_ORDER_TAB_ID key, so a
        // receiver reads the tab the same way for either action.
        intent.putExtra("EXTRA_ORDER_TAB_ID", orderTabType);
        context.sendBroadcast(intent);
    }

    public static void sendOrderTabChange(Activity context, int orderTabType) {
        Intent intent = new Intent("ACTION_CHANGE_ORDER_TAB");
        intent.putExtra("EXTRA_ORDER_TAB_ID", orderTabType);
        context.sendBroadcast(intent);
    }

    public static void changeOrderToSend(Activity context) {
        // Carries no extras; the action name alone is the signal, as in the other extra-free
        // senders below.
        Intent intent = new Intent("ACTION_CHANGE_ORDER_TO_SEND");
        context.sendBroadcast(intent);
    }

    /** 刷新售后详情 */
    public static void refreshReturnGoodsDetail(Activity mActivity) {
        Intent intent = new Intent();
        intent.setAction("REFRESH_RETURN_GOODS_DETAIL");
        mActivity.sendBroadcast(intent);
    }

    /**
     * 退款/退货
     */
    public static void refreshRefundDetail(Activity context){
        Intent intent = new Intent();
        intent.setAction("REFRESH_REFUND_DETAIL");
        context.sendBroadcast(intent);
    }

    public static void refreshProDetailInfo(Activity context) {
        Intent intent = new Intent("ACTION_REFRESH_PRODETAILINFO");
        context.sendBroadcast(intent);
    }

    public static void refreshMember(Activity activity) {
        // The action string is ACTION_REFRESH_FAVOR_NUM, so receivers must register for that exact
        // name to get this call.
        Intent intent = new Intent("ACTION_REFRESH_FAVOR_NUM");
        activity.sendBroadcast(intent);
    }

    public static void refreshOrderDetail(Activity mActivity) {
        Intent intent = new Intent();
        intent.setAction("ACTION_ORDER_STATE_CHANGE_REFRESH");
        //发送广播
        mActivity.sendBroadcast(intent);
    }

    public static void sendSigninSuccess(Activity mActivity) {
        Intent intent = new Intent();
        intent.setAction("ACTION_SIGNINSUCCESS_REFRESH");
        //发送广播
        mActivity.sendBroadcast(intent);
    }

    public static void refreshFound(Activity mActivity) {
        Intent intent = new Intent();
        intent.setAction("ACTION_REFRESH_FOUND");
        mActivity.sendBroadcast(intent);
    }

}
