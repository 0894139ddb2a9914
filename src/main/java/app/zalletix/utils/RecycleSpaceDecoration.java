package app.zalletix.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的item间距: equal spacing between the items of a grid, optionally also at its outer edges.
 */
public class RecycleSpaceDecoration extends RecyclerView.ItemDecoration {
    /**
     * 列数
     */
    private int mSpanCount;
    /**
     * item间距(px)
     */
    private int mSpacing;
    /**
     * 是否在外边缘也留间距
     */
    private boolean mIncludeEdge;

    public RecycleSpaceDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.mSpanCount = spanCount;
        this.mSpacing = spacing;
        this.mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % mSpanCount;
        if (mIncludeEdge) {
            // Spacing at both outer edges and between the columns, all of the same width.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // Spacing only between the columns and rows; the columns stay of equal width.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
