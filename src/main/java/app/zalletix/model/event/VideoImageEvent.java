/*
 * Packs a video view and its playback context into one object: a type code, the
 * PLVideoTextureView, a landscape flag, a BaseModel list with a position in it, the video path, a
 * cover URL and the video size. All of it is passed to the nine-argument constructor. Only type
 * has a setter, so every other value stays as given.
 */
package app.zalletix.model.event;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.common.javabean.BaseModel;

import java.util.ArrayList;

public class VideoImageEvent {
    /**
     * This initialiser, and the one on mIsLandscapeMode, is overwritten by the only constructor.
     */
    private int mType = 0;
    private PLVideoTextureView mPLVideoTextureView;
    private boolean mIsLandscapeMode = false;
    /**
     * Stored as the caller's list reference, so the receiver sees any later changes to that list.
     */
    private ArrayList<BaseModel> mBaseModels;
    /**
     * Read together with mBaseModels. The constructor does not check it against the list size, so
     * it may be out of range or negative.
     */
    private int mPosition;
    private String mVideoPath;
    private String mCoverViewUrl;
    /**
     * The size is stored as passed, with no check for zero or negative values, so a receiver
     * computing an aspect ratio must guard against a zero height.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    public VideoImageEvent(int type, PLVideoTextureView PLVideoTextureView, boolean isLandscapeMode, ArrayList<BaseModel> baseModels, int position, String videoPath, String coverViewUrl, int videoWidth, int videoHeight) {
        mType = type;
        mPLVideoTextureView = PLVideoTextureView;
        mIsLandscapeMode = isLandscapeMode;
        mBaseModels = baseModels;
        mPosition = position;
        mVideoPath = videoPath;
        mCoverViewUrl = coverViewUrl;
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public PLVideoTextureView getPLVideoTextureView() {
        return mPLVideoTextureView;
    }

    public boolean isLandscapeMode() {
        return mIsLandscapeMode;
    }

    public ArrayList<BaseModel> getBaseModels() {
        return mBaseModels;
    }

    public int getPosition() {
        return mPosition;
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
