/*
 * Creates notification channels through a ContextWrapper around the given context, and fetches the
 * NotificationManager once, on first use. Callers give a channel id and name. Below Android 8.0,
 * or with an empty id, the call does nothing.
 */
package welrevio.umengcenter.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;

/**
 * 通知渠道工具（Android 8.0 起通知必须属于某个渠道）
 */
public class NotificationUtils extends ContextWrapper {

    /**
     * Filled on first use by getManager and reused after that.
     */
    private NotificationManager mManager;

    public NotificationUtils(Context base) {
        super(base);
    }

    /**
     * 创建（或更新名称）通知渠道。8.0 以下或 id 为空时不做任何事；名称为空时用 id 作名称。
     */
    public void createNotificationChannel(String channelId, String channelName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || TextUtils.isEmpty(channelId)) {
            return;
        }
        // Uses default importance. When a channel with this id already exists, the system updates
        // its name, but its importance stays as the user left it.
        NotificationChannel channel = new NotificationChannel(channelId,
                TextUtils.isEmpty(channelName) ? channelId : channelName,
                NotificationManager.IMPORTANCE_DEFAULT);
        // Recreating an existing id is allowed, so this can be called on every start.
        getManager().createNotificationChannel(channel);
    }

    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }
}
