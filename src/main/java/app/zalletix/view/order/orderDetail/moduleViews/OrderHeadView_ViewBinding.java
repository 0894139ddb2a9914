/*
 * Connects OrderHeadView's annotated fields and its click handler to the views of its inflated
 * layout. The constructor looks up each id under source and casts it to the field's type. The
 * modify time link and the header layout get listeners that forward clicks to onViewClicked, and
 * both views are kept so unbind can detach them. unbind clears every field and both listeners, and
 * may run only once.
 */
package app.zalletix.view.order.orderDetail.moduleViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderHeadView_ViewBinding implements Unbinder {
  private OrderHeadView target;

  /**
   * The modify time view, kept only so unbind can remove its click listener.
   */
  private View view7f0909b4;

  /**
   * The header layout, kept only so unbind can remove its click listener.
   */
  private View view7f09057d;

  public OrderHeadView_ViewBinding(OrderHeadView target) {
    // The target is used as its own source, since OrderHeadView is the root of the views it
    // inflated.
    this(target, target);
  }

  public OrderHeadView_ViewBinding(final OrderHeadView target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, fails here with an exception whose message names
    // the field.
    target.explainNoticeTv = Utils.findRequiredViewAsType(source, R.id.explain_notice_tv, "field 'explainNoticeTv'", TextView.class);
    target.excessNoticeTv = Utils.findRequiredViewAsType(source, R.id.excess_notice_tv, "field 'excessNoticeTv'", TextView.class);
    target.clearanceNoticeTv = Utils.findRequiredViewAsType(source, R.id.clearance_notice_tv, "field 'clearanceNoticeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.groupCountDownTv = Utils.findRequiredViewAsType(source, R.id.group_count_down_tv, "field 'groupCountDownTv'", TextView.class);
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
    target.cancelRemarkTv = Utils.findRequiredViewAsType(source, R.id.cancel_remark_tv, "field 'cancelRemarkTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // The lookup and the cast are done in two steps because the same view also needs a click
    // listener attached below.
    view = Utils.findRequiredView(source, R.id.modify_time_tv, "field 'modifyTimeTv' and method 'onViewClicked'");
    target.modifyTimeTv = Utils.castView(view, R.id.modify_time_tv, "field 'modifyTimeTv'", TextView.class);
    view7f0909b4 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.deliverTipTv = Utils.findRequiredViewAsType(source, R.id.deliver_tip_tv, "field 'deliverTipTv'", TextView.class);
    target.scanSummaryTv = Utils.findRequiredViewAsType(source, R.id.scan_summary_tv, "field 'scanSummaryTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.tableTv = Utils.findRequiredViewAsType(source, R.id.table_tv, "field 'tableTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_rl, "field 'headRl' and method 'onViewClicked'");
    target.headRl = Utils.castView(view, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    view7f09057d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderHeadView target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of working
    // on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explainNoticeTv = null;
    target.excessNoticeTv = null;
    target.clearanceNoticeTv = null;
    target.statusTv = null;
    target.groupCountDownTv = null;
    target.countDownTv = null;
    target.cancelRemarkTv = null;
    target.timeTv = null;
    target.modifyTimeTv = null;
    target.deliverTipTv = null;
    target.scanSummaryTv = null;
    target.arrowIv = null;
    target.tableTv = null;
    target.headRl = null;

    // Removing the listeners stops the views from holding a reference to the target through the
    // anonymous click handlers.
    view7f0909b4.setOnClickListener(null);
    view7f0909b4 = null;
    view7f09057d.setOnClickListener(null);
    view7f09057d = null;
  }
}
