/*
 * Assigns VideoMaxActivity's three view fields by id lookup and clears them again on unbind.
 */
package app.zalletix.view.video;

import android.view.View;
import android.widget.FrameLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoMaxActivity_ViewBinding implements Unbinder {
    private VideoMaxActivity target;

    public VideoMaxActivity_ViewBinding(VideoMaxActivity target) {
        // Searches the whole window's decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    public VideoMaxActivity_ViewBinding(VideoMaxActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all three.
        target.mVideoMaxLayout = Utils.findRequiredViewAsType(source, R.id.video_max_layout, "field 'mVideoMaxLayout'", VideoMaxLayout.class);
        target.mLandscapeLayout = Utils.findRequiredViewAsType(source, R.id.landscape_layout, "field 'mLandscapeLayout'", FrameLayout.class);
        target.mFlVideoContainer = Utils.findRequiredViewAsType(source, R.id.full_screen_group, "field 'mFlVideoContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        VideoMaxActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoMaxLayout = null;
        target.mLandscapeLayout = null;
        target.mFlVideoContainer = null;
    }
}
