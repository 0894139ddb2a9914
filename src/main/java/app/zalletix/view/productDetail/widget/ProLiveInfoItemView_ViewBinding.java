/*
 * Binds the nine child views of ProLiveInfoItemView and releases them again. The two-argument
 * constructor looks up each id under source, casts the view to the field's type and assigns it
 * straight into the target's package-private field. The one-argument form uses the item view as
 * its own source, as ButterKnife.bind(this, this) does in that view. unbind nulls the same nine
 * fields and can succeed only once.
 */
package app.zalletix.view.productDetail.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProLiveInfoItemView_ViewBinding implements Unbinder {
    private ProLiveInfoItemView target;

    public ProLiveInfoItemView_ViewBinding(ProLiveInfoItemView target) {
        this(target, target);
    }

    public ProLiveInfoItemView_ViewBinding(ProLiveInfoItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or its view has another type, and
        // the quoted field name goes into that error message.
        target.livePicIv = Utils.findRequiredViewAsType(source, R.id.live_pic_iv, "field 'livePicIv'", ImageView.class);
        target.liveTitleTv = Utils.findRequiredViewAsType(source, R.id.live_title_tv, "field 'liveTitleTv'", TextView.class);
        target.twinkleView = Utils.findRequiredViewAsType(source, R.id.twinkle_view, "field 'twinkleView'", ImageView.class);
        target.liveStatusTv = Utils.findRequiredViewAsType(source, R.id.live_status_tv, "field 'liveStatusTv'", TextView.class);
        target.statusLl = Utils.findRequiredViewAsType(source, R.id.status_ll, "field 'statusLl'", LinearLayout.class);
        target.toLiveIv = Utils.findRequiredViewAsType(source, R.id.to_live_iv, "field 'toLiveIv'", ImageView.class);
        target.liveAnchorCircleLogoIv = Utils.findRequiredViewAsType(source, R.id.live_anchor_circle_logo_iv, "field 'liveAnchorCircleLogoIv'", ImageView.class);
        target.liveAnchorNameTv = Utils.findRequiredViewAsType(source, R.id.live_anchor_name_tv, "field 'liveAnchorNameTv'", TextView.class);
        target.itemLiveInfoFl = Utils.findRequiredViewAsType(source, R.id.item_live_info_fl, "field 'itemLiveInfoFl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ProLiveInfoItemView target = this.target;
        // A second unbind throws instead of passing silently; target is cleared before the fields,
        // so the guard trips on every later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops each bound view reference from the item view.
        target.livePicIv = null;
        target.liveTitleTv = null;
        target.twinkleView = null;
        target.liveStatusTv = null;
        target.statusLl = null;
        target.toLiveIv = null;
        target.liveAnchorCircleLogoIv = null;
        target.liveAnchorNameTv = null;
        target.itemLiveInfoFl = null;
    }
}
