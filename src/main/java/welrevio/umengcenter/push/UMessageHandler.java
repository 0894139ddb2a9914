/*
 * A Umeng message handler that builds custom notifications and counts them for the launcher badge.
 * For each notification message, getNotification increments the count and passes the message to
 * the optional PushEventListener. It then creates the channel on Android 8 and later, fills a
 * custom layout with the title, text and optional image, and sets the badge to the running count.
 * Custom messages are marked as clicked and shown as a long toast on the main thread.
 */
package welrevio.umengcenter.push;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import welrevio.umengcenter.R;
import welrevio.umengcenter.push.badge.BadgeUtil;

public class UMessageHandler extends UmengMessageHandler {
    private Context context;
    private PushEventListener listener;
    /**
     * The number of notifications built since creation or the last resetBadgeNumber call. For
     * example, three messages give a badge of 3.
     */
    private int mBadgeNumber;
    private String mChannelId;
    private String mChannelName;

    public UMessageHandler(Context context, PushEventListener listener) {
        // With this constructor the channel id and name are empty strings.
        this(context, "", "", listener);
    }

    public UMessageHandler(Context context, String channelId, String channelName, PushEventListener listener) {
        this.context = context;
        mChannelId = channelId;
        this.listener = listener;
        mChannelName = channelName;
    }

    /**
     * 此方法用于处理自定义消息。
     * 友盟推送SDK接收到自定义消息后会回调此方法，开发者可以在此回调方法中获取自定义消息内容并做相应的处理。参数msg为开发者在推送消息时添加的自定义消息。
     */
    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        // The work is posted to the main looper because a Toast needs a thread with a Looper, and
        // this callback may arrive on another thread.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UTrack.getInstance(context.getApplicationContext()).trackMsgClick(msg);
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * 此方法用于处理友盟Android消息的展示和用户自定义通知栏样式。当client端收到消息时，SDK会在友盟生成一条消息，在通知栏展示。
     * 如果用户不需要自定义焦点通知栏，就无需实现此回调方法
     * 其中参数 msg 为一个 UMessage 类对象，开发者可以从这个类中获取消息的相关数据；context参数为上下文参数。
     * <p>
     * 但是android 8 以后需要渠道id
     */
    @Override
    public Notification getNotification(Context context, UMessage message) {
        // The count goes up before the notification is built and only goes back down through
        // resetBadgeNumber.
        mBadgeNumber++;
        Log.i("custom_notification", "getNotification: " + new Gson().toJson(message) + "\nbuilderId=" + message.builder_id);
        Debug.i("推送消息", message.text + " ; builderId == " + message.builder_id);
        PushEventListener eventListener = listener;
        if (eventListener != null) {
            eventListener.pushEvent(message);
        }
        // The value is read from the "logo_image" key inside the message's "extra" object. It is
        // an empty string when "extra" is absent.
        String logo_url = message.getRaw().optJSONObject("extra") == null ? ""
                : message.getRaw().optJSONObject("extra").optString("logo_image");
        // On Android 8 and later a notification needs a channel, so the channel is created with
        // the stored id and name each time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /*
             * 创建渠道
             */
            NotificationUtils notificationUtils = new NotificationUtils(context);
            notificationUtils.createNotificationChannel(mChannelId, mChannelName);
        }
        // The builder uses the context stored at construction, not the one passed to this method.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context,
                mChannelId);


        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_view);
        mRemoteViews.setTextViewText(R.id.notification_title, message.title);
        mRemoteViews.setTextViewText(R.id.notification_text, message.text);

        // The image view is filled only when the message carries a non-empty img, using the same
        // large icon bitmap.
        if (!StringUtils.isEmpty(message.img)) {
            mRemoteViews.setImageViewBitmap(R.id.notification_small_icon, getLargeIcon(this.context, message));
        }
        builder.setContent(mRemoteViews);

        // The icons come from UmengMessageHandler helpers. Auto-cancel removes the notification
        // when it is tapped.
        builder.setSmallIcon(getSmallIconId(this.context, message))
                .setLargeIcon(getLargeIcon(this.context, message))
                .setTicker(message.ticker)
                .setAutoCancel(true);
        Notification notification = builder.build();

        // The badge is applied to this notification with the running count before it is returned
        // to the SDK.
        BadgeUtil.setBadgeNumber(this.context, notification, mBadgeNumber);

        return notification;
    }

    public void resetBadgeNumber() {
        this.mBadgeNumber = 0;
    }


}
