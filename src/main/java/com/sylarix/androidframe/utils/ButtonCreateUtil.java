/*
 * Builds one centered, single-line TextView in code: each setter applies its value to that view at
 * once and returns the builder for chaining, and create() returns that same view, so setters
 * called after create() still change it.
 */
package com.sylarix.androidframe.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Builds a text button in code:
 * {@code new ButtonCreateUtil(context).setLayoutParams(..).setText(..).create()}.
 */
public class ButtonCreateUtil {

    private final TextView mButton;

    public ButtonCreateUtil(Context context) {
        mButton = new TextView(context);
        mButton.setGravity(Gravity.CENTER);
        mButton.setSingleLine(true);
    }

    public ButtonCreateUtil setLayoutParams(ViewGroup.LayoutParams params) {
        mButton.setLayoutParams(params);
        return this;
    }

    public ButtonCreateUtil setBackgroundResource(int resId) {
        mButton.setBackgroundResource(resId);
        return this;
    }

    /**
     * Setting a click listener also makes the view clickable.
     */
    public ButtonCreateUtil setOnclickListener(View.OnClickListener listener) {
        mButton.setOnClickListener(listener);
        return this;
    }

    /**
     * @param color 颜色值（ARGB）
     */
    public ButtonCreateUtil setTextColor(int color) {
        mButton.setTextColor(color);
        return this;
    }

    /**
     * @param size 文字大小（sp）
     */
    public ButtonCreateUtil setTextSize(float size) {
        // The size is read as sp, so it follows the user's font scale; 14 gives 14sp on any screen
        // density.
        mButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public ButtonCreateUtil setText(CharSequence text) {
        mButton.setText(text);
        return this;
    }

    public TextView create() {
        return mButton;
    }
}
