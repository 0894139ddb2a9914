/*
 * Looks up the advert dialog's image and close views by id and stores them in its fields, and
 * unbind sets them back to null. The one-argument constructor searches the dialog window's decor
 * view, and the lookup throws if a required view is missing.
 */
package app.zalletix.view.customView;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class HomeAdvertDialog_ViewBinding implements Unbinder {
    private HomeAdvertDialog target;

    public HomeAdvertDialog_ViewBinding(HomeAdvertDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeAdvertDialog_ViewBinding(HomeAdvertDialog target, View source) {
        this.target = target;

        target.mAdvertBg = Utils.findRequiredViewAsType(source, R.id.iv_advert_bg, "field 'mAdvertBg'", RoundedImageView.class);
        target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeAdvertDialog target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdvertBg = null;
        target.mCloseIv = null;
    }
}
