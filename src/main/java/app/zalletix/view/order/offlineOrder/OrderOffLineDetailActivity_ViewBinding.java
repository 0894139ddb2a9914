/*
 * Assigns the toolbar and the base LinearLayout of OrderOffLineDetailActivity from its window and
 * clears both on unbind. A second unbind throws IllegalStateException, and a missing or mistyped
 * view makes construction throw the same exception.
 */
package app.zalletix.view.order.offlineOrder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of OrderOffLineDetailActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class OrderOffLineDetailActivity_ViewBinding implements Unbinder {
  private OrderOffLineDetailActivity target;

  public OrderOffLineDetailActivity_ViewBinding(OrderOffLineDetailActivity target) {
    // Uses the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderOffLineDetailActivity_ViewBinding(OrderOffLineDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.baseLl = Utils.findRequiredViewAsType(source, R.id.base_ll, "field 'baseLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderOffLineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.baseLl = null;
  }
}
