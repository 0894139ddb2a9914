/*
 * Binds a ProDetailCouponUI to its layout. The constructor finds the coupon FlowLayout and the
 * get-coupon view under source, stores them, and sends taps on the get-coupon view to
 * target.onClick; unbind clears the same references and the listener.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;

import app.zalletix.R;
import app.zalletix.view.productList.FlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of ProDetailCouponUI by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class ProDetailCouponUI_ViewBinding implements Unbinder {
  private ProDetailCouponUI target;

  private View getProCouponRlView;

  public ProDetailCouponUI_ViewBinding(ProDetailCouponUI target) {
    // With no separate source, the target itself is searched, so its children must already be in
    // place.
    this(target, target);
  }

  public ProDetailCouponUI_ViewBinding(final ProDetailCouponUI target, View source) {
    this.target = target;

    View view;
    target.flCoupon = Utils.findRequiredViewAsType(source, R.id.fl_coupon, "field 'flCoupon'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.get_pro_coupon_rl, "method 'onClick'");
    getProCouponRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProDetailCouponUI target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCoupon = null;

    getProCouponRlView.setOnClickListener(null);
    getProCouponRlView = null;
  }
}
