/*
 * Connects each annotated view field of a VideoViewHolder to the view with the matching id inside
 * the source view, and clears all nine fields on unbind. The lookups run in the constructor, so
 * the holder's fields are usable as soon as this object exists. unbind may be called only once.
 * After it runs, the holder's null checks on mVlMain make pause, start and voice calls do nothing.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.video.VideoLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoViewHolder_ViewBinding implements Unbinder {
    private VideoViewHolder target;

    public VideoViewHolder_ViewBinding(VideoViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing from source or the found view is not of the
        // requested class, so the item layout must contain all nine ids.
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.module_head_rl, "field 'mRlHead'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.module_title_tv, "field 'mTvTitle'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.module_icon_iv, "field 'mIvIcon'", ImageView.class);
        // mVlMain must be a VideoLayout, since the holder calls its playback methods directly.
        target.mVlMain = Utils.findRequiredViewAsType(source, R.id.video_modular_video_layout, "field 'mVlMain'", VideoLayout.class);
        target.mIvMoreArrow = Utils.findRequiredViewAsType(source, R.id.jiantou, "field 'mIvMoreArrow'", ImageView.class);
        target.mFlVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container_fl, "field 'mFlVideoContainer'", FrameLayout.class);
        target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_io_error, "field 'mTvErrorTip'", TextView.class);
        target.mIvCoverStopAndPlay = Utils.findRequiredViewAsType(source, R.id.cover_stop_play, "field 'mIvCoverStopAndPlay'", ImageView.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'mIvCover'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoViewHolder target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the item views. Methods in the
        // holder that do not check for null would fail after this.
        target.mRlHead = null;
        target.mTvTitle = null;
        target.mIvIcon = null;
        target.mVlMain = null;
        target.mIvMoreArrow = null;
        target.mFlVideoContainer = null;
        target.mTvErrorTip = null;
        target.mIvCoverStopAndPlay = null;
        target.mIvCover = null;
    }
}
