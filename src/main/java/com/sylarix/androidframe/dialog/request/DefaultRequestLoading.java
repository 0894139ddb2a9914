/*
 * Builds, in code, an 80 dp square box with 20 dp padding, a translucent rounded background and a
 * ProgressBar filling the space inside. The window behind it is transparent and undimmed, so only
 * the box shows.
 */
package com.sylarix.androidframe.dialog.request;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.sylarix.androidframe.common.display.DimensUtil;

/**
 * 请求加载框：半透明圆角底上的转圈进度，点击外部不消失，返回键可取消
 */
public class DefaultRequestLoading extends Dialog {

    public DefaultRequestLoading(Context context) {
        super(context);
        // Must come before `setContentView`, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int size = DimensUtil.dpToPixels(context, 80);
        int padding = DimensUtil.dpToPixels(context, 20);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(DimensUtil.dpToPixels(context, 8));

        FrameLayout content = new FrameLayout(context);
        content.setBackground(background);
        content.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Explicit layout params make the 80 dp square size apply.
        setContentView(content, new FrameLayout.LayoutParams(size, size));

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With no dim, the screen behind isn't darkened while loading.
            window.setDimAmount(0f);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
