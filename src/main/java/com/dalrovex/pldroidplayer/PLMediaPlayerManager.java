/*
 * Wraps a PLMediaPlayer that plays one URL on a SurfaceView, and keeps a progress bar, two time
 * labels and a set of play/pause buttons in step with it. Setup runs in order: setPlayType and
 * encodingState, then setPlayerUrl, which builds the options from them, then setDisplay, whose
 * surface callback calls prepare(). prepare() either builds a new player or reattaches the surface
 * to the existing one. A self-reposting SHOW_PROGRESS message refreshes the views until a drag
 * starts or playback completes. Errors release the player and may post a delayed reconnect on a
 * second handler. mMediaPlayer, mIsStopped, mDragging and mIsActivityPaused are shared by all
 * these paths.
 */
package com.dalrovex.pldroidplayer;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Receives every player callback, and the drag events of a bound SeekBar, so all of them read and
 * write the same fields.
 */
public class PLMediaPlayerManager implements PLOnPreparedListener, PLOnVideoSizeChangedListener,
        PLOnCompletionListener, PLOnErrorListener, PLOnInfoListener,
        PLOnBufferingUpdateListener, SeekBar.OnSeekBarChangeListener {
    // 播放类型 点播
    public static final int TYPE_VIDEO_PLAY = 0;
    // 播放类型 直播
    public static final int TYPE_LIVE_SHOW = 1;

    // 拖动seek的时候，seek过程中不立马seek，设置一个延迟的runnable
    private Runnable mLastSeekBarRunnable;
    // 视频总时长
    private long mDuration;
    // 延迟seek的runnable的时间
    private static final int SEEK_TO_POST_DELAY_MILLIS = 200;
    // 延迟更新进度条的消息id
    private static final int SHOW_PROGRESS = 1;
    // 初始化AudioManager,用来在拖动进度条时，设置禁音
    private AudioManager mAudioManager;

    private static final String TAG = PLMediaPlayerManager.class
            .getSimpleName();
    /**
     * Used to build the player and to get the audio and connectivity services.
     */
    private Context mContext;
    /**
     * Null means no player. prepare() creates one only when this is null and otherwise reuses it,
     * while release() and onClickStop() set it back to null.
     */
    private PLMediaPlayer mMediaPlayer;
    // 播放器封面
    private SurfaceView mSurfaceView;
    // 播放地址
    private String mVideoUrl;
    /**
     * setProBar sets its max to 1000, so its progress is in thousandths of the duration.
     */
    private ProgressBar mProgress;
    private TextView mEndTime, mCurrentTime;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch. While it is set, setProgress
     * returns 0 without touching the views and the SHOW_PROGRESS loop does not repost.
     */
    private boolean mDragging;
    // 是否打印日志
    private boolean mEnableLog = true;
    // 跟随拖动，快速预览
    private boolean mInstantSeeking = true;
    // 重连信息id
    private static final int MESSAGE_ID_RECONNECTING = 0x01;
    // 配置项
    private AVOptions mAVOptions;
    // 当前播放类型
    private int mPlayType = -1;
    // 保存了pause相关图标数组
    private List<ImageView> mPauseButtons = new ArrayList<>();
    // 和pause button数组对应的 播放中显示的图标
    private List<Integer> mPauseDrawables = new ArrayList<>();
    // 和pause button数组对应的 暂停时显示的图标
    private List<Integer> mPlayDrawables = new ArrayList<>();
    // 特殊状态下是否仍显示对应的pause button
    private List<Boolean> mPauseShowWhatever = new ArrayList<>();
    // 点播是否播放完成
    private boolean mIsStopped;
    // 直播监听器
    private PlayListener mPlayListener;
    // 直播应用前后台监听器
    private AppOnBackGroundListener mAppOnBackGroundListener;
    // 是否在surfaceCreated时需要prepare
    private boolean mNeedPrepare;
    // 解码方式
    private int encodingState = 0;
    // 当前Activity 是否 pause
    private boolean mIsActivityPaused;

    // 事件监听
    private SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {

        // Prepares right away unless the activity is marked paused, which only onPause does and
        // only for live shows. In that case mNeedPrepare defers the work to onResume.
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mPlayListener != null) mPlayListener.onLiveShowStart();
            printLog(android.util.Log.DEBUG, "surfaceCreated");
            if (!mIsActivityPaused) {
                mNeedPrepare = false;
                prepare();
            } else {
                mNeedPrepare = true;
            }
        }

        // Stores the size that onVideoSizeChanged scales against. Until this runs both values are
        // 0 and resizing is skipped.
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            mSurfaceWidth = width;
            mSurfaceHeight = height;
        }

        // Only detaches the display, so the player keeps its state. The next surfaceCreated calls
        // prepare(), which takes the reuse path and attaches the new holder.
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            releaseWithoutStop();
        }
    };
    // 播放器的大小
    private int mSurfaceWidth = 0, mSurfaceHeight = 0;
    /**
     * Each SHOW_PROGRESS refreshes the views and reposts itself after the delay that setProgress
     * returns, until dragging starts or playback completes. It also runs the debounced seek
     * runnables and the completion fill.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS:
                    // The result is the wait before the next refresh. For a 1,000,000 ms video it
                    // is 1000 ms.
                    long pos = setProgress();
                    if (!mDragging && !mIsStopped) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, pos);
                        updatePausePlay();
                    }
                    break;
            }
        }
    };
    // 监听应用的生命周期
    private boolean mIsAppOnForeground;
    /**
     * Only a getter and a setter touch this flag in this class.
     */
    private boolean mIsShowWindow;
    /**
     * Set by setOnSpecialState. While it is true and the player is not playing, buttons added with
     * goodsShowWhatever false are hidden.
     */
    private boolean mGoodsShow;
    /**
     * Runs on the main looper and is used in this class only for reconnect messages.
     * sendReconnectMessage clears it before posting, so at most one reconnect is pending.
     */
    protected Handler mHandlers = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_ID_RECONNECTING:
                    // 如果是直播，或已经生命周期改变则不能重新prepare
                    if (mPlayType == TYPE_LIVE_SHOW && mIsActivityPaused) {
                        printLog(android.util.Log.DEBUG, "mIsActivityPaused:" + mIsActivityPaused);
                        break;
                    }
                    // With no network the attempt is put off another 500 ms with the same error
                    // code. Retries go on until a network appears or onDestroy clears this
                    // handler.
                    if (!isNetworkAvailable(mContext)) {
                        sendReconnectMessage(msg.arg1);
                        break;
                    }

                    // onError released the old player before posting this message, so prepare()
                    // builds a fresh one from the current options.
                    prepare();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Nothing else is set up here; setPlayerUrl and setDisplay must still be called before
     * anything plays.
     */
    public PLMediaPlayerManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Releases the current player only when the URL differs, so the same URL keeps the player. It
     * then rebuilds the options, which makes setPlayType and encodingState take effect only if
     * called before this.
     */
    public void setPlayerUrl(String path) {
        boolean isSamePath = mVideoUrl != null && mVideoUrl.equals(path);
        if (!isSamePath) {
            release();
        }
        mVideoUrl = path;
        // ---初始化 配置项
        initAVOptions();
    }

    /**
     * Reads mPlayType and encodingState at call time, and mPlayType is still -1 if setPlayType
     * never ran. It also gets the AudioManager used to mute during drags, and requests audio focus
     * on every call.
     */
    private void initAVOptions() {
        // ---初始化 配置项
        mAVOptions = new AVOptions();
        // the unit of timeout is ms
        mAVOptions.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 30 * 1000);
        // 直播/点播模式、解码方式
        mAVOptions.setInteger(AVOptions.KEY_LIVE_STREAMING, mPlayType);
        mAVOptions.setInteger(AVOptions.KEY_MEDIACODEC, encodingState);
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // 在播放前请求音频焦点
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Preparation waits for surfaceCreated on this holder, which reaches prepare() through the
     * callback added here.
     */
    public void setDisplay(SurfaceView surfaceView) {
        mSurfaceView = surfaceView;
        mSurfaceView.getHolder().addCallback(mCallback);
    }

    /**
     * An existing player gets the current surface back after 500 ms and resumes. Otherwise a new
     * player is built with this object as every listener, and async preparation reports back
     * through onPrepared or onError.
     */
    private void prepare() {
        if (mMediaPlayer != null) {
            // 播放器已存在时，延迟500ms重新设置surface view并继续播放
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The player may have been released during the 500 ms wait.
                    if (mMediaPlayer == null) return;
                    mMediaPlayer.setDisplay(mSurfaceView.getHolder());
                    // 如果不是直播，则重开
                    if (mPlayType != TYPE_LIVE_SHOW)
                        mMediaPlayer.seekTo(mMediaPlayer.getCurrentPosition());
                    if (!mMediaPlayer.isPlaying())
                        mMediaPlayer.start();
                    // Uses the same callback as onPrepared to signal that playback is back.
                    if (mPlayListener != null) mPlayListener.onLiveShowComplete();
                }
            }, 500);
        } else {
            printLog(Log.DEBUG, "prepare work");
            // Exceptions here are only logged, and no reconnect is posted from this path.
            try {
                // ---初始化播放器
                mMediaPlayer = new PLMediaPlayer(mContext, mAVOptions);
                // ---设置监听器
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setOnInfoListener(this);
                mMediaPlayer.setOnCompletionListener(this);
                mMediaPlayer.setOnVideoSizeChangedListener(this);
                mMediaPlayer.setOnErrorListener(this);
                // 缓冲更新
                mMediaPlayer.setOnBufferingUpdateListener(this);
                // 设置屏幕常亮
                mMediaPlayer.setScreenOnWhilePlaying(true);
                // 唤醒CPU
                mMediaPlayer.setWakeMode(
                        mContext.getApplicationContext(),
                        PowerManager.PARTIAL_WAKE_LOCK);
                printLog(Log.ERROR, "mVideoUrl:" + mVideoUrl);
                // ---设置播放地址
                mMediaPlayer.setDataSource(mVideoUrl);
                // ---设置显示界面
                mMediaPlayer.setDisplay(mSurfaceView.getHolder());
                // ---异步准备
                mMediaPlayer.prepareAsync();
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                printLog(android.util.Log.ERROR, "UnsatisfiedLinkError", e);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                printLog(android.util.Log.ERROR, "IllegalArgumentException", e);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                printLog(android.util.Log.ERROR, "IllegalStateException", e);
            } catch (IOException e) {
                e.printStackTrace();
                printLog(android.util.Log.ERROR, "IOException", e);
            }
        }
    }

    // Implement PLMediaPlayer.OnPreparedListener 准备就绪后 开始
    @Override
    public void onPrepared(int preparedTime) {
        // Starts as soon as preparation ends and clears mIsStopped, so the progress loop can keep
        // reposting and onClickPlay resumes instead of rebuilding.
        printLog(Log.DEBUG, "onPrepared");
        mMediaPlayer.start();
        mIsStopped = false;
        if (mPlayListener != null) {
            mPlayListener.onLiveShowComplete();
        }
    }

    // Implement PLMediaPlayer.OnInfoListener 数据更新时进入
    @Override
    public void onInfo(int what, int extra) {
        // The first-frame case and the buffering-end case both restart the progress loop through
        // refreshProgress.
        switch (what) {
            case 3:
                // The first video frame received and rendered
                refreshProgress();
                break;
            // This case only logs the player's metadata.
            case 340:
                printLog(Log.DEBUG, mMediaPlayer.getMetadata().toString());
                break;
            case 702:
                // 缓冲结束
                if (mPlayListener != null) mPlayListener.onLiveShowComplete();
                refreshProgress();
                break;
            default:
                break;
        }
    }

    // Implement PLMediaPlayer.OnCompletionListener 播放完成后调用
    @Override
    public void onCompletion() {
        // mIsStopped is set last. The progress loop then stops reposting, and onClickPlay rebuilds
        // the player instead of resuming it.
        printLog(android.util.Log.DEBUG, "Play Completed !");
        if (mProgress != null) {
            // One second later the bar is set to 1000 of 1000, which is full.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgress.setProgress(1000);
                }
            }, 1000);

        }
        updatePausePlay();
        if (mPlayListener != null) mPlayListener.onVodPlayComplete();
        mIsStopped = true;
    }

    // Implement PlayerListener.OnVideoSizeChangedListener 当视频的宽高大小发生改变时更新 计算
    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Scales by the smaller of the two video-to-surface ratios, held in max, so the video
        // covers the surface. Example: 1280x720 on 1080x1920 gives ratios 1.185 and 0.375. With
        // 0.375 the view becomes 3413x1920, filling the height, spilling past the width, and
        // centered.
        printLog(android.util.Log.DEBUG, "onVideoSizeChanged");
        // ---视频或surfaceView的宽、高为0时，skip
        if (width == 0 || height == 0 || mSurfaceHeight == 0 || mSurfaceWidth == 0)
            return;
        float max = Math.min(width / (float) mSurfaceWidth, height / (float) mSurfaceHeight);
        // compute the aspect ratio
        width = (int) Math.floor(width / max);
        height = (int) Math.floor(height / max);
        // The gravity set here only has meaning inside a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        mSurfaceView.setLayoutParams(layoutParams);
    }

    // Implement PLMediaPlayer.OnErrorListener 播放出错时进入
    @Override
    public boolean onError(int errorCode) {
        // Codes -2, -2003 and -3 post a reconnect. -2003 also switches the stored options to
        // software decoding, which the next new player picks up. Every code releases the player,
        // and returning true reports the error as handled.
        printLog(android.util.Log.DEBUG, "errorCode:" + errorCode);
        boolean isNeedReconnect = false;

        switch (errorCode) {
            case -2:
                isNeedReconnect = true;
                printLog(android.util.Log.DEBUG, "failed to open player !");
                break;
            case -2003:
                mAVOptions.setInteger(AVOptions.KEY_MEDIACODEC, AVOptions.MEDIA_CODEC_SW_DECODE);
                isNeedReconnect = true;
                break;
            case -3:// IO Error
                isNeedReconnect = true;
                printLog(android.util.Log.DEBUG, "Network IO Error !");
                break;
            case -4:// 拖动失败
                printLog(android.util.Log.DEBUG, "failed to seek !");
                break;
            default:
                break;
        }

        // Releasing first makes the reconnect's prepare() build a new player with the updated
        // options.
        release();
        if (isNeedReconnect) {
            sendReconnectMessage(errorCode);
        }

        return true;
    }

    // Implement PLMediaPlayer.OnBufferingUpdateListener 缓冲更新时进入
    @Override
    public void onBufferingUpdate(int percent) {
        if (mProgress != null) {
            mProgress.setSecondaryProgress(percent);
        }
    }

    // Implement OnSeekBarChangeListener 进度条拖动时进入
    @Override
    public void onProgressChanged(SeekBar seekBar,
                                  int progress, boolean fromuser) {
        // 如果不是用户拖动seek_bar改变的进度
        if (!fromuser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }
        printLog(android.util.Log.DEBUG, "onProgressChanged");
        // Maps the 0..1000 bar value onto the duration from the last refresh. Progress 250 of a
        // 600,000 ms video gives 150,000 ms, shown as 02:30.
        final long newposition = mDuration * progress / 1000L;
        String time = generateTime(newposition);
        if (mInstantSeeking) {
            // Each drag step cancels the pending seek and posts a new one 200 ms later. Only a
            // position held for 200 ms is actually sought.
            mHandler.removeCallbacks(mLastSeekBarRunnable);
            mLastSeekBarRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mMediaPlayer != null) mMediaPlayer.seekTo(newposition);
                }
            };
            mHandler.postDelayed(mLastSeekBarRunnable, SEEK_TO_POST_DELAY_MILLIS);
        }
        // ---更新当前时间
        if (mCurrentTime != null) mCurrentTime.setText(time);
    }

    // Implement OnSeekBarChangeListener 拖动到seek开始时进入
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        printLog(android.util.Log.DEBUG, "onStartTrackingTouch");
        // The SHOW_PROGRESS that refreshProgress queues is removed right after, so the loop stays
        // stopped for the whole drag. Audio is muted only in instant-seek mode, while previews
        // play.
        mDragging = true;
        refreshProgress();
        mHandler.removeMessages(SHOW_PROGRESS);
        if (mInstantSeeking) {
            mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    // Implement OnSeekBarChangeListener 拖动到seek结束时进入
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        printLog(android.util.Log.DEBUG, "onStopTrackingTouch");
        // Without instant seeking, the one seek happens here from the final bar value. With it,
        // the debounced runnable has already done the seek.
        if (!mInstantSeeking) {
            mMediaPlayer.seekTo(mDuration * seekBar.getProgress() / 1000);
        }
        if (mPlayListener != null) mPlayListener.onLiveShowProgress();
        refreshProgress();
        mHandler.removeMessages(SHOW_PROGRESS);
        // Unmutes whether or not the drag muted. mDragging is cleared before the delayed restart
        // because the handler only reposts while it is false.
        mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        mDragging = false;
        // 发消息刷新
        mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
    }

    /**
     * Updates the buttons and queues an immediate SHOW_PROGRESS, which restarts the self-reposting
     * refresh.
     */
    private void refreshProgress() {
        updatePausePlay();
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
    }

    // ---更新进度显示（进度条、两个TextView）
    private long setProgress() {
        // Returns the delay before the next refresh: duration/1000 above 50 s, otherwise
        // duration/50. 30,000 ms gives 600 ms and 3,600,000 ms gives 3600 ms. A zero return, for
        // no player, a drag, or an unknown duration, posts the next refresh at once.
        if (mMediaPlayer == null || mDragging) {
            return 0;
        }
        long position = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();

        if (mProgress != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                mProgress.setProgress((int) pos);
            }
        }
        // onProgressChanged and non-instant seeks use this stored value, so seeks map against the
        // duration from the latest refresh.
        mDuration = duration;
        if (mEndTime != null)
            mEndTime.setText(generateTime(mDuration));
        if (mCurrentTime != null)
            mCurrentTime.setText(generateTime(position));

        if (duration > 50 * 1000) {
            return duration / 1000;
        } else {
            return duration / 50;
        }

    }

    // ---生成播放时间
    private String generateTime(long time) {
        // Drops the milliseconds and adds hours only from one hour up. 3,725,000 ms gives
        // 01:02:05, and 125,000 ms gives 02:05.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Reports the error code to the listener on every attempt, clears pending reconnects, then
     * posts one after 500 ms. arg1 carries the code so a retry can pass it on.
     */
    private void sendReconnectMessage(int arg) {
        printLog(Log.DEBUG, "正在重连...");
        if (mPlayListener != null) mPlayListener.onLiveShowError(arg);
        mHandlers.removeCallbacksAndMessages(null);
        Message m = mHandlers.obtainMessage(MESSAGE_ID_RECONNECTING);
        m.arg1 = arg;
        mHandlers.sendMessageDelayed(m, 500);
    }

    // 网络是否可用
    private boolean isNetworkAvailable(Context context) {

        // A network that is still connecting counts as available.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetInfo != null) && (activeNetInfo.isConnectedOrConnecting());
    }

    // ---绑定对应的进度条
    public void setProBar(ProgressBar progress) {
        // Only a SeekBar gets drag handling; a plain ProgressBar only displays. The max of 1000 is
        // the scale that setProgress, onProgressChanged and onCompletion use.
        mProgress = progress;
        if (progress instanceof SeekBar) {
            SeekBar seeker = (SeekBar) progress;
            seeker.setOnSeekBarChangeListener(this);
            seeker.setThumbOffset(1);
        }
        mProgress.setMax(1000);
    }

    // ---绑定对应的总文本view
    public void setAllTV(TextView allTV) {
        mEndTime = allTV;
    }

    // ---绑定对应的当前文本view
    public void setAllCurrentTV(TextView allCurrTV) {
        mCurrentTime = allCurrTV;
    }

    // ---更新play_x的状态
    private void updatePausePlay() {
        // ---获取对应的播放器
        if (mMediaPlayer == null || mPauseButtons.size() <= 0)
            return;

        // ---更新按钮状态
        for (int i = 0; i < mPauseButtons.size(); ++i) {
            // The four lists are parallel and indexed by the order of addPauseButton calls.
            ImageView pauseButton = mPauseButtons.get(i);
            if (mMediaPlayer.isPlaying()) {
                // A pause drawable of -1 hides the button while playing.
                if (mPauseDrawables.get(i) != -1) {
                    pauseButton.setImageResource(mPauseDrawables.get(i));
                    pauseButton.setVisibility(View.VISIBLE);
                } else
                    pauseButton.setVisibility(View.GONE);
            } else {
                // Special state while not playing: buttons added with goodsShowWhatever false are
                // hidden, and the rest show their play drawable.
                if (mGoodsShow && !mPauseShowWhatever.get(i)) {
                    pauseButton.setVisibility(View.GONE);
                } else {
                    pauseButton.setImageResource(mPlayDrawables.get(i));
                    pauseButton.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    // ---添加一个新的pause button，并保存相关资料
    public void addPauseButton(ImageView button, int pauseImgRes, int playImgRes) {
        // Defaults to still showing the button in the special state.
        addPauseButton(button, pauseImgRes, playImgRes, true);
    }

    /**
     * Appends to all four lists together so their indexes stay aligned. Adding the same button
     * twice gives it two entries.
     */
    public void addPauseButton(ImageView button, int pauseImgRes, int playImgRes, boolean goodsShowWhatever) {
        mPauseButtons.add(button);
        mPauseDrawables.add(pauseImgRes);
        mPlayDrawables.add(playImgRes);
        mPauseShowWhatever.add(goodsShowWhatever);
    }

    // ---设置播放类型 点播 直播
    public void setPlayType(int playType) {
        // Options pick this up only at the next setPlayerUrl. onPause, onResume and the reconnect
        // check read it directly.
        mPlayType = playType;
    }

    // ---获取播放类型
    public int getPlayType() {
        return mPlayType;
    }

    // ---设置解码方式
    public void encodingState(int state) {
        // Takes effect at the next initAVOptions. onError can later switch the options to software
        // decoding.
        encodingState = state;
    }

    // ---是否为视频播放
    public boolean isVideoPlay() {
        return mPlayType == TYPE_VIDEO_PLAY;
    }

    // ---返回点播是否播放完成
    public boolean isVodComplete() {
        return mIsStopped;
    }

    public boolean isShowWindow() {
        return mIsShowWindow;
    }

    public void setShowWindow(boolean mIsShowWindow) {
        this.mIsShowWindow = mIsShowWindow;
    }

    // ---返回播放状态
    public boolean isPlaying() {
        if (mMediaPlayer != null)
            return mMediaPlayer.isPlaying();
        return false;
    }

    public void setOnSpecialState(boolean onSpecialState) {
        mGoodsShow = onSpecialState;
    }

    /**
     * After completion or onClickStop, the player is released and prepared again from scratch, and
     * the listener is told first. Otherwise an existing player resumes. With no player and
     * mIsStopped false, nothing happens.
     */
    public void onClickPlay() {
        if (mIsStopped) {
            // 写死一定要刷新
            if (mPlayListener != null) mPlayListener.onLiveShowProgress();
            // release() sets mMediaPlayer to null, so prepare() builds a new player instead of
            // taking the 500 ms reuse path.
            release();
            prepare();
        } else if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    /**
     * Sets mIsStopped so the next onClickPlay rebuilds the player.
     */
    public void onClickStop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
        mIsStopped = true;
        mMediaPlayer = null;
    }

    public void onPauseAndResume() {
        doPauseResume();
        refreshProgress();
    }

    private void releaseWithoutStop() {
        if (mMediaPlayer != null)
            mMediaPlayer.setDisplay(null);
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            printLog(android.util.Log.DEBUG, "release");
        }
    }

    /**
     * Does nothing after onClickStop, since that sets the player to null. Resuming goes through
     * onClickPlay, so after completion this replays on a new player.
     */
    private void doPauseResume() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            onClickPlay();
        }
        updatePausePlay();
    }

    /**
     * activity生命周期 s
     */
    public void onResume() {
        // Only live shows track the pause flag. A prepare that surfaceCreated deferred runs here.
        if (mPlayType == TYPE_LIVE_SHOW) {
            mIsActivityPaused = false;
            // surface创建时Activity处于暂停状态，需要重新prepare
            if (mNeedPrepare) {
                mNeedPrepare = false;
                prepare();
            }
        }
    }

    /**
     * Pauses any play type. Only live shows set the flag, which blocks both surface-created and
     * reconnect prepares until onResume.
     */
    public void onPause() {
        // 手动标记当前的Activity生命周期
        if (mPlayType == TYPE_LIVE_SHOW)
            mIsActivityPaused = true;
        if (mMediaPlayer != null)
            mMediaPlayer.pause();
    }

    /**
     * Clears both handlers before the release, so no pending reconnect or progress message
     * rebuilds or reads the player afterward.
     */
    public void onDestroy() {
        mHandlers.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        release();
        mAudioManager.abandonAudioFocus(null);
    }
    /**
     * activity生命周期 e
     */

    /**
     * 设置app 监听器 && 事件的改变 s
     */
    public void setAppOnBackGroundListener(AppOnBackGroundListener appOnBackGroundListener) {
        mAppOnBackGroundListener = appOnBackGroundListener;
    }

    public boolean isAppOnForeground() {
        return mIsAppOnForeground;
    }

    /**
     * Tells the listener on every call, even when the value has not changed.
     */
    public void setAppOnForeground(boolean appOnForeground) {
        mIsAppOnForeground = appOnForeground;
        if (mAppOnBackGroundListener != null) {
            mAppOnBackGroundListener.onCheck(mIsAppOnForeground);
        }
    }

    public interface AppOnBackGroundListener {
        void onCheck(boolean isOnForeground);
    }

    public PlayListener getPlayListener() {
        return mPlayListener;
    }

    public void setPlayListener(PlayListener playListener) {
        mPlayListener = playListener;
    }

    public interface PlayListener {
        // 出错需要重连时回调该方法
        void onLiveShowError(int error);

        // surfaceCreated时回调该方法
        void onLiveShowStart();

        // 准备就绪、恢复播放或缓冲结束时回调该方法
        void onLiveShowComplete();

        // 拖动进度条结束或重新播放时回调该方法
        void onLiveShowProgress();

        // 当完成时回调该方法
        void onVodPlayComplete();
    }
    /**
     * 设置app 监听器 && 事件的改变 e
     */

    private void printLog(int priority, String msg) {
        printLog(priority, msg, null);
    }

    /**
     * Nothing is logged while mEnableLog is false. Unknown priorities log at debug level.
     */
    private void printLog(int priority, String msg, Throwable tr) {
        if (!mEnableLog) {
            return;
        }
        switch (priority) {
            case Log.ERROR:
                if (tr == null) {
                    Log.e(TAG, msg);
                } else {
                    Log.e(TAG, msg, tr);
                }
                break;
            case Log.DEBUG:
                if (tr == null) {
                    Log.d(TAG, msg);
                } else {
                    Log.d(TAG, msg, tr);
                }
                break;
            case Log.WARN:
                if (tr == null) {
                    Log.w(TAG, msg);
                } else {
                    Log.w(TAG, msg, tr);
                }
                break;
            default:
                if (tr == null) {
                    Log.d(TAG, msg);
                } else {
                    Log.d(TAG, msg, tr);
                }
        }
    }
}
