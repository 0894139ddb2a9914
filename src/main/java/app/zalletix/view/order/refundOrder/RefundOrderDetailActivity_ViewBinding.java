/*
 * Binds the refund detail activity's annotated fields to views in its layout and routes clicks on
 * four of those views to onViewClicked. All binding happens in the constructor. unbind reverses it
 * by clearing the activity's fields and the four listeners, and it may run only once per binding.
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

public class RefundOrderDetailActivity_ViewBinding implements Unbinder {
  private RefundOrderDetailActivity target;

  public RefundOrderDetailActivity_ViewBinding(RefundOrderDetailActivity target) {
    // Without an explicit root view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderDetailActivity_ViewBinding(RefundOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing or the view has
    // another type; the quoted string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundRemark = Utils.findRequiredViewAsType(source, R.id.tv_refund_remark, "field 'tvRefundRemark'", TextView.class);
    target.refundInfoView = Utils.findRequiredViewAsType(source, R.id.refund_info_v, "field 'refundInfoView'", RefundInfoView.class);
    target.refundTypeView = Utils.findRequiredViewAsType(source, R.id.refund_type_v, "field 'refundTypeView'", RefundTypeView.class);
    View view;
    // Each clickable view is found, cast to its field type and kept in a private field so unbind
    // can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_refund_record, "field 'tvRefundRecord' and method 'onViewClicked'");
    target.tvRefundRecord = Utils.castView(view, R.id.tv_refund_record, "field 'tvRefundRecord'", TextView.class);
    tvRefundRecordView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, then passes the tapped view to
    // onViewClicked, whose switch goes by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Border views are bound as plain View, so no cast is needed.
    target.refundRecordBorderView = Utils.findRequiredView(source, R.id.refund_record_border_view, "field 'refundRecordBorderView'");
    view = Utils.findRequiredView(source, R.id.acitivty_refund_order_detail_order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.acitivty_refund_order_detail_order_tv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderBorderView = Utils.findRequiredView(source, R.id.order_border_view, "field 'orderBorderView'");
    target.refundActionBorderView = Utils.findRequiredView(source, R.id.refund_action_border_view, "field 'refundActionBorderView'");
    view = Utils.findRequiredView(source, R.id.activity_refund_order_detail_modify_tv, "field 'modifyTv' and method 'onViewClicked'");
    target.modifyTv = Utils.castView(view, R.id.activity_refund_order_detail_modify_tv, "field 'modifyTv'", TextView.class);
    modifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_refund_order_detail_cancel_tv, "field 'cancelApplyTv' and method 'onViewClicked'");
    target.cancelApplyTv = Utils.castView(view, R.id.activity_refund_order_detail_cancel_tv, "field 'cancelApplyTv'", TextView.class);
    cancelApplyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.actionLl = Utils.findRequiredViewAsType(source, R.id.activity_refund_order_detail_action_ll, "field 'actionLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundOrderDetailActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that reads these activity fields gets null.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvRefundStatus = null;
    target.tvRefundRemark = null;
    target.refundInfoView = null;
    target.refundTypeView = null;
    target.tvRefundRecord = null;
    target.refundRecordBorderView = null;
    target.orderTv = null;
    target.orderBorderView = null;
    target.refundActionBorderView = null;
    target.modifyTv = null;
    target.cancelApplyTv = null;
    target.actionLl = null;

    // The listeners are cleared through the held references, because the activity's fields are
    // already null at this point.
    tvRefundRecordView.setOnClickListener(null);
    tvRefundRecordView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
    modifyTvView.setOnClickListener(null);
    modifyTvView = null;
    cancelApplyTvView.setOnClickListener(null);
    cancelApplyTvView = null;
  }

  /**
   * Held only so unbind can clear this view's click listener; the same applies to the three fields
   * below.
   */
  private View tvRefundRecordView;

  private View orderTvView;

  private View modifyTvView;

  private View cancelApplyTvView;
}
