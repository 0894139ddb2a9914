/*
 * Assigns the toolbar, refresh layout and recycler view of OffLineActivitiesListActivity from its
 * view tree and clears them on unbind. A missing or mistyped view makes construction throw
 * IllegalStateException; unbind nulls target first, so a second call throws too.
 */
package app.zalletix.view.offlineActivities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of OffLineActivitiesListActivity by id and assigns them to its fields;
 * unbind() clears them again.
 */
public class OffLineActivitiesListActivity_ViewBinding implements Unbinder {
  private OffLineActivitiesListActivity target;

  /**
   * The one-argument form searches from the window's decor view, which holds views only after the
   * activity has set its content.
   */
  public OffLineActivitiesListActivity_ViewBinding(OffLineActivitiesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OffLineActivitiesListActivity_ViewBinding(OffLineActivitiesListActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OffLineActivitiesListActivity target = this.target;
    // Detects a repeat unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
