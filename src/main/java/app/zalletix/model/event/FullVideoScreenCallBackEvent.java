/*
 * Passes a VideoViewHolder.FullScreenCallback reference, given at construction and replaceable
 * through the setter. The receiver gets the same callback object the sender holds, not a copy.
 */
package app.zalletix.model.event;

import app.zalletix.view.homepage.customadapter.adapter.viewholder.VideoViewHolder;

public class FullVideoScreenCallBackEvent {
    private VideoViewHolder.FullScreenCallback fullScreenCallback;

    public FullVideoScreenCallBackEvent(VideoViewHolder.FullScreenCallback fullScreenCallback) {
        this.fullScreenCallback = fullScreenCallback;
    }

    public VideoViewHolder.FullScreenCallback getFullScreenCallback() {
        return fullScreenCallback;
    }

    /**
     * Replaces the reference set by the constructor; null is stored as given.
     */
    public void setFullScreenCallback(VideoViewHolder.FullScreenCallback fullScreenCallback) {
        this.fullScreenCallback = fullScreenCallback;
    }
}
