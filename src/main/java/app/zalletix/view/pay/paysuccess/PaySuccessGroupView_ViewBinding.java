/*
 * Finds the views that PaySuccessGroupView declares, assigns them to its fields and attaches click
 * listeners that call its onViewClicked; unbind reverses all of this. Every lookup is required, so
 * the constructor must run after the layout has been inflated. The four clickable views are also
 * kept in fields of their own so that unbind can detach their listeners.
 */
package app.zalletix.view.pay.paysuccess;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can later release the view references and listeners.
 */
public class PaySuccessGroupView_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a second unbind is detected.
     */
    private PaySuccessGroupView target;

    private View view7f09022f;
    private View view7f090230;
    private View view7f090ad1;
    private View view7f091188;

    @UiThread
    public PaySuccessGroupView_ViewBinding(PaySuccessGroupView target) {
        // Uses the view itself as the root to search, which works because its layout was inflated
        // into it.
        this(target, target);
    }

    @UiThread
    public PaySuccessGroupView_ViewBinding(final PaySuccessGroupView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_excessPaymentText, "field 'tvExcessPaymentText' and method 'onViewClicked'");
        target.tvExcessPaymentText = Utils.castView(view, R.id.tv_excessPaymentText, "field 'tvExcessPaymentText'", TextView.class);
        view7f091188 = view;
        // DebouncingOnClickListener ignores clicks that come too close together. It passes the
        // clicked view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that have no click handler are looked up and cast in a single step.
        target.grouponTimeTipTv = Utils.findRequiredViewAsType(source, R.id.pay_succeed_grouponTimeTip_tv, "field 'grouponTimeTipTv'", TextView.class);
        target.tvPaySucceed = Utils.findRequiredViewAsType(source, R.id.tv_pay_succeed, "field 'tvPaySucceed'", TextView.class);
        target.groupStatusTipsTv = Utils.findRequiredViewAsType(source, R.id.pay_succeed_need_peopleNum_tv, "field 'groupStatusTipsTv'", TextView.class);
        target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.tv_orderid_pay_succeed, "field 'orderIdTv'", TextView.class);
        target.paymentTv = Utils.findRequiredViewAsType(source, R.id.tv_money_pay_succeed, "field 'paymentTv'", TextView.class);
        target.exchangePoint = Utils.findRequiredViewAsType(source, R.id.tv_points_pay_succeed, "field 'exchangePoint'", TextView.class);
        target.tvPaySucceedHint = Utils.findRequiredViewAsType(source, R.id.tv_mind2_pay_succeed, "field 'tvPaySucceedHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_invite_pay_succeed, "field 'inviteBtn' and method 'onViewClicked'");
        target.inviteBtn = Utils.castView(view, R.id.btn_invite_pay_succeed, "field 'inviteBtn'", Button.class);
        view7f090230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_shopping_pay_succeed, "field 'shoppingBtn' and method 'onViewClicked'");
        target.shoppingBtn = Utils.castView(view, R.id.btn_go_shopping_pay_succeed, "field 'shoppingBtn'", Button.class);
        view7f09022f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view has a click handler but no field, so view7f090ad1 is the only reference to it.
        view = Utils.findRequiredView(source, R.id.pay_succeed_go_detail_tv, "method 'onViewClicked'");
        view7f090ad1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySuccessGroupView target = this.target;
        // Calling unbind a second time throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the target's references to its child views.
        target.tvExcessPaymentText = null;
        target.grouponTimeTipTv = null;
        target.tvPaySucceed = null;
        target.groupStatusTipsTv = null;
        target.orderIdTv = null;
        target.paymentTv = null;
        target.exchangePoint = null;
        target.tvPaySucceedHint = null;
        target.inviteBtn = null;
        target.shoppingBtn = null;

        // Each listener holds target, so it is removed and the holder field is cleared.
        view7f091188.setOnClickListener(null);
        view7f091188 = null;
        view7f090230.setOnClickListener(null);
        view7f090230 = null;
        view7f09022f.setOnClickListener(null);
        view7f09022f = null;
        view7f090ad1.setOnClickListener(null);
        view7f090ad1 = null;
    }
}
