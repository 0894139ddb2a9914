/*
 * Static helpers that convert between dp and pixels using the display density, and that read the
 * screen width and height in pixels from the default display.
 */
package app.zalletix.view.login;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        // Adding 0.5 before the int cast rounds non-negative results to the nearest whole number:
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28. If the density lookup throws, the value
        // comes back unscaled.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        // Same rounding in the other direction: 28 px at density 2.75 gives about 10.18, plus 0.5,
        // cast to 10.
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * 获取手机屏幕的宽度. 单位:像素
     */
    public static int getPhoneWidthPixels(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        // Without a window manager the metrics stay unfilled, and the width comes back as 0.
        return displayMetrics.widthPixels;
    }

    /**
     * 获取手机屏幕的高度. 单位:像素
     */
    public static int getPhoneHeightPixels(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        // Without a window manager the height likewise comes back as 0.
        return displayMetrics.heightPixels;
    }
}
