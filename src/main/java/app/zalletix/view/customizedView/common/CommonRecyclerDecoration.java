/*
 * Adds divider gaps of a fixed pixel size and paints them in one colour, beneath the item views.
 * getItemOffsets and onDraw share the same rules. Every item outside the last row gets a line
 * below it, and in a grid every item outside the last column also gets a line to its right. Any
 * layout manager other than a grid counts as a single column.
 */
package app.zalletix.view.customizedView.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of the given thickness (px) and colour: below each item of a list except the
 * last; in a grid also between the columns.
 */
public class CommonRecyclerDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_COLOR = Color.parseColor("#dddddd");

    /**
     * The size is used as pixels, without dp conversion.
     */
    private final int mDividerSize;
    private final Paint mPaint = new Paint();

    public CommonRecyclerDecoration(int dividerSize) {
        this(dividerSize, DEFAULT_COLOR);
    }

    public CommonRecyclerDecoration(int dividerSize, int color) {
        mDividerSize = dividerSize;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    private boolean isLastRow(int position, int itemCount, int spanCount) {
        // This assumes each item takes one span. Example: 10 items in 3 columns give 10 - 0 - 1 =
        // 9, so only position 9 is in the last row; 9 items give 9 - 2 - 1 = 6, so positions 6 to
        // 8 are.
        int lastRowStart = itemCount - ((itemCount - 1) % spanCount) - 1;
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        // (position + 1) % spanCount == 0 marks the last column, which gets no right gap; a single
        // column never gets one.
        int right = spanCount > 1 && (position + 1) % spanCount != 0 ? mDividerSize : 0;
        int bottom = isLastRow(position, state.getItemCount(), spanCount) ? 0 : mDividerSize;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!isLastRow(position, itemCount, spanCount)) {
                // In a grid the bottom line is extended by one divider width, so it fills the
                // corner where it meets the next column's vertical line.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (spanCount > 1 ? mDividerSize : 0),
                        child.getBottom() + mDividerSize, mPaint);
            }
            if (spanCount > 1 && (position + 1) % spanCount != 0) {
                // Vertical lines cover only the item's own height, because the extended bottom
                // lines already fill the corners.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerSize, child.getBottom(), mPaint);
            }
        }
    }
}
