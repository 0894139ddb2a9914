/*
 * Formats a timestamp for message lists relative to the current date, and keeps one process-wide
 * click guard shared by every caller. Day comparisons use Calendar year and day-of-year in the
 * default time zone.
 */
package com.sylarix.androidframe.common.system;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateUtil {
    private static final long FAST_CLICK_INTERVAL = 500;
    /**
     * -1 means no click has been let through yet, so the first call always passes.
     */
    private static long sLastClickTime = -1;

    private DateUtil() {
    }

    /**
     * 消息时间：今天显示 "HH:mm"，昨天显示 "昨天 HH:mm"，今年显示 "MM-dd"，更早显示 "yyyy-MM-dd"
     *
     * @param timeMillis 毫秒时间戳
     */
    public static String ldyFormatTime(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        Date date = new Date(timeMillis);
        if (isSameDay(now, time)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        // Cloning and adding -1 day lets Calendar roll across month and year ends, so on the first
        // day of a year the last day of the previous year still counts as yesterday.
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(yesterday, time)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        // A time in the current year that is neither today nor yesterday, a later day included,
        // falls to "MM-dd".
        if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * 全局的防重复点击：距上次放行不足 500 毫秒时返回 true
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The method is synchronized on the class, so two threads cannot both pass within the same
        // 500 ms.
        if (sLastClickTime >= 0 && now - sLastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
