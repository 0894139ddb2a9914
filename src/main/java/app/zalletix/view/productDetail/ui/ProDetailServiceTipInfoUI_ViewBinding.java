/*
 * Connects ProDetailServiceTipInfoUI's text view, flow layout and explain row to their views for
 * ButterKnife, and routes taps on the explain row to target.onClick. unbind clears them and may
 * run only once.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import app.zalletix.R;
import app.zalletix.view.productList.FlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProDetailServiceTipInfoUI_ViewBinding implements Unbinder {
    private ProDetailServiceTipInfoUI target;

    private View view7f090b92;

    @UiThread
    public ProDetailServiceTipInfoUI_ViewBinding(ProDetailServiceTipInfoUI target) {
        this(target, target);
    }

    @UiThread
    public ProDetailServiceTipInfoUI_ViewBinding(final ProDetailServiceTipInfoUI target, View source) {
        this.target = target;

        View view;
        target.explainTipsTv = Utils.findRequiredViewAsType(source, R.id.explain_tips_tv, "field 'explainTipsTv'", TextView.class);
        target.promotionLabelInfoView = Utils.findRequiredViewAsType(source, R.id.promotion_label_info_view, "field 'promotionLabelInfoView'", FlowLayout.class);
        // The explain row is looked up once and used both as a field, cast to RelativeLayout, and
        // as the click source.
        view = Utils.findRequiredView(source, R.id.promotion_explain_rl, "field 'promotionExplainRl' and method 'onClick'");
        target.promotionExplainRl = Utils.castView(view, R.id.promotion_explain_rl, "field 'promotionExplainRl'", RelativeLayout.class);
        view7f090b92 = view;
        // Debounced, so repeat taps arriving before the main thread re-enables clicks are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProDetailServiceTipInfoUI target = this.target;
        // The first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.explainTipsTv = null;
        target.promotionLabelInfoView = null;
        target.promotionExplainRl = null;

        view7f090b92.setOnClickListener(null);
        view7f090b92 = null;
    }
}
