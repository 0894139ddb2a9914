/*
 * Binds the address RecyclerView of an ExpressDeliveryView and routes clicks on btn_address_add to
 * its onViewClick(View); unbind() reverses both. The button has no field on the view, so it is
 * kept in btnAddressAddView only so that unbind() can detach its listener.
 */
package app.zalletix.view.bargain.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of ExpressDeliveryView by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class ExpressDeliveryView_ViewBinding implements Unbinder {
  private ExpressDeliveryView target;

  private View btnAddressAddView;

  public ExpressDeliveryView_ViewBinding(ExpressDeliveryView target) {
    this(target, target);
  }

  public ExpressDeliveryView_ViewBinding(final ExpressDeliveryView target, View source) {
    this.target = target;

    View view;
    target.rcyAddress = Utils.findRequiredViewAsType(source, R.id.rcy_address, "field 'rcyAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_address_add, "method 'onViewClick'");
    btnAddressAddView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressDeliveryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyAddress = null;

    // Detaching the listener drops the anonymous class that holds target.
    btnAddressAddView.setOnClickListener(null);
    btnAddressAddView = null;
  }
}
