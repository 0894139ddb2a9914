/*
 * Connects each @BindView field of RefundApplyMethodView to the child view with the matching id,
 * and clears those fields again on unbind. The one-argument constructor searches inside the view
 * itself, and the two-argument form searches a given source view. Every lookup is required, so a
 * missing id or a wrong type fails at bind time with a message naming the field. unbind works
 * once; a second call throws IllegalStateException because the target reference is already
 * cleared.
 */
package app.zalletix.view.order.refundAction.apply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundApplyMethodView_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. A null value marks the bindings as cleared.
   */
  private RefundApplyMethodView target;

  public RefundApplyMethodView_ViewBinding(RefundApplyMethodView target) {
    // Uses the target as its own search root, which fits a view that inflated its layout into
    // itself.
    this(target, target);
  }

  public RefundApplyMethodView_ViewBinding(RefundApplyMethodView target, View source) {
    this.target = target;

    // Looks up the id under source and casts it to the given class. The quoted field name goes
    // into the error text if the view is absent or of another type.
    target.backtractWalletTv = Utils.findRequiredViewAsType(source, R.id.refund_apply_backtrack_wallet_tv, "field 'backtractWalletTv'", TextView.class);
    target.backtrackWalletPaymentTv = Utils.findRequiredViewAsType(source, R.id.refund_apply_backtrack_wallet_payment_tv, "field 'backtrackWalletPaymentTv'", TextView.class);
    target.backtrackWalletNoticeTv = Utils.findRequiredViewAsType(source, R.id.refund_apply_backtrack_wallet_notice_tv, "field 'backtrackWalletNoticeTv'", TextView.class);
    // Border views only need to be a View, so this lookup does no cast.
    target.backtrackBorderView = Utils.findRequiredView(source, R.id.backtrack_border_view, "field 'backtrackBorderView'");
    target.backtrackAccountTv = Utils.findRequiredViewAsType(source, R.id.refund_apply_backtrack_account_tv, "field 'backtrackAccountTv'", TextView.class);
    target.backtrackAccountPaymentTv = Utils.findRequiredViewAsType(source, R.id.refund_apply_backtrack_account_payment_tv, "field 'backtrackAccountPaymentTv'", TextView.class);
    target.backtrackMethodTipsTv = Utils.findRequiredViewAsType(source, R.id.refund_apply_backtrack_method_tips_tv, "field 'backtrackMethodTipsTv'", TextView.class);
    target.backtrackMoneyTipsTv = Utils.findRequiredViewAsType(source, R.id.refund_apply_backtrack_money_tips_tv, "field 'backtrackMoneyTipsTv'", TextView.class);
    target.backTrackInfoLl = Utils.findRequiredViewAsType(source, R.id.back_track_info_ll, "field 'backTrackInfoLl'", LinearLayout.class);
    target.walletAccountTv = Utils.findRequiredViewAsType(source, R.id.refund_to_wallet_account_tv, "field 'walletAccountTv'", TextView.class);
    target.walletPaymentTv = Utils.findRequiredViewAsType(source, R.id.refund_to_wallet_payment_tv, "field 'walletPaymentTv'", TextView.class);
    target.walletAccountNoticeTv = Utils.findRequiredViewAsType(source, R.id.refund_to_wallet_account_notice_tv, "field 'walletAccountNoticeTv'", TextView.class);
    target.wallectAccountBorderView = Utils.findRequiredView(source, R.id.wallect_account_border_view, "field 'wallectAccountBorderView'");
    target.refundToOtherAccountTv = Utils.findRequiredViewAsType(source, R.id.refund_to_other_account_tv, "field 'refundToOtherAccountTv'", TextView.class);
    target.accountPaymentTv = Utils.findRequiredViewAsType(source, R.id.refund_to_other_account_payment_tv, "field 'accountPaymentTv'", TextView.class);
    target.refundInfoLl = Utils.findRequiredViewAsType(source, R.id.refund_info_ll, "field 'refundInfoLl'", LinearLayout.class);
    // The layout must hold a RefundAccountView here, since RefundApplyMethodView calls its destroy
    // and setRefundAccountBean.
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", RefundAccountView.class);
    target.refundRedEnvelope = Utils.findRequiredViewAsType(source, R.id.refund_red_envelope_ll, "field 'refundRedEnvelope'", LinearLayout.class);
    target.refundRedEnvelopeTv = Utils.findRequiredViewAsType(source, R.id.refund_to_red_envelope_payment_tv, "field 'refundRedEnvelopeTv'", TextView.class);
    target.refundOther = Utils.findRequiredViewAsType(source, R.id.refund_to_other, "field 'refundOther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundApplyMethodView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the guard above.
    this.target = null;

    // Once these are null, any method of RefundApplyMethodView that touches a child view throws
    // NullPointerException.
    target.backtractWalletTv = null;
    target.backtrackWalletPaymentTv = null;
    target.backtrackWalletNoticeTv = null;
    target.backtrackBorderView = null;
    target.backtrackAccountTv = null;
    target.backtrackAccountPaymentTv = null;
    target.backtrackMethodTipsTv = null;
    target.backtrackMoneyTipsTv = null;
    target.backTrackInfoLl = null;
    target.walletAccountTv = null;
    target.walletPaymentTv = null;
    target.walletAccountNoticeTv = null;
    target.wallectAccountBorderView = null;
    target.refundToOtherAccountTv = null;
    target.accountPaymentTv = null;
    target.refundInfoLl = null;
    target.accountView = null;
    target.refundRedEnvelope = null;
    target.refundRedEnvelopeTv = null;
    target.refundOther = null;
  }
}
