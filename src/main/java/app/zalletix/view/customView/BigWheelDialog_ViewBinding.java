/*
 * Fills the two image fields of a BigWheelDialog by looking up each view by ID under a root view
 * and casting it. unbind clears those fields and may be called only once. Clicks are not wired
 * here, because the dialog registers its own listeners in setListener.
 */
package app.zalletix.view.customView;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BigWheelDialog_ViewBinding implements Unbinder {
    private BigWheelDialog target;

    @UiThread
    public BigWheelDialog_ViewBinding(BigWheelDialog target) {
        // The dialog's window decor view serves as the lookup root, so the content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BigWheelDialog_ViewBinding(BigWheelDialog target, View source) {
        this.target = target;

        // Both lookups throw if the ID is missing from the layout or the view is not an ImageView.
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
        target.luckDrawBtn = Utils.findRequiredViewAsType(source, R.id.luck_draw_btn, "field 'luckDrawBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        BigWheelDialog target = this.target;
        // A second unbind call throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeIv = null;
        target.luckDrawBtn = null;
    }
}
