// Stand-in for Umeng Push's UmengMessageHandler: turns an arrived push message into a
// notification or hands a custom message to the app. No push ever arrives through the stand-in.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /**
     * Null asks for the default notification style.
     */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    /**
     * The app's icon, or a framework icon when the app has none.
     */
    public int getSmallIconId(Context context, UMessage msg) {
        int icon = context.getApplicationInfo().icon;
        return icon != 0 ? icon : android.R.drawable.stat_notify_chat;
    }

    /**
     * The SDK would download the message's picture; the stand-in downloads nothing and gives none.
     */
    public Bitmap getLargeIcon(Context context, UMessage msg) {
        return null;
    }
}
