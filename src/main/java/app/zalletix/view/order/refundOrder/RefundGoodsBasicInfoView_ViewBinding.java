/*
 * Looks up the eight views that RefundGoodsBasicInfoView declares with @BindView among its own
 * children and stores them in its fields. unbind clears them again. The constructor needs the
 * layout to be inflated first, or the required lookups fail.
 */
package app.zalletix.view.order.refundOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundGoodsBasicInfoView_ViewBinding implements Unbinder {
  /**
   * Holds the view between binding and unbind; null afterwards marks the binding as cleared.
   */
  private RefundGoodsBasicInfoView target;

  public RefundGoodsBasicInfoView_ViewBinding(RefundGoodsBasicInfoView target) {
    // The view itself is the search root, so only its inflated children are searched.
    this(target, target);
  }

  public RefundGoodsBasicInfoView_ViewBinding(RefundGoodsBasicInfoView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type; the quoted field name
    // only labels that error.
    target.backMoneyTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_back_money_tv, "field 'backMoneyTv'", TextView.class);
    target.backIntegralTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_back_integral_tv, "field 'backIntegralTv'", TextView.class);
    target.backReasonTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_back_reason_tv, "field 'backReasonTv'", TextView.class);
    target.certificateRv = Utils.findRequiredViewAsType(source, R.id.refund_goods_detail_certificate_rv, "field 'certificateRv'", RecyclerView.class);
    target.certificateLl = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_certificate_ll, "field 'certificateLl'", LinearLayout.class);
    target.remarkDesTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_remark_des_tv, "field 'remarkDesTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_remark_tv, "field 'remarkTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_apply_time_tv, "field 'applyTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundGoodsBasicInfoView target = this.target;
    // Calling unbind a second time throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding keeps no reference to the view once the fields
    // are nulled.
    this.target = null;

    target.backMoneyTv = null;
    target.backIntegralTv = null;
    target.backReasonTv = null;
    target.certificateRv = null;
    target.certificateLl = null;
    target.remarkDesTv = null;
    target.remarkTv = null;
    target.applyTimeTv = null;
  }
}
