package com.sylarix.androidframe.framework.v1;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Load-more state of a list after a page arrived, shared by the base activity and fragment.
 */
final class LoadMoreChecker {

    private LoadMoreChecker() {
    }

    static void check(boolean isRefresh, BaseQuickAdapter adapter, int total, int pageSize) {
        if (adapter == null) {
            return;
        }
        int loaded = adapter.getData() == null ? 0 : adapter.getData().size();
        // A refresh brought one page: more follow only when the total exceeds a page (lists that
        // expand an entry into several rows count their total in entries, not rows). After that,
        // the rows loaded are compared with the total the caller passes.
        if (isRefresh ? total <= pageSize : loaded >= total) {
            // Everything is loaded. When a refresh brought it all in one page, the "no more"
            // footer is hidden as well.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
