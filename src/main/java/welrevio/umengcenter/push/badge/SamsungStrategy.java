/*
 * Sets the unread badge by sending a broadcast with the count, the package and the launcher
 * activity class. It does nothing when the app has no launcher activity. The notification argument
 * is not used.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/**
 * 三星桌面：发广播设置角标
 */
class SamsungStrategy implements IBadgeSetStrategy {

    private static final String ACTION = "android.intent.action.BADGE_COUNT_UPDATE";

    @Override
    public void setBadgeNumber(Context context, Notification notification, int totalUnreadNum) {
        String launcherClassName = getLauncherClassName(context);
        if (launcherClassName == null) {
            // Without a launcher activity there is no class name for the receiver to match.
            return;
        }
        Intent intent = new Intent(ACTION);
        intent.putExtra("badge_count", totalUnreadNum);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        // An implicit broadcast: on a launcher with no receiver for this action it is simply not
        // delivered, and no error comes back.
        context.sendBroadcast(intent);
    }

    private static String getLauncherClassName(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent != null && intent.getComponent() != null ? intent.getComponent().getClassName() : null;
    }
}
