/*
 * A ViewPager whose swiping is off until setCanScroll(true); until then, pages change only through
 * setCurrentItem.
 */
package com.sylarix.androidframe.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 默认不能左右滑动的 ViewPager，只能通过 setCurrentItem 切换页面（不能滑动时切换没有滑动动画）。
 * setCanScroll(true) 后恢复普通 ViewPager 的滑动。
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Read on every touch event, so it can be toggled at any time.
     */
    private boolean canScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the events to child views and the parent.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    /**
     * The flag doubles as smoothScroll, so page changes animate when swiping is on and are instant
     * when it is off; the two-argument setCurrentItem is left as ViewPager's.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, canScroll);
    }
}
