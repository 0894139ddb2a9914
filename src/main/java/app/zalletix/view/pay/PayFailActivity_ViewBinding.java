/*
 * Binds PayFailActivity's toolbar, title, the two failure panels and the reminder text. It also
 * routes both the back button and the go-to-refund button to the one onViewClicked, which tells
 * them apart by the clicked view. The button views are kept in fields so unbind() can remove their
 * listeners.
 */
package app.zalletix.view.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of PayFailActivity by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class PayFailActivity_ViewBinding implements Unbinder {
  private PayFailActivity target;

  private View backBtnView;

  private View gotoRefundBtnView;

  public PayFailActivity_ViewBinding(PayFailActivity target) {
    // An activity binds against its window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public PayFailActivity_ViewBinding(final PayFailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rechargeFailLl = Utils.findRequiredViewAsType(source, R.id.recharge_fail_ll, "field 'rechargeFailLl'", LinearLayout.class);
    target.balancePayFailLl = Utils.findRequiredViewAsType(source, R.id.balance_pay_fail_ll, "field 'balancePayFailLl'", LinearLayout.class);
    target.remindTv = Utils.findRequiredViewAsType(source, R.id.remind_tv, "field 'remindTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    // The debouncing listener lets a rapid double tap run onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_refund_btn, "method 'onViewClicked'");
    gotoRefundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayFailActivity target = this.target;
    // unbind() may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rechargeFailLl = null;
    target.balancePayFailLl = null;
    target.remindTv = null;

    // Removing the listeners drops the anonymous classes that hold on to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    gotoRefundBtnView.setOnClickListener(null);
    gotoRefundBtnView = null;
  }
}
