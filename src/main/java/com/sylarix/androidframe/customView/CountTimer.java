/*
 * Runs a 60-second countdown on a verification-code button, ticking once per second. The first
 * tick after start disables the view, optionally saves its background and swaps in grey, and calls
 * the start callback. Every tick writes the remaining seconds. onFinish restores the text, the
 * enabled state and the background, calls the end callback and clears the flag, so the next start
 * repeats the setup.
 */
package com.sylarix.androidframe.customView;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：开始后按钮不可点，显示"重新获取(60s)"逐秒递减；结束后显示"重新获取"并恢复可点。
 * 默认倒计时期间把按钮背景换成灰色，结束后还原，setBackgroundColor(false) 时不改背景。
 * 需要在开始和结束时改文字颜色等，可设置 {@link OnBacllkCountTimer}。
 */
public class CountTimer extends CountDownTimer {

    private static final long MILLIS_IN_FUTURE = 60 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1000;
    private static final int COUNTING_BACKGROUND_COLOR = 0xFFCCCCCC;

    private final TextView textView;
    /**
     * Read at the first tick and again at finish; true by default.
     */
    private boolean changeBackground = true;
    /**
     * Saved at the first tick and put back by onFinish.
     */
    private Drawable originalBackground;
    /**
     * True from the first tick until onFinish; marks that the start-of-count setup is done.
     */
    private boolean counting;
    private OnBacllkCountTimer bacllkCountTimer;

    public CountTimer(TextView textView) {
        super(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
        this.textView = textView;
    }

    /**
     * 倒计时期间是否把背景换成灰色
     */
    public void setBackgroundColor(boolean changeBackground) {
        this.changeBackground = changeBackground;
    }

    public void setBacllkCountTimer(OnBacllkCountTimer bacllkCountTimer) {
        this.bacllkCountTimer = bacllkCountTimer;
    }

    /**
     * Called about once a second; e.g. 59,990 ms left shows 60s after rounding up, and 1,001 ms
     * shows 2s.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // CountDownTimer has no start hook, so the first tick does the setup.
        if (!counting) {
            counting = true;
            textView.setEnabled(false);
            if (changeBackground) {
                originalBackground = textView.getBackground();
                textView.setBackgroundColor(COUNTING_BACKGROUND_COLOR);
            }
            if (bacllkCountTimer != null) {
                bacllkCountTimer.startTimerTvColor();
            }
        }
        // 向上取整，使第一次显示 60s
        long seconds = (millisUntilFinished + COUNT_DOWN_INTERVAL - 1) / COUNT_DOWN_INTERVAL;
        textView.setText("重新获取(" + seconds + "s)");
    }

    @Override
    public void onFinish() {
        counting = false;
        textView.setText("重新获取");
        textView.setEnabled(true);
        if (changeBackground) {
            textView.setBackground(originalBackground);
        }
        if (bacllkCountTimer != null) {
            bacllkCountTimer.endTimerTvColor();
        }
    }

    public interface OnBacllkCountTimer {
        /** 倒计时开始 */
        void startTimerTvColor();

        /** 倒计时结束 */
        void endTimerTvColor();
    }
}
