/*
 * Pads each item of a vertical list by mDecorationSpace on the left and right, above the first
 * item, and below each item except the one at mTotalNum - 1.
 */
package app.zalletix.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 门店资讯列表的item之间的间距: space on both sides of each item and below each item but the last.
 */
public class StoreHotNewsItemDecoration extends RecyclerView.ItemDecoration {
    private int mDecorationSpace;
    /**
     * item总数
     */
    private int mTotalNum;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        outRect.left = mDecorationSpace;
        outRect.right = mDecorationSpace;
        outRect.top = pos == 0 ? mDecorationSpace : 0;
        // With mTotalNum 5, positions 0 to 3 get bottom space and position 4 gets none. The count
        // is fixed at construction, so it has to match the list's item count.
        outRect.bottom = pos == mTotalNum - 1 ? 0 : mDecorationSpace;
    }

    public StoreHotNewsItemDecoration(int decorationSpace, int totalNum) {
        this.mDecorationSpace = decorationSpace;
        this.mTotalNum = totalNum;
    }
}
