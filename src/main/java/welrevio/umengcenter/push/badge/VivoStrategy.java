/*
 * Sets the unread badge by broadcasting the package, the launcher activity class and the count. It
 * skips the app when there is no launcher activity. On Android 8.0 and later it adds a
 * background-receiver flag before sending. The notification argument is not used.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * vivo 桌面：发广播设置角标
 */
class VivoStrategy implements IBadgeSetStrategy {

    private static final String ACTION = "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM";
    /**
     * Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND (hidden): lets the launcher's manifest receiver get
     * the broadcast on Android 8.0 and later.
     */
    private static final int FLAG_RECEIVER_INCLUDE_BACKGROUND = 0x01000000;

    @Override
    public void setBadgeNumber(Context context, Notification notification, int totalUnreadNum) {
        String launcherClassName = getLauncherClassName(context);
        if (launcherClassName == null) {
            // Without a launcher activity there is no class name to send.
            return;
        }
        Intent intent = new Intent(ACTION);
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", launcherClassName);
        intent.putExtra("notificationNum", totalUnreadNum);
        // Below Android 8.0 the flag is left off, since the limit on background broadcasts it
        // works around does not apply there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.addFlags(FLAG_RECEIVER_INCLUDE_BACKGROUND);
        }
        context.sendBroadcast(intent);
    }

    private static String getLauncherClassName(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent != null && intent.getComponent() != null ? intent.getComponent().getClassName() : null;
    }
}
