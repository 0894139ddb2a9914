/*
 * Binds the toolbar, RecyclerView, SmartRefreshLayout and the TextView with id tag of
 * RobWelfareActivity to its fields and clears them on unbind. The one-argument constructor
 * searches the window's decor view, so the content view must be set first.
 */
package app.zalletix.view.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of RobWelfareActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class RobWelfareActivity_ViewBinding implements Unbinder {
  private RobWelfareActivity target;

  public RobWelfareActivity_ViewBinding(RobWelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RobWelfareActivity_ViewBinding(RobWelfareActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing or belongs to
    // another view type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
  }

  @Override
  public void unbind() {
    RobWelfareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind() fail the check.
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTag = null;
  }
}
