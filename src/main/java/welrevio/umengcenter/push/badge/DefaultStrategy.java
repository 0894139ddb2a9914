/*
 * Fallback badge strategy for manufacturers with no dedicated one; it ignores every argument and
 * leaves the badge untouched.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;

class DefaultStrategy implements IBadgeSetStrategy {
    @Override
    public void setBadgeNumber(Context context, Notification notification, int totalUnreadNum) {
        // intentionally do nothing
    }
}
