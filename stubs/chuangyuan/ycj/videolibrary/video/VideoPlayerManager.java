// Stand-in for the ycj video library's VideoPlayerManager: its Builder collects the view, source,
// URI and start position of an ExoUserPlayer.
package chuangyuan.ycj.videolibrary.video;

import chuangyuan.ycj.videolibrary.whole.WholeMediaSource;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class VideoPlayerManager {

    public static class Builder {

        private final int type;
        private final VideoPlayerView view;
        private WholeMediaSource dataSource;
        private String playUri;
        private long position;

        /** type: the library's player kind (1 = a plain video player). */
        public Builder(int type, VideoPlayerView view) {
            this.type = type;
            this.view = view;
        }

        public Builder setDataSource(WholeMediaSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder setPlayUri(String uri) {
            this.playUri = uri;
            return this;
        }

        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }

        public ExoUserPlayer create() {
            return new ExoUserPlayer(view, dataSource, playUri, position);
        }
    }
}
