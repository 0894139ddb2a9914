// Stand-in for PLDroid Player's PLVideoTextureView: a FrameLayout (so layouts can hold it) that
// keeps the video path, options, listeners and a play state (playing, paused, stopped); with no
// decoder or stream behind it, it shows its cover view, plays nothing and sends no player events.
// A touch shows or hides the attached media controller.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;

/**
 * Play state moves only through these calls, and no listener set here is ever called. setVideoPath
 * puts the view in PREPARING, start() then sets PLAYING, and stopPlayback clears the path.
 */
public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {

    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private String videoPath;
    private AVOptions options;
    private PlayerState state = PlayerState.IDLE;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private boolean mirror;
    private int displayAspectRatio = ASPECT_RATIO_FIT_PARENT;
    private IMediaController mediaController;
    private View coverView;
    private View bufferingIndicator;
    private PLOnPreparedListener onPreparedListener;
    private PLOnInfoListener onInfoListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLOnErrorListener onErrorListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setVideoPath(String path) {
        this.videoPath = path;
        this.state = PlayerState.PREPARING;
    }

    @Override
    public void start() {
        // Only a path is needed to reach PLAYING, with no prepare step. After stopPlayback,
        // start() does nothing until setVideoPath is called again.
        if (videoPath != null) {
            state = PlayerState.PLAYING;
        }
    }

    @Override
    public void pause() {
        if (state == PlayerState.PLAYING) {
            state = PlayerState.PAUSED;
        }
    }

    public void stopPlayback() {
        state = PlayerState.IDLE;
        videoPath = null;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    @Override
    public boolean isPlaying() {
        return state == PlayerState.PLAYING;
    }

    @Override
    public void seekTo(long pos) {
    }

    @Override
    public long getCurrentPosition() {
        // The position, duration and buffer percentage here are fixed at 0, and seekTo does
        // nothing, unlike the real view, which reports and seeks within the loaded stream.
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    /** Each channel from 0 (mute) to 1. */
    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setDisplayAspectRatio(int ratio) {
        this.displayAspectRatio = ratio;
    }

    public void setWakeMode(Context context, int mode) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        setKeepScreenOn(screenOn);
    }

    /** The controller gets this view as its player and anchor. */
    public void setMediaController(IMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(true);
        }
    }

    /** Shown over the video until it renders; here it stays. */
    public void setCoverView(View view) {
        coverView = view;
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }

    /** Shown while the stream buffers; nothing buffers here, so it is hidden. */
    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        // With a controller attached, the touch is always reported as handled, so the view keeps
        // getting the rest of the gesture.
        return super.onTouchEvent(event) || mediaController != null;
    }
}
