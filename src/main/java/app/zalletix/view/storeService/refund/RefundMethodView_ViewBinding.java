/*
 * Connects a RefundMethodView to the views in its layout and to its two click targets, and undoes
 * that on unbind. The constructor looks up each id under the source view, assigns the matching
 * field on the target, and attaches debounced click listeners that forward to onViewClicked.
 * unbind() clears every field and listener and can run only once per binding object, because a
 * second call throws.
 */
package app.zalletix.view.storeService.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundMethodView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which uses a null here to detect a repeated call.
   */
  private RefundMethodView target;

  /**
   * Kept so that unbind() can still detach the click listener after the target's own field has
   * been nulled.
   */
  private View bankMethodView;

  private View alipayMethodView;

  /**
   * Uses the view itself as the search root, so every id must be inside this view's own hierarchy.
   */
  public RefundMethodView_ViewBinding(RefundMethodView target) {
    this(target, target);
  }

  public RefundMethodView_ViewBinding(RefundMethodView target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, so any layout used with this view must contain
    // every id listed here.
    target.methodMainView = Utils.findRequiredView(source, R.id.method_main_view, "field 'methodMainView'");
    target.methodSummaryTv = Utils.findRequiredViewAsType(source, R.id.method_summary_tv, "field 'methodSummaryTv'", TextView.class);
    target.refundReturnMoneyTv = Utils.findRequiredViewAsType(source, R.id.refund_return_money_tv, "field 'refundReturnMoneyTv'", TextView.class);
    View view;
    // Looked up as a plain View first because it is used twice: it is cast into the typed field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.bank_method_llyt, "field 'bankMethodLlyt' and method 'onViewClicked'");
    target.bankMethodLlyt = Utils.castView(view, R.id.bank_method_llyt, "field 'bankMethodLlyt'", LinearLayout.class);
    bankMethodView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive right after one it has
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onViewClicked can tell the bank and Alipay rows
        // apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_method_llyt, "field 'alipayMethodLlyt' and method 'onViewClicked'");
    target.alipayMethodLlyt = Utils.castView(view, R.id.alipay_method_llyt, "field 'alipayMethodLlyt'", LinearLayout.class);
    alipayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Typed lookups also check the class and throw on a mismatch, for example if bank_check_iv
    // were not an ImageView.
    target.bankCheckIv = Utils.findRequiredViewAsType(source, R.id.bank_check_iv, "field 'bankCheckIv'", ImageView.class);
    target.alipayCheckIv = Utils.findRequiredViewAsType(source, R.id.alipay_check_iv, "field 'alipayCheckIv'", ImageView.class);
    target.bankInfoLlyt = Utils.findRequiredViewAsType(source, R.id.bank_info_llyt, "field 'bankInfoLlyt'", LinearLayout.class);
    target.alipayInfoLlyt = Utils.findRequiredViewAsType(source, R.id.alipay_info_llyt, "field 'alipayInfoLlyt'", LinearLayout.class);
    target.bankNameEt = Utils.findRequiredViewAsType(source, R.id.bank_name_et, "field 'bankNameEt'", EditText.class);
    target.bankNumEt = Utils.findRequiredViewAsType(source, R.id.bank_num_et, "field 'bankNumEt'", EditText.class);
    target.mineNameEt = Utils.findRequiredViewAsType(source, R.id.mine_name_et, "field 'mineNameEt'", EditText.class);
    target.alipayAccountEt = Utils.findRequiredViewAsType(source, R.id.alipay_account_et, "field 'alipayAccountEt'", EditText.class);
    target.alipayBindNameEt = Utils.findRequiredViewAsType(source, R.id.alipay_bind_name_et, "field 'alipayBindNameEt'", EditText.class);
    target.refundOriginalMoneyTv = Utils.findRequiredViewAsType(source, R.id.refund_original_money_tv, "field 'refundOriginalMoneyTv'", TextView.class);
    target.originalPromptTv = Utils.findRequiredViewAsType(source, R.id.original_prompt_tv, "field 'originalPromptTv'", TextView.class);
    target.originalHintTv = Utils.findRequiredViewAsType(source, R.id.original_hint_tv, "field 'originalHintTv'", TextView.class);
    target.refundBalanceMoneyTv = Utils.findRequiredViewAsType(source, R.id.refund_balance_money_tv, "field 'refundBalanceMoneyTv'", TextView.class);
    target.balanceHintTv = Utils.findRequiredViewAsType(source, R.id.balance_hint_tv, "field 'balanceHintTv'", TextView.class);
    target.balanceRlyt = Utils.findRequiredViewAsType(source, R.id.balance_rlyt, "field 'balanceRlyt'", RelativeLayout.class);
    target.originalRlyt = Utils.findRequiredViewAsType(source, R.id.original_rlyt, "field 'originalRlyt'", RelativeLayout.class);
    target.returnLlyt = Utils.findRequiredViewAsType(source, R.id.return_llyt, "field 'returnLlyt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundMethodView target = this.target;
    // Guards against a second unbind, since the fields and listener views are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the view.
    this.target = null;

    target.methodMainView = null;
    target.methodSummaryTv = null;
    target.refundReturnMoneyTv = null;
    target.bankMethodLlyt = null;
    target.alipayMethodLlyt = null;
    target.bankCheckIv = null;
    target.alipayCheckIv = null;
    target.bankInfoLlyt = null;
    target.alipayInfoLlyt = null;
    target.bankNameEt = null;
    target.bankNumEt = null;
    target.mineNameEt = null;
    target.alipayAccountEt = null;
    target.alipayBindNameEt = null;
    target.refundOriginalMoneyTv = null;
    target.originalPromptTv = null;
    target.originalHintTv = null;
    target.refundBalanceMoneyTv = null;
    target.balanceHintTv = null;
    target.balanceRlyt = null;
    target.originalRlyt = null;
    target.returnLlyt = null;

    // Listeners are removed so the rows no longer call back into the view.
    bankMethodView.setOnClickListener(null);
    bankMethodView = null;
    alipayMethodView.setOnClickListener(null);
    alipayMethodView = null;
  }
}
