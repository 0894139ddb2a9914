/*
 * Adds side spacing to the items of a product list with one or more columns. When mModularId is 0,
 * adapter position 0 is left untouched and every later item is spaced as if it sat one position
 * earlier.
 */
package app.zalletix.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 单列/双列卡片式商品列表的item之间的间距
 */
public class MyCardListItemDecoration extends RecyclerView.ItemDecoration {
    private int mModularId;
    /**
     * 商品展示的列数
     */
    private int mColumnNum;
    /**
     * 单个item的左右间隙
     */
    private int mDecorationSpace;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (mModularId == 0) {
            if (pos == 0) {
                return;
            } else {
                pos = pos - 1;
            }
        }

        //左右留有间距
        if (pos % mColumnNum == 0 && pos != parent.getAdapter().getItemCount() - 1) {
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

    public MyCardListItemDecoration(int modularId, int columnNum, int decorationSpace) {
        this.mModularId = modularId;
        this.mColumnNum = columnNum;
        this.mDecorationSpace = decorationSpace;
    }
}
