/*
 * Binds the toolbar, the refresh layout and the list of the activity, by default from its window's
 * decor view, and nulls them in unbind(). The ids here are camel case (refreshLayout,
 * recyclerView), unlike the snake-case ids used by the other bindings, so the layout must declare
 * these exact names.
 */
package app.zalletix.view.evaluate;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of ProEvalutionListActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class ProEvalutionListActivity_ViewBinding implements Unbinder {
  private ProEvalutionListActivity target;

  public ProEvalutionListActivity_ViewBinding(ProEvalutionListActivity target) {
    // This is the same as passing the window's decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  public ProEvalutionListActivity_ViewBinding(ProEvalutionListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProEvalutionListActivity target = this.target;
    // A second unbind() throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
