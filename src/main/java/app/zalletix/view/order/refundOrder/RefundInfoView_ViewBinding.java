/*
 * Binds RefundInfoView's six text views by id and clears them again in unbind. Each lookup is
 * required, so a missing id or a non-TextView stops binding with an exception. A second unbind
 * call throws.
 */
package app.zalletix.view.order.refundOrder;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundInfoView_ViewBinding implements Unbinder {
    private RefundInfoView target;

    public RefundInfoView_ViewBinding(RefundInfoView target) {
        // The view itself serves as the search root, because its layout is inflated directly into
        // it.
        this(target, target);
    }

    public RefundInfoView_ViewBinding(RefundInfoView target, View source) {
        this.target = target;

        target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
        target.tvRefundIntegral = Utils.findRequiredViewAsType(source, R.id.tv_refund_integral, "field 'tvRefundIntegral'", TextView.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        target.backRemarkDesTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_order_detail_remark_des_tv, "field 'backRemarkDesTv'", TextView.class);
        target.backRemarkTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_order_detail_remark_tv, "field 'backRemarkTv'", TextView.class);
        target.tvRefundApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_apply_time, "field 'tvRefundApplyTime'", TextView.class);
    }

    @Override
    public void unbind() {
        RefundInfoView target = this.target;
        // Nulling the target after copying it makes any later unbind call fail this check instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRefundMoney = null;
        target.tvRefundIntegral = null;
        target.tvRefundReason = null;
        target.backRemarkDesTv = null;
        target.backRemarkTv = null;
        target.tvRefundApplyTime = null;
    }
}
