package app.zalletix.view.collect;

import android.content.Context;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;

/**
 * Data source of the collected-video players (guide and editor): the videos are plain remote
 * files, read as they are.
 */
public class Data2Source implements DataSourceListener {

    private final Context mContext;

    public Data2Source(Context context) {
        mContext = context.getApplicationContext();
    }
}
