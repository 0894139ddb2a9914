/*
 * Wires KickOutDialog's annotated fields and confirm handler to views from the dialog's layout,
 * and undoes that wiring in unbind.
 */
package app.zalletix.view.liveShow;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KickOutDialog_ViewBinding implements Unbinder {
  private KickOutDialog target;

  private View dialogConfirmView;

  public KickOutDialog_ViewBinding(KickOutDialog target) {
    // When no explicit source is given, views are looked up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public KickOutDialog_ViewBinding(final KickOutDialog target, View source) {
    this.target = target;

    View view;
    target.dialogConfirmTitle = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_title, "field 'dialogConfirmTitle'", TextView.class);
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.dialogConfirmCancelTv = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_cancel_tv, "field 'dialogConfirmCancelTv'", TextView.class);
    // Each required lookup throws if the id is absent, and the message names the field or method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.dialog_confirm_tv, "method 'onViewClicked'");
    dialogConfirmView = view;
    // The debouncing listener drops rapid repeat taps before forwarding a click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KickOutDialog target = this.target;
    // A second unbind throws. Clearing the fields and the listener releases the views and the
    // dialog reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogConfirmTitle = null;
    target.tvLine = null;
    target.dialogConfirmCancelTv = null;

    dialogConfirmView.setOnClickListener(null);
    dialogConfirmView = null;
  }
}
