// Stand-in for the ycj video library's WholeMediaSource: the media source a VideoPlayerManager
// plays from (kept only, as there is no player behind it).
package chuangyuan.ycj.videolibrary.whole;

import android.content.Context;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;

public class WholeMediaSource {

    private final Context context;
    private final DataSourceListener listener;

    public WholeMediaSource(Context context, DataSourceListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
