/*
 * Binds the tab strip and pager of an OrdersOnlineFragment to its fields from the supplied root
 * view; unbind clears both and may run only once.
 */
package app.zalletix.view.order.orderList;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of OrdersOnlineFragment by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class OrdersOnlineFragment_ViewBinding implements Unbinder {
  private OrdersOnlineFragment target;

  public OrdersOnlineFragment_ViewBinding(OrdersOnlineFragment target, View source) {
    this.target = target;

    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    // Both views must be present with these types; a missing id or a different class makes the
    // lookup throw with the quoted field name.
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrdersOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabs = null;
    target.mainVp = null;
  }
}
