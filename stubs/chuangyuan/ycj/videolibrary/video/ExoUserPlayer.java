// Stand-in for the ycj video library's ExoUserPlayer: the player a VideoPlayerManager.Builder
// creates. It keeps what to play and where to start; with no ExoPlayer behind it, its lifecycle
// calls play nothing.
package chuangyuan.ycj.videolibrary.video;

import android.content.res.Configuration;

import chuangyuan.ycj.videolibrary.whole.WholeMediaSource;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class ExoUserPlayer {

    private final VideoPlayerView playerView;
    private final WholeMediaSource mediaSource;
    private final String playUri;
    private long position;
    private boolean released;

    ExoUserPlayer(VideoPlayerView playerView, WholeMediaSource mediaSource, String playUri, long position) {
        this.playerView = playerView;
        this.mediaSource = mediaSource;
        this.playUri = playUri;
        this.position = position;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        released = true;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
