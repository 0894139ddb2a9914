package app.zalletix.view.customizedView.common;

import app.zalletix.R;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The app's list footer while paging: loading / load failed (tap to retry) / no more data.
 */
public class CustomCommonLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_common_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
