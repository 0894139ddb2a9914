/*
 * A ViewPager that tracks the latest selected page and can run its page-change animation for a
 * fixed duration. Two paths update the selected index: a listener registered by each constructor
 * catches swipes, and the setCurrentItem overrides catch programmatic changes. setScrollDuration
 * uses reflection to swap the pager's private scroller for one that ignores the duration ViewPager
 * asks for.
 */
package com.sylarix.androidframe.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 轮播图用的 ViewPager：可设置翻页动画的时长，并记录最近一次选中的页（{@link #getNewCurrentItem()}）。
 */
public class BannerViewPager extends ViewPager {

    private int newCurrentItem;

    public BannerViewPager(Context context) {
        super(context);
        init();
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Covers swipes, which do not go through setCurrentItem.
                newCurrentItem = position;
            }
        });
    }

    /**
     * 最近一次选中（或设置）的页
     */
    public int getNewCurrentItem() {
        return newCurrentItem;
    }

    @Override
    public void setCurrentItem(int item) {
        // Stored before super, so the value is set even in cases where ViewPager does not dispatch
        // onPageSelected.
        newCurrentItem = item;
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        newCurrentItem = item;
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * 设置翻页动画时长（毫秒）。ViewPager 没有公开的设置方法，这里替换它内部的 Scroller。
     */
    public void setScrollDuration(Context context, int duration) {
        try {
            // Reads the private fields by name; if they are absent or not accessible, the
            // exception is printed and the default scroller stays.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // A static field, so it is read with get(null); reusing it keeps the default easing
            // curve.
            Interpolator interpolator = (Interpolator) interpolatorField.get(null);
            scrollerField.set(this, new FixedDurationScroller(context, interpolator, duration));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 忽略传入时长、总用固定时长滚动的 Scroller
     */
    private static class FixedDurationScroller extends Scroller {
        /**
         * Milliseconds, used for every scroll.
         */
        private final int duration;

        FixedDurationScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
            // The fixed duration replaces the one ViewPager computes.
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
