/*
 * The one-argument constructor binds from the window's decor view, and the other from any root
 * that holds the toolbar, toolbar title and list ids; unbind() is allowed once.
 */
package app.zalletix.view.integral;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of IntegralTaskActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class IntegralTaskActivity_ViewBinding implements Unbinder {
  private IntegralTaskActivity target;

  /**
   * Must run after setContentView, since the ids are looked up in the window.
   */
  public IntegralTaskActivity_ViewBinding(IntegralTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another class makes the lookup throw, so all three fields are set
   * when this returns.
   */
  public IntegralTaskActivity_ViewBinding(IntegralTaskActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralTaskActivity target = this.target;
    // A binding already cleared is reported instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
  }
}
