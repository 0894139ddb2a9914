/*
 * Thin static helpers over ContextCompat and View.setBackground that resolve resources through the
 * context returned by U1CityApplication.getContext().
 */
package com.sylarix.androidframe.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.sylarix.androidframe.framework.U1CityApplication;

/**
 * Replacements for Android calls that became deprecated (Resources.getColor, getDrawable,
 * View.setBackgroundDrawable), using the application context.
 */
public class U1CityOutdateUtils {

    private U1CityOutdateUtils() {
    }

    public static int getColor(@ColorRes int colorRes) {
        // The color is resolved with that context's theme, so themed colors follow it rather than
        // any activity's theme.
        return ContextCompat.getColor(U1CityApplication.getContext(), colorRes);
    }

    public static Drawable getDrawable(@DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(U1CityApplication.getContext(), drawableRes);
    }

    public static void setBackground(View view, Drawable drawable) {
        // A null view is ignored; a null drawable clears the background.
        if (view != null) {
            view.setBackground(drawable);
        }
    }
}
