/*
 * Binds the search activity's views by id into its fields and wires four clickable views to the
 * activity's click(View) through debounced listeners. unbind clears those fields and listeners,
 * and may run only once per binding. The one-argument constructor searches the activity window's
 * decor view for every id.
 */
package app.zalletix.view.product.productSearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.productList.TagFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TakeAwayGoodsSearchActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; set to null by unbind to mark the binding as cleared.
     */
    private TakeAwayGoodsSearchActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View deleteWordsView;
    private View backView;
    private View shopCategoryView;
    private View searchView;

    public TakeAwayGoodsSearchActivity_ViewBinding(TakeAwayGoodsSearchActivity target) {
        // Uses the window's root view as the source in which every required id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public TakeAwayGoodsSearchActivity_ViewBinding(final TakeAwayGoodsSearchActivity target, View source) {
        this.target = target;
        // Each findRequired call fails when the id is missing from the layout; the quoted string
        // names the field in that error.
        target.mTitleSearchCet = Utils.findRequiredViewAsType(source, R.id.title_search_cet, "field 'mTitleSearchCet'", EditText.class);
        target.mTvCartProCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_proCount, "field 'mTvCartProCount'", TextView.class);
        target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mTitleLl'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mHotTv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'mHotTv'", TextView.class);
        // Bound as a plain View because the field is typed View.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mSearchTfl = Utils.findRequiredViewAsType(source, R.id.search_tfl, "field 'mSearchTfl'", TagFlowLayout.class);
        target.mHistoryRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'mHistoryRv'", RecyclerView.class);
        target.mSearchNsv =Utils.findRequiredViewAsType(source, R.id.search_nsv, "field 'mSearchNsv'", NestedScrollView.class);
        View view;

        // ivDeleteWords is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.ivDeleteWords, "field 'ivDeleteWords' and method 'click'");
        target.ivDeleteWords = Utils.castView(view, R.id.ivDeleteWords, "field 'ivDeleteWords'", ImageView.class);
        deleteWordsView = view;
        // The debouncing listener filters rapid repeated taps before forwarding to click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ibt_back, "method 'click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_shop_category, "method 'click'");
        shopCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'click'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TakeAwayGoodsSearchActivity target = this.target;
        // A second unbind call throws rather than running again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the fields are nulled, so the guard above also catches a
        // repeated call.
        this.target = null;

        target.mTitleSearchCet = null;
        target.mTvCartProCount = null;
        target.mTitleLl = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mHotTv = null;
        target.mLine = null;
        target.mSearchTfl = null;
        target.mHistoryRv = null;
        target.mSearchNsv = null;
        target.ivDeleteWords = null;

        // Removing the listeners drops their references to the activity, and then the view
        // references are dropped.
        deleteWordsView.setOnClickListener(null);
        deleteWordsView = null;
        backView.setOnClickListener(null);
        backView = null;
        shopCategoryView.setOnClickListener(null);
        shopCategoryView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
