/*
 * Sets the app icon's unread badge through a call on the launcher's content provider. The call
 * names this app's package and its launcher activity class. It is skipped when the app has no
 * launch activity. Any exception from the call is caught and printed, so a failed badge never
 * reaches the caller. The notification argument is not used.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 华为桌面：通过桌面的 ContentProvider 设置角标
 */
class HuaWeiStrategy implements IBadgeSetStrategy {

    /**
     * The launcher provider that receives the "change_badge" call.
     */
    private static final String BADGE_URI = "content://com.huawei.android.launcher.settings/badge/";

    /**
     * A launcher without the provider throws; the exception is printed and the badge stays as it
     * was.
     */
    @Override
    public void setBadgeNumber(Context context, Notification notification, int totalUnreadNum) {
        String launcherClassName = getLauncherClassName(context);
        // An app with no launcher activity has no icon to badge, so nothing is sent.
        if (launcherClassName == null) {
            return;
        }
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", launcherClassName);
            extra.putInt("badgenumber", totalUnreadNum);
            // The package and class in the extras identify which icon's badge is set, and
            // "badgenumber" carries the count.
            context.getContentResolver().call(Uri.parse(BADGE_URI), "change_badge", null, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getLauncherClassName(Context context) {
        // getLaunchIntentForPackage returns null when the package has no launcher activity; the
        // component check covers an intent that has none.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent != null && intent.getComponent() != null ? intent.getComponent().getClassName() : null;
    }
}
