/*
 * Binds a trailer list screen's toolbar, list and refresh layout, either from the window or from a
 * given root; unbind() is allowed once.
 */
package app.zalletix.view.liveShow;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of NewLiveShowTrailerActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class NewLiveShowTrailerActivity_ViewBinding implements Unbinder {
  private NewLiveShowTrailerActivity target;

  /**
   * Searches the decor view, so it must run after the activity's content view is set.
   */
  public NewLiveShowTrailerActivity_ViewBinding(NewLiveShowTrailerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the lookup throw, so all three fields are set
   * once this returns.
   */
  public NewLiveShowTrailerActivity_ViewBinding(NewLiveShowTrailerActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewLiveShowTrailerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated unbind() hits the check above.
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
