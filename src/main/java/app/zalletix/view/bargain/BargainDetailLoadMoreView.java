/*
 * Supplies the bargain detail load-more layout and the ids of its loading, failed and end views to
 * the list adapter's load-more footer.
 */
package app.zalletix.view.bargain;

import app.zalletix.R;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class BargainDetailLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_bargain_detail_load_more;
    }

    @Override protected int getLoadingViewId() {
        return R.id.load_more_view_loading;
    }

    @Override protected int getLoadFailViewId() {
        return R.id.load_more_view_load_fail;
    }

    @Override protected int getLoadEndViewId() {
        return R.id.load_more_view_load_end;
    }

}
