/*
 * Binds PayVipSuccessActivity's fields to the views in its layout and routes clicks on the bottom
 * button and the zone link to onViewClicked. Unbinding clears every field and both click listeners
 * so the activity's views can be released.
 */
package app.zalletix.view.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayVipSuccessActivity_ViewBinding implements Unbinder {
    private PayVipSuccessActivity target;

    private View bottomBtnLlClickView;
    private View toVipareaTvClickView;

    public PayVipSuccessActivity_ViewBinding(PayVipSuccessActivity target) {
        // Uses the window's decor view as the root to search for every bound id.
        this(target, target.getWindow().getDecorView());
    }

    public PayVipSuccessActivity_ViewBinding(final PayVipSuccessActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type makes this throw, naming the field in the
        // message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.baseLl = Utils.findRequiredViewAsType(source, R.id.base_ll, "field 'baseLl'", LinearLayout.class);
        target.validityDateTv = Utils.findRequiredViewAsType(source, R.id.validity_date_tv, "field 'validityDateTv'", TextView.class);
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
        target.giftRv = Utils.findRequiredViewAsType(source, R.id.gift_rv, "field 'giftRv'", RecyclerView.class);
        target.giftLl = Utils.findRequiredViewAsType(source, R.id.gift_ll, "field 'giftLl'", LinearLayout.class);
        target.btnTextTv = Utils.findRequiredViewAsType(source, R.id.btn_text_tv, "field 'btnTextTv'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.bottom_btn_ll, "field 'bottomBtnLl' and method 'onViewClicked'");
        target.bottomBtnLl = Utils.castView(view, R.id.bottom_btn_ll, "field 'bottomBtnLl'", LinearLayout.class);
        // Kept so unbind() can remove the listener from the same view later.
        bottomBtnLlClickView = view;
        // The debouncing listener drops clicks that come right after one already handled, and both
        // views pass through to the single onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });

        view = Utils.findRequiredView(source, R.id.to_viparea_tv, "field 'toVipareaTv' and method 'onViewClicked'");
        target.toVipareaTv = Utils.castView(view, R.id.to_viparea_tv, "field 'toVipareaTv'", TextView.class);
        toVipareaTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        PayVipSuccessActivity target = this.target;
        // A second unbind() finds target null and throws, so this must be called at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.baseLl = null;
        target.validityDateTv = null;
        target.tipsTv = null;
        target.giftRv = null;
        target.giftLl = null;
        target.btnTextTv = null;
        target.bottomBtnLl = null;
        target.toVipareaTv = null;

        // Removing the listeners stops the clicked views from holding the activity after
        // unbinding.
        bottomBtnLlClickView.setOnClickListener(null);
        bottomBtnLlClickView = null;
        toVipareaTvClickView.setOnClickListener(null);
        toVipareaTvClickView = null;
    }
}
