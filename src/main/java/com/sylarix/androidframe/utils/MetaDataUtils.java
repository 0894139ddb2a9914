/*
 * Reads one application meta-data entry through the package manager and returns it as text, giving
 * "" for a null argument, a missing entry or a failed lookup.
 */
package com.sylarix.androidframe.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取 AndroidManifest 中 application 的 meta-data
 */
public class MetaDataUtils {

    private MetaDataUtils() {
    }

    /**
     * @return meta-data 的值（转为字符串），没有时为 ""
     */
    public static String getMetaDataFromApp(Context context, String key) {
        if (context == null || key == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.containsKey(key)) {
                Object value = metaData.get(key);
                // Non-string values are turned into text, so an integer entry 5 gives "5" and a
                // boolean gives "true".
                return value == null ? "" : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
