/*
 * Binds the refresh layout, the toolbar and the list of the activity, by default from its window's
 * decor view, and nulls them in unbind(). Lookups throw when an id is missing or of another type,
 * so binding must follow setContentView.
 */
package app.zalletix.view.found;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of IntegralApplyStoreActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class IntegralApplyStoreActivity_ViewBinding implements Unbinder {
  private IntegralApplyStoreActivity target;

  public IntegralApplyStoreActivity_ViewBinding(IntegralApplyStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralApplyStoreActivity_ViewBinding(IntegralApplyStoreActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The toolbar is looked up by toolbar_layout, not by toolbar as in the other activities, so
    // the layout must give its Toolbar that id.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralApplyStoreActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
