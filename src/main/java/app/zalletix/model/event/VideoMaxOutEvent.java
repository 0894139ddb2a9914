/*
 * Wraps one PLVideoTextureView given at construction. With no setter, the reference cannot be
 * replaced afterwards.
 */
package app.zalletix.model.event;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoMaxOutEvent {
    private PLVideoTextureView mPLVideoTextureView;

    public VideoMaxOutEvent(PLVideoTextureView PLVideoTextureView) {
        mPLVideoTextureView = PLVideoTextureView;
    }

    public PLVideoTextureView getPLVideoTextureView() {
        return mPLVideoTextureView;
    }
}
