/*
 * Writes debug, info and error messages under one fixed tag, and writes nothing while the public
 * static sDebug flag is false, which is its default.
 */
package com.sylarix.androidframe.utils.log;

import android.util.Log;

/**
 * App log switched by {@link #sDebug} (set from the application's log setting).
 */
public class U1CityLog {

    private static final String TAG = "U1CityLog";

    /**
     * 日志开关，关闭时不输出
     */
    public static boolean sDebug = false;

    private U1CityLog() {
    }

    public static void debug(String msg) {
        if (sDebug) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (sDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (sDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (sDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
