/*
 * Frames an AbsListView built by the subclass, sized to fill the whole container, and passes
 * scroll listening through to it. The list is made inside this constructor by calling
 * createRefreshableView, so an override runs before the subclass's own field initialisers and must
 * rely only on its arguments.
 */
package com.sylarix.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/**
 * Container of a refreshable list (an AbsListView made by the subclass) whose scrolling can be
 * observed.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends FrameLayout {

    protected final T mRefreshableView;

    public PullToRefreshAdapterViewBase(Context context) {
        this(context, null);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 创建内部的列表控件
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    /**
     * 监听内部列表的滑动
     */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mRefreshableView.setOnScrollListener(listener);
    }
}
