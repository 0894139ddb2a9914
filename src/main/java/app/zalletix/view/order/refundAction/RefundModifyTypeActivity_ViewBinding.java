/*
 * Binds the toolbar, the refund-account view and the confirm button of RefundModifyTypeActivity to
 * its fields, and makes a click on the confirm button call the activity's no-argument
 * onViewClicked. The button view is also kept here, so unbind can detach its listener after
 * nulling the activity's fields.
 */
package app.zalletix.view.order.refundAction;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.view.order.refundAction.apply.RefundAccountView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of RefundModifyTypeActivity by id, assigns them to its fields and wires its
 * click handlers; unbind() undoes it.
 */
public class RefundModifyTypeActivity_ViewBinding implements Unbinder {
  private RefundModifyTypeActivity target;

  private View confirmChangeModeBtnView;

  public RefundModifyTypeActivity_ViewBinding(RefundModifyTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundModifyTypeActivity_ViewBinding(final RefundModifyTypeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout must declare a RefundAccountView at this id, or the lookup throws.
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", RefundAccountView.class);
    view = Utils.findRequiredView(source, R.id.confirm_change_mode_btn, "field 'confirmChangeModeBtn' and method 'onViewClicked'");
    target.confirmChangeModeBtn = Utils.castView(view, R.id.confirm_change_mode_btn, "field 'confirmChangeModeBtn'", Button.class);
    confirmChangeModeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because this button is the only view wired to the
        // method.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RefundModifyTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.accountView = null;
    target.confirmChangeModeBtn = null;

    confirmChangeModeBtnView.setOnClickListener(null);
    confirmChangeModeBtnView = null;
  }
}
