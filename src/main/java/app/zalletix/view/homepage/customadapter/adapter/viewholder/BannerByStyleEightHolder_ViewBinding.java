/*
 * Binds the three banner ImageViews of BannerByStyleEightHolder by id and clears them on unbind.
 * Unbind may run only once, because it nulls the target reference and throws on a repeat call.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BannerByStyleEightHolder_ViewBinding implements Unbinder {
    private BannerByStyleEightHolder target;


    @UiThread
    public BannerByStyleEightHolder_ViewBinding(BannerByStyleEightHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not an ImageView, so a mismatched
        // layout fails during binding rather than on first use.
        target.leftBannerView = Utils.findRequiredViewAsType(source, R.id.banner_left_big_iv, "field 'leftBannerView'", ImageView.class);
        target.rightTopBannerView = Utils.findRequiredViewAsType(source, R.id.banner_right_small_one_iv, "field 'rightTopBannerView'", ImageView.class);
        target.rightBottomBannerView = Utils.findRequiredViewAsType(source, R.id.banner_right_small_two_iv, "field 'rightBottomBannerView'", ImageView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        BannerByStyleEightHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftBannerView = null;
        target.rightTopBannerView = null;
        target.rightBottomBannerView = null;
    }

}
