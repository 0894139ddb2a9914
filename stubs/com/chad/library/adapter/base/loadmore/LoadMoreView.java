// Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView: the row BaseQuickAdapter shows
// below the data while load-more is on; it switches between its loading, failed and end views by
// status.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /** Shows the view of the current status and hides the others. */
    public void convert(BaseViewHolder holder) {
        switch (mLoadMoreStatus) {
            case STATUS_LOADING:
                visible(holder, getLoadingViewId(), true);
                visible(holder, getLoadFailViewId(), false);
                visible(holder, getLoadEndViewId(), false);
                break;
            case STATUS_FAIL:
                visible(holder, getLoadingViewId(), false);
                visible(holder, getLoadFailViewId(), true);
                visible(holder, getLoadEndViewId(), false);
                break;
            case STATUS_END:
                visible(holder, getLoadingViewId(), false);
                visible(holder, getLoadFailViewId(), false);
                visible(holder, getLoadEndViewId(), true);
                break;
            case STATUS_DEFAULT:
            default:
                visible(holder, getLoadingViewId(), false);
                visible(holder, getLoadFailViewId(), false);
                visible(holder, getLoadEndViewId(), false);
                break;
        }
    }

    private void visible(BaseViewHolder holder, int viewId, boolean visible) {
        if (viewId != 0 && holder.getView(viewId) != null) {
            holder.setGone(viewId, visible);
        }
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.mLoadMoreEndGone = loadMoreEndGone;
    }

    /** True when the end view is dropped instead of shown once no more data can load. */
    public final boolean isLoadEndMoreGone() {
        return getLoadEndViewId() == 0 || mLoadMoreEndGone;
    }

    /**
     * Makes the row for BaseQuickAdapter. The default inflates getLayoutId(); a subclass without
     * a layout resource builds its views here.
     */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    public abstract @LayoutRes int getLayoutId();

    protected abstract @IdRes int getLoadingViewId();

    protected abstract @IdRes int getLoadFailViewId();

    protected abstract @IdRes int getLoadEndViewId();
}
