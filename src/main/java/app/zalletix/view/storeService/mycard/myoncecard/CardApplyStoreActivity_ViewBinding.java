/*
 * Fills CardApplyStoreActivity's toolbar, RecyclerView and SmartRefreshLayout fields from views
 * found by id, by default under the activity window's decor view. No click handlers are bound, so
 * unbind() only nulls the three fields, and it throws if called a second time.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of CardApplyStoreActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class CardApplyStoreActivity_ViewBinding implements Unbinder {
  private CardApplyStoreActivity target;

  public CardApplyStoreActivity_ViewBinding(CardApplyStoreActivity target) {
    // The decor view is the window's root, so every id in the content layout is found under it;
    // the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CardApplyStoreActivity_ViewBinding(CardApplyStoreActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardApplyStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
