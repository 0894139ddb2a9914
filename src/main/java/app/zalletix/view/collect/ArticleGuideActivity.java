/*
 * A full-screen activity that plays one remote video and shows a frame of that video as its
 * preview image. The base class supplies the layout through setLayoutResId and then calls the
 * no-argument onCreate hook. That hook relies on videoPlayerView already being bound when it
 * builds the player. The player created in playVideo is then driven by the activity's resume,
 * pause and destroy callbacks.
 */
package app.zalletix.view.collect;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.whole.WholeMediaSource;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.gyf.barlibrary.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;

public class ArticleGuideActivity extends LdyBaseActivity {

    @BindView(R.id.videoPlayerView)
    VideoPlayerView videoPlayerView;

    /**
     * Created in onCreate. onResume, onPause and onDestroy dereference it, so they rely on
     * onCreate having run first.
     */
    private ExoUserPlayer exoPlayerManager;


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_article_guide;
    }

    @Override
    protected void onCreate() {
        ImmersionBar.with(this).init();

        playVideo();
    }

    private void playVideo() {

        //创建播放器资源
        WholeMediaSource wholeMediaSource = new WholeMediaSource(this, new Data2Source(this));
        //创建播放器
        exoPlayerManager = new VideoPlayerManager.Builder(1, videoPlayerView)
                .setDataSource(wholeMediaSource)
                .setPlayUri("http://images.media.example/d0ee7efe872e402a93bd300785f219c1")
                .setPosition(0L)
                .create();
        // The preview frame is fetched from the remote URL on a worker thread and set on the UI
        // thread once it is taken.
        new Thread() {
            @Override
            public void run() {
                // The preview may be null if extraction failed, and it is passed on to the view
                // unchanged.
                final Bitmap preview = getBitmapFormUrl("http://images.media.example/d0ee7efe872e402a93bd300785f219c1");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videoPlayerView.setPreviewImage(preview);
                    }
                });
            }
        }.start();
    }

    /**
     * 取视频第一帧作为预览图
     */
    public Bitmap getBitmapFormUrl(String url)
    {
        // Stays null unless a frame is actually obtained.
        Bitmap bitmap = null;
        // A failure from setDataSource or frame extraction, e.g. with no network, leaves no preview.
        try
        {
            MediaMetadataRetriever retriever=new MediaMetadataRetriever();
            // An empty header map means the request carries no extra headers.
            retriever.setDataSource(url,new HashMap<String, String>());
            bitmap = retriever.getFrameAtTime();
            try {
                retriever.release();
            } catch (IOException ignored) {
                // Only the native retriever is freed here; the frame is already taken.
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is resumed after the base class, and is paused after it in onPause.
        exoPlayerManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        exoPlayerManager.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears the activity down.
        exoPlayerManager.onDestroy();
        super.onDestroy();
    }

}
