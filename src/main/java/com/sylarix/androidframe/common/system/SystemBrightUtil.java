/*
 * Reads the system brightness setting and sets the brightness of one activity window, finding the
 * Activity by unwrapping the given context.
 */
package com.sylarix.androidframe.common.system;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * 屏幕亮度（0-255）
 */
public class SystemBrightUtil {
    private static final int DEFAULT_BRIGHTNESS = 125;

    private SystemBrightUtil() {
    }

    /**
     * 系统设置中的屏幕亮度，读不到时为 125
     */
    public static int getSystemBrightness(Context context) {
        try {
            // SettingNotFoundException is thrown when the setting is absent; that case maps to
            // 125.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return DEFAULT_BRIGHTNESS;
        }
    }

    /**
     * 设置当前窗口的亮度（不改系统设置），context 需是 Activity
     *
     * @param brightness 0-255
     */
    public static void setBrightness(Context context, int brightness) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Out-of-range input is clamped: 300 becomes 255 and -5 becomes 0. 128 then gives 128/255
        // ≈ 0.502.
        int value = Math.max(0, Math.min(255, brightness));
        lp.screenBrightness = value / 255f;
        // The attributes must be set back on the window for the change to apply.
        window.setAttributes(lp);
    }

    private static Activity findActivity(Context context) {
        Context current = context;
        // Walks base contexts because a context can wrap the Activity; a non-wrapper such as null
        // ends the loop with null.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
