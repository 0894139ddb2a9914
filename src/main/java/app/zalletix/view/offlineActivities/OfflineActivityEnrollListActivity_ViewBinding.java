/*
 * Assigns the toolbar, the enrolment recycler view (id enroll_recy) and the refresh layout of
 * OfflineActivityEnrollListActivity, and clears them on unbind. The binding keeps its target until
 * unbind; after that, any further unbind throws IllegalStateException.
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
 * Looks up the views of OfflineActivityEnrollListActivity by id and assigns them to its fields;
 * unbind() clears them again.
 */
public class OfflineActivityEnrollListActivity_ViewBinding implements Unbinder {
  private OfflineActivityEnrollListActivity target;

  public OfflineActivityEnrollListActivity_ViewBinding(OfflineActivityEnrollListActivity target) {
    // Lookups start at the decor view, so the activity must have its layout set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineActivityEnrollListActivity_ViewBinding(OfflineActivityEnrollListActivity target,
      View source) {
    this.target = target;

    // Throws IllegalStateException, with the quoted field name in the message, if the id is absent
    // or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.enroll_recy, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OfflineActivityEnrollListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
