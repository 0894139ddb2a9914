/*
 * Pairs a VideoViewHolder with a flag telling whether the action came from a click. Both are set
 * in the constructor and can be replaced through setters.
 */
package app.zalletix.model.event;

import app.zalletix.view.homepage.customadapter.adapter.viewholder.VideoViewHolder;

public class VideoModularPlayCtrlEvent {
    private VideoViewHolder mVideoViewHolder;
    private boolean isByClick;

    public VideoModularPlayCtrlEvent(VideoViewHolder videoViewHolder, boolean isByClick) {
        mVideoViewHolder = videoViewHolder;
        this.isByClick = isByClick;
    }

    /**
     * The accessor names keep the field's m prefix (getmVideoViewHolder), while the flag's
     * accessors do not.
     */
    public VideoViewHolder getmVideoViewHolder() {
        return mVideoViewHolder;
    }

    public void setmVideoViewHolder(VideoViewHolder videoViewHolder) {
        mVideoViewHolder = videoViewHolder;
    }

    public boolean isByClick() {
        return isByClick;
    }

    public void setByClick(boolean byClick) {
        isByClick = byClick;
    }
}
