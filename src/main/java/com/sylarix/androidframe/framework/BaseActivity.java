/*
 * Base activity that wraps every screen in a shared frame layout with a navigation bar, a content
 * container and a loading overlay. onCreate inflates the frame, looks up its views and wires the
 * nav buttons to overridable click hooks. Only then does it call initData, so subclasses build
 * their screens there. The setContentView overloads and findViewById work only inside the content
 * container, which leaves the frame intact. The class also handles status-bar colouring, an
 * optional fast double-tap filter, toasts, finish animations and forwarding of permission results
 * to one registered listener.
 */
package com.sylarix.androidframe.framework;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.R;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.loading.PictureInterface;

public abstract class BaseActivity extends RxAppCompatActivity implements PictureInterface {
    private TextView nav_title;
    private ImageButton nav_back;
    private ImageButton r1Btn;
    private ImageButton r2Btn;
    private Button r3Btn;
    private LinearLayout rootContent;
    private View titleView;
    private View layout_nav;
    private View borderView;
    private ProgressBar mLoadingView;
    private TextView navLeftText;
    private int hashcode;

    /**
     * When true, the overlay's touch listener returns true and consumes touches, which blocks the
     * screen under it. Only startLoading(boolean) sets it.
     */
    private boolean mCanTouch;
    private View mLoadingLayout;
    /**
     * The single optional receiver of permission results. The setter replaces any earlier
     * listener, and null means results go only to the superclass.
     */
    com.sylarix.module.base.BaseActivity.PermissionResultListener permissionResultListener;

    protected void onNavLeftClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashcode = this.hashCode();
        // The frame is set through the delegate, not this.setContentView, because the overridden
        // setContentView puts views into rootContent, and rootContent has not been looked up yet.
        getDelegate().setContentView(R.layout.layout_base);

        // Views are looked up on the window because this class's findViewById searches only
        // rootContent, which is still null here.
        Window window = getWindow();
        titleView = window.findViewById(R.id.layout_top);
        nav_title = window.findViewById(R.id.nav_title);
        navLeftText = window.findViewById(R.id.nav_left_text);
        layout_nav = window.findViewById(R.id.layout_nav);
        layout_nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNavLayoutClick();
            }
        });
        mLoadingLayout = window.findViewById(R.id.loading_layout);
        nav_back = window.findViewById(R.id.nav_back);
        rootContent = window.findViewById(R.id.content);
        layout_nav = window.findViewById(R.id.layout_nav);
        r1Btn = window.findViewById(R.id.nav_right1);
        r2Btn = window.findViewById(R.id.nav_right2);
        r3Btn = window.findViewById(R.id.nav_right3);
        // Each right button starts hidden and is shown only by its setter. The null checks skip
        // any button the frame layout lacks.
        if (r1Btn != null) {
            r1Btn.setVisibility(View.GONE);
            r1Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onR1BtnClick();
                }
            });
        }
        if (r2Btn != null) {
            r2Btn.setVisibility(View.GONE);
            r2Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onR2BtnClick();
                }
            });
        }
        if (r3Btn != null) {
            r3Btn.setVisibility(View.GONE);
            r3Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onR3BtnClick();
                }
            });
        }
        if (nav_back != null) {
            nav_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (navLeftText != null) {
            navLeftText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavLeftClick();
                }
            });
        }
        borderView = window.findViewById(R.id.nav_b_line);
        mLoadingView = window.findViewById(R.id.loadings);
        // The overlay consumes a touch when mCanTouch is true and passes it on when false.
        mLoadingLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return mCanTouch;
            }
        });
        // initData runs only after every frame view is bound, so subclasses can call
        // setContentView and findViewById inside it.
        data(savedInstanceState);

        // 顶部条处理
        setColorPrimaryDark(getResources().getColor(R.color.u1city_frame_toolbar_bg_color), true);
    }

    /**
     * 设置顶部布局颜色边框是否显示
     *
     * @param show
     */
    public void setTitleBorderVisible(boolean show) {
        if (borderView != null) {
            if (show) {
                borderView.setVisibility(View.VISIBLE);
            } else {
                borderView.setVisibility(View.GONE);
            }
        }
    }

    public TextView getNavLeftText() {
        return navLeftText;
    }

    public void setNavLeftText(TextView navLeftText) {
        this.navLeftText = navLeftText;
    }

    /**
     * 设置返回按钮显示状态
     *
     * @param visible
     */
    public void setNavBackVisibility(int visible) {
        nav_back.setVisibility(visible);
    }

    public ImageButton getNavBackButton() {
        return nav_back;
    }

    /***
     * 设置顶部布局颜色
     *
     * @param color
     */
    public void setTopColor(int color) {
        // Here color is a colour resource id, resolved through ContextCompat. The status bar is
        // then reset to the default toolbar colour, not to the given one.
        layout_nav.setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), color));

        setColorPrimaryDark(getResources().getColor(R.color.u1city_frame_toolbar_bg_color), true);
    }

    /**
     * 设置标题背景颜色
     *
     * @param navColor
     */
    public void setNavColor(int navColor) {
        // Takes a resolved colour int and paints the whole top layout, not just the nav bar.
        titleView.setBackgroundColor(navColor);
    }

    /**
     * 设置返回按钮图片
     *
     * @param navBackResource
     */
    public void setNavBackResource(int navBackResource) {
        nav_back.setImageResource(navBackResource);
    }

    /**
     * 设置标题文字
     *
     * @param title
     */
    public void setTitleText(String title) {
        // Titles longer than 14 characters are cut to their first 13 plus "...", so a 20-character
        // title shows as 16 characters. title must be non-null whenever the title view exists.
        if (nav_title != null) {
            String text = title;
            if (title.length() > 14) {
                text = title.substring(0, 13) + "...";
            }
            nav_title.setText(text);
        }
    }

    /**
     * 设置标题文字颜色
     *
     * @param color
     */
    @Override
    public void setTitleColor(int color) {
        nav_title.setTextColor(color);
    }

    /**
     * Hiding the bar also turns the status bar black and clears the light flag, so its icons stay
     * light. setNavVisiable restores the toolbar colour with the light flag set.
     */
    public void setNavGone() {
        if (layout_nav != null) {
            layout_nav.setVisibility(View.GONE);
            setColorPrimaryDark(Color.BLACK, false);
        }
    }

    public void setNavVisiable() {
        if (layout_nav != null) {
            layout_nav.setVisibility(View.VISIBLE);
            setColorPrimaryDark(getResources().getColor(R.color.u1city_frame_toolbar_bg_color), true);
        }
    }

    /**
     * Launches the intent and, if isFinish is set, finishes this activity, which also plays the
     * exit transition set in finish().
     */
    public void startActivity(Intent intent, boolean isFinish) {
        super.startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean isFinish) {
        super.startActivityForResult(intent, requestCode);
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish plays the push-left transition, including finishes from the isFinish
        // overloads. overridePendingTransition must follow finish() to apply to that exit.
        overridePendingTransition(com.sylarix.module.R.anim.push_left_in, com.sylarix.module.R.anim.push_left_out);
    }

    /**
     * 设置导航右边第一个按钮图片
     *
     * @param resId
     */
    protected void setR1BtnImage(int resId) {
        // Showing the button and setting its image sit in a try block, so any exception here, such
        // as one from a missing button, is ignored.
        try {
            r1Btn.setVisibility(View.VISIBLE);
            r1Btn.setImageResource(resId);
        } catch (Exception e) {
        }
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected void onR1BtnClick() {

    }

    /**
     * 右边文字按钮
     *
     * @return
     */
    protected Button getR3Btn() {
        return r3Btn;
    }

    protected ImageButton getR2Btn() {
        return r2Btn;
    }

    /**
     * 右边第一个按钮
     *
     * @return
     */
    protected ImageButton getR1Btn() {
        return r1Btn;
    }

    protected void setR2BtnImage(int resId) {
        try {
            // A resId of 0 hides the button instead of setting an image.
            if (resId == 0) {
                r2Btn.setVisibility(View.GONE);
            } else {
                r2Btn.setVisibility(View.VISIBLE);
                r2Btn.setImageResource(resId);
            }
        } catch (Exception e) {
        }
    }

    protected void setR3BtnText(String str) {
        // Null or empty text hides the text button, and any other text shows it.
        if (str == null || str.isEmpty()) {
            r3Btn.setVisibility(View.GONE);
        } else {
            r3Btn.setVisibility(View.VISIBLE);
            r3Btn.setText(str);
        }
    }

    protected void setR3BtnTextColor(int resId) {
        // The argument goes to setTextColor(int), so it must be a colour value, not a resource id.
        r3Btn.setTextColor(resId);
    }

    protected void onR2BtnClick() {

    }

    protected void onR3BtnClick() {

    }

    protected void onNavLayoutClick() {

    }

    /**
     * Every lookup searches only the content container. Frame views such as the nav bar and the
     * loading layer are reachable only through the getters here.
     */
    @Override
    public View findViewById(int id) {
        return rootContent.findViewById(id);
    }

    private void clearContentView() {
        rootContent.removeAllViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The container is cleared first, so each setContentView call replaces the content instead
        // of appending to it.
        clearContentView();
        getLayoutInflater().inflate(layoutResID, rootContent, true);
    }

    @Override
    public void setContentView(View view) {
        clearContentView();
        rootContent.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        clearContentView();
        rootContent.addView(view, params);

    }

    private void data(Bundle savedInstanceState) {
        initData(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While flag is on, an ACTION_DOWN within a second of the last accepted one is consumed
        // here and never reaches the views. The other events of that gesture still pass through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (flag) {
                if (isFastDoubleClick()) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * This is static, so every instance shares it and the one-second window spans activities.
     */
    private static long lastClickTime;

    /**
     * Returns true when the last accepted click was 0 to 1000 ms ago, and only an accepted click
     * updates lastClickTime. With clicks at 5000, 5600 and 6100 ms, the second is rejected (600
     * ms) and the third is accepted (1100 ms after 5000).
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 <= timeD && timeD <= 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Off by default. While it is false, dispatchTouchEvent does no double-tap filtering.
     */
    private boolean flag = false;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 开始加载
     */
    public void startLoading() {
        // Shows the spinner and the overlay only if the spinner is hidden, and leaves mCanTouch at
        // its previous value.
        if (mLoadingView != null && mLoadingView.getVisibility() != View.VISIBLE) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开始加载
     *
     * @param fullScreen 加载层是否拦截触摸事件
     */
    public void startLoading(boolean fullScreen) {
        // Also records whether the overlay should consume touches. If loading is already visible,
        // fullScreen is ignored.
        if (mLoadingView.getVisibility() != View.VISIBLE) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.VISIBLE);
            mCanTouch = fullScreen;
        }
    }

    /**
     * 停止加载
     */
    public void stopLoading() {
        // Visibility is checked now, but both views are hidden one second later. A startLoading
        // call within that second finds the spinner visible, does nothing, and is then hidden
        // along with it.
        if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLoadingLayout.setVisibility(View.GONE);
                    mLoadingView.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    /**
     * 设置状态栏颜色，亮色设置是 true 暗色设置 false
     *
     * @param color
     */
    public void setColorPrimaryDark(@ColorInt int color, boolean isLight) {
        // Status-bar colour needs API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for
        // setStatusBarColor to take effect. On older versions nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // SDK 大于 21 以上才有效
            window.setStatusBarColor(color);

            // Only the light-status-bar bit is toggled, so the decor view's other visibility flags
            // are kept. When set, it asks for dark status-bar icons on a light background.
            int vis = window.getDecorView().getSystemUiVisibility();
            if (isLight) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(vis);
        }
    }

    /**
     * 显示toast
     *
     * @param msg msg
     */
    public void showToast(String msg) {
        if (getApplicationContext() != null) {
            ToastUtil.showToast(getApplicationContext(), msg);
        }
    }

    /**
     * 显示toast(带字符串资源)
     *
     * @param formatId 字符串资源
     * @param args     替换字符串资源中的占位符
     */
    public void showToast(@StringRes int formatId, String args) {
        if (getApplicationContext() != null) {
            // args fills the placeholders of the formatId string through getString.
            ToastUtil.showToast(getApplicationContext(), getString(formatId, args));
        }
    }

    /**
     * 显示toast(带字符串资源)
     *
     * @param resId 字符串资源
     */
    public void showToast(@StringRes int resId) {
        if (getApplicationContext() != null) {
            ToastUtil.showToast(getApplicationContext(), getString(resId));
        }
    }

    /**
     * 显示错误
     *
     * @param msg msg
     */
    public void showError(String msg) {
        // Shown exactly like showToast(String).
        if (getApplicationContext() != null) {
            ToastUtil.showToast(getApplicationContext(), msg);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public BaseActivity getAppContext() {
        return this;
    }

    public static Spanned fromHtml(String html) {
        // API 24 and later take an explicit mode, and FROM_HTML_MODE_LEGACY matches the older
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    public void setPermissionResultListener(com.sylarix.module.base.BaseActivity.PermissionResultListener permissionResultListener) {
        this.permissionResultListener = permissionResultListener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The listener, if set, receives the results before the superclass handles them.
        if (permissionResultListener != null) {
            permissionResultListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public interface PermissionResultListener {
        /**
         * grantResults 取值：{@link PackageManager#PERMISSION_DENIED} or
         * {@link PackageManager#PERMISSION_GRANTED}.
         */
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
