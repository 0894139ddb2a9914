/*
 * Builds a styled "time left" label for a promotion and hands it to a listener on every tick.
 * startCountdown first cancels any timer already running, then starts an Android CountDownTimer.
 * On each tick the timer splits the remaining milliseconds into days, hours, minutes and seconds,
 * and showTime turns them into a span for CountdownListener.onTick. When the time runs out, the
 * listener's onFinish is called. The listener should be set before ticks arrive; if it is missing,
 * each tick is only logged and dropped.
 */
package app.zalletix.view.promotion;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import app.zalletix.R;
import app.zalletix.view.customView.MyImageSpan;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;
import com.sylarix.androidframe.utils.log.U1CityLog;

import java.util.Locale;

/**活动倒计时
 */
public class PromotionCountDown {

    /**
     * PAINT_COLOR is a colour value while the two below are colour resource ids; all three go to
     * every MyImageSpan drawn behind the hour, minute and second digits.
     */
    private static final int PAINT_COLOR = Color.WHITE;//数字字体颜色
    private static final int STROKE_COLOR = R.color.main_color;//数字背景边框颜色
    private static final int SOLID_COLOR = R.color.main_color;//数字背景填充颜色

    /**
     * 各时间单位对应的毫秒数：秒、分钟、小时、天
     */
    private static final long MILLISECOND = 1000;
    private static final long MINUTE = 60000;
    private static final long HOUR = 3600000;
    private static final long DAY = 86400000;

    /**
     * Only the most recent timer is kept here, so it is the one that onFinish can cancel.
     */
    private CountDownTimer mCountDownTimer;
    private CountdownListener mCountDownListener;

    public void setCountdownListener(CountdownListener countdownListener) {
        mCountDownListener = countdownListener;
    }

    /**
     * Cancelling the stored timer first means a repeated call does not leave the previous timer
     * ticking into the same listener alongside the new one.
     */
    public void startCountdown(long millisInFuture, long countDownInterval) {
        onFinish();
        mCountDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (mCountDownListener == null) {
                    U1CityLog.d("error:倒计时未设置监听");
                    return;
                }

                // Example: 90061000 ms splits into 1 day, 1 hour, 1 minute and 1 second; leftover
                // milliseconds are truncated, so 1999 ms shows as 1 second.
                long day = millisUntilFinished / DAY;
                long hour = (millisUntilFinished % DAY) / HOUR;
                long min = (millisUntilFinished % HOUR) / MINUTE;
                long second = (millisUntilFinished % MINUTE) / MILLISECOND;
                // Days stay unpadded, while hours, minutes and seconds are padded to two digits.
                SpannableStringBuilder countdown = showTime(String.valueOf(day), formatTime(hour), formatTime(min), formatTime(second));
                mCountDownListener.onTick(countdown);
            }

            @Override
            public void onFinish() {
                if (mCountDownListener != null) {
                    mCountDownListener.onFinish();
                }
            }
        };
        mCountDownTimer.start();
    }

    private SpannableStringBuilder showTime(String day, String hour, String min, String second) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("距结束");
        // When day is "0" the day part is left out, so a countdown under one day starts directly
        // with hours.
        if (isMoreThanOneDay(day)) {
            spanUtils.append(day).append("天");
        }
        // Each number group is wrapped in its own MyImageSpan, and the ": " separators are tinted
        // with the main colour.
        spanUtils.append(" ")
                .append(hour).setSpans(new MyImageSpan(10, 3, STROKE_COLOR, SOLID_COLOR, PAINT_COLOR), 0, hour.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                .append(": ").setForegroundColor(U1CityOutdateUtils.getColor(R.color.main_color))
                .append(min).setSpans(new MyImageSpan(10, 3, STROKE_COLOR, SOLID_COLOR, PAINT_COLOR), 0, min.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                .append(": ").setForegroundColor(U1CityOutdateUtils.getColor(R.color.main_color))
                .append(second).setSpans(new MyImageSpan(10, 3, STROKE_COLOR, SOLID_COLOR, PAINT_COLOR), 0, second.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanUtils.create();
    }

    private boolean isMoreThanOneDay(String day) {
        return !"0".equals(day);
    }

    /**
     * Despite its name, this only cancels the timer and never notifies the listener.
     */
    public void onFinish() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Pads to at least two digits, e.g. 5 becomes "05" and 12 stays "12".
     */
    private String formatTime(long time) {
        return String.format(Locale.getDefault(), "%02d", time);
    }

    public interface CountdownListener {
        void onTick(SpannableStringBuilder countdown);

        void onFinish();
    }
}
