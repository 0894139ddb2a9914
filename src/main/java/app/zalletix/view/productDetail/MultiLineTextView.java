/*
 * Lays out tappable labels left to right and starts a new row whenever the next label would pass
 * the right padding, growing as tall as its rows need. addAll builds one ProLabelView per entry
 * and appends it. onMeasure and onLayout then walk the same children in the same order with the
 * same gaps, so the row breaks computed in one must match where the other places the children.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.view.productDetail.widget.ProLabelView;

import com.sylarix.androidframe.common.display.DimensUtil;

import java.util.List;

/**
 * Product / service labels (icon + name) that wrap onto as many lines as needed. Each label comes
 * as a SparseArray with the icon URL at key 0 and the name at key 1; tapping a label reports it
 * with its position.
 */
public class MultiLineTextView extends ViewGroup {

    public interface OnCheckedChangedListener {
        void onItemChecked(ProLabelView v, int position);
    }

    /**
     * Gaps between labels in a row and between rows, converted from 12dp and 8dp once in the
     * constructor; onMeasure and onLayout both depend on them.
     */
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private OnCheckedChangedListener mOnCheckedChangedListener;

    public MultiLineTextView(Context context) {
        this(context, null);
    }

    public MultiLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHorizontalSpacing = DimensUtil.dpToPixels(context, 12);
        mVerticalSpacing = DimensUtil.dpToPixels(context, 8);
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        mOnCheckedChangedListener = listener;
    }

    /**
     * Adds one label per entry (key 0 icon URL, key 1 name) after the labels already shown.
     */
    public void addAll(List<SparseArray> labels) {
        // A null list adds nothing, and an empty list leaves the loop with nothing to do.
        if (labels == null) {
            return;
        }
        for (SparseArray label : labels) {
            final ProLabelView labelView = new ProLabelView(getContext());
            labelView.setLabelView(label.get(0), label.get(1));
            // The position is the label's index among all children when it is added, so labels
            // already shown count toward it; after cleanAll the next label starts again at 0.
            final int position = getChildCount();
            labelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read on each click, so it may be set before or after the
                    // labels are added; with none set, the click is dropped.
                    if (mOnCheckedChangedListener != null) {
                        mOnCheckedChangedListener.onItemChecked(labelView, position);
                    }
                }
            });
            addView(labelView);
        }
    }

    /**
     * Removes every label.
     */
    public void cleanAll() {
        removeAllViews();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A label wraps only when the row already holds something and the gap plus the label
            // would pass maxWidth, so the first label of a row always stays however wide it is.
            // With maxWidth 300, gap 12 and labels 100 wide: 100, then 100+12+100=212, then
            // 212+12+100=324>300, so the third label opens a second row.
            if (lineWidth > 0 && lineWidth + mHorizontalSpacing + childWidth > maxWidth) {
                // Closing a row adds its tallest label and one row gap to the total.
                height += lineHeight + mVerticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row gets no trailing gap, and with no visible labels only the padding remains;
        // two rows 40 high with a gap of 8 give 40+8+40=88 plus padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthSize, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // x already holds the previous label's right edge plus a gap, so this test matches the
            // one in onMeasure, and it too keeps the first label of each row in place.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
