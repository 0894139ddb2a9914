/*
 * Connects a PaySuccessPerCardView to its layout by finding three text views and the
 * continue-shopping button by id in a source view and storing them in the target's fields. Clicks
 * on that button and on a separate card-check button both go to the target's onViewClicked. The
 * constructor does all lookups at once. unbind reverses this by clearing the fields and both
 * listeners, and it can succeed only once.
 */
package app.zalletix.view.pay.paysuccess;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaySuccessPerCardView_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, and that null is how a repeated unbind call is detected.
     */
    private PaySuccessPerCardView target;
    /**
     * The button views are held here only so unbind can detach their click listeners.
     */
    private View continueShoppingBtnView;
    private View cardCheckBtnView;

    public PaySuccessPerCardView_ViewBinding(PaySuccessPerCardView target) {
        // With no separate source, views are searched inside the target view itself.
        this(target, target);
    }

    public PaySuccessPerCardView_ViewBinding(final PaySuccessPerCardView target, View source) {
        this.target = target;

        target.tvCardPaySucceed = Utils.findRequiredViewAsType(source, R.id.tv_card_pay_succeed, "field 'tvCardPaySucceed'", TextView.class);
        target.validityDateTv = Utils.findRequiredViewAsType(source, R.id.validity_date_tv, "field 'validityDateTv'", TextView.class);
        target.promptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'promptTv'", TextView.class);
        View view;
        // findRequiredView throws if the id is absent; the description string only feeds that
        // error message.
        view = Utils.findRequiredView(source, R.id.continue_shopping_btn, "field 'continueShoppingBtn' and method 'onViewClicked'");
        target.continueShoppingBtn = Utils.castView(view, R.id.continue_shopping_btn, "field 'continueShoppingBtn'", Button.class);
        continueShoppingBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The card-check button gets a listener but no field on the target.
        view = Utils.findRequiredView(source, R.id.card_check_btn, "method 'onViewClicked'");
        cardCheckBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share one handler, which receives the clicked view and so can tell
                // them apart.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessPerCardView target = this.target;
        // A second unbind fails here instead of dereferencing the already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCardPaySucceed = null;
        target.validityDateTv = null;
        target.promptTv = null;
        target.continueShoppingBtn = null;

        continueShoppingBtnView.setOnClickListener(null);
        continueShoppingBtnView = null;
        cardCheckBtnView.setOnClickListener(null);
        cardCheckBtnView = null;
    }
}
