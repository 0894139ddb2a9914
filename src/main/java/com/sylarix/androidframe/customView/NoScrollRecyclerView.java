/*
 * A RecyclerView that lays out all its items at full height and leaves scrolling to its parent.
 */
package com.sylarix.androidframe.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自身不滚动、高度完全展开的 RecyclerView，用于嵌在可滚动的父控件中，由父控件统一滚动。
 */
public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context) {
        super(context);
        init();
    }

    public NoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // No nested-scroll events are sent to the parent, and no overscroll effect is drawn, since
        // the list itself is never scrolled.
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Same cap as the Exactly views: the largest size a MeasureSpec holds, in AT_MOST mode, so
     * every item is measured and laid out.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
