/*
 * ButterKnife binding that finds the toolbar, recycler view, right toolbar text and refresh layout
 * of MyPrivilegeActivity by id, stores them in its fields and clears them on unbind. The
 * one-argument constructor searches the activity's window decor view, so it has to run after the
 * content view is set.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views of MyPrivilegeActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class MyPrivilegeActivity_ViewBinding implements Unbinder {
  private MyPrivilegeActivity target;

  public MyPrivilegeActivity_ViewBinding(MyPrivilegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPrivilegeActivity_ViewBinding(MyPrivilegeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPrivilegeActivity target = this.target;
    // A second unbind throws, so each binding can be cleared only once; the target reference is
    // dropped before its fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mToolbarRightTv = null;
    target.mRefreshLayout = null;
  }
}
