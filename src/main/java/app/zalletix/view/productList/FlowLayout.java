/*
 * Lays children out in rows, wrapping when the next child would pass the content width. onMeasure
 * and onLayout walk the children in the same order and use the same fit test, so the measured size
 * and the laid-out positions agree. Both skip GONE children and put spacing only between children,
 * never before the first child of a line. The limit flag is shared by both passes: measuring stops
 * at the first child that would wrap, and layout gives that child and every later one a zero-size
 * frame, so only one row takes space.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sylarix.androidframe.common.display.DimensUtil;

/**
 * Lays its children out left to right and wraps onto a new line when a child does not fit (tags,
 * coupon and promotion chips). With the line limit on, only the first line is shown.
 */
public class FlowLayout extends ViewGroup {

    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private boolean mIsLimitLine;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHorizontalSpacing = DimensUtil.dpToPixels(context, 8);
        mVerticalSpacing = DimensUtil.dpToPixels(context, 8);
    }

    /**
     * true: show only the children that fit on the first line.
     */
    public void setIsLimitLine(boolean isLimitLine) {
        // Layout is requested only on a real change, because the flag changes both the measured
        // height and which children get frames.
        if (mIsLimitLine != isLimitLine) {
            mIsLimitLine = isLimitLine;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width sets no line limit; otherwise the line is the given width less the
        // horizontal padding.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Sizes are taken with margins added, so the fit test below compares outer widths.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wraps only if its line already holds something, so a child wider than the
            // line still gets a line of its own. Example: with a limit of 200, spacing 16 and
            // widths 100 and 80, the line is 100 + 16 + 80 = 196, which fits; a third child of 50
            // would need 262, so it starts a new line.
            if (lineWidth > 0 && lineWidth + mHorizontalSpacing + childWidth > maxWidth) {
                if (mIsLimitLine) {
                    // In limit mode the remaining children are neither measured nor counted, so
                    // the height is that of the first line.
                    break;
                }
                widest = Math.max(widest, lineWidth);
                height += lineHeight + mVerticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
                lines++;
            } else {
                lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The loop never closes the last line, so its width and height are added here, together
        // with the vertical padding.
        widest = Math.max(widest, lineWidth);
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // An exact width is used as given, an at-most width clips the content width to the limit,
        // and an unspecified width reports the content width.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int fullWidth = childWidth + lp.leftMargin + lp.rightMargin;
            // x already includes the gap after the previous child, so this is the same test as in
            // onMeasure. x equal to the left padding means the line is empty, and an empty line
            // always takes the child.
            if (!hideRest && x > getPaddingLeft() && x + fullWidth > maxRight) {
                if (mIsLimitLine) {
                    // Once this is set the fit test is skipped, and every later child is hidden as
                    // well.
                    hideRest = true;
                } else {
                    x = getPaddingLeft();
                    y += lineHeight + mVerticalSpacing;
                    lineHeight = 0;
                }
            }
            if (hideRest) {
                // Children beyond the first line get no room.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + childWidth, top + childHeight);
            x += fullWidth + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
        }
    }

    /**
     * These overrides make every child carry MarginLayoutParams, which the casts in onMeasure and
     * onLayout rely on. ViewGroup converts params of any other type through
     * generateLayoutParams(LayoutParams) when checkLayoutParams rejects them.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
