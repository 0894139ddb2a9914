/*
 * Binds ServiceOrderListFragment's SmartRefreshLayout and RecyclerView by id. It searches a root
 * view passed in by the caller, since this binder has no one-argument form. unbind() nulls both
 * fields and throws on a second call.
 */
package app.zalletix.view.storeService.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of ServiceOrderListFragment by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class ServiceOrderListFragment_ViewBinding implements Unbinder {
  private ServiceOrderListFragment target;

  /**
   * The source must contain both ids; either one missing makes construction throw.
   */
  public ServiceOrderListFragment_ViewBinding(ServiceOrderListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
