/*
 * Spaces the cards of a horizontally scrolling row. The first card gets mDecorationSpace on its
 * left, and each card up to mTotalNum gets it on its right. The gaps between cards and at both
 * ends are then equal.
 */
package app.zalletix.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 广告+卡片横向滑动布局的item之间的间距: the first card gets space on its left, every card gets
 * space on its right.
 */
public class MyCardAdAndCardItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * item横向间隔
     */
    private int mDecorationSpace;
    /**
     * 卡片总数
     */
    private int mTotalNum;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Positions from mTotalNum on keep zero offsets, and so does a view with no adapter
        // position. The count is fixed at construction.
        if (pos < 0 || pos >= mTotalNum) {
            return;
        }
        outRect.left = pos == 0 ? mDecorationSpace : 0;
        outRect.right = mDecorationSpace;
    }

    public MyCardAdAndCardItemDecoration(int decorationSpace, int totalNum) {
        this.mDecorationSpace = decorationSpace;
        this.mTotalNum = totalNum;
    }
}
