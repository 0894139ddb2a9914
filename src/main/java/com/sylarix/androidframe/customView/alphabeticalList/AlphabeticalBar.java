/*
 * Splits the padded height into 27 equal cells, draws one label centred in each, and maps a
 * touch's Y coordinate back to a cell. touchedIndex links the two halves: onTouchEvent sets it and
 * invalidates, and onDraw dims the background and highlights that label while it is not -1. On
 * ACTION_DOWN the parent is asked not to intercept, so a scrolling parent does not take over a
 * drag along the bar.
 */
package com.sylarix.androidframe.customView.alphabeticalList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排的字母索引条（A-Z 和 #）。手指按下或滑动到某个字母时回调
 * {@link OnTouchingLetterChangedListener#onLetterChanged}（同一字母只回调一次），松手时回调
 * {@link OnTouchingLetterChangedListener#onLetterChangeEnd}。触摸期间背景变暗、当前字母高亮。
 */
public class AlphabeticalBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int TOUCHED_BACKGROUND = 0x22000000;
    private static final float MAX_TEXT_SIZE_SP = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Upper bound on label size in pixels; labels shrink below this only when cells are too short.
     */
    private final float maxTextSize;
    /**
     * -1 means the bar is not being touched.
     */
    private int touchedIndex = -1;
    private OnTouchingLetterChangedListener listener;

    public AlphabeticalBar(Context context) {
        this(context, null);
    }

    public AlphabeticalBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphabeticalBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MAX_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Also keeps cellHeight from being zero or negative before the view has been laid out.
        if (contentHeight <= 0) {
            return;
        }
        if (touchedIndex >= 0) {
            canvas.drawColor(TOUCHED_BACKGROUND);
        }
        // Example: a 540px content height gives 20px cells and a text size of min(maxTextSize,
        // 16px).
        float cellHeight = (float) contentHeight / LETTERS.length;
        paint.setTextSize(Math.min(maxTextSize, cellHeight * 0.8f));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean selected = i == touchedIndex;
            paint.setColor(selected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            paint.setFakeBoldText(selected);
            float cellCenter = getPaddingTop() + cellHeight * i + cellHeight / 2f;
            // Shifts the baseline so each glyph box is centred on its cell centre rather than
            // sitting on it.
            canvas.drawText(LETTERS[i], centerX, cellCenter - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A release or a cancel ends the touch wherever the finger is, clearing the highlight.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            invalidate();
            if (listener != null) {
                listener.onLetterChangeEnd();
            }
            return true;
        }
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentHeight <= 0) {
            return true;
        }
        // Example: top padding 0, content height 540 and y = 105 give 105 / 540 × 27 = 5.25, which
        // is index 5 ("F"). A touch above the bar gives a negative index and one below gives 27 or
        // more; the next line clamps both to 0..26.
        int index = (int) ((event.getY() - getPaddingTop()) / contentHeight * LETTERS.length);
        index = Math.max(0, Math.min(index, LETTERS.length - 1));
        // Fires only when the touched letter changes, so sliding within one cell does not repeat
        // the callback.
        if (index != touchedIndex) {
            touchedIndex = index;
            invalidate();
            if (listener != null) {
                listener.onLetterChanged(LETTERS[index]);
            }
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Consumes every event so that the rest of the gesture keeps arriving here.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String letter);

        void onLetterChangeEnd();
    }
}
