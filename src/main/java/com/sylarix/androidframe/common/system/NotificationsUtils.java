/*
 * Reads whether this app's notifications are enabled and opens the system app-details settings
 * screen for this package.
 */
package com.sylarix.androidframe.common.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 系统通知开关
 */
public class NotificationsUtils {

    private NotificationsUtils() {
    }

    /**
     * 应用的通知是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开系统中本应用的详情设置页
     */
    public static void startApplicationDetail(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI package:<this app's package name> selects which app's details page opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
