// Stand-in for PLDroid Player's PLMediaPlayer: keeps its data source, listeners and state
// (preparing, playing, paused, stopped, released); with no decoder or stream behind it, it never
// prepares, plays nothing and sends no events.
package com.pili.pldroid.player;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;

/**
 * State moves only through these calls, with no event or listener call ever sent: start() sets
 * PLAYING from any state except DESTROYED, including IDLE before any prepare.
 */
public class PLMediaPlayer {

    private final Context context;
    private AVOptions options;
    private String dataSource;
    private PlayerState state = PlayerState.IDLE;
    private PLOnPreparedListener onPreparedListener;
    private PLOnInfoListener onInfoListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLOnErrorListener onErrorListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;

    public PLMediaPlayer(Context context, AVOptions options) {
        this.context = context;
        this.options = options;
    }

    public void setDataSource(String path) throws IOException, IllegalArgumentException, IllegalStateException {
        this.dataSource = path;
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void prepareAsync() throws IllegalStateException {
        state = PlayerState.PREPARING;
    }

    public void start() {
        if (state != PlayerState.DESTROYED) {
            state = PlayerState.PLAYING;
        }
    }

    public void pause() {
        if (state == PlayerState.PLAYING) {
            state = PlayerState.PAUSED;
        }
    }

    public void stop() {
        if (state != PlayerState.DESTROYED) {
            state = PlayerState.IDLE;
        }
    }

    public void release() {
        state = PlayerState.DESTROYED;
    }

    public boolean isPlaying() {
        return state == PlayerState.PLAYING;
    }

    public void seekTo(long msec) {
    }

    /**
     * The position and duration here are fixed at 0 and seekTo does nothing, unlike the real
     * player, which reports and seeks within the loaded stream.
     */
    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public HashMap<String, String> getMetadata() {
        return new HashMap<>();
    }

    public void setWakeMode(Context context, int mode) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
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
}
