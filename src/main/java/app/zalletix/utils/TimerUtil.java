/*
 * Turns a remaining time in milliseconds into a styled countdown label and passes it to a listener
 * on each tick. startCountdown owns one CountDownTimer. On each tick it splits the time left into
 * day, hour, minute and second fields padded to two digits and hands them to showTime. showTime
 * wraps the digits in spans chosen by showType and joins them behind a fixed prefix. showType and
 * isAlwaysShowSecond are read when each tick runs, onfinish cancels the timer, and times is a
 * separate static formatter for a timestamp in seconds.
 */
package app.zalletix.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import app.zalletix.R;
import app.zalletix.view.customView.MyImageSpan;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * 倒计时工具类
 */
public class TimerUtil {
    /**
     * Read on every tick and on finish, so it may be null or replaced while a countdown runs; a
     * null listener simply gets no updates.
     */
    CountdownListener listener = null;
    /**
     * Holds the single live timer; startCountdown replaces it, onfinish cancels it, and it stays
     * non-null after the first start.
     */
    CountDownTimer countDownTimer = null;

    //满减
    public final static int SHOWTYPE_FULLCUT_NYUAN = 1;

    /**
     * Default style: showTime adds no spans for it, only plain text.
     */
    private static final int SHOWTYPE_PROMOTION = 0;

    /**
     * Any value other than the two constants falls to the default branch of showTime's switch and
     * gets that branch's span style.
     */
    private int showType = SHOWTYPE_PROMOTION;

    /**
     * 设置显示样式
     *
     * @param showType
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    //是否始终显示秒
    private boolean isAlwaysShowSecond;

    public void setAlwaysShowSecond(boolean isAlwaysShowSecond) {
        this.isAlwaysShowSecond = isAlwaysShowSecond;
    }

    /**
     * onTick gets a newly built label each tick; onFinish comes when the timer runs out, not when
     * onfinish cancels it, since CountDownTimer.cancel does not call onFinish.
     */
    public interface CountdownListener {
        void onTick(SpannableStringBuilder value);
        void onFinish();
    }

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * 开始倒计时
     *
     * @param end_countdownMillisecond 距离结束的往后所有时间 毫秒
     */
    public void startCountdown(final long end_countdownMillisecond, long interval) {
        // Each call cancels the earlier timer before building a new one, so only one timer runs.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Both arguments go straight to CountDownTimer: total length and tick interval, in
        // milliseconds.
        countDownTimer = new CountDownTimer(end_countdownMillisecond, interval) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Example: 90,061,000 ms left gives day 1, hour 25 % 24 = 1, minute 1501 % 60 = 1
                // and second 90061 % 60 = 1.
                long day = millisUntilFinished / (3600 * 24 * 1000L);
                long hour = (millisUntilFinished / (60 * 60 * 1000L)) % 24;
                long minute = (millisUntilFinished / (60 * 1000L)) % 60;
                long second = (millisUntilFinished / 1000L) % 60;

                // Padding adds one leading zero below 10 only, so 7 becomes 07, while a day count
                // of 120 stays 120.
                String value_day = String.valueOf(day);
                if (day < 10) {
                    value_day = "0" + day;
                }
                String value_hour = String.valueOf(hour);
                if (hour < 10) {
                    value_hour = "0" + hour;
                }
                String value_minute = String.valueOf(minute);
                if (minute < 10) {
                    value_minute = "0" + minute;
                }
                String value_second = String.valueOf(second);
                if (second < 10) {
                    value_second = "0" + second;
                }

                SpannableStringBuilder valueSpanBuilder = new SpannableStringBuilder();

                // The layout is chosen from the total length given to startCountdown, not from
                // millisUntilFinished, so a countdown that starts above one day keeps the day
                // layout until it ends.
                if (end_countdownMillisecond > 24 * 60 * 60 * 1000L)//结束时间在一天以后显示天
                {
                    valueSpanBuilder =
                            showTime(value_day, value_hour, value_minute, value_second, true);

                } else//一天以内的显示 时：分：秒
                {

                    valueSpanBuilder = showTime(
                            value_day,
                            value_hour,
                            value_minute,
                            value_second,
                            false
                    );
                }


                if (listener != null) {

                    listener.onTick(valueSpanBuilder);
                }

            }

            @Override
            public void onFinish() {

                if (listener != null) {

                    listener.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 根据时间生成倒计时
     */
    public SpannableStringBuilder showTime(String value_day, String value_hour, String value_minute, String value_second, boolean isMoreThanDay) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Each span holds the digits followed by fixed text; the spans set below cover only the
        // digits, from index 0 to the value's length.
        SpannableString value_day_span = new SpannableString(value_day + " \u5929  ");
        SpannableString value_hour_span = new SpannableString(value_hour + " \u65f6  ");
        SpannableString value_minute_span = new SpannableString(value_minute + " \u5206  ");
        SpannableString value_second_span = new SpannableString(value_second + " \u79d2");


        // SHOWTYPE_PROMOTION leaves the text plain; SHOWTYPE_FULLCUT_NYUAN and every other value
        // attach one MyImageSpan per field, each branch with its own arguments.
        switch (showType) {
            case SHOWTYPE_PROMOTION:
                break;

            case SHOWTYPE_FULLCUT_NYUAN:
                value_day_span.setSpan(new MyImageSpan(12, 8, R.color.countdown_solid_color, R.color.countdown_stroke_color, Color.parseColor("#FF5252")), 0, value_day.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                value_hour_span.setSpan(new MyImageSpan(12, 8, R.color.countdown_solid_color, R.color.countdown_stroke_color, Color.parseColor("#FF5252")), 0, value_hour.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                value_minute_span.setSpan(new MyImageSpan(12, 8, R.color.countdown_solid_color, R.color.countdown_stroke_color, Color.parseColor("#FF5252")), 0, value_minute.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                value_second_span.setSpan(new MyImageSpan(12, 8, R.color.countdown_solid_color, R.color.countdown_stroke_color, Color.parseColor("#FF5252")), 0, value_second.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                break;


            default:
                value_day_span.setSpan(new MyImageSpan(10, 3, R.color.main_color, R.color.main_color, -1), 0, value_day.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                value_hour_span.setSpan(new MyImageSpan(10, 3, R.color.main_color, R.color.main_color, -1), 0, value_hour.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                value_minute_span.setSpan(new MyImageSpan(10, 3, R.color.main_color, R.color.main_color, -1), 0, value_minute.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                value_second_span.setSpan(new MyImageSpan(10, 3, R.color.main_color, R.color.main_color, -1), 0, value_second.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                break;

        }


        // The three layouts are: all four fields, the day field alone, or hours, minutes and
        // seconds; the day value is built but dropped in the last layout.
        if (isMoreThanDay) {

            if (isAlwaysShowSecond) {
                builder.append("\u8ddd\u7ed3\u675f  ").append(value_day_span).append(value_hour_span).append(value_minute_span).append(value_second_span);
            } else {
                builder.append("\u8ddd\u7ed3\u675f  ").append(value_day_span);
            }
        } else {
            builder.append("\u8ddd\u7ed3\u675f  ").append(value_hour_span).append(value_minute_span).append(value_second_span);
        }


        return builder;
    }


    /**
     * 停止倒计时
     */
    public void onfinish() {
        // Does nothing before the first startCountdown; after it, stops further ticks, and a later
        // startCountdown can begin a new run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Reads value as seconds since the epoch and formats it with a month, day, hour and minute
     * pattern in the default time zone and locale; text that is not an int throws
     * NumberFormatException, and i * 1000L is computed as a long.
     */
    public static String times(String value) {
        SimpleDateFormat format = new SimpleDateFormat("MM\u6708dd\u65e5 HH:mm");
        Long.valueOf(value);
        int i = Integer.parseInt(value);
        String d = format.format(new Date(i * 1000L));

        return d;
    }

}
