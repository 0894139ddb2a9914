/*
 * Binds RefundApplyCouponView's coupon text, border view and coupon list to the views with
 * matching ids under a source view, and sends debounced taps on the coupon text to the target's
 * onViewClicked; unbind reverses every step.
 */
package app.zalletix.view.order.refundAction.apply;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundApplyCouponView_ViewBinding implements Unbinder {
  private RefundApplyCouponView target;

  private View selectedReturnCouponTvClickView;

  public RefundApplyCouponView_ViewBinding(RefundApplyCouponView target) {
    // When the coupon view is itself the root, it is used as both the target and the view tree to
    // search.
    this(target, target);
  }

  public RefundApplyCouponView_ViewBinding(final RefundApplyCouponView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.selected_return_coupon_tv, "field 'selectedReturnCouponTv' and method 'onViewClicked'");
    target.selectedReturnCouponTv = Utils.castView(view, R.id.selected_return_coupon_tv, "field 'selectedReturnCouponTv'", TextView.class);
    // The clicked view is kept in its own field so unbind can still remove the listener after the
    // target's fields are nulled.
    selectedReturnCouponTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.selectedReturnCouponBorderView = Utils.findRequiredView(source, R.id.selected_return_coupon_border_view, "field 'selectedReturnCouponBorderView'");
    target.selectedReturnCouponRv = Utils.findRequiredViewAsType(source, R.id.selected_return_coupon_rv, "field 'selectedReturnCouponRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundApplyCouponView target = this.target;
    // A second unbind call fails fast here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedReturnCouponTv = null;
    target.selectedReturnCouponBorderView = null;
    target.selectedReturnCouponRv = null;

    selectedReturnCouponTvClickView.setOnClickListener(null);
    selectedReturnCouponTvClickView = null;
  }
}
