/*
 * Draws divider lines between the cells of a RecyclerView grid. getItemOffsets reserves room for
 * the lines around each cell, and onDraw paints filled rectangles into that room. Both read the
 * span count from a GridLayoutManager and treat any other layout manager as one column, so the
 * lines then separate rows only.
 */
package app.zalletix.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线: lines of the given width (px) and colour between the columns and rows of a grid.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerSize;
    private final Paint mPaint = new Paint();

    public GridDividerItemDecoration(Context context, int dividerSize, int colorRes) {
        mDividerSize = dividerSize;
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any layout manager that is not a GridLayoutManager counts as a single column.
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no offsets.
        if (position < 0) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        // Shares the line width over the columns so that all columns keep the same width.
        outRect.left = column * mDividerSize / spanCount;
        // With spanCount 3 and size 6, column 0 gets left 0 and right 4, column 1 gets 2 and 2,
        // and column 2 gets 4 and 0. Each column gives up 4 px in total, and neighbouring right
        // and left offsets add up to 6.
        outRect.right = mDividerSize - (column + 1) * mDividerSize / spanCount;
        // The first row has no line above it.
        outRect.top = position >= spanCount ? mDividerSize : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            // The rectangle reaches mDividerSize past both sides of the child, so it also fills
            // the corners where the horizontal and vertical lines cross.
            if (position >= spanCount) {
                // Line above the item.
                c.drawRect(child.getLeft() - mDividerSize, child.getTop() - mDividerSize, child.getRight() + mDividerSize,
                        child.getTop(), mPaint);
            }
            // The last column of each row gets no line to its right: with spanCount 3, these are
            // positions 2, 5, 8 and so on.
            if ((position + 1) % spanCount != 0) {
                // Line right of the item.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerSize, child.getBottom(), mPaint);
            }
        }
    }
}
