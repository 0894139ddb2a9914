/*
 * Wires the eleven view fields of RefundAccountView to their layout ids and clears them again on
 * unbind. ButterKnife.bind on that view creates this class with the view as both target and
 * source. Each lookup uses findRequiredViewAsType, which throws if an id is missing or the view
 * has the wrong type.
 */
package app.zalletix.view.order.refundAction.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundAccountView_ViewBinding implements Unbinder {
  private RefundAccountView target;

  public RefundAccountView_ViewBinding(RefundAccountView target) {
    // The one-argument form searches the target view's own hierarchy.
    this(target, target);
  }

  public RefundAccountView_ViewBinding(RefundAccountView target, View source) {
    this.target = target;

    target.bankcardRbtn = Utils.findRequiredViewAsType(source, R.id.bankcard_rbtn, "field 'bankcardRbtn'", RadioButton.class);
    target.alipayRbtn = Utils.findRequiredViewAsType(source, R.id.alipay_rbtn, "field 'alipayRbtn'", RadioButton.class);
    target.refundModeGroup = Utils.findRequiredViewAsType(source, R.id.refund_mode_group, "field 'refundModeGroup'", RadioGroup.class);
    target.bankNameEt = Utils.findRequiredViewAsType(source, R.id.bank_name_et, "field 'bankNameEt'", EditText.class);
    target.bankAccountEt = Utils.findRequiredViewAsType(source, R.id.bank_account_et, "field 'bankAccountEt'", EditText.class);
    target.bankRealNameEt = Utils.findRequiredViewAsType(source, R.id.bank_account_name_et, "field 'bankRealNameEt'", EditText.class);
    target.bankLl = Utils.findRequiredViewAsType(source, R.id.refund_account_bank_ll, "field 'bankLl'", LinearLayout.class);
    target.alipayAccountEt = Utils.findRequiredViewAsType(source, R.id.alipay_account_et, "field 'alipayAccountEt'", EditText.class);
    target.alipayNameEt = Utils.findRequiredViewAsType(source, R.id.alipay_account_name_et, "field 'alipayNameEt'", EditText.class);
    target.alipayLl = Utils.findRequiredViewAsType(source, R.id.refund_account_alipay_ll, "field 'alipayLl'", LinearLayout.class);
    target.noticeMsgTv = Utils.findRequiredViewAsType(source, R.id.refund_mode_tips_tv, "field 'noticeMsgTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundAccountView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references; any later use of them in RefundAccountView
    // will find null.
    target.bankcardRbtn = null;
    target.alipayRbtn = null;
    target.refundModeGroup = null;
    target.bankNameEt = null;
    target.bankAccountEt = null;
    target.bankRealNameEt = null;
    target.bankLl = null;
    target.alipayAccountEt = null;
    target.alipayNameEt = null;
    target.alipayLl = null;
    target.noticeMsgTv = null;
  }
}
