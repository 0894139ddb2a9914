/*
 * Binds ServiceAfterSaleActivity's toolbar, SmartRefreshLayout and RecyclerView by id, searching
 * the activity window's decor view by default. The ids here are refresh_layout and
 * service_after_sale_recy, not the refreshLayout and recyclerView ids the card screens use, so
 * those layouts cannot stand in for this one. unbind() nulls the fields once and throws if
 * repeated.
 */
package app.zalletix.view.storeService.order;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of ServiceAfterSaleActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class ServiceAfterSaleActivity_ViewBinding implements Unbinder {
  private ServiceAfterSaleActivity target;

  public ServiceAfterSaleActivity_ViewBinding(ServiceAfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceAfterSaleActivity_ViewBinding(ServiceAfterSaleActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Cast to RecyclerView; any other view type under this id makes binding throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.service_after_sale_recy, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceAfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
