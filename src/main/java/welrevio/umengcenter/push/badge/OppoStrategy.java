package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * OPPO 桌面：通过桌面的 ContentProvider 设置角标
 */
class OppoStrategy implements IBadgeSetStrategy {

    private static final String BADGE_URI = "content://com.android.badge/badge";

    /**
     * A launcher without the provider throws; the exception is printed and the badge stays as it
     * was.
     */
    @Override
    public void setBadgeNumber(Context context, Notification notification, int totalUnreadNum) {
        try {
            Bundle extras = new Bundle();
            extras.putInt("app_badge_count", totalUnreadNum);
            context.getContentResolver().call(Uri.parse(BADGE_URI), "setAppBadgeCount",
                    String.valueOf(totalUnreadNum), extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
