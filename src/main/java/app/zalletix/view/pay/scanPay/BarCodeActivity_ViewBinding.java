/*
 * Connects a BarCodeActivity to its layout by finding the barcode image and the two text views by
 * id and assigning them to the activity's fields. Clicks on the root layout are routed to the
 * activity's back method. unbind clears the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package app.zalletix.view.pay.scanPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BarCodeActivity_ViewBinding implements Unbinder {

    private BarCodeActivity target;
    private View rlytMainView;

    public BarCodeActivity_ViewBinding(BarCodeActivity target) {
        // For an activity, views are searched in the window's decor view, so the content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BarCodeActivity_ViewBinding(final BarCodeActivity target, View source) {
        this.target = target;

        target.barCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'barCodeIv'", ImageView.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeTv'", TextView.class);
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tipsTv'", TextView.class);
        View view;
        // The root layout gets only a click listener, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.rlyt_main, "method 'back'");
        rlytMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        BarCodeActivity target = this.target;
        // The null target shows that unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barCodeIv = null;
        target.codeTv = null;
        target.tipsTv = null;

        rlytMainView.setOnClickListener(null);
        rlytMainView = null;
    }
}
