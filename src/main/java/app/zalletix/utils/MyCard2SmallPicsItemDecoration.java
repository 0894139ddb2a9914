/*
 * Gives horizontal offsets to the items of a RecyclerView laid out in mColumnNum columns: the
 * first column gets mDecorationSpace on the left, the last column gets it on the right, and other
 * columns get none.
 */
package app.zalletix.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 两个卡片式两张小图布局的item之间的间距
 */
public class MyCard2SmallPicsItemDecoration extends RecyclerView.ItemDecoration {
    private static final int CARDVIEW_PADDING = 4;
    /**
     * 显示区的卡片数量
     */
    private int mColumnNum;
    /**
     * item横向间隔
     */
    private int mDecorationSpace;
    private boolean isMore;
    private int mTotalNum;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // With isMore set, the item at position totalNum-1 gets no side space whatever its column.
        // Example with 2 columns, space 8, totalNum 5 and isMore true: positions 0 and 2 get left
        // 8, positions 1 and 3 get right 8, and position 4 gets none. columnNum must be non-zero
        // because it is used as a divisor.
        if (isMore && pos + 1 == mTotalNum) {
            outRect.left = 0;
            outRect.right = 0;
        } else if (pos % mColumnNum == 0) {
            outRect.left = mDecorationSpace;
            outRect.right = 0;
        } else if ((pos + 1) % mColumnNum == 0) {
            outRect.left = 0;
            outRect.right = mDecorationSpace;
        } else {
            outRect.left = 0;
            outRect.right = 0;
        }
    }

    public MyCard2SmallPicsItemDecoration(int columnNum, int decorationSpace, int totalNum, boolean isMore) {
        this.mColumnNum = columnNum;
        this.mDecorationSpace = decorationSpace;
        this.mTotalNum = totalNum;
        this.isMore = isMore;
    }
}
