/*
 * Binds the views and click handlers of RefundCancelDetatilActivity. The constructor finds each
 * view under the given root, assigns it to the activity's field, and routes clicks on three views
 * to onViewClicked; unbind() undoes this, and it can run only once.
 */
package app.zalletix.view.order.refundOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundCancelDetatilActivity_ViewBinding implements Unbinder {
  private RefundCancelDetatilActivity target;

  private View cancelTvView;

  private View goToRelativiOrderTvView;

  private View modifyTvView;

  public RefundCancelDetatilActivity_ViewBinding(RefundCancelDetatilActivity target) {
    // With no root given, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RefundCancelDetatilActivity_ViewBinding(final RefundCancelDetatilActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout that lacks one of these ids fails here with an
    // exception naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refundStatusTv = Utils.findRequiredViewAsType(source, R.id.refund_status_tv, "field 'refundStatusTv'", TextView.class);
    target.cancelReasonTv = Utils.findRequiredViewAsType(source, R.id.cancel_reason_tv, "field 'cancelReasonTv'", TextView.class);
    target.cancelRemarkTv = Utils.findRequiredViewAsType(source, R.id.cancel_remark_tv, "field 'cancelRemarkTv'", TextView.class);
    target.cancelApplyTimeTv = Utils.findRequiredViewAsType(source, R.id.cancel_apply_time_tv, "field 'cancelApplyTimeTv'", TextView.class);
    // cancel_tv fills a field and gets a click listener. go_to_relativi_order_tv and modify_tv
    // below get only listeners, so their views are kept here only to be detached in unbind().
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, which guards against
    // double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modifyOrCancelLl = Utils.findRequiredViewAsType(source, R.id.modify_or_cancel_ll, "field 'modifyOrCancelLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_to_relativi_order_tv, "method 'onViewClicked'");
    goToRelativiOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_tv, "method 'onViewClicked'");
    modifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundCancelDetatilActivity target = this.target;
    // A second unbind() throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refundStatusTv = null;
    target.cancelReasonTv = null;
    target.cancelRemarkTv = null;
    target.cancelApplyTimeTv = null;
    target.cancelTv = null;
    target.modifyOrCancelLl = null;

    // Removing the listeners stops these views from holding references back to the activity.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    goToRelativiOrderTvView.setOnClickListener(null);
    goToRelativiOrderTvView = null;
    modifyTvView.setOnClickListener(null);
    modifyTvView = null;
  }
}
