/*
 * ButterKnife binding that finds the toolbar, right toolbar image, refresh layout and recycler
 * view of UpgradeGiftActivity by id and assigns them to its fields. The one-argument constructor
 * looks in the window's decor view, so it needs the content view in place. unbind() sets the same
 * four fields back to null.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of UpgradeGiftActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class UpgradeGiftActivity_ViewBinding implements Unbinder {
  private UpgradeGiftActivity target;

  public UpgradeGiftActivity_ViewBinding(UpgradeGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeGiftActivity_ViewBinding(UpgradeGiftActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another class, and names the
    // field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UpgradeGiftActivity target = this.target;
    // Guards against a second unbind: the target is cleared first, so a repeated call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarRightIv = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
