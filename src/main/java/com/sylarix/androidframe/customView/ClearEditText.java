/*
 * An EditText that shows a clear icon in the right compound-drawable slot while it has focus and
 * text. The icon is picked once at construction, and setClearIconVisible then puts it into that
 * slot or takes it out. Focus changes and text changes drive its visibility, and a touch release
 * over the icon empties the text and notifies OnClearListener. The widget installs itself as its
 * own focus listener, so an outside focus listener is stored separately and called after the icon
 * update.
 */
package com.sylarix.androidframe.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击图标清空内容并通知 {@link OnClearListener}。
 * 清除图标取布局中设置的右侧图标（drawableRight/drawableEnd），没有设置时使用系统的清除图标。
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Kept even while hidden; the icon counts as visible only when it sits in the right slot.
     */
    private Drawable clearDrawable;
    private OnFocusChangeListener outerFocusListener;
    private OnClearListener onClearListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Index 2 is the end slot; the fallbacks are the right slot of getCompoundDrawables, then
        // the platform's clear icon.
        clearDrawable = drawables[2];
        if (clearDrawable == null) {
            clearDrawable = getCompoundDrawables()[2];
        }
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        // Compound drawables need bounds; an icon without them gets a square 1.2 times the text
        // size, e.g. 40px text gives 48px.
        if (clearDrawable != null && clearDrawable.getBounds().isEmpty()) {
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        // Starts hidden, which also removes whatever was in the slot, so the icon appears only
        // once the field has focus and text.
        setClearIconVisible(false);
        // Goes to super because the override below only stores the listener.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * Outside calls are captured here and forwarded from onFocusChange; passing null stops the
     * forwarding but keeps the icon behaviour.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // 自己需要监听焦点，外部的监听另外保存并转发
        outerFocusListener = listener;
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on release, and only while the icon is in the slot.
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown()) {
            Drawable shown = getCompoundDrawables()[2];
            // The hit area runs from the icon's left edge to the view's right edge; e.g. width
            // 600, right padding 20 and a 48px icon give 532 to 600.
            int iconLeft = getWidth() - getPaddingRight() - shown.getBounds().width();
            if (event.getX() >= iconLeft && event.getX() <= getWidth()) {
                // Clearing fires onTextChanged, which hides the icon while focused; returning true
                // keeps this release out of EditText's own touch handling.
                setText("");
                if (onClearListener != null) {
                    onClearListener.onClear();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(hasFocus && length() > 0);
        if (outerFocusListener != null) {
            outerFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An unfocused field keeps its icon state; onFocusChange re-evaluates it when focus
        // arrives.
        if (hasFocus()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private boolean isClearIconShown() {
        return getCompoundDrawables()[2] != null;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three drawables are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    public interface OnClearListener {
        /**
         * 点击清除图标、内容已清空后回调
         */
        void onClear();
    }
}
