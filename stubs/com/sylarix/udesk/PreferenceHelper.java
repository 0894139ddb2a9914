// Stand-in for the Udesk customer-service SDK's UI module PreferenceHelper: strings kept in a
// named shared-preferences file.
package com.sylarix.udesk;

import android.content.Context;

public class PreferenceHelper {

    /** The value under key in the preferences file fileName, or "" when absent. */
    public static String readString(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
    }

    static void write(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
