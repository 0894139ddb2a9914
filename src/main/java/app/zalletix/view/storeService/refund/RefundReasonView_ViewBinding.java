/*
 * Assigns RefundReasonView's reason list and remark box from its layout and clears them on unbind.
 * Each lookup throws if the id is missing or the view has the wrong class, and unbind() throws if
 * the binding was already cleared.
 */
package app.zalletix.view.storeService.refund;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundReasonView_ViewBinding implements Unbinder {
  private RefundReasonView target;

  /**
   * Searches the target's own hierarchy for both ids.
   */
  public RefundReasonView_ViewBinding(RefundReasonView target) {
    this(target, target);
  }

  public RefundReasonView_ViewBinding(RefundReasonView target, View source) {
    this.target = target;

    target.reasonRv = Utils.findRequiredViewAsType(source, R.id.reason_rv, "field 'reasonRv'", RecyclerView.class);
    target.reasonEt = Utils.findRequiredViewAsType(source, R.id.reason_et, "field 'reasonEt'", EditText.class);
  }

  @Override
  public void unbind() {
    RefundReasonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonRv = null;
    target.reasonEt = null;
  }
}
