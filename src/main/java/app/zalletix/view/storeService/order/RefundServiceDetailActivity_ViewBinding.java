/*
 * Binds the activity's views and click handlers, following ButterKnife's pattern. The constructor
 * looks up each id in source, assigns it to the matching field on target, and routes the three
 * clickable views to onViewClicked through a DebouncingOnClickListener. unbind clears those fields
 * and listeners and may run only once, because a second call finds target null and throws.
 */
package app.zalletix.view.storeService.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RefundServiceDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove the listeners that hold a reference to
   * target.
   */
  private View mOrderTvView;
  private View modifyTvView;
  private View cancelTvView;

  public RefundServiceDetailActivity_ViewBinding(RefundServiceDetailActivity target) {
    // For an activity, the window's decor view is the search root, so every view in the window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public RefundServiceDetailActivity_ViewBinding(final RefundServiceDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type. The
    // description string names the field in that error.
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundRemark = Utils.findRequiredViewAsType(source, R.id.tv_refund_remark, "field 'tvRefundRemark'", TextView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvRefundMoney'", TextView.class);
    target.mTvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    target.mBackRemarkDesTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_order_detail_remark_des_tv, "field 'mBackRemarkDesTv'", TextView.class);
    target.mBackRemarkTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_order_detail_remark_tv, "field 'mBackRemarkTv'", TextView.class);
    target.mTvRefundApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_apply_time, "field 'mTvRefundApplyTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.acitivty_refund_order_detail_order_tv, "field 'mOrderTv' and method 'onViewClicked'");
    target.mOrderTv = Utils.castView(view, R.id.acitivty_refund_order_detail_order_tv, "field 'mOrderTv'", TextView.class);
    mOrderTvView = view;
    // DebouncingOnClickListener drops a click that arrives before it is re-armed on the main
    // thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Border views are stored as plain View, so no cast is needed.
    target.mOrderBorderView = Utils.findRequiredView(source, R.id.order_border_view, "field 'mOrderBorderView'");
    target.mRefundActionBorderView = Utils.findRequiredView(source, R.id.refund_action_border_view, "field 'mRefundActionBorderView'");
    view = Utils.findRequiredView(source, R.id.activity_refund_order_detail_modify_tv, "field 'activityRefundOrderDetailModifyTv' and method 'onViewClicked'");
    target.activityRefundOrderDetailModifyTv = Utils.castView(view, R.id.activity_refund_order_detail_modify_tv, "field 'activityRefundOrderDetailModifyTv'", TextView.class);
    modifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_refund_order_detail_cancel_tv, "field 'activityRefundOrderDetailCancelTv' and method 'onViewClicked'");
    target.activityRefundOrderDetailCancelTv = Utils.castView(view, R.id.activity_refund_order_detail_cancel_tv, "field 'activityRefundOrderDetailCancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActivityRefundOrderDetailActionLl = Utils.findRequiredViewAsType(source, R.id.activity_refund_order_detail_action_ll, "field 'mActivityRefundOrderDetailActionLl'", LinearLayout.class);
    target.mServiceAfterSaleRy = Utils.findRequiredViewAsType(source, R.id.service_after_sale_ry, "field 'mServiceAfterSaleRy'", RecyclerView.class);
    target.mActivityRefundType = Utils.findRequiredViewAsType(source, R.id.activity_refund_type, "field 'mActivityRefundType'", TextView.class);
    target.mActivityRefundTypeUnderline = Utils.findRequiredView(source, R.id.activity_refund_type_underline, "field 'mActivityRefundTypeUnderline'");
    target.mServiceAfterSaleRyUnderline = Utils.findRequiredView(source, R.id.service_after_sale_ry_underline, "field 'mServiceAfterSaleRyUnderline'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RefundServiceDetailActivity target = this.target;
    // Fails fast on a second unbind instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundStatus = null;
    target.tvRefundRemark = null;
    target.mTvRefundMoney = null;
    target.mTvRefundReason = null;
    target.mBackRemarkDesTv = null;
    target.mBackRemarkTv = null;
    target.mTvRefundApplyTime = null;
    target.mOrderTv = null;
    target.mOrderBorderView = null;
    target.mRefundActionBorderView = null;
    target.activityRefundOrderDetailModifyTv = null;
    target.activityRefundOrderDetailCancelTv = null;
    target.mActivityRefundOrderDetailActionLl = null;
    target.mServiceAfterSaleRy = null;
    target.mActivityRefundType = null;
    target.mActivityRefundTypeUnderline = null;
    target.mServiceAfterSaleRyUnderline = null;
    target.mToolbar = null;

    // Removing the listeners drops the references their closures hold to the activity, and only
    // then are the stored views released.
    mOrderTvView.setOnClickListener(null);
    mOrderTvView = null;
    modifyTvView.setOnClickListener(null);
    modifyTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
