/*
 * Binds ServiceApplyStoreActivity's refresh layout, list and toolbar when constructed, so its
 * layout must already be inflated. The one-argument constructor searches from the window's decor
 * view. After unbind the three fields are null, and a second unbind throws.
 */
package app.zalletix.view.storeService;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of ServiceApplyStoreActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class ServiceApplyStoreActivity_ViewBinding implements Unbinder {
  private ServiceApplyStoreActivity target;

  public ServiceApplyStoreActivity_ViewBinding(ServiceApplyStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceApplyStoreActivity_ViewBinding(ServiceApplyStoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, naming the field in
    // the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ServiceApplyStoreActivity target = this.target;
    // Guards against a second unbind, since this.target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
  }
}
