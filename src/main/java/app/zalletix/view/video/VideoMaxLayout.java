/*
 * Hosts a full-screen video player UI: a container for the player view, a media controller, cover
 * image, loading spinner, back button and a tappable error text, all inflated into this layout.
 * onLandscapeChanged adopts a player view supplied from outside, places it in the container and
 * attaches the controller, overlays and player listeners. The play, pause, stop and restart
 * methods all use that view, so onLandscapeChanged must be called first. Player callbacks and
 * button taps feed changeUiStatus, which switches the overlays between loading, playing, stopped
 * and error states.
 */
package app.zalletix.view.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.R;

import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

public class VideoMaxLayout extends FrameLayout implements FragmentLifecycle {
    private View mVideoMaxLayout;
    private LayoutInflater inflater;
    private PLVideoTextureView mPLVideoTextureView;
    private MediaController mLandscapeMC;
    private ImageButton mFullBtn;
    private FrameLayout mFullScreenGroup;
    private ImageView mCoverImage;
    private ImageButton mCoverStopPlay;
    private ProgressBar mLoadingView;
    private ImageButton mBackBtn;
    private TextView mIoErrorTv;
    /**
     * Must be an Activity: the back and full-screen buttons cast it to call onBackPressed.
     */
    private Context mContext;
    private String mCoverViewUrl;
    private String mVideoPath;

    public VideoMaxLayout(Context context) {
        super(context);
        initView(context);
    }

    public VideoMaxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoMaxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated views to this layout and returns this layout
        // itself, so the lookups below search its children.
        mVideoMaxLayout = inflater.inflate(R.layout.video_max_layout, this);
        mFullScreenGroup = mVideoMaxLayout.findViewById(R.id.full_screen_group);
        mLandscapeMC = mVideoMaxLayout.findViewById(R.id.media_controller);
        // The full-screen button sits inside the media controller's own views, so it is found
        // there rather than in the outer layout.
        mFullBtn = mLandscapeMC.findViewById(R.id.full_screen_image);
        mCoverImage = mVideoMaxLayout.findViewById(R.id.cover_image);
        mCoverStopPlay = mVideoMaxLayout.findViewById(R.id.cover_stop_play);
        mLoadingView = mVideoMaxLayout.findViewById(R.id.loading_view);
        mBackBtn = mVideoMaxLayout.findViewById(R.id.back_image_btn);
        mIoErrorTv = mVideoMaxLayout.findViewById(R.id.tv_io_error);
        // Overlays start hidden until the first changeUiStatus call.
        mLoadingView.setVisibility(View.GONE);
        mCoverImage.setVisibility(View.GONE);
        mCoverStopPlay.setVisibility(View.GONE);
        mBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).onBackPressed();
            }
        });

        // In full screen the full-screen toggle acts as a back press, which in VideoMaxActivity
        // hands the player back and closes the screen.
        mFullBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).onBackPressed();
            }
        });

        // The cover's play button and the error text both reload from scratch through playVideo.
        mCoverStopPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo();
            }
        });

        mIoErrorTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo();
            }
        });
    }

    private void stopCurVideoView() {
        // Rotation and mirroring are reset before stopping, so a later start begins with the
        // default transform.
        resetConfig();
        mPLVideoTextureView.stopPlayback();
        changeUiStatus(3);
    }

    private void resetConfig() {
        mPLVideoTextureView.setRotation(0.0F);
        mPLVideoTextureView.setMirror(false);
    }

    private void startCurVideoView() {
        // The path is set again here, so each start reloads from mVideoPath rather than resuming.
        mPLVideoTextureView.setVideoPath(mVideoPath);
        mPLVideoTextureView.start();
        changeUiStatus(0);
    }

    public void restartCurVideoView() {
        // Resumes without setting a path, continuing the current source, and goes straight to the
        // playing overlays.
        mPLVideoTextureView.start();
        changeUiStatus(1);
    }

    private void pauseCurVideoView() {
        mPLVideoTextureView.pause();
        changeUiStatus(1);
    }

    private void setPlayDisplayMode(int mode) {
        mPLVideoTextureView.setDisplayAspectRatio(mode);
    }

    @Override
    public void onActivityPause() {
        pauseCurVideoView();
    }

    /**
     * Resume, back and fragment callbacks need no action in this layout.
     */
    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityDestroy() {
        stopCurVideoView();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    // 0: loading, 1: playing, 3: stopped, 4: IO error
    public void changeUiStatus(int code) {
        switch (code) {
            case 0:
                mCoverImage.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.VISIBLE);
                mCoverStopPlay.setVisibility(View.GONE);
                mIoErrorTv.setVisibility(View.GONE);
                break;
            case 1:
                mCoverImage.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.GONE);
                mCoverStopPlay.setVisibility(View.GONE);
                mIoErrorTv.setVisibility(View.GONE);
                break;
            case 3:
                mLoadingView.setVisibility(View.GONE);
                mCoverImage.setVisibility(View.VISIBLE);
                mCoverStopPlay.setVisibility(View.VISIBLE);
                mIoErrorTv.setVisibility(View.GONE);
                break;
            case 4:
                mLoadingView.setVisibility(View.GONE);
                mCoverImage.setVisibility(View.VISIBLE);
                mCoverStopPlay.setVisibility(View.GONE);
                mIoErrorTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            // Info value 3 switches to the playing overlays and 8088 stops playback back to the
            // cover; any other value is ignored.
            switch (what) {
                case 3:
                    changeUiStatus(1);
                    break;
                case 8088:
                    stopCurVideoView();
                    break;
            }
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            // With looping turned off in onLandscapeChanged, reaching the end stops playback and
            // shows the cover with its play button for a replay.
            stopCurVideoView();
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            // Only code -3 changes the UI, showing the retry text and returning false; every other
            // code returns true and leaves the overlays unchanged.
            switch (errorCode) {
                case -3:
                    changeUiStatus(4);
                    return false;
            }
            return true;
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
        }
    };

    public void onLandscapeChanged(PLVideoTextureView videoView, String videoPath, String coverViewUrl) {
        mPLVideoTextureView = videoView;
        mVideoPath = videoPath;
        mCoverViewUrl = coverViewUrl;
        WelreVioImageLoader.getInstance().loadImage(mCoverViewUrl, R.drawable.list_loading_goods2, mCoverImage);
        mPLVideoTextureView.setDisplayAspectRatio(2);
        // The container is emptied first so it holds only this player view, and the view must have
        // no other parent by now, since addView rejects a child that already has one.
        mFullScreenGroup.removeAllViews();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        mFullScreenGroup.addView(mPLVideoTextureView, lp);
        // Attaching controller, cover, buffering indicator and listeners here routes every later
        // callback from this player to this layout's overlays.
        mPLVideoTextureView.setMediaController(mLandscapeMC);
        mLandscapeMC.setAnchorView(mPLVideoTextureView);
        mPLVideoTextureView.setLooping(false);
        mPLVideoTextureView.setCoverView(mCoverImage);
        mPLVideoTextureView.setBufferingIndicator(mLoadingView);
        mPLVideoTextureView.setOnInfoListener(mOnInfoListener);
        mPLVideoTextureView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mPLVideoTextureView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mPLVideoTextureView.setOnCompletionListener(mOnCompletionListener);
        mPLVideoTextureView.setOnErrorListener(mOnErrorListener);
        // A player already paused resumes right away; other states are left for the caller to
        // start.
        if (mPLVideoTextureView.getPlayerState() == PlayerState.PAUSED) {
            restartCurVideoView();
        }
    }

    public void removeVideoView() {
        // Emptying the container detaches the player view so another parent can take it.
        mFullScreenGroup.removeAllViews();
    }

    public void changeVoice() {
        mLandscapeMC.changeVoice();
    }

    void playVideo() {
        // Stopping first resets the transform and shows the stopped state, so the following start
        // loads mVideoPath anew; this is the retry path for the error text and the cover button.
        stopCurVideoView();
        startCurVideoView();
    }
}
