package com.sylarix.androidframe.common.display;

import android.content.Context;

/**
 * Converts sizes given for the iOS design (750 px wide screen) into pixels of this screen, scaled
 * by the screen width.
 */
public class IOSDisplayTransfer {
    private static final float DESIGN_WIDTH = 750f;

    private IOSDisplayTransfer() {
    }

    public static int caculateWidthFromApple(Context context, int designWidth) {
        return Math.round(designWidth * DimensUtil.getDisplayWidth(context) / DESIGN_WIDTH);
    }

    public static int caculateHeightFromApple(Context context, int designHeight) {
        return Math.round(designHeight * DimensUtil.getDisplayWidth(context) / DESIGN_WIDTH);
    }
}
