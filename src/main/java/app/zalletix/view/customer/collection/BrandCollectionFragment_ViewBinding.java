/*
 * ButterKnife binding that finds the refresh layout and recycler view of BrandCollectionFragment
 * inside a given root view and clears them on unbind. It has only the two-argument constructor, so
 * the caller has to pass the fragment's inflated view.
 */
package app.zalletix.view.customer.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of BrandCollectionFragment by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class BrandCollectionFragment_ViewBinding implements Unbinder {
  private BrandCollectionFragment target;

  public BrandCollectionFragment_ViewBinding(BrandCollectionFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandCollectionFragment target = this.target;
    // A repeated unbind throws, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
