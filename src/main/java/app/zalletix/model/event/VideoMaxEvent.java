/*
 * Holds a video view with its path, cover URL, width and height, all fixed by the constructor.
 * There are no setters, so an instance keeps these values after creation.
 */
package app.zalletix.model.event;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoMaxEvent {
    private PLVideoTextureView mPLVideoTextureView;
    private String mVideoPath;
    private String mCoverViewUrl;
    /**
     * The sizes are stored as passed, with no check for zero, so a receiver dividing one by the
     * other must guard against it.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    public VideoMaxEvent(PLVideoTextureView PLVideoTextureView, String videoPath, String coverViewUrl, int videoWidth, int videoHeight) {
        mPLVideoTextureView = PLVideoTextureView;
        mVideoPath = videoPath;
        mCoverViewUrl = coverViewUrl;
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
    }

    public PLVideoTextureView getPLVideoTextureView() {
        return mPLVideoTextureView;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public String getCoverViewUrl() {
        return mCoverViewUrl;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }
}
