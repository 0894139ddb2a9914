/*
 * Adds a global-layout listener to an activity's decor view. On each layout pass it compares the
 * visible window frame with the root height to decide whether a keyboard covers the screen, and it
 * reports only changes of that state.
 */
package com.sylarix.androidframe.common.system;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard opening and closing.
 */
public class KeyboardControlMnanager {

    private KeyboardControlMnanager() {
    }

    public interface OnKeyboardStateChangeListener {
        void onKeyboardChange(int keyboardHeight, boolean isVisiable);
    }

    /**
     * 监听软键盘显示状态，状态变化时回调（键盘高度，是否显示）
     */
    public static void observerKeyboardVisibleChange(Activity activity, final OnKeyboardStateChangeListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts as false, so nothing is reported until a keyboard first appears.
            private boolean mLastVisible;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int rootHeight = decorView.getRootView().getHeight();
                if (rootHeight <= 0) {
                    return;
                }
                // With a 2000 px root and a visible frame ending at 1200, the height is 800, above
                // 500, so the keyboard counts as visible; a 120 px bar stays below the threshold.
                int keyboardHeight = Math.max(0, rootHeight - visible.bottom);
                // Less than a quarter of the window is a navigation bar, not a keyboard.
                boolean isVisible = keyboardHeight > rootHeight / 4;
                if (isVisible != mLastVisible) {
                    mLastVisible = isVisible;
                    // On hide, the height reported is 0, not the leftover gap.
                    listener.onKeyboardChange(isVisible ? keyboardHeight : 0, isVisible);
                }
            }
        });
    }
}
