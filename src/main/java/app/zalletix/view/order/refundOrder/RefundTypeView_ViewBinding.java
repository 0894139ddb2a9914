/*
 * Wires RefundTypeView's annotated fields to the children of a source view, and removes that
 * wiring on unbind. ButterKnife.bind(this) in RefundTypeView's constructor creates this class with
 * the view as both target and source. Each field is looked up by id and cast to its declared type,
 * so a missing or wrongly typed child fails here. The modify view also gets a click listener that
 * calls onViewClicked. unbind clears every field and that listener, and can succeed only once per
 * instance.
 */
package app.zalletix.view.order.refundOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundTypeView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private RefundTypeView target;

  /**
   * Raw reference to the modify view, kept so unbind can remove its listener after target.modifyTv
   * has been set to null.
   */
  private View modifyTvView;
  public RefundTypeView_ViewBinding(RefundTypeView target) {
    // With no separate source, lookups search the target view's own children.
    this(target, target);
  }

  public RefundTypeView_ViewBinding(final RefundTypeView target, View source) {
    this.target = target;

    // The description names both the field and the click method, and it appears in the error
    // raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.refund_type_modify_tv, "field 'modifyTv' and method 'onViewClicked'");
    target.modifyTv = Utils.castView(view, R.id.refund_type_modify_tv, "field 'modifyTv'", TextView.class);
    modifyTvView = view;
    // The debouncing listener drops taps that arrive before its posted reset runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.backtrackWalletTv = Utils.findRequiredViewAsType(source, R.id.refund_apply_backtrack_wallet_tv, "field 'backtrackWalletTv'", TextView.class);
    target.backtrackWalletPaymentTv = Utils.findRequiredViewAsType(source, R.id.refund_apply_backtrack_wallet_payment_tv, "field 'backtrackWalletPaymentTv'", TextView.class);
    target.backtrackWalletNoticeTv = Utils.findRequiredViewAsType(source, R.id.refund_apply_backtrack_wallet_notice_tv, "field 'backtrackWalletNoticeTv'", TextView.class);
    // The two border views are declared as plain View, so they are found without a type cast.
    target.backtrackBorderView = Utils.findRequiredView(source, R.id.backtrack_border_view, "field 'backtrackBorderView'");
    target.backtrackAccountTv = Utils.findRequiredViewAsType(source, R.id.refund_apply_backtrack_account_tv, "field 'backtrackAccountTv'", TextView.class);
    target.backtrackAccountPaymentTv = Utils.findRequiredViewAsType(source, R.id.refund_apply_backtrack_account_payment_tv, "field 'backtrackAccountPaymentTv'", TextView.class);
    target.backtrackMethodTipsTv = Utils.findRequiredViewAsType(source, R.id.refund_apply_backtrack_method_tips_tv, "field 'backtrackMethodTipsTv'", TextView.class);
    target.backtrackMoneyTipsTv = Utils.findRequiredViewAsType(source, R.id.refund_apply_backtrack_money_tips_tv, "field 'backtrackMoneyTipsTv'", TextView.class);
    target.backTrackLl = Utils.findRequiredViewAsType(source, R.id.activity_refund_type_back_track_ll, "field 'backTrackLl'", LinearLayout.class);
    target.wallectTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_type_wallect_tv, "field 'wallectTv'", TextView.class);
    target.walletPaymentTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_type_wallect_payment_tv, "field 'walletPaymentTv'", TextView.class);
    target.infoBorderView = Utils.findRequiredView(source, R.id.info_border_view, "field 'infoBorderView'");
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_type_info_tv, "field 'infoTv'", TextView.class);
    target.accountPaymentTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_type_account_payment_tv, "field 'accountPaymentTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_type_account_tv, "field 'accountTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_type_num_tv, "field 'numTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_type_name_tv, "field 'nameTv'", TextView.class);
    target.activityRefundTypeInfoLl = Utils.findRequiredViewAsType(source, R.id.activity_refund_type_info_ll, "field 'activityRefundTypeInfoLl'", LinearLayout.class);
    target.normalRl = Utils.findRequiredViewAsType(source, R.id.activity_refund_type_normal_rl, "field 'normalRl'", RelativeLayout.class);
    target.refundTypeContextRl = Utils.findRequiredViewAsType(source, R.id.refund_type_context_rl, "field 'refundTypeContextRl'", LinearLayout.class);
    target.refundWalletLn = Utils.findRequiredViewAsType(source, R.id.refund_red_envelope_ll, "field 'refundWalletLn'", LinearLayout.class);
    target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.refund_to_red_envelope_payment_tv, "field 'tvWalletMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above rejects any later call.
    this.target = null;

    target.modifyTv = null;
    target.backtrackWalletTv = null;
    target.backtrackWalletPaymentTv = null;
    target.backtrackWalletNoticeTv = null;
    target.backtrackBorderView = null;
    target.backtrackAccountTv = null;
    target.backtrackAccountPaymentTv = null;
    target.backtrackMethodTipsTv = null;
    target.backtrackMoneyTipsTv = null;
    target.backTrackLl = null;
    target.wallectTv = null;
    target.walletPaymentTv = null;
    target.infoBorderView = null;
    target.infoTv = null;
    target.accountPaymentTv = null;
    target.accountTv = null;
    target.numTv = null;
    target.nameTv = null;
    target.activityRefundTypeInfoLl = null;
    target.normalRl = null;
    target.refundTypeContextRl = null;
    target.refundWalletLn = null;
    target.tvWalletMoney = null;

    // Uses the kept raw reference because target.modifyTv is already null at this point.
    modifyTvView.setOnClickListener(null);
    modifyTvView = null;
  }
}
