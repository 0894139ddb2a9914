/*
 * Reserves the divider's intrinsic width to the right of each goods item outside the last column,
 * and its intrinsic height below every goods item, then draws the drawable into those gaps. Both
 * passes shift adapter positions past the header the same way. They find an item's column from its
 * position modulo the span count, which matches the grid only while each goods item takes one
 * span.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 商品列表分割线: draws the given drawable between the columns and below each row of a goods grid.
 * With hasHeader the first item is a header and gets no line.
 */
public class GoodsRcyDevideDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final boolean mHasHeader;

    public GoodsRcyDevideDecoration(Context context, int drawableId, boolean hasHeader) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mHasHeader = hasHeader;
    }

    /**
     * Any layout manager other than a grid counts as one column, so every item sits in the last
     * column and gets only a bottom line.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    /**
     * Position counted from the first goods item, or -1 for the header.
     */
    private int getGoodsPosition(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        if (mHasHeader) {
            // With a header, adapter position 0 becomes -1 and is handled as the header. A view
            // with no adapter position also ends up negative and is skipped.
            position--;
        }
        return position;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = getGoodsPosition(view, parent);
        if (mDivider == null || position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        // Example with 2 spans: goods 0 gives 1 % 2 = 1, so it gets a right gap; goods 1 gives 2 %
        // 2 = 0, so it is in the last column.
        boolean lastColumn = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = getGoodsPosition(child, parent);
            if (position < 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Line below the item.
            int left = child.getLeft() - params.leftMargin;
            // Extending the bottom line by the divider width fills the corner where the right line
            // meets it.
            int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
            // Line right of the item, except in the last column.
            if ((position + 1) % spanCount != 0) {
                int lineLeft = child.getRight() + params.rightMargin;
                mDivider.setBounds(lineLeft, child.getTop() - params.topMargin, lineLeft + mDivider.getIntrinsicWidth(),
                        child.getBottom() + params.bottomMargin);
                mDivider.draw(c);
            }
        }
    }
}
