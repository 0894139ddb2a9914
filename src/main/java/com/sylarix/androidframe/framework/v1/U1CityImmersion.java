package com.sylarix.androidframe.framework.v1;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.gyf.barlibrary.OnKeyboardListener;
import com.sylarix.androidframe.common.display.DimensUtil;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Status bar handling of one activity (what {@code getImmersion()} of the base screens returns):
 * transparent or coloured status bar, dark or light status bar icons, a title bar moved below the
 * status bar, and keyboard resize / keyboard visibility callbacks. Works on the activity's window
 * flags directly.
 */
public class U1CityImmersion {

    private final Activity mActivity;
    /**
     * Title bars already moved below the status bar, so repeated calls do not add the padding
     * twice.
     */
    private final Set<View> mFittedTitleBars = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardLayoutListener;

    public U1CityImmersion(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 透明状态栏，标题栏下移到状态栏下方
     *
     * @param titleBar 标题栏（如 Toolbar）
     * @param darkFont 状态栏图标是否为深色
     */
    public U1CityImmersion setImmersionDarkFont(View titleBar, boolean darkFont) {
        transparentStatusBar();
        fitTitleBar(titleBar);
        statusBarDarkFont(darkFont);
        return this;
    }

    /**
     * 透明状态栏，控件用上边距（而不是内边距）让到状态栏下方，适合高度随内容的控件
     *
     * @param view     顶部控件
     * @param darkFont 状态栏图标是否为深色
     */
    public U1CityImmersion setImmersionDarkFont2(View view, boolean darkFont) {
        transparentStatusBar();
        fitTitleBarMargin(view);
        statusBarDarkFont(darkFont);
        return this;
    }

    /**
     * 全透明状态栏，内容延伸到状态栏下方，浅色图标
     */
    public U1CityImmersion setImmersionTransparent() {
        return setImmersionTransparentDarkFont(false);
    }

    /**
     * 全透明状态栏，内容延伸到状态栏下方
     */
    public U1CityImmersion setImmersionTransparentDarkFont(boolean darkFont) {
        transparentStatusBar();
        statusBarDarkFont(darkFont);
        return this;
    }

    /**
     * 只把状态栏设为透明，图标颜色不变
     */
    public U1CityImmersion setImmersionTransparentStatusBar() {
        transparentStatusBar();
        return this;
    }

    /**
     * 状态栏图标深色（true）或浅色（false）
     */
    public U1CityImmersion statusBarDarkFont(boolean darkFont) {
        Window window = getWindow();
        if (window == null) {
            return this;
        }
        View decorView = window.getDecorView();
        int vis = decorView.getSystemUiVisibility();
        if (darkFont) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
        return this;
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorRes 颜色资源
     * @param darkFont 状态栏图标是否为深色
     */
    public U1CityImmersion statusBarColor2(@ColorRes int colorRes, boolean darkFont) {
        Window window = getWindow();
        if (window == null) {
            return this;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(mActivity, colorRes));
        statusBarDarkFont(darkFont);
        return this;
    }

    /**
     * 软键盘弹出时窗口缩小，输入框不被遮挡
     */
    public U1CityImmersion keyboardEnable() {
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return this;
    }

    /**
     * 监听软键盘的弹出与收起，状态变化时回调
     */
    public U1CityImmersion keyboardListener(final OnKeyboardListener listener) {
        Window window = getWindow();
        if (window == null) {
            return this;
        }
        final View decorView = window.getDecorView();
        if (mKeyboardLayoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardLayoutListener);
            mKeyboardLayoutListener = null;
        }
        if (listener == null) {
            return this;
        }
        mKeyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean mLastOpen;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int rootHeight = decorView.getRootView().getHeight();
                if (rootHeight <= 0) {
                    return;
                }
                int keyboardHeight = Math.max(0, rootHeight - visible.bottom);
                // Anything smaller than a quarter of the window is a navigation bar, not a keyboard.
                boolean open = keyboardHeight > rootHeight / 4;
                if (open != mLastOpen) {
                    mLastOpen = open;
                    listener.onKeyboardChange(open, open ? keyboardHeight : 0);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardLayoutListener);
        return this;
    }

    private Window getWindow() {
        return mActivity == null ? null : mActivity.getWindow();
    }

    private void transparentStatusBar() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int vis = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(vis);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Moves the view below the status bar by growing its top margin by the status bar height.
     */
    private void fitTitleBarMargin(View view) {
        if (view == null || mFittedTitleBars.contains(view)) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        mFittedTitleBars.add(view);
        ((ViewGroup.MarginLayoutParams) lp).topMargin += DimensUtil.getStatusHeight(mActivity);
        view.setLayoutParams(lp);
    }

    /**
     * Moves the title bar below the status bar: its top padding grows by the status bar height,
     * and so does a fixed height.
     */
    private void fitTitleBar(View titleBar) {
        if (titleBar == null || mFittedTitleBars.contains(titleBar)) {
            return;
        }
        mFittedTitleBars.add(titleBar);
        int statusBarHeight = DimensUtil.getStatusHeight(mActivity);
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            titleBar.setLayoutParams(lp);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
