/*
 * Reads and writes string, boolean and int settings in one SharedPreferences file, opened from the
 * given context on each call.
 */
package com.sylarix.androidframe.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylarix.androidframe.framework.U1CityApplication;

/**
 * Key-value settings kept in the app's SharedPreferences file
 * ({@link U1CityApplication#PREFERENCES_NAME}).
 */
public class PreferencesUtils {

    private PreferencesUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(U1CityApplication.PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putStringPreferences(Context context, String key, String value) {
        // commit writes synchronously and returns whether the write reached storage, so every put
        // method blocks the calling thread and reports success.
        return preferences(context).edit().putString(key, value).commit();
    }

    /**
     * @return 保存的值，没有时为 null
     */
    public static String getStringValue(Context context, String key) {
        // Passes null as the default; putString with null removes the key, so both cases read back
        // as null.
        return getStringValue(context, key, null);
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static boolean putBooleanPreferences(Context context, String key, boolean value) {
        return preferences(context).edit().putBoolean(key, value).commit();
    }

    /**
     * @return 保存的值，没有时为 false
     */
    public static boolean getBooleanPreferences(Context context, String key) {
        return getBooleanPreferences(context, key, false);
    }

    public static boolean getBooleanPreferences(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static boolean putIntPreferences(Context context, String key, int value) {
        return preferences(context).edit().putInt(key, value).commit();
    }

    /**
     * @return 保存的值，没有时为 -1
     */
    public static int getIntPreferences(Context context, String key) {
        // Callers cannot tell a missing key from a stored -1; use the three-argument form when -1
        // is a real value.
        return getIntPreferences(context, key, -1);
    }

    public static int getIntPreferences(Context context, String key, int defaultValue) {
        // Reading a key stored with another type, such as a string under this key, throws
        // ClassCastException.
        return preferences(context).getInt(key, defaultValue);
    }
}
