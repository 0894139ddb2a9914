/*
 * Reads the app's version name and looks up drawable resource ids by name within the app's own
 * package.
 */
package com.sylarix.androidframe.common.system;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class SystemUtil {

    private SystemUtil() {
    }

    /**
     * 应用的版本名，读不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A missing versionName gives "", the same as a missing package.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 按名字查找 drawable 资源 id，没有时为 0
     */
    public static int getDrawableIdByName(Context context, String name) {
        // getIdentifier returns 0 when no drawable of that name exists.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
