/*
 * Binds PaySuccessOpenShopView's four fields to views under a source view and sets click listeners
 * on its two links that call onViewClicked. unbind clears the fields and removes the listeners.
 */
package app.zalletix.view.pay.paysuccess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaySuccessOpenShopView_ViewBinding implements Unbinder {
    private PaySuccessOpenShopView target;

    /**
     * Kept only so unbind can remove the listeners set on these two views.
     */
    private View view7f090501;
    private View view7f090aa7;

    @UiThread
    public PaySuccessOpenShopView_ViewBinding(PaySuccessOpenShopView target) {
        // The view searches its own children, since its layout was inflated into it.
        this(target, target);
    }

    @UiThread
    public PaySuccessOpenShopView_ViewBinding(final PaySuccessOpenShopView target, View source) {
        this.target = target;

        View view;
        target.congratulationsTv = Utils.findRequiredViewAsType(source, R.id.congratulations_tv, "field 'congratulationsTv'", TextView.class);
        target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
        // A required lookup: a missing id throws, and this description appears in the message.
        view = Utils.findRequiredView(source, R.id.go_homepage_tv, "field 'goHomepageTv' and method 'onViewClicked'");
        target.goHomepageTv = Utils.castView(view, R.id.go_homepage_tv, "field 'goHomepageTv'", TextView.class);
        view7f090501 = view;
        // The listener ignores rapid repeat clicks and passes the clicked view on, so
        // onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_notice_tv, "field 'orderNoticeTv' and method 'onViewClicked'");
        target.orderNoticeTv = Utils.castView(view, R.id.order_notice_tv, "field 'orderNoticeTv'", TextView.class);
        view7f090aa7 = view;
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
        PaySuccessOpenShopView target = this.target;
        // Unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.congratulationsTv = null;
        target.bgIv = null;
        target.goHomepageTv = null;
        target.orderNoticeTv = null;

        // The listeners hold target, so they are removed along with the field references.
        view7f090501.setOnClickListener(null);
        view7f090501 = null;
        view7f090aa7.setOnClickListener(null);
        view7f090aa7 = null;
    }
}
