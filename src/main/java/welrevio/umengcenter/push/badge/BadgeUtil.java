/*
 * Chooses a badge strategy from the device manufacturer and applies it to a notification. Each
 * setBadgeNumber call builds a fresh BadgeNumberSetter, gives it the strategy from getStrategy,
 * and passes the context, notification and count through unchanged.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

public final class BadgeUtil {

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private BadgeUtil() {

    }

    public static void setBadgeNumber(Context context, Notification notification, int unReadCount) {
        BadgeNumberSetter badgeNumberSetter = new BadgeNumberSetter();
        badgeNumberSetter.setIBadgeSetStrategy(getStrategy());
        badgeNumberSetter.setBadgeNumber(context, notification, unReadCount);
    }

    private static IBadgeSetStrategy getStrategy() {
        IBadgeSetStrategy strategy;
        String manufacturer = Build.MANUFACTURER;
        // Names are compared without regard to case, so "HUAWEI" and "huawei" both select
        // HuaWeiStrategy. Any manufacturer not listed falls through to DefaultStrategy.
        if (manufacturer.equalsIgnoreCase("Huawei")) {
            strategy = new HuaWeiStrategy();
        } else if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            strategy = new XiaoMiStrategy();
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            strategy = new VivoStrategy();
        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            strategy = new OppoStrategy();
        } else if (manufacturer.equalsIgnoreCase("samsung")) {
            strategy = new SamsungStrategy();
        } else {
            strategy = new DefaultStrategy();
        }
        return strategy;
    }

}
