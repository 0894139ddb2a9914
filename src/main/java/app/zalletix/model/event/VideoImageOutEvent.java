/*
 * Carries a type code fixed at construction. A video view, video path, cover URL and position are
 * set afterwards through void setters. Any of these that are not set stay null, or 0 for the
 * position.
 */
package app.zalletix.model.event;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoImageOutEvent {
    /**
     * This initialiser is overwritten by the only constructor. There is no setter, so the type
     * cannot change after creation.
     */
    private int mType = 0;
    private PLVideoTextureView mPLVideoTextureView;
    private String mVideoPath;
    private String mCoverViewUrl;
    private int mPosition;

    public VideoImageOutEvent(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public PLVideoTextureView getPLVideoTextureView() {
        return mPLVideoTextureView;
    }

    /**
     * Stores the given view reference as is; passing null clears it.
     */
    public void setPLVideoTextureView(PLVideoTextureView PLVideoTextureView) {
        mPLVideoTextureView = PLVideoTextureView;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
    }

    public String getCoverViewUrl() {
        return mCoverViewUrl;
    }

    public void setCoverViewUrl(String coverViewUrl) {
        mCoverViewUrl = coverViewUrl;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }
}
