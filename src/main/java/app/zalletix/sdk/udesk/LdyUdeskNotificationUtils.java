/*
 * Posts a high-importance system notification for an incoming customer-service chat message, then
 * posts an IMEvent on the default EventBus. Tapping the notification opens UdeskChatActivity.
 * Nothing is posted while no customer is signed in.
 */
package app.zalletix.sdk.udesk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.sdk.IM.IMEvent;

import com.sylarix.udesk.activity.UdeskChatActivity;

import org.greenrobot.eventbus.EventBus;

public class LdyUdeskNotificationUtils {
    /**
     * Created lazily on the first getInstance call and then shared by all callers.
     */
    private static LdyUdeskNotificationUtils instance;

    private LdyUdeskNotificationUtils() {
    }

    /**
     * Method returns instance of LdyUdeskNotificationUtils
     *
     * @return LdyUdeskNotificationUtils instance
     */
    public static LdyUdeskNotificationUtils getInstance() {
        if (instance == null) {
            instance = new LdyUdeskNotificationUtils();
        }
        return instance;
    }

    /**
     * 展示消息通知
     *
     * @param context
     * @param content
     */
    public void notifyMsg(Context context, String content) {
        int customerId = Constants.getCustomerId();
        // A customer id of -1 means no one is signed in, so neither the notification nor the event
        // is posted.
        if (customerId == -1) {
            return;
        }
        String id = "LdyUdesk";
        String name = "客服消息";
        NotificationManager mNotificationManager= (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
         // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent,
         // which is updated in place.
         PendingIntent mPendingIntent = PendingIntent.getActivity(context,
                0, new Intent(context, UdeskChatActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later need a channel. Creating it again with an existing id does not
            // add a second channel.
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
            mBuilder = new Notification.Builder(context, id).setChannelId(id);
        }else {
            mBuilder = new Notification.Builder(context.getApplicationContext());
        }

        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("客服消息：")
                .setContentText(content)
                .setOngoing(false)
                .setAutoCancel(true)
                .setContentIntent(mPendingIntent)
                .setWhen(System.currentTimeMillis());
        Notification mNotification = mBuilder.build();
        // The customer id doubles as the notification id, so a new message replaces the previous
        // one. For example, two messages for customer 42 leave one notification showing the second
        // text.
        mNotificationManager.notify(customerId, mNotification);
        EventBus.getDefault().post(new IMEvent());
    }
}
