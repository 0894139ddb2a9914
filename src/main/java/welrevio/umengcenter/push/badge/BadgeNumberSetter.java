/*
 * Holds one badge strategy and forwards each badge-count request to it. setIBadgeSetStrategy must
 * be called before setBadgeNumber, because the strategy field starts null.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;

class BadgeNumberSetter {
    private IBadgeSetStrategy mBadgeSetStrategy;

    BadgeNumberSetter() {
    }

    void setIBadgeSetStrategy(IBadgeSetStrategy strategy) {
        this.mBadgeSetStrategy = strategy;
    }

    public void setBadgeNumber(Context context, Notification notification, int totalUnreadNum) {
        mBadgeSetStrategy.setBadgeNumber(context, notification, totalUnreadNum);
    }
}
