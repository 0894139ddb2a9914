/*
 * Binds an OrderActionView to the LinearLayout with id main_ll found in a source view, and clears
 * that field again on unbind; the one-argument constructor uses the target itself as the source.
 */
package app.zalletix.view.order.orderDetail.moduleViews;

import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderActionView_ViewBinding implements Unbinder {
  private OrderActionView target;

  public OrderActionView_ViewBinding(OrderActionView target) {
    this(target, target);
  }

  public OrderActionView_ViewBinding(OrderActionView target, View source) {
    this.target = target;

    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderActionView target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLl = null;
  }
}
