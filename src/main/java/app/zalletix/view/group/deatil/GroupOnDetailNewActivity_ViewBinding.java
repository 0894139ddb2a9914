/*
 * Besides filling fields, binds the toolbar's right icon so a tap calls the activity's
 * onViewClicked(). The icon's view is also kept in a field here, because unbind() nulls the
 * activity's fields before it detaches that listener. Lookups run in order, so the first missing
 * view stops the binding.
 */
package app.zalletix.view.group.deatil;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of GroupOnDetailNewActivity by id, assigns them to its fields and wires its
 * click handlers; unbind() undoes it.
 */
public class GroupOnDetailNewActivity_ViewBinding implements Unbinder {
  private GroupOnDetailNewActivity target;

  /**
   * Same object as target.toolbarRightIv, kept here so unbind() can still reach the view after the
   * activity's field is set to null.
   */
  private View toolbarRightIvView;

  public GroupOnDetailNewActivity_ViewBinding(GroupOnDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupOnDetailNewActivity_ViewBinding(final GroupOnDetailNewActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onViewClicked'");
    target.toolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    toolbarRightIvView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mainRv = Utils.findRequiredViewAsType(source, R.id.main_rv, "field 'mainRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupOnDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarRightIv = null;
    target.mainRv = null;

    // Removing the listener drops the anonymous class that captures the activity, so the view no
    // longer refers to it.
    toolbarRightIvView.setOnClickListener(null);
    toolbarRightIvView = null;
  }
}
