/*
 * Sizes and paints a badge TextView for a given text. Height comes from the font metrics at the
 * requested size, plus 4dp. For zero or one character the width equals the height; otherwise it is
 * the measured text plus padding on both sides, never below the height. A rounded rectangle with
 * radius half the height therefore draws a circle or a pill.
 */
package com.sylarix.androidframe.customView;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylarix.androidframe.R;

/**
 * 数字角标的背景处理：按要显示的文字设置角标大小和背景，一位数时是圆形，多位数时是两端半圆的长条。
 */
public class NumTextViewBgHandler {

    private final TextView textView;
    private final Context context;

    public NumTextViewBgHandler(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    /**
     * @param text     角标要显示的文字（只用来计算大小，文字由调用方设置）
     * @param textSize 文字大小（sp）
     * @param padding  多位数时文字左右的留白（dp）
     */
    public void handleBackgroundView(String text, int textSize, int padding) {
        // A null view is ignored.
        if (textView == null) {
            return;
        }
        // Text size and zero padding are set first, because the paint measured below depends on
        // them.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        textView.setPadding(0, 0, 0, 0);

        Paint paint = textView.getPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float density = context.getResources().getDisplayMetrics().density;
        // 高度为文字高度加上下各 2dp
        int height = (int) Math.ceil(metrics.descent - metrics.ascent + 4 * density);
        int width;
        // Null or one-character text gives a square, e.g. 30px from ascent to descent at density 2
        // gives 38 by 38.
        if (text == null || text.length() <= 1) {
            width = height;
        } else {
            // E.g. "99" measuring 24px with 4dp padding at density 2 gives 40, which is above the
            // 38 height.
            width = (int) Math.ceil(paint.measureText(text) + 2 * padding * density);
            width = Math.max(width, height);
        }

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // A radius of half the height rounds the short sides fully.
        background.setCornerRadius(height / 2f);
        background.setColor(ContextCompat.getColor(context, R.color.main_color));
        textView.setBackground(background);

        ViewGroup.LayoutParams params = textView.getLayoutParams();
        // Without layout params, e.g. before the view has a parent, min width and height are used
        // instead.
        if (params != null) {
            params.width = width;
            params.height = height;
            textView.setLayoutParams(params);
        } else {
            textView.setMinWidth(width);
            textView.setMinHeight(height);
        }
    }
}
