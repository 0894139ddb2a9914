package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;

/**
 * 某一厂商桌面的角标设置方式
 */
interface IBadgeSetStrategy {
    /**
     * @param notification 本次的通知，可为 null（如清零时）
     */
    void setBadgeNumber(Context context, Notification notification, int totalUnreadNum);
}
