/*
 * Binds RefundApplyPointView's single text field by id and clears it on unbind. A second unbind
 * throws IllegalStateException.
 */
package app.zalletix.view.order.refundAction.apply;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundApplyPointView_ViewBinding implements Unbinder {
  private RefundApplyPointView target;

  public RefundApplyPointView_ViewBinding(RefundApplyPointView target) {
    this(target, target);
  }

  public RefundApplyPointView_ViewBinding(RefundApplyPointView target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks a TextView with this id.
    target.pointNumTv = Utils.findRequiredViewAsType(source, R.id.point_num_tv, "field 'pointNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundApplyPointView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointNumTv = null;
  }
}
