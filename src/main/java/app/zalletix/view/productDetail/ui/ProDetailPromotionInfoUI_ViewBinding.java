/*
 * Connects ProDetailPromotionInfoUI to its layout for ButterKnife. The constructor looks up each
 * required view by id, stores it in the target's fields and routes taps on the main promotion row
 * to target.onClick. unbind reverses this and may run only once.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.productList.FlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProDetailPromotionInfoUI_ViewBinding implements Unbinder {
    private ProDetailPromotionInfoUI target;

    /**
     * Kept so unbind can remove the click listener that was set on this view.
     */
    private View view7f090b95;

    @UiThread
    public ProDetailPromotionInfoUI_ViewBinding(ProDetailPromotionInfoUI target) {
        this(target, target);
    }

    @UiThread
    public ProDetailPromotionInfoUI_ViewBinding(final ProDetailPromotionInfoUI target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in its message.
        target.proInfoTv = Utils.findRequiredViewAsType(source, R.id.pro_info_tv, "field 'proInfoTv'", TextView.class);
        target.proInfoIv = Utils.findRequiredViewAsType(source, R.id.pro_info_iv, "field 'proInfoIv'", ImageView.class);
        target.rcvPromotion = Utils.findRequiredViewAsType(source, R.id.rcv_promotion, "field 'rcvPromotion'", RecyclerView.class);
        target.flPromotionLabel = Utils.findRequiredViewAsType(source, R.id.fl_promotion_label, "field 'flPromotionLabel'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.promotion_label_main_rl, "method 'onClick'");
        view7f090b95 = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the main thread
        // re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProDetailPromotionInfoUI target = this.target;
        // The first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.proInfoTv = null;
        target.proInfoIv = null;
        target.rcvPromotion = null;
        target.flPromotionLabel = null;

        view7f090b95.setOnClickListener(null);
        view7f090b95 = null;
    }
}
