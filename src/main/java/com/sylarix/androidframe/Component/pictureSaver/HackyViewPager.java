/*
 * ViewPager subclass for zoomable image pages. Both touch entry points wrap the parent call and
 * turn an IllegalArgumentException into a plain "not handled" result.
 */
package com.sylarix.androidframe.Component.pictureSaver;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 用于放置可缩放图片（PhotoView）的 ViewPager。
 * 双指缩放时 ViewPager 偶尔收到无效的触点下标并抛出 IllegalArgumentException，这里吞掉该异常。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Returning false on the exception means the event is not intercepted, so the child
            // PhotoView keeps receiving the gesture.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
