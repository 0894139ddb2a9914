/*
 * Wraps a PLVideoTextureView with a cover image, loading spinner, media controller, no-Wi-Fi
 * overlay and error text, and switches their visibility as playback starts, pauses, stops, fails
 * or reports info. Callers configure it through the chained setters and then call onViewCreated,
 * which loads the cover, sets player options and wires listeners. The setters must run first
 * because onViewCreated reads their fields once. startCurVideoView checks connectivity and the
 * VideoHelper skip flag before startPLVideo sets the path and starts; otherwise the overlay waits
 * for its continue button. onPortraitChanged can swap in an outside texture view, which then
 * receives all later calls.
 */
package app.zalletix.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.utils.VideoHelper;

import com.blankj.utilcode.util.NetworkUtils;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dalrovex.pldroidplayer.AVOptionsUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.log.U1CityLog;

/**
 * Implements FragmentLifecycle so an owning screen can forward its lifecycle events to the player.
 */
public class VideoLayout extends FrameLayout implements FragmentLifecycle {

    private String mVideoPath;
    private int mVideoWidth;
    private int mVideoHeight;
    private boolean mSetLooping = false;
    /**
     * When true, onViewCreated passes mVideoWidth and mVideoHeight to reSize, but only on the
     * branch that adopts mCurVideoView.
     */
    private boolean mChangeLayoutParams = false;
    private LayoutInflater inflater;
    private View mVideoLayout;
    /**
     * The player every control method works on; it starts as the view inflated from video_layout
     * and is replaced by onPortraitChanged.
     */
    private PLVideoTextureView mPLVideoTextureView;
    private FrameLayout mVideoTextureGroup;
    private ProgressBar mLoadingView;
    private ImageView mCoverImage;
    private ImageButton mFullBtn;
    private ImageButton mCoverStopPlay;

    /**
     * Read in onViewCreated and stopCurVideoView to decide whether the stop-play button shows on
     * the cover; pauseCurVideoView shows it regardless.
     */
    private boolean mShowCoverStopPlay = false;

    private OnFullScreenListener mFullScreenListener;
    private View.OnClickListener mCoverStopPlayClickListener;

    // 网络提醒
    private RelativeLayout mNotWifiRlyt;
    /**
     * Its click starts playback even without Wi-Fi; it is the way forward when the overlay is
     * shown because VideoHelper says the network check may not be skipped.
     */
    private LinearLayout mContinueLlyt;

    private TextView mIoErrorTv;
    private MediaController mPortraitMC;

    private String mCoverViewUrl;

    private OnDoubleClickListener mOnDoubleClickListener;
    /**
     * Time in milliseconds of the last controller show during playback or the last normal-speed
     * click; it is 0 after a double click, so the next click cannot pair with the old one.
     */
    private long firstVideoClickTime;
    private Context mContext;
    /**
     * Optional player created elsewhere; when set before onViewCreated it replaces the inflated
     * one.
     */
    private PLVideoTextureView mCurVideoView;
    private PLOnCompletionListener mPLOnCompletionListener;
    private OnCoverImageClickListener mOnCoverImageClickListener;


    public VideoLayout(Context context) {
        super(context);
        initView(context);
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Like the other setters, this only stores the value and returns this for chaining; nothing
     * takes effect until onViewCreated reads it.
     */
    public VideoLayout setFullScreenListener(OnFullScreenListener mFullScreenListener) {
        this.mFullScreenListener = mFullScreenListener;
        return this;
    }

    /**
     * Attached to the stop-play button in onViewCreated only if non-null, so a null leaves the
     * button without a click handler.
     */
    public VideoLayout setCoverStopPlayOnClickListener(View.OnClickListener coverStopPlayClickListener) {
        this.mCoverStopPlayClickListener = coverStopPlayClickListener;
        return this;
    }

    /**
     * Set on the player after onPortraitChanged inside onViewCreated, so a non-null listener here
     * overrides the internal one that restarts playback on completion.
     */
    public VideoLayout setPLOnCompletionListener(PLOnCompletionListener PLOnCompletionListener) {
        this.mPLOnCompletionListener = PLOnCompletionListener;
        return this;
    }

    public VideoLayout setOnDoubleClickListener(OnDoubleClickListener OnDoubleClickListener) {
        this.mOnDoubleClickListener = OnDoubleClickListener;
        return this;
    }
    public VideoLayout setOnCoverImageClickListener(OnCoverImageClickListener onCoverImageClickListener) {
        this.mOnCoverImageClickListener = onCoverImageClickListener;
        return this;
    }

    /**
     * Width and height are the video's own size, later passed to reSize, which divides by both, so
     * neither may be zero when isChange is true.
     */
    public VideoLayout setChangeLayoutParams(boolean isChange,int width,int height) {
        this.mChangeLayoutParams = isChange;
        this.mVideoWidth = width;
        this.mVideoHeight = height;
        return this;
    }





    /**
     * A null or empty path makes startCurVideoView return without doing anything.
     */
    public VideoLayout setVideoPath(String path) {
        this.mVideoPath = path;
        return this;
    }

    public VideoLayout setCoverViewUrl(String coverViewUrl) {
        this.mCoverViewUrl = coverViewUrl;
        return this;
    }

    public VideoLayout showCoverStopPlay(boolean isShow) {
        this.mShowCoverStopPlay = isShow;
        return this;
    }

    public VideoLayout setSetLooping(boolean mSetLooping) {
        this.mSetLooping = mSetLooping;
        return this;
    }

    public VideoLayout setCurVideoView(PLVideoTextureView curVideoView) {
        this.mCurVideoView = curVideoView;
        return this;
    }

    /**
     * Delegates to the current player, so after onPortraitChanged it reports the adopted view's
     * state.
     */
    public PlayerState getPlayerState(){
        return mPLVideoTextureView.getPlayerState();
    }

    public ImageView getCoverImage() {
        return mCoverImage;
    }


    /**
     * Inflating with this as root attaches the layout directly into this FrameLayout, so
     * mVideoLayout is this view and the lookups search its new children; the full-screen button is
     * looked up inside the media controller rather than the root.
     */
    private void initView(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mVideoLayout = inflater.inflate(R.layout.video_layout, this);


        mVideoTextureGroup = mVideoLayout.findViewById(R.id.video_texture_group);

        mPLVideoTextureView = mVideoTextureGroup.findViewById(R.id.video_texture_view);
        mCoverImage = mVideoLayout.findViewById(R.id.cover_image);
        mLoadingView = mVideoLayout.findViewById(R.id.loading_view);

        mPortraitMC = mVideoLayout.findViewById(R.id.media_controller);

        mFullBtn = mPortraitMC.findViewById(R.id.full_screen_image);

        mNotWifiRlyt = mVideoLayout.findViewById(R.id.rlyt_not_wifi);
        mContinueLlyt = mVideoLayout.findViewById(R.id.llyt_continue);

        mIoErrorTv = mVideoLayout.findViewById(R.id.tv_io_error);

        mCoverStopPlay = mVideoLayout.findViewById(R.id.cover_stop_play);
    }

    public void onViewCreated() {
        // mCoverViewUrl must be set before this call because it is read only here.
        WelreVioImageLoader.getInstance().loadImage(mCoverViewUrl, R.drawable.list_loading_goods2, mCoverImage);

        mCoverStopPlay.setVisibility(mShowCoverStopPlay ? VISIBLE : GONE);

        // These options go onto the inflated player only; a view adopted later through
        // mCurVideoView keeps whatever options it already had.
        AVOptionsUtils.Builder builder = new AVOptionsUtils.Builder();
        builder.setPreferFormat(2);
        // choose the native log level
        builder.setLogLevel(5);
        // set cache buffer duration
        builder.setCacheBufferDuration(30 * 1000);
        AVOptionsUtils.setAVOptions(mPLVideoTextureView, builder);

        mPLVideoTextureView.setCoverView(mCoverImage);
        mPLVideoTextureView.setBufferingIndicator(mLoadingView);
        mPLVideoTextureView.setMediaController(mPortraitMC);
        setPlayDisplayMode(2);
        // Looping is off; replay happens only where the completion listener restarts playback, and
        // onPortraitChanged is what installs that listener.
        mPLVideoTextureView.setLooping(false);
        mPLVideoTextureView.setOnInfoListener(mOnInfoListener);
        mPLVideoTextureView.setOnErrorListener(mOnErrorListener);

        mFullBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the current player and controller; without a listener the
                // button does nothing.
                if (mFullScreenListener != null) {
                    mFullScreenListener.onFullScreen(mPLVideoTextureView, mPortraitMC);
                }
            }
        });

        mContinueLlyt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback starts before VideoHelper.allowPlayInNoWifi is called, and the 4G toast
                // is only informational, so playback begins whatever network type is active.
                startPLVideo();
                if (NetworkUtils.is4G()) {
                    ToastUtil.showToast(mContext, "当前为4G流量播放");
                }
                VideoHelper.allowPlayInNoWifi();
            }
        });

        mCoverImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCoverImageClickListener != null) {
                    mOnCoverImageClickListener.onCoverImageClickListener();
                }
            }
        });



        // When adopting an outside player, the inflated child is removed first so the group holds
        // only the adopted view, and then onPortraitChanged wires it. On both branches the
        // controller starts hidden until the group is tapped.
        if (mCurVideoView != null) {
            removeVideoView();
            onPortraitChanged(mCurVideoView);
            mPortraitMC.setVisibility(GONE);
            if (mChangeLayoutParams){
                reSize(mVideoWidth,mVideoHeight);
            }
        } else {
            mPortraitMC.setVisibility(GONE);
        }

        mPortraitMC.setOnShownListener(new MediaController.OnShownListener() {
            @Override
            public void onShown() {
                // Recording the time only while playing lets a click arriving within 500 ms of the
                // controller appearing count as the second click of a double click.
                if (getPlayerState() == PlayerState.PLAYING){
                    firstVideoClickTime = System.currentTimeMillis();
                }
            }
        });

        mPortraitMC.setOnClickSpeedAdjustListener(new MediaController.OnClickSpeedAdjustListener() {
            @Override
            public void onClickNormal() {
                // two clicks within 500 ms count as a double click
                if ((System.currentTimeMillis() - firstVideoClickTime) < 500) {
                    // Example: the controller is shown at 10000 ms and a click comes at 10300 ms,
                    // giving 300 < 500, so onDoubleClick fires and the time resets to 0. A click
                    // at 10600 ms would instead become the new first click. Without a listener the
                    // time is not reset.
                    if (mOnDoubleClickListener != null) {
                        mOnDoubleClickListener.onDoubleClick();
                        firstVideoClickTime = 0;
                    }
                } else {
                    firstVideoClickTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onClickFaster() {

            }

            @Override
            public void onClickSlower() {

            }
        });

        // Registered after the adoption branch, so it lands on whichever player is current.
        mPLVideoTextureView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);

        if (mCoverStopPlayClickListener != null) {
            mCoverStopPlay.setOnClickListener(mCoverStopPlayClickListener);
        }

        // Runs after onPortraitChanged, so a caller's completion listener replaces the internal
        // restart-on-completion one.
        if (mPLOnCompletionListener != null) {
            mPLVideoTextureView.setOnCompletionListener(mPLOnCompletionListener);
        }

        // Tapping the video area shows the controller, whose onShown callback then opens the
        // double-click window.
        mVideoTextureGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPortraitMC.show();
            }
        });
    }

    /**
     * Fits a width-by-height video inside the display, keeping its ratio, by comparing cross
     * products instead of dividing first. Example: a 1080x1920 display and a 1920x1080 video give
     * width1 = 1,166,400 and height1 = 3,686,400. Since width1 is smaller, the group is 1080 wide
     * and 1,166,400 / 1920 = 607 high. Both arguments must be nonzero.
     */
    public void reSize(int width ,int height ){
        int screenWidth = DimensUtil.getDisplayWidth(mContext);
        int screenHeight = DimensUtil.getDisplayHeight(mContext);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mVideoTextureGroup.getLayoutParams();
        int width1 = screenWidth * height;
        int height1 = screenHeight * width;
        if (width1 < height1) {
            lp.width = screenWidth;
            lp.height = width1 / width;
        } else {
            lp.height = screenHeight;
            lp.width = height1 / height;
        }
        lp.gravity = Gravity.CENTER;
        mVideoTextureGroup.setLayoutParams(lp);
    }

    /**
     * Clears rotation and mirroring before stopping so the next playback starts untransformed,
     * then restores the cover and hides the spinner and the network overlay.
     */
    public void stopCurVideoView() {
        if (mPLVideoTextureView == null) {
            return;
        }
        resetConfig();
        mPLVideoTextureView.stopPlayback();
        mLoadingView.setVisibility(GONE);
        mCoverImage.setVisibility(VISIBLE);
        mCoverStopPlay.setVisibility(mShowCoverStopPlay ? VISIBLE : GONE);
        mNotWifiRlyt.setVisibility(GONE);
    }

    private void resetConfig() {
        if (mPLVideoTextureView == null) {
            return;
        }
        mPLVideoTextureView.setRotation(0);
        mPLVideoTextureView.setMirror(false);
    }

    /**
     * Has three outcomes. No path returns silently, and no connection shows the unavailable text.
     * Otherwise, either playback starts with the spinner or the overlay asks the user to continue.
     */
    public void startCurVideoView() {
        if (mVideoPath == null || "".equals(mVideoPath)) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            mIoErrorTv.setVisibility(VISIBLE);
            mIoErrorTv.setText(R.string.net_inavailable_tip);
            return;
        }
        // 判断是不是跳过网络判断对话框
        if (VideoHelper.isSkipVideoPlayNetCheckTip()) {
            startPLVideo();
            // The spinner is shown after start; the info code logged as the first rendered frame
            // later hides it.
            mLoadingView.setVisibility(VISIBLE);
        } else {
            mNotWifiRlyt.setVisibility(VISIBLE);
            // Making the overlay clickable keeps taps from reaching the views beneath it while it
            // asks for confirmation.
            mNotWifiRlyt.setClickable(true);
            mIoErrorTv.setVisibility(GONE);
        }
    }

    /**
     * Sets the path again before starting, unlike restartCurVideoView, which starts the player on
     * the source it already has.
     */
    public void startPLVideo() {
        if (mPLVideoTextureView == null) {
            return;
        }
        mPLVideoTextureView.setVideoPath(mVideoPath);
        mPLVideoTextureView.start();
        mCoverImage.setVisibility(GONE);
        mNotWifiRlyt.setVisibility(GONE);
        mIoErrorTv.setVisibility(GONE);
        mCoverStopPlay.setVisibility(GONE);
    }

    /**
     * Used on activity resume and on completion. It applies the same connectivity and skip checks
     * as startCurVideoView but neither shows the spinner nor sets the path.
     */
    public void restartCurVideoView() {
        if (mPLVideoTextureView == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            mIoErrorTv.setVisibility(VISIBLE);
            mIoErrorTv.setText(R.string.net_inavailable_tip);
            return;
        }
        if (VideoHelper.isSkipVideoPlayNetCheckTip()) {

            mPLVideoTextureView.pause();
            mPortraitMC.resetMC();
            mPLVideoTextureView.start();
            mCoverStopPlay.setVisibility(GONE);
        } else {
            mNotWifiRlyt.setVisibility(VISIBLE);
            mNotWifiRlyt.setClickable(true);
            mIoErrorTv.setVisibility(GONE);
        }


    }

    /**
     * Shows the stop-play button unconditionally, unlike stopCurVideoView, which respects
     * mShowCoverStopPlay.
     */
    public void pauseCurVideoView() {
        if (mPLVideoTextureView == null) {
            return;
        }
        mPLVideoTextureView.pause();
        mLoadingView.setVisibility(GONE);
        mCoverStopPlay.setVisibility(VISIBLE);
        mNotWifiRlyt.setVisibility(GONE);
    }

    /**
     * The mode value goes straight to the player; every caller here passes 2.
     */
    private void setPlayDisplayMode(int mode) {
        if (mPLVideoTextureView == null) {
            return;
        }
        mPLVideoTextureView.setDisplayAspectRatio(mode);
    }

    /**
     * Only two codes change the UI. Code 3, logged as the first rendered frame, hides the cover,
     * stop-play button, spinner and error text. Code 200, logged as a connection, hides the error
     * text. The rest only log.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                case 1:
                    U1CityLog.debug("what = 未知消息");
                    break;
                case 3:
                    U1CityLog.debug("what = 第一帧视频已成功渲染");

                    mCoverImage.setVisibility(GONE);
                    mCoverStopPlay.setVisibility(GONE);
                    mLoadingView.setVisibility(GONE);
                    mIoErrorTv.setVisibility(GONE);
                    break;
                case 701:
                    U1CityLog.debug("what = 开始缓冲");
                    break;
                case 702:
                    U1CityLog.debug("what = 停止缓冲");
                    break;

                case 802:
                    U1CityLog.debug("what = 硬解失败，自动切换软解");
                    break;
                case 340:
                    U1CityLog.debug("what = 读取到 metadata 信息");
                    break;
                case 200:
                    U1CityLog.debug("what = 连接成功");
                    mIoErrorTv.setVisibility(GONE);
                    break;
                case 8088:
                    U1CityLog.debug("what = loop 中的一次播放完成");
                    break;
                case 565:
                    U1CityLog.debug("what = 上一次 seekTo 操作尚未完成");
                    break;
                case 1345:
                    U1CityLog.debug("what = 离线缓存的部分播放完成");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Internal completion handler installed by onPortraitChanged. It restarts playback through
     * restartCurVideoView, which checks connectivity again, giving repeat play while looping stays
     * off.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            U1CityLog.debug("播放结束，继续播放");
            restartCurVideoView();
        }
    };

    /**
     * Returning true marks the error as handled for every code except -3; unlisted codes also
     * return true without any UI change. The other handled codes show the cover and make it
     * non-clickable, so taps on it no longer reach the cover click listener.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            switch (errorCode) {
                case -3:
                    U1CityLog.debug("errorCode = 网络异常");
                    // The network error shows the unavailable text but leaves the cover hidden.
                    mIoErrorTv.setVisibility(VISIBLE);
                    mIoErrorTv.setText(R.string.net_inavailable_tip);
                    // network errors are reported as not handled
                    return false;
                case -2003:
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtil.showToast(mContext,"播放视频失败，请尝试重新进入页面");
                    break;
                case -2:
                    U1CityLog.debug("errorCode = 播放器打开失败");
                    break;
                case -2008:
                    U1CityLog.debug("errorCode = 播放器已被销毁");
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtil.showToast(mContext,"播放视频失败，请尝试重新进入页面");
                    break;
                case -1:
                    U1CityLog.debug("errorCode = 未知错误");
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtil.showToast(mContext,"播放视频失败，请尝试重新进入页面");
                    break;
                case -4410:
                    U1CityLog.debug("errorCode = AudioTrack 初始化失败");
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtil.showToast(mContext,"初始化失败，无法播放视频");
                    break;
                case -9527:
                    U1CityLog.debug("errorCode = 需要升级");
                    mCoverImage.setVisibility(VISIBLE);
                    mCoverImage.setClickable(false);
                    ToastUtil.showToast(mContext,"需要升级，无法播放视频");
                    break;
            }
            return true;
        }
    };

    /**
     * Same fitting as reSize, but inside the player's parent, using the reported video width i and
     * height i1. Example: a 1080x1000 parent and a 640x480 video give width1 = 518,400 and height1
     * = 640,000. The player is then 1080 wide and 518,400 / 640 = 810 high, centered.
     */
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int i, int i1) {
            // The parent is cast to FrameLayout, as the texture group is. A parent not yet laid
            // out reports 0 for both sizes, which yields a 0 by 0 player.
            FrameLayout group = (FrameLayout) mPLVideoTextureView.getParent();
            int width = group.getWidth();
            int height = group.getHeight();

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mPLVideoTextureView.getLayoutParams();
            int width1 = width * i1;
            int height1 = height * i;
            if (width1 < height1) {
                lp.width = width;
                lp.height = width1 / i;
            } else {
                lp.height = height;
                lp.width = height1 / i1;
            }
            lp.gravity = Gravity.CENTER;
            mPLVideoTextureView.setLayoutParams(lp);
        }
    };

    @Override
    public void onActivityPause() {
        pauseCurVideoView();
    }


    @Override
    public void onActivityResume() {
        restartCurVideoView();
    }


    @Override
    public void onActivityDestroy() {
        stopCurVideoView();
    }


    /**
     * Adopts a player built elsewhere: it hides the cover layers, adds the player to the group
     * filling it and centered, and attaches this view's controller and listeners. The view must
     * have no parent, since addView rejects a child that already has one. If the player is idle or
     * destroyed, stopCurVideoView restores the cover UI.
     */
    public void onPortraitChanged(PLVideoTextureView videoTextureView) {
        mLoadingView.setVisibility(GONE);
        mCoverImage.setVisibility(GONE);
        mCoverStopPlay.setVisibility(GONE);
        mPLVideoTextureView = videoTextureView;
        setPlayDisplayMode(2);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        mVideoTextureGroup.addView(mPLVideoTextureView, lp);
        mPLVideoTextureView.setMediaController(mPortraitMC);
        mPortraitMC.setAnchorView(mPLVideoTextureView);
        mPLVideoTextureView.setLooping(false);
        mPLVideoTextureView.setOnInfoListener(mOnInfoListener);
        mPLVideoTextureView.setOnCompletionListener(mOnCompletionListener);
        mPLVideoTextureView.setOnErrorListener(mOnErrorListener);
        mPLVideoTextureView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        if (getPlayerState() == PlayerState.IDLE || getPlayerState() == PlayerState.DESTROYED) {
            stopCurVideoView();
        }

    }

    public PLVideoTextureView getPLVideoTextureView() {
        return mPLVideoTextureView;
    }

    public FrameLayout getVideoTextureGroup() {
        return mVideoTextureGroup;
    }


    /**
     * Empties the texture group, including the inflated player; mPLVideoTextureView still refers
     * to it until onPortraitChanged assigns another.
     */
    public void removeVideoView() {
        mVideoTextureGroup.removeAllViews();
    }



    public void changeVoice(){
        mPortraitMC.changeVoice();
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onBackPressed() {

    }
}
