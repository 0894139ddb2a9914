/*
 * Binds the fragment's list and refresh layout from its inflated view into its fields and releases
 * them in unbind(). Both lookups are required, so the constructor throws if either id is missing
 * or has the wrong view class. A second unbind() throws as well.
 */
package app.zalletix.view.customer.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of ServiceCollectionFragment by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class ServiceCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between binding and unbinding; it is null afterwards.
   */
  private ServiceCollectionFragment target;

  public ServiceCollectionFragment_ViewBinding(ServiceCollectionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ServiceCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
