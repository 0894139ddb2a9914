/*
 * Binds the views of the cancel-refund form in RefundCancelApplyActivity. Clicks on the cause row
 * and on the apply button go to the activity's onViewClicked, which receives the clicked view so
 * it can tell the two apart. Both clickable views are also kept in this object's own fields,
 * because unbind removes their listeners after it has already nulled the activity's fields.
 */
package app.zalletix.view.order.refundAction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of RefundCancelApplyActivity by id, assigns them to its fields and wires its
 * click handlers; unbind() undoes it.
 */
public class RefundCancelApplyActivity_ViewBinding implements Unbinder {
  private RefundCancelApplyActivity target;

  /**
   * Kept apart from target.applyBtn so its listener can still be detached in unbind; it is null
   * after unbind.
   */
  private View applyBtnView;

  private View refundCauseLlView;

  public RefundCancelApplyActivity_ViewBinding(RefundCancelApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundCancelApplyActivity_ViewBinding(final RefundCancelApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is fetched untyped first, so one reference serves both the cast into the field and
    // the listener setup.
    view = Utils.findRequiredView(source, R.id.refund_cause_ll, "field 'refundCauseLl' and method 'onViewClicked'");
    target.refundCauseLl = Utils.castView(view, R.id.refund_cause_ll, "field 'refundCauseLl'", LinearLayout.class);
    refundCauseLlView = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // posted by the accepted click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundCauseTv = Utils.findRequiredViewAsType(source, R.id.refund_cause_tv, "field 'refundCauseTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.refundRemarkEt = Utils.findRequiredViewAsType(source, R.id.refund_remark_et, "field 'refundRemarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onViewClicked'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", TextView.class);
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundCancelApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refundCauseLl = null;
    target.refundCauseTv = null;
    target.arrowIv = null;
    target.refundRemarkEt = null;
    target.applyBtn = null;

    // Listeners are removed through the saved views, because the activity's fields were nulled
    // just above.
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
    refundCauseLlView.setOnClickListener(null);
    refundCauseLlView = null;
  }
}
