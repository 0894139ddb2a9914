/*
 * Sets the unread count on a notification through reflection: it reads the notification's
 * extraNotification field and invokes setMessageCount(int) on that object.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;

class XiaoMiStrategy implements IBadgeSetStrategy {
    @Override
    public void setBadgeNumber(Context context, Notification notification, int totalUnreadNum) {
        // A null notification is skipped, because the count is carried on the notification itself.
        if (notification == null) {
            return;
        }
        try {
            //调用小米推送的设置通知数的方法
            Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
            miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(miuiNotification, totalUnreadNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
