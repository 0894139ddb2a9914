/*
 * Binds the RefundCodeView custom view's total-amount text, arrow icon and code list. Taps on the
 * total-amount row become calls to onViewClicked(). The row has no field of its own; the binder
 * keeps it only to detach the listener in unbind(), which nulls the three fields and throws if
 * repeated.
 */
package app.zalletix.view.storeService.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of RefundCodeView by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class RefundCodeView_ViewBinding implements Unbinder {
  private RefundCodeView target;

  private View refundTotalAmountLlytView;

  public RefundCodeView_ViewBinding(RefundCodeView target) {
    // The view is its own root, so its ids are searched among its own descendants; those children
    // must exist before this runs.
    this(target, target);
  }

  public RefundCodeView_ViewBinding(final RefundCodeView target, View source) {
    this.target = target;

    View view;
    target.refundTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.refund_total_amount_tv, "field 'refundTotalAmountTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.codeRv = Utils.findRequiredViewAsType(source, R.id.code_rv, "field 'codeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refund_total_amount_llyt, "method 'onViewClicked'");
    refundTotalAmountLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler drops the tapped view and calls the no-argument onViewClicked().
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RefundCodeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundTotalAmountTv = null;
    target.arrowIv = null;
    target.codeRv = null;

    refundTotalAmountLlytView.setOnClickListener(null);
    refundTotalAmountLlytView = null;
  }
}
