/*
 * Assigns the toolbar, refresh layout and recycler view of MyOfflLineActivitiesListActivity from
 * its view tree and nulls them on unbind, which may run only once: a repeat call throws
 * IllegalStateException.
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
 * Looks up the views of MyOfflLineActivitiesListActivity by id and assigns them to its fields;
 * unbind() clears them again.
 */
public class MyOfflLineActivitiesListActivity_ViewBinding implements Unbinder {
  private MyOfflLineActivitiesListActivity target;

  /**
   * Searches the whole window from its decor view, so the activity's content view must be set
   * before construction.
   */
  public MyOfflLineActivitiesListActivity_ViewBinding(MyOfflLineActivitiesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOfflLineActivitiesListActivity_ViewBinding(MyOfflLineActivitiesListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOfflLineActivitiesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
