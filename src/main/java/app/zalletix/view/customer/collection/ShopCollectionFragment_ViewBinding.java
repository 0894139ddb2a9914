/*
 * Butter Knife binding for ShopCollectionFragment: the constructor looks up the recycler view and
 * the refresh layout in the inflated view and assigns them to the fragment's fields, and unbind
 * clears those fields.
 */
package app.zalletix.view.customer.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCollectionFragment_ViewBinding implements Unbinder {
  private ShopCollectionFragment target;

  public ShopCollectionFragment_ViewBinding(ShopCollectionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopCollectionFragment target = this.target;
    // A second unbind fails fast, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
