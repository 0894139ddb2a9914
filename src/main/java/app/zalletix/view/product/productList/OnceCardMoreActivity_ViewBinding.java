/*
 * Binding for OnceCardMoreActivity. The constructor resolves six required views into the
 * activity's fields and attaches debounced click listeners to the scroll-to-top and toolbar-right
 * images, both routed to onViewClicked. Views that carry listeners are also kept here so unbind()
 * can detach them; unbind() may run only once.
 */
package app.zalletix.view.product.productList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of OnceCardMoreActivity by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class OnceCardMoreActivity_ViewBinding implements Unbinder {
  private OnceCardMoreActivity target;

  private View mScrollTopIvView;

  private View mToolbarRightIvView;

  public OnceCardMoreActivity_ViewBinding(OnceCardMoreActivity target) {
    // Uses the window's decor view as root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OnceCardMoreActivity_ViewBinding(final OnceCardMoreActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once, with the quoted field name in the
    // error text.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scroll_top_iv, "field 'mScrollTopIv' and method 'onViewClicked'");
    target.mScrollTopIv = Utils.castView(view, R.id.scroll_top_iv, "field 'mScrollTopIv'", ImageView.class);
    // Kept so unbind() can remove the listener, since the activity's field is set to null there.
    mScrollTopIvView = view;
    // Repeated taps in quick succession are dropped, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both images share onViewClicked; the passed view p0 is what tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv' and method 'onViewClicked'");
    target.mToolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    mToolbarRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OnceCardMoreActivity target = this.target;
    // A second unbind() throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mScrollTopIv = null;
    target.mToolbarRightIv = null;
    target.mToolbarTitle = null;

    // Detaching the listeners drops their references to the activity, which they hold through
    // target.
    mScrollTopIvView.setOnClickListener(null);
    mScrollTopIvView = null;
    mToolbarRightIvView.setOnClickListener(null);
    mToolbarRightIvView = null;
  }
}
