/*
 * Lets a click through only when at least the interval has passed since the last click that was
 * let through, timed on the monotonic elapsed-realtime clock.
 */
package com.sylarix.androidframe.common.safe;

import android.os.SystemClock;

/**
 * 防止重复点击：距上次放行不足间隔时间（默认 500 毫秒）的点击视为过快
 */
public class FastClickAvoider {
    private static final long DEFAULT_INTERVAL = 500;

    private final long interval;
    private long lastClickTime = -1;

    public FastClickAvoider() {
        this(DEFAULT_INTERVAL);
    }

    /**
     * @param interval 间隔（毫秒）
     */
    public FastClickAvoider(long interval) {
        this.interval = interval;
    }

    /**
     * @return true 表示点击过快，应忽略；放行的点击会重新计时
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // With interval 500, clicks at 1000, 1300 and 1500 ms give false, true, false: the blocked
        // click at 1300 leaves lastClickTime at 1000.
        if (lastClickTime >= 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
