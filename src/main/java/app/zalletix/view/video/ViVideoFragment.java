/*
 * Hosts a single video in a VideoLayout. Callers set the path, cover URL, current player view,
 * size and full-screen listener through setters, and lazyLoadData passes them all to the layout in
 * one builder chain. Back-press and activity pause and resume events are forwarded to the layout,
 * and onDestroyView releases it.
 */
package app.zalletix.view.video;

import android.view.View;

import app.zalletix.R;
import app.zalletix.base.LdyBaseFragment;

import butterknife.BindView;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * onFragmentPause, onFragmentResume and onActivityDestroy do nothing here; pause, resume and
 * teardown go through onActivityPause, onActivityResume and onDestroyView.
 */
public class ViVideoFragment extends LdyBaseFragment implements FragmentLifecycle {

    public static ViVideoFragment newInstance() {
        return new ViVideoFragment();
    }

    /**
     * Player view supplied from outside; when it is non-null, the layout shows its cover stop-play
     * control.
     */
    private PLVideoTextureView mCurVideoView;
    /**
     * A zero in either dimension leaves the layout at its own size.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private OnFullScreenListener mOnFullScreenListener;
    private String mVideoPath;
    private String mCoverViewUrl;
    @BindView(R.id.video_layout)
    VideoLayout mVideoLayout;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_vi_video;
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    public void onDestroyView() {
        // Called before super, so the layout is torn down while this fragment's view still exists.
        mVideoLayout.onActivityDestroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityDestroy() {
    }

    @Override
    protected void lazyLoadData() {
        // Posted so the chain runs on a later main-thread pass, once the view is attached; the
        // fields are read when that pass runs.
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                // With looping off and the completion listener stopping the view, playback ends
                // after one play-through. A custom size is used only when width and height are
                // both non-zero, so 1280 by 0 keeps the layout's own size.
                mVideoLayout.setVideoPath(mVideoPath)
                        .setCoverViewUrl(mCoverViewUrl)
                        .setCurVideoView(mCurVideoView)
                        .setSetLooping(false)
                        .setFullScreenListener(mOnFullScreenListener)
                        .setCoverStopPlayOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stopping and then starting restarts playback from the cover
                                // control.
                                mVideoLayout.stopCurVideoView();
                                mVideoLayout.startCurVideoView();
                            }
                        })
                        .setPLOnCompletionListener(new PLOnCompletionListener() {
                            @Override
                            public void onCompletion() {
                                //视频播放完成主动隐藏视频播放控件
                                mVideoLayout.stopCurVideoView();
                            }
                        })
                        .setChangeLayoutParams(mVideoWidth !=0 && mVideoHeight !=0, mVideoWidth, mVideoHeight)
                        .showCoverStopPlay(mCurVideoView !=null)
                        .onViewCreated();
            }
        });
    }

    @Override
    public void onBackPressed() {
        mVideoLayout.onBackPressed();
    }

    @Override
    public void onActivityPause() {
        mVideoLayout.onActivityPause();
    }

    @Override
    public void onActivityResume() {
        mVideoLayout.onActivityResume();
    }

    /**
     * The null check covers calls made before the view is bound or after it is unbound.
     */
    public void onPortraitChanged(PLVideoTextureView videoView) {
        if (mVideoLayout != null) {
            mVideoLayout.onPortraitChanged(videoView);
        }
    }

    public PLVideoTextureView getPLVideoTextureView() {
        return mVideoLayout.getPLVideoTextureView();
    }

    public void removeVideoView() {
        if (mVideoLayout != null) {
            mVideoLayout.removeVideoView();
        }
    }

    @Override
    public void onFragmentPause() {
    }
    public void changeVoice(){
        if (mVideoLayout != null){
            mVideoLayout.changeVoice();
        }
    }

    @Override
    public void onFragmentResume() {

    }

    /**
     * These setters only take effect if they are called before lazyLoadData's posted chain runs.
     */
    public void setFullScreenListener(OnFullScreenListener onFullScreenListener) {
        this.mOnFullScreenListener = onFullScreenListener;
    }

    public void setCurVideoView(PLVideoTextureView curVideoView) {
        this.mCurVideoView = curVideoView;
    }

    public void setVideoPath(String videoPath) {
        this.mVideoPath = videoPath;
    }

    public void setCoverViewUrl(String coverViewUrl) {
        this.mCoverViewUrl = coverViewUrl;
    }
    public void setSize(int videoWidth,int videoHeight){
        this.mVideoWidth = videoWidth;
        this.mVideoHeight = videoHeight;
    }

}
