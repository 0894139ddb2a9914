/*
 * Converts between dp and pixels and reads screen and status bar sizes, all from the display
 * metrics of the context, or of the system resources when the context is null.
 */
package com.sylarix.androidframe.common.display;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 尺寸工具：dp 与像素换算、屏幕宽高、状态栏高度，取自 DisplayMetrics
 */
public class DimensUtil {

    private DimensUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    /**
     * dp 转像素，四舍五入
     */
    public static int dpToPixels(Context context, float dp) {
        // Rounds to nearest: at density 2.75, 10 dp gives 27.5 px, which becomes 28.
        return Math.round(dpToPixelsF(context, dp));
    }

    public static float dpToPixelsF(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    /**
     * 像素转 dp，四舍五入
     */
    public static int pixelsToDp(Context context, float px) {
        float density = metrics(context).density;
        // A density of 0 is treated as 1 to avoid dividing by zero, so the pixels come back
        // unchanged.
        return Math.round(px / (density == 0 ? 1 : density));
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getDisplayWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getDisplayHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayHeight(context);
    }

    /**
     * 状态栏高度（像素），取系统的 status_bar_height
     */
    public static int getStatusHeight(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return resources.getDimensionPixelSize(resId);
        }
        // When the system dimension is not found, 24 dp is used, e.g. 72 px at density 3.
        return dpToPixels(context, 24);
    }
}
