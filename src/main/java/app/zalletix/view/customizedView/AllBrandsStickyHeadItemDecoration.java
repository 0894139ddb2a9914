/*
 * Reserves a header band above the first row of each group and draws the group titles over the
 * list. Which group a row belongs to comes from the callback by adapter position. getItemOffsets
 * makes the room for each band, and onDrawOver paints the bands after the rows so they sit on top.
 * The topmost visible group's band stays pinned to the top until the last row of that group
 * scrolls past it, and then the band slides up with that row.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import com.sylarix.androidframe.common.display.DimensUtil;

/**
 * Letter headers for an alphabetical list (brands, cities): the first row of each group gets a
 * header band with the group's title above it, and the header of the group at the top of the list
 * sticks to the top, pushed up by the next group's header.
 */
public class AllBrandsStickyHeadItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Group of each adapter position.
     */
    public interface DecorationCallback {
        /**
         * Ids are compared with TextUtils.equals, so two null ids count as the same group.
         */
        String getGroupId(int position);

        /**
         * The title drawn in the group's header band; null draws an empty title.
         */
        String getGroupFirstLine(int position);
    }

    private final DecorationCallback mCallback;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeaderHeight;
    private final int mTextLeft;

    public AllBrandsStickyHeadItemDecoration(Context context, DecorationCallback callback) {
        mCallback = callback;
        mHeaderHeight = DimensUtil.dpToPixels(context, 28);
        mTextLeft = DimensUtil.dpToPixels(context, 15);
        mBackgroundPaint.setColor(Color.parseColor("#F5F5F5"));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.light_text_color));
        mTextPaint.setTextSize(DimensUtil.dpToPixels(context, 13));
    }

    /**
     * Position 0 always starts a group; any other row starts one when its id differs from the row
     * above it.
     */
    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        return !TextUtils.equals(mCallback.getGroupId(position - 1), mCallback.getGroupId(position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Only a group's first row gets the header-height gap above it; the other rows get none,
        // and the band is painted into that gap.
        outRect.top = isFirstInGroup(position) ? mHeaderHeight : 0;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The adapter's item count, used to check that position + 1 exists before asking for its
        // group.
        int itemCount = state.getItemCount();
        String previousGroupId = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String groupId = mCallback.getGroupId(position);
            // Adjacent children of the same group are skipped, so each visible group is considered
            // once, at its first visible child.
            if (TextUtils.equals(groupId, previousGroupId)) {
                continue;
            }
            previousGroupId = groupId;
            String title = mCallback.getGroupFirstLine(position);
            // The first visible group's header sticks to the top, unless the next group's header
            // pushes it up.
            int bottom = Math.max(mHeaderHeight, child.getTop());
            // This only applies when the top child is the last row of its group. Example: with a
            // 84 px band, the top child's top at -50 and its bottom at 60, bottom starts at
            // max(84, -50) = 84, which pins the band. Because 60 < 84 it becomes 60, so the band
            // spans -24..60 and is pushed up.
            if (i == 0 && position + 1 < itemCount
                    && !TextUtils.equals(groupId, mCallback.getGroupId(position + 1))
                    && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            // Below the top child, a band is drawn only where a row really starts its group. A
            // group that is merely continuing below the top child gets no band of its own.
            if (i != 0 && !isFirstInGroup(position)) {
                continue;
            }
            int top = bottom - mHeaderHeight;
            c.drawRect(left, top, right, bottom, mBackgroundPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Font metrics top is negative and bottom positive, so this centres the text
            // vertically in the band; for example, a 84 px band with top -30 and bottom 8 gives a
            // baseline of top + 53.
            float baseline = top + (mHeaderHeight - fm.bottom - fm.top) / 2;
            c.drawText(title == null ? "" : title, left + mTextLeft, baseline, mTextPaint);
        }
    }
}
