/*
 * Makes a ViewPager take the height of one page. Pages register their root views by position, and
 * resetHeight chooses which one counts and requests a layout. onMeasure then measures that view at
 * the pager's width with unconstrained height, and fixes the pager to that height plus padding. If
 * no view is registered for the current position, it uses the tallest child instead. Touch paging
 * can be switched off.
 */
package com.sylarix.androidframe.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随当前页内容变化的 ViewPager（用于嵌在可滚动的页面中）。
 * 每页把自己的根 View 用 {@link #setObjectForPosition} 登记，{@link #resetHeight} 时按该页的内容高度重新测量；
 * 没有登记的页取所有子 View 中最高的高度。可用 {@link #setScrollble} 禁止左右滑动。
 */
public class AutoHeightViewPager extends ViewPager {

    /**
     * Root views by page position; an entry stays until it is replaced.
     */
    private final SparseArray<View> pageViews = new SparseArray<>();
    /**
     * Starts at 0, so page 0's view is used until resetHeight is called.
     */
    private int currentPosition;
    private boolean scrollble = true;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 登记第 position 页的根 View
     */
    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    /**
     * 按第 position 页的内容重新计算高度
     */
    public void resetHeight(int position) {
        if (currentPosition != position) {
            currentPosition = position;
        }
        // Layout is requested even when the position is unchanged, so a page whose content grew
        // can call this to be re-measured.
        requestLayout();
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, returning false from both touch methods lets events pass to children and
        // the parent instead of paging.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollble && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // An UNSPECIFIED height lets the page report its full content height.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        View current = pageViews.get(currentPosition);
        if (current != null) {
            current.measure(childWidthSpec, childHeightSpec);
            height = current.getMeasuredHeight();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, childHeightSpec);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        // A height of 0 (no children, or all of them empty) keeps the incoming spec, so ViewPager
        // sizes itself as usual.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
