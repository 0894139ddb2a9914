/*
 * Assigns the toolbar of CourierMapActivity from its window and nulls it on unbind, which may run
 * only once; a missing or mistyped toolbar view makes construction throw IllegalStateException.
 */
package app.zalletix.view.order.orderDetail;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of CourierMapActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class CourierMapActivity_ViewBinding implements Unbinder {
  private CourierMapActivity target;

  public CourierMapActivity_ViewBinding(CourierMapActivity target) {
    // Starts from the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CourierMapActivity_ViewBinding(CourierMapActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CourierMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
