/*
 * Wires a HomeCouponDialog to its layout. The constructor finds the coupon count text and the
 * coupon list by id and stores them in the dialog's fields. It also attaches debouncing click
 * listeners to the close button and the more icon, and both forward to the dialog's onClick.
 * unbind reverses all of this by clearing the fields and detaching the listeners. It can run only
 * once: a second call finds target null and throws.
 */
package app.zalletix.view.customView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeCouponDialog_ViewBinding implements Unbinder {
  private HomeCouponDialog target;

  private View viewClose;

  private View viewToMore;

  public HomeCouponDialog_ViewBinding(HomeCouponDialog target) {
    // This form searches the dialog window's decor view, so the dialog's content view must be set
    // before it is called.
    this(target, target.getWindow().getDecorView());
  }

  public HomeCouponDialog_ViewBinding(final HomeCouponDialog target, View source) {
    this.target = target;

    View view;
    target.couponNumTipsTv = Utils.findRequiredViewAsType(source, R.id.coupon_num_tips_tv, "field 'couponNumTipsTv'", TextView.class);
    target.couponListRv = Utils.findRequiredViewAsType(source, R.id.coupon_list_rv, "field 'couponListRv'", RecyclerView.class);
    // Each clickable view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_more_iv, "method 'onClick'");
    viewToMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeCouponDialog target = this.target;
    // Clearing target first marks the binding as spent, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponNumTipsTv = null;
    target.couponListRv = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewToMore.setOnClickListener(null);
    viewToMore = null;
  }
}
