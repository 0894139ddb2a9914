// Stand-in for RongCloud IMKit's RongContext: exists once RongIM.init has run, null before.
package io.rong.imkit;

import android.content.Context;

public class RongContext {

    private static RongContext sInstance;

    private final Context context;

    private RongContext(Context context) {
        this.context = context.getApplicationContext();
    }

    static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new RongContext(context);
        }
    }

    /**
     * Null until RongIM.init.
     */
    public static RongContext getInstance() {
        return sInstance;
    }
}
