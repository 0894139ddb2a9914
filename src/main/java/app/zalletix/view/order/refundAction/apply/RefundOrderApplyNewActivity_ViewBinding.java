/*
 * Butter Knife-style binder for the refund apply activity. It looks up each view by id into the
 * activity's fields and routes apply-button clicks to onViewClicked. unbind clears those fields
 * and the click listener.
 */
package app.zalletix.view.order.refundAction.apply;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundOrderApplyNewActivity_ViewBinding implements Unbinder {
  private RefundOrderApplyNewActivity target;

  private View tvApplyBtnView;

  public RefundOrderApplyNewActivity_ViewBinding(RefundOrderApplyNewActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderApplyNewActivity_ViewBinding(final RefundOrderApplyNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that names the field when the id is missing or
    // has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RefundApplyHeadView.class);
    target.methodView = Utils.findRequiredViewAsType(source, R.id.method_view, "field 'methodView'", RefundApplyMethodView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", RefundApplyRemarkView.class);
    target.couponView = Utils.findRequiredViewAsType(source, R.id.coupon_view, "field 'couponView'", RefundApplyCouponView.class);
    target.pointView = Utils.findRequiredViewAsType(source, R.id.point_view, "field 'pointView'", RefundApplyPointView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_btn, "field 'tvApplyBtn' and method 'onViewClicked'");
    target.tvApplyBtn = Utils.castView(view, R.id.tv_apply_btn, "field 'tvApplyBtn'", TextView.class);
    tvApplyBtnView = view;
    // This debouncing listener filters rapid taps before onViewClicked runs its own fast-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundOrderApplyNewActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.headView = null;
    target.methodView = null;
    target.remarkView = null;
    target.couponView = null;
    target.pointView = null;
    target.tvApplyBtn = null;
    target.toolbarTitle = null;

    // The button is kept in its own field so its listener can be removed here.
    tvApplyBtnView.setOnClickListener(null);
    tvApplyBtnView = null;
  }
}
