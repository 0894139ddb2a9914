/*
 * Binds the views of the refund-goods order details screen into fields of
 * RefundGoodsOrderDetailsActivity and sends clicks on five of them to the activity's single
 * onViewClicked method. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root the caller supplies. Every lookup is required, so a missing
 * id or a view of the wrong class throws while binding, and the description string names the field
 * in that error. unbind clears the activity's fields and detaches the listeners, and a second call
 * throws, so each binding can be undone only once.
 */
package app.zalletix.view.order.refundOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundGoodsOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private RefundGoodsOrderDetailsActivity target;

    /**
     * These five clickable views are kept here, apart from the activity's fields, so unbind can
     * still reach them to remove their listeners.
     */
    private View view7f0900a7;
    private View view7f0900ac;
    private View view7f0900c0;
    private View view7f09124f;
    private View view7f0900b5;

    public RefundGoodsOrderDetailsActivity_ViewBinding(RefundGoodsOrderDetailsActivity target) {
        // Using the decor view as the root lets the lookups find ids anywhere in the activity's
        // window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public RefundGoodsOrderDetailsActivity_ViewBinding(final RefundGoodsOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception instead of returning null, so the
        // activity can use these fields without null checks once binding succeeds.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.parentLl = Utils.findRequiredViewAsType(source, R.id.refund_goods_parent_ll, "field 'parentLl'", LinearLayout.class);
        target.expressInfoView = Utils.findRequiredViewAsType(source, R.id.express_info_v, "field 'expressInfoView'", RefundGoodsExpressView.class);
        target.returnGoodsStatusTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_status_tv, "field 'returnGoodsStatusTv'", TextView.class);
        target.backRemarkTv = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_back_remark_tv, "field 'backRemarkTv'", TextView.class);
        // The view is found and cast in two steps because the same instance must both fill the
        // field and receive a click listener; the description therefore names both the field and
        // the method.
        view = Utils.findRequiredView(source, R.id.activity_refund_goods_detail_refund_record_tv, "field 'refundRecordTv' and method 'onViewClicked'");
        target.refundRecordTv = Utils.castView(view, R.id.activity_refund_goods_detail_refund_record_tv, "field 'refundRecordTv'", TextView.class);
        view7f0900c0 = view;
        // The debouncing listener ignores a rapid second tap, so a fast double tap runs the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method with the clicked view, so onViewClicked
                // must branch on the view's id.
                target.onViewClicked(v);
            }
        });
        target.refundBorderView = Utils.findRequiredView(source, R.id.refund_record_border_view, "field 'refundBorderView'");
        view = Utils.findRequiredView(source, R.id.tv_refund_record, "field 'refunderOrderTv' and method 'onViewClicked'");
        target.refunderOrderTv = Utils.castView(view, R.id.tv_refund_record, "field 'refunderOrderTv'", TextView.class);
        view7f09124f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_refund_goods_detail_back_info_tv, "field 'backInfoTv' and method 'onViewClicked'");
        target.backInfoTv = Utils.castView(view, R.id.activity_refund_goods_detail_back_info_tv, "field 'backInfoTv'", TextView.class);
        view7f0900a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.backInfoBorderView = Utils.findRequiredView(source, R.id.back_info_border_view, "field 'backInfoBorderView'");
        target.refundBasicInfoView = Utils.findRequiredViewAsType(source, R.id.refund_basic_info_v, "field 'refundBasicInfoView'", RefundGoodsBasicInfoView.class);
        target.actionRl = Utils.findRequiredViewAsType(source, R.id.activity_refund_goods_detail_payment_rl, "field 'actionRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_refund_goods_detail_cancel_tv, "field 'cancelApplyTv' and method 'onViewClicked'");
        target.cancelApplyTv = Utils.castView(view, R.id.activity_refund_goods_detail_cancel_tv, "field 'cancelApplyTv'", TextView.class);
        view7f0900ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_refund_goods_detail_modify_tv, "field 'modifyApplyTv' and method 'onViewClicked'");
        target.modifyApplyTv = Utils.castView(view, R.id.activity_refund_goods_detail_modify_tv, "field 'modifyApplyTv'", TextView.class);
        view7f0900b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.actionBorderView = Utils.findRequiredView(source, R.id.return_goods_action_border_view, "field 'actionBorderView'");
    }

    @Override
    public void unbind() {
        // The field is copied to a local and then nulled, so a second unbind call fails the null
        // check.
        RefundGoodsOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.parentLl = null;
        target.expressInfoView = null;
        target.returnGoodsStatusTv = null;
        target.backRemarkTv = null;
        target.refundRecordTv = null;
        target.refundBorderView = null;
        target.refunderOrderTv = null;
        target.backInfoTv = null;
        target.backInfoBorderView = null;
        target.refundBasicInfoView = null;
        target.actionRl = null;
        target.cancelApplyTv = null;
        target.modifyApplyTv = null;
        target.actionBorderView = null;

        // The anonymous listeners capture the activity, so clearing them stops these views from
        // keeping a destroyed activity reachable.
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
        view7f09124f.setOnClickListener(null);
        view7f09124f = null;
        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
        view7f0900ac.setOnClickListener(null);
        view7f0900ac = null;
        view7f0900b5.setOnClickListener(null);
        view7f0900b5 = null;
    }
}
