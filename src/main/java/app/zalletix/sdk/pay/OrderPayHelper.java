/*
 * Finishes the paying Activity after a payment outcome, first opening the success or failure
 * screen and, on success, broadcasting refreshes to order, cart, product and member views.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;
import android.os.Handler;

import app.zalletix.R;
import app.zalletix.center.BroadCastManager;
import app.zalletix.center.EventPostCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.order.OrderBean;

public class OrderPayHelper {
    /**
     * 支付成功
     */
    public static void paySucceed(Activity mActivity,int payBusinessType,String orderNo,String orderId) {
        // Business type 0 opens the success screen with flag 0 and also refreshes the cart and
        // product detail; type 1 opens it with flag 1 only; other types open no screen but still
        // get the broadcasts below.
        if (payBusinessType == 0) {
            UIHelper.startPaySucceed(mActivity, orderNo, 0);
            EventPostCenter.getInstance().refreshShopCartList();
            BroadCastManager.refreshProDetailInfo(mActivity);
        } else if (payBusinessType == 1) {
            UIHelper.startPaySucceed(mActivity, orderNo, 1);
        }
        BroadCastManager.sendRefreshOrder(mActivity, 0);
        BroadCastManager.sendRefreshOrder(mActivity, 1);
        BroadCastManager.sendRefreshOrder(mActivity, 2);
        BroadCastManager.sendOrderTabChange(mActivity, 2);
        BroadCastManager.changeOrderToSend(mActivity);
        BroadCastManager.refreshMember(mActivity);
        closeActivity(mActivity);
    }

    /**
     * 支付失败
     */
    public static void payFail(Activity mActivity, OrderBean order) {
        // A null order skips both the failure screen and closing the Activity.
        if (order != null) {
            UIHelper.startPayFailure(mActivity, order);
            closeActivity(mActivity);
        }
    }

    private static void closeActivity(final Activity activity) {
        // The finish waits 500 ms on a Handler bound to the calling thread's looper, so the caller
        // must have one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finish();
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        }, 500);
    }
}
