/*
 * Vertical text picker. Strings are drawn on rows of `rowHeight` around the centre, shifted by
 * `moveOffset`. Dragging feeds `moveBy`, which moves `currentSelected` each time the offset passes
 * half a row, so the offset stays within about half a row. On release, `snapBack` animates the
 * offset back to 0 and reports the item if it changed since the touch began. Each row's text size
 * and alpha shrink with distance from the centre. `maxTextSize`, `minTextSize` and `rowHeight` are
 * fixed in the constructor.
 */
package com.sylarix.androidframe.customView.picker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下滑动选择文字的控件：选中项在正中，字体最大；离中间越远字体越小、越淡。
 * 松手后对齐到最近的一项，选中项改变时回调 {@link onSelectListener}。
 */
public class PickerView extends View {

    private static final float MAX_TEXT_SIZE_SP = 20;
    private static final float MIN_TEXT_SIZE_SP = 14;
    /**
     * Row height is the minimum text size times 2.6. At a scale of 3 px per sp, 14 sp is 42 px, so
     * a row is 109.2 px.
     */
    private static final float ROW_HEIGHT_SCALE = 2.6f;
    private static final int VISIBLE_ROWS = 5;
    private static final int NORMAL_TEXT_COLOR = 0xFF333333;
    private static final int SNAP_DURATION = 150;

    private final List<String> data = new ArrayList<>();
    /**
     * Index into `data`; stays 0 while `data` is empty.
     */
    private int currentSelected;
    private int selectedTextColor = NORMAL_TEXT_COLOR;
    private onSelectListener selectListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    private final float minTextSize;
    private final float rowHeight;

    /** 拖动偏移（像素），向下为正 */
    private float moveOffset;
    private float lastY;
    /**
     * Selection at ACTION_DOWN, compared on release to decide whether to call back.
     */
    private int selectedOnDown;
    /**
     * Kept so a new touch can cancel a snap still in progress.
     */
    private ValueAnimator snapAnimator;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MAX_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        rowHeight = minTextSize * ROW_HEIGHT_SCALE;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置数据；原选中项超出新数据范围时选中最后一项
     */
    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // The old index is kept when still in range. Selected 7 with a new list of 3 becomes 2; an
        // empty list gives 0.
        if (currentSelected >= data.size()) {
            currentSelected = Math.max(0, data.size() - 1);
        }
        moveOffset = 0;
        invalidate();
    }

    /**
     * 选中第 index 项（不回调）
     */
    public void setSelected(int index) {
        // An empty list rejects every index.
        if (index < 0 || index >= data.size()) {
            return;
        }
        currentSelected = index;
        moveOffset = 0;
        invalidate();
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        selectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always five rows plus padding. Width is the widest string at the largest text
        // size, since only the centre row uses that size.
        int wantedHeight = (int) (rowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        int wantedWidth = getSuggestedMinimumWidth();
        paint.setTextSize(maxTextSize);
        for (String text : data) {
            wantedWidth = Math.max(wantedWidth, (int) paint.measureText(text) + getPaddingLeft() + getPaddingRight());
        }
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Rows drawn on each side of the centre: the half-height in rows plus 2 spare, so rows at
        // the edges still draw mid-drag. For height 364 and row 72.8: 364/72.8/2 = 2.5, truncated
        // to 2, plus 2 gives 4, so i runs from -4 to 4.
        int range = (int) (getHeight() / rowHeight / 2) + 2;
        for (int i = -range; i <= range; i++) {
            int index = currentSelected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float distance = i * rowHeight + moveOffset;
            // Ratio is 0 at the centre and 1 at half the height or beyond. With height 364 and
            // distance 72.8, ratio is 0.4, so size drops 40% of the way to the minimum and alpha
            // is 255*(1-0.28) = 183.
            float ratio = Math.min(1f, Math.abs(distance) / (getHeight() / 2f));
            float size = maxTextSize - (maxTextSize - minTextSize) * ratio;
            paint.setTextSize(size);
            // Only the row within half a row of the centre gets the selected colour; the colour
            // changes as soon as a drag crosses that half row.
            int color = Math.abs(distance) < rowHeight / 2 ? selectedTextColor : NORMAL_TEXT_COLOR;
            int alpha = (int) (255 * (1 - 0.7f * ratio));
            paint.setColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Ascent is negative, so subtracting (ascent+descent)/2 puts the glyphs' visual middle
            // on the row's centre.
            float baseline = centerY + distance - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(data.get(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false with no data so touches fall through to views underneath.
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (snapAnimator != null) {
                    // Stops the snap's updates from overwriting the offset the new drag starts
                    // from.
                    snapAnimator.cancel();
                }
                lastY = event.getY();
                selectedOnDown = currentSelected;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapBack();
                return true;
            default:
                return true;
        }
    }

    /**
     * 按 dy 像素拖动，越过半行时换选中项；到头后不能继续拖出
     */
    private void moveBy(float dy) {
        moveOffset += dy;
        // The loops handle fast moves that cross several rows at once. With row 72.8, an offset of
        // 50 plus a move of 30 gives 80 > 36.4, so the selection moves up one and the offset
        // becomes 7.2.
        while (moveOffset > rowHeight / 2 && currentSelected > 0) {
            currentSelected--;
            moveOffset -= rowHeight;
        }
        while (moveOffset < -rowHeight / 2 && currentSelected < data.size() - 1) {
            currentSelected++;
            moveOffset += rowHeight;
        }
        // At the first or last item, the offset can't go past the centre, so the list can't be
        // dragged past its ends.
        if (currentSelected == 0 && moveOffset > 0) {
            moveOffset = 0;
        } else if (currentSelected == data.size() - 1 && moveOffset < 0) {
            moveOffset = 0;
        }
        invalidate();
    }

    private void snapBack() {
        // Starts from the current offset, which moveBy keeps within half a row, so the snap is
        // short.
        snapAnimator = ValueAnimator.ofFloat(moveOffset, 0f);
        snapAnimator.setDuration(SNAP_DURATION);
        snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        snapAnimator.start();
        // Called back at release, before the animation ends, and not at all if the drag ended on
        // the same item.
        if (currentSelected != selectedOnDown && selectListener != null) {
            selectListener.onSelect(data.get(currentSelected));
        }
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
