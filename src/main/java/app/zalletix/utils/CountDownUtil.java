package app.zalletix.utils;

import android.os.CountDownTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 倒计时工具. Each tick reports the time left twice: split into day / hour / minute / second /
 * tenth-of-second (unpadded numbers), and as one formatted text whose form depends on the type
 * given to startCountdown:
 * <ul>
 * <li>1: "HH:mm:ss", with "d天" in front while a day or more is left</li>
 * <li>2: "mm:ss", minutes counted in total (e.g. "89:59")</li>
 * <li>3: "HH:mm:ss", hours counted in total (e.g. "47:59:59")</li>
 * </ul>
 * A new start or cancel() stops the running count.
 */
public class CountDownUtil {

    public static final int TYPE_DAY_TIME = 1;
    public static final int TYPE_MINUTE = 2;
    public static final int TYPE_HOUR = 3;

    /** Shortest tick: the display shows tenths of a second at most. */
    private static final long MIN_INTERVAL = 100;

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public interface CountdownListener {

        void onTick(CharSequence time);

        void onTick(String day, String hour, String minute, String second, String millisecond);

        void onFinish();
    }

    private CountDownTimer mTimer;
    private CountdownListener mCountdownListener;

    public void setCountdownListener(CountdownListener countdownListener) {
        mCountdownListener = countdownListener;
    }

    /**
     * Milliseconds from serverTime to endTime (both "yyyy-MM-dd HH:mm:ss"); 0 when either can't be
     * read or the end has passed.
     */
    public long getCountDownTime(String serverTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.CHINA);
        try {
            Date server = format.parse(serverTime);
            Date end = format.parse(endTime);
            return Math.max(0, end.getTime() - server.getTime());
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Counts millisInFuture down, ticking every interval ms; see the class comment for type.
     */
    public void startCountdown(long millisInFuture, long interval, final int type) {
        cancel();
        if (millisInFuture <= 0) {
            if (mCountdownListener != null) {
                mCountdownListener.onFinish();
            }
            return;
        }
        mTimer = new CountDownTimer(millisInFuture, Math.max(MIN_INTERVAL, interval)) {
            @Override
            public void onTick(long millisUntilFinished) {
                dispatchTick(millisUntilFinished, type);
            }

            @Override
            public void onFinish() {
                dispatchTick(0, type);
                if (mCountdownListener != null) {
                    mCountdownListener.onFinish();
                }
            }
        };
        dispatchTick(millisInFuture, type);
        mTimer.start();
    }

    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void dispatchTick(long millis, int type) {
        if (mCountdownListener == null) {
            return;
        }
        long totalSeconds = millis / 1000;
        long day = totalSeconds / (24 * 3600);
        long hour = totalSeconds / 3600 % 24;
        long minute = totalSeconds / 60 % 60;
        long second = totalSeconds % 60;
        long tenth = millis % 1000 / 100;
        mCountdownListener.onTick(String.valueOf(day), String.valueOf(hour), String.valueOf(minute),
                String.valueOf(second), String.valueOf(tenth));
        mCountdownListener.onTick(format(totalSeconds, type));
    }

    private static String format(long totalSeconds, int type) {
        long second = totalSeconds % 60;
        switch (type) {
            case TYPE_MINUTE:
                return String.format(Locale.CHINA, "%02d:%02d", totalSeconds / 60, second);
            case TYPE_HOUR:
                return String.format(Locale.CHINA, "%02d:%02d:%02d", totalSeconds / 3600, totalSeconds / 60 % 60, second);
            case TYPE_DAY_TIME:
            default:
                long day = totalSeconds / (24 * 3600);
                String time = String.format(Locale.CHINA, "%02d:%02d:%02d", totalSeconds / 3600 % 24, totalSeconds / 60 % 60, second);
                return day > 0 ? day + "天" + time : time;
        }
    }
}
