/*
 * Makes a view blink without end, using a view animation on its alpha.
 */
package com.sylarix.androidframe.common.anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 动画工具
 */
public class AnimUtil {

    private AnimUtil() {
    }

    /**
     * 闪烁：透明度在 1 与 0.2 之间往复，直到控件的动画被清除
     */
    public static void twinkle(View view) {
        if (view == null) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(600);
        // INFINITE with REVERSE makes each 600 ms pass fade out and the next fade back in, so one
        // full blink takes 1200 ms.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
