/*
 * Binds the toolbar of an OrdersListActivity to its field and clears it on unbind; a second unbind
 * throws because the first one nulls target.
 */
package app.zalletix.view.order.orderList;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of OrdersListActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class OrdersListActivity_ViewBinding implements Unbinder {
  private OrdersListActivity target;

  public OrdersListActivity_ViewBinding(OrdersListActivity target) {
    // The decor view is the search root, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public OrdersListActivity_ViewBinding(OrdersListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OrdersListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
