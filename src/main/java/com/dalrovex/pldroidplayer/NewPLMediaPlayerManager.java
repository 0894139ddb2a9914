/*
 * Plays one URL in a PLVideoTextureView, either as on-demand video or as a live stream, and keeps
 * a progress bar, two time labels and any number of pause/play icons in step with it. The manager
 * registers itself as every player listener and as the seek bar's listener, so SDK callbacks and
 * user drags all arrive here. Two handlers share its state: mHandler runs a self-rescheduling
 * SHOW_PROGRESS loop plus the delayed seeks, and mHandlers runs delayed reconnect attempts after
 * errors. Call setPlayType before startDisplay, and add pause buttons after it, because
 * startDisplay clears them.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 功能：视频播放管理类
 */
public class NewPLMediaPlayerManager implements PLOnPreparedListener, PLOnInfoListener,
                                                    PLOnCompletionListener,PLOnVideoSizeChangedListener,
                                                    PLOnErrorListener,PLOnBufferingUpdateListener,
                                                    SeekBar.OnSeekBarChangeListener{
    private static final String TAG = NewPLMediaPlayerManager.class.getSimpleName();
    private PLVideoTextureView mTextureView;

    /**
     * Handled only by mHandlers; each such message is one reconnect attempt and carries the
     * triggering error code in arg1.
     */
    private static final int MESSAGE_ID_RECONNECTING = 0x01;

    public static final int TYPE_VIDEO_PLAY = 0;// 默认
    public static final int TYPE_LIVE_SHOW = 1;// 直播

    /**
     * Debounce window for seeks while dragging: only the last position reached within 200 ms is
     * actually sought.
     */
    private static final int SEEK_TO_POST_DELAY_MILLIS = 200;// ms

    /**
     * Millisecond position saved by recordPosition and consumed once by the next startDisplay as
     * its start position.
     */
    private long mCurrentPosition;
    private boolean mEnableLog = true;

    /**
     * When true, seeks are issued during the drag (debounced) and audio is muted; when false, a
     * single seek happens on release.
     */
    private boolean mInstantSeeking = true;// 为true，是一拖动进度条就更改
    /**
     * Kept so the previous pending seek can be cancelled before a newer one is posted.
     */
    private Runnable mLastSeekBarRunnable;
    private AudioManager mAudioManager;
    private boolean mIsStopped;// 是否停止（视频播放完毕后会停止）
    /**
     * -1 matches neither type constant, so isVideoPlay is false and onPause/onResume leave
     * mIsActivityPaused alone until a type is set.
     */
    private int mPlayType = -1;
    /**
     * These four lists are parallel: index i in each describes one button, and addPauseButton and
     * clearButtons always change all four together.
     */
    private List<ImageView> mPauseButtons=new ArrayList<>();
    /**
     * A value of -1 hides that button while playing instead of showing a pause icon.
     */
    private List<Integer> mpauseDrawables=new ArrayList<>();
    private List<Integer> mPlayDrawables=new ArrayList<>();
    /**
     * Per-button flag: while mGoodsShow is true and this is false, the button is hidden whenever
     * playback is not running.
     */
    private List<Boolean> mPauseShowWhatever=new ArrayList<>();
    //是否特殊状态（如:视频讲解状态，此状态下点击播放时，暂停按钮需要显示）
    private boolean mGoodsShow;
    /**
     * Only changed for live streams; while true the reconnect handler drops its message and
     * schedules no further attempt.
     */
    private boolean mIsActivityPaused;
    private Context mContext;
    private String mVideoUrl;
    private boolean mIsAppOnForeground;// app是否在前台运行
    private boolean mIsShowWindow;// 是否展示坐垫窗口
    private PlayListener mPlayListener;// 播放回调
    private AppOnBackGroundListener mAppOnBackGroundListener;
    private static final int SHOW_PROGRESS = 1;
    private ProgressBar mProgress;
    /**
     * Duration cached by setProgress, used to turn seek bar values (0..1000) into milliseconds.
     */
    private long mDuration;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; it makes setProgress return early
     * and halts the progress loop.
     */
    private boolean mDragging;
    private TextView mEndTime;
    private TextView mCurrentTime;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this manager.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            long pos;
            switch (msg.what) {
                case SHOW_PROGRESS:
                    // setProgress both refreshes the views and returns the delay in ms until the
                    // next refresh.
                    pos = setProgress();

                    // The loop ends when dragging or after completion; refreshProgress or
                    // onStopTrackingTouch starts it again.
                    if (!mDragging && !mIsStopped) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, pos);
                        updatePausePlay();
                    }
                    break;
            }
        }
    };


    /**
     * Bound to the main looper, so reconnect attempts run on the UI thread.
     */
    protected Handler mHandlers = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_ID_RECONNECTING:
                    if (mPlayType == TYPE_LIVE_SHOW && mIsActivityPaused) {
                        printLog(Log.DEBUG, "mIsActivityPaused:" + mIsActivityPaused);
                        Log.i("qi_niu_zhi_bo", "mIsActivityPaused:" + mIsActivityPaused);
                        return;
                    }
                    Log.i("qi_niu_zhi_bo", "isNetworkAvailable:" + isNetworkAvailable(mContext));
                    // With no network the same error code is re-sent, so the listener is told
                    // again and another try follows 500 ms later, repeating until a network
                    // appears.
                    if (!isNetworkAvailable(mContext)) {
                        sendReconnectMessage(msg.arg1);
                        return;
                    } else {

                        restartPlay();
                    }
                    break;
            }
        }
    };

    public NewPLMediaPlayerManager(Context context) {
        mContext = context;
        // Audio focus is requested with a null listener for music and given back in onDestroy.
        mAudioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }


    /**
     * Reopens the last URL; does nothing if none is set, which is the case after onDestroy clears
     * it. The position is recorded first so on-demand video resumes where it was.
     */
    public void startDisplay(PLVideoTextureView textureView) {
        if (TextUtils.isEmpty(mVideoUrl)) {
            return;
        }
        recordPosition();
        startDisplay(textureView, mVideoUrl);
    }

    /**
     * Order matters: release stops the previous view's playback and cancels pending reconnects
     * before mTextureView is replaced, and the pause buttons are cleared, so callers must add them
     * again after this call.
     */
    public void startDisplay(PLVideoTextureView textureView, String videoUrl) {
        mGoodsShow = false;
        release();
        clearButtons();

        mTextureView = textureView;
        mVideoUrl = videoUrl;
        Log.i("qi_niu_zhi_bo", "startDisplay: "+videoUrl);
        mTextureView.setVideoPath(mVideoUrl);

        // set AvOptions
        // =================================================================================== //
        AVOptionsUtils.Builder builder = new AVOptionsUtils.Builder();
        // The play type is passed as given; the prepare timeout is 30 seconds.
        builder.setPrepareTimeout(30 * 1000).setLiveStreaming(mPlayType/*0、默认 1、直播流*/);
        printLog(Log.INFO, "mCurrentPosition = " + mCurrentPosition);
        // The saved position is used once and reset to 0, so a later start begins at the beginning
        // unless recordPosition runs again.
        if(mCurrentPosition > 0){
            builder.setStartPosition((int) mCurrentPosition);
            mCurrentPosition = 0;
        }
        AVOptionsUtils.setAVOptions(mTextureView, builder);

        mTextureView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT/*ASPECT_RATIO_ORIGIN, ASPECT_RATIO_FIT_PARENT, ASPECT_RATIO_PAVED_PARENT, ASPECT_RATIO_16_9, ASPECT_RATIO_4_3*/);
        mTextureView.setLooping(false);// 是否循环
        mTextureView.setOnPreparedListener(this);
        mTextureView.setOnInfoListener(this);
        mTextureView.setOnCompletionListener(this);
        mTextureView.setOnVideoSizeChangedListener(this);
        mTextureView.setOnErrorListener(this);
        mTextureView.setOnBufferingUpdateListener(this);
        mTextureView.setScreenOnWhilePlaying(true);// 开启此功能后，如果当前 View 在屏幕中可见，则屏幕将不会自动熄灭
        //在通过AVOptions设置相关播放选项后设置相应的唤醒锁
        mTextureView.setWakeMode(mContext.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);

        // Fired right after setup, before the player has prepared.
        if (mPlayListener != null) {
            mPlayListener.onLiveShowStart();
        }
    }

    /**
     * Only records for TYPE_VIDEO_PLAY; for other types mCurrentPosition keeps its previous value.
     */
    public void recordPosition(){
        if (mTextureView != null && isVideoPlay()) {
             mCurrentPosition = mTextureView.getCurrentPosition();
            printLog(Log.INFO, "position = " + mCurrentPosition);
        }
    }

    /**
     * Used by the reconnect handler and by onClickPlay after completion. On-demand video seeks to
     * its current position first; if the player is not running, the path is set again to reopen
     * the stream and playback starts.
     */
    private void restartPlay() {
        if (mTextureView == null) {
            return;
        }
        if (isVideoPlay()) {
            mTextureView.seekTo(mTextureView.getCurrentPosition());
        }
        if (!mTextureView.isPlaying()) {
            mTextureView.setVideoPath(mVideoUrl);
            mTextureView.start();
        }
    }

    @Override
    public void onPrepared(int prepare) {
        Log.i("qi_niu_zhi_bo", "onPrepared: "+prepare);
        printLog(Log.DEBUG, "onPrepared");
        mTextureView.start();
        mIsStopped = false;

        if (mPlayListener != null) {
            mPlayListener.onLiveShowComplete();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                printLog(Log.DEBUG, "开始缓冲");
                break;
            case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                printLog(Log.DEBUG, "停止缓冲");
                if (null != mPlayListener) mPlayListener.onLiveShowComplete();
                break;
            // The first rendered frame is what starts the progress loop during normal playback.
            case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                printLog(Log.DEBUG, "第一帧视频已成功渲染");
                refreshProgress();
                break;
        }
    }

    @Override
    public void onCompletion() {
        Log.i("qi_niu_zhi_bo", "onCompletion: ");
        printLog(Log.DEBUG, "Play Completed !");
        if (mProgress != null) {
            // Forces the bar to its maximum of 1000 one second later, so it reads full even if the
            // last refresh fell short.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgress.setProgress(1000);
                }
            }, 1000);
        }
        updatePausePlay();
        if (null != mPlayListener) {
            mPlayListener.onVodPlayComplete();
        }
        mIsStopped = true;
    }

    @Override
    public void onVideoSizeChanged(int i, int i1) {
        Log.i("qi_niu_zhi_bo", "onVideoSizeChanged: width -- "+i+"   height--"+i1);
    }

    @Override
    public boolean onError(int i) {
        Log.i("qi_niu_zhi_bo", "onError:  "+i);
        printLog(Log.DEBUG, "errorCode:" + i);
        boolean needReconnect = false;
        // Only these three codes trigger a reconnect; any other code is only logged.
        switch (i) {
            case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                printLog(Log.DEBUG, "failed to open player !");
                // An open failure also rebuilds the player from the same URL; that startDisplay
                // cancels pending reconnects, and sendReconnectMessage below then queues a fresh
                // one.
                startDisplay(mTextureView);
                needReconnect = true;
                break;
            case PLOnErrorListener.ERROR_CODE_SEEK_FAILED:
                printLog(Log.DEBUG, "failed to seek !");
                needReconnect = true;
                break;
            case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                printLog(Log.DEBUG, "Network IO Error !");
                needReconnect = true;
                break;
        }
        if (needReconnect) {
            sendReconnectMessage(i);
        }
        return true;// 异常交由开发者尝试并进行处理。返回 true 表明开发者已经处理了该异常；反之则表示没有处理，SDK 会进行处理并弹出一个错误对话框提示用户
    }

    @Override
    public void onBufferingUpdate(int i) {
        Log.i("qi_niu_zhi_bo", "onBufferingUpdate:  "+i);
        if (mProgress != null) {
            // The value is set unchanged against the maximum of 1000 set in setProBar.
            mProgress.setSecondaryProgress(i);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 播放拖动进度
        Log.i("qi_niu_zhi_bo", "onProgressChanged:  "+progress);
        if (!fromUser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }

        printLog(Log.DEBUG, "onProgressChanged");
        // Maps 0..1000 onto the cached duration, e.g. duration 200000 ms and progress 250 give
        // 50000 ms, shown as "00:50". With mDuration still 0 this is 0.
        final long newposition = (mDuration * progress) / 1000;
        String time = generateTime(newposition);
        if (mInstantSeeking) {

            // Cancelling the previous runnable means a fast drag issues one seek, 200 ms after the
            // last move.
            mHandler.removeCallbacks(mLastSeekBarRunnable);
            mLastSeekBarRunnable = new Runnable() {
                @Override
                public void run() {
                    mTextureView.seekTo(newposition);
                }
            };
            mHandler.postDelayed(mLastSeekBarRunnable, SEEK_TO_POST_DELAY_MILLIS);
        }
        // The label changes at once, before the delayed seek has run.
        if (mCurrentTime != null)
            mCurrentTime.setText(time);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // 开始拖动控制条
        printLog(Log.DEBUG, "onStartTrackingTouch");
        // Set before refreshProgress so setProgress returns early; any queued SHOW_PROGRESS is
        // then removed so the loop stays stopped during the drag.
        mDragging = true;
        refreshProgress();
        mHandler.removeMessages(SHOW_PROGRESS);
        if (mInstantSeeking) {
            // Muted so the rapid seeks during the drag are not heard; onStopTrackingTouch unmutes.
            mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 拖动控制条结束
        printLog(Log.DEBUG, "onStopTrackingTouch");
        if (!mInstantSeeking) {
            // Same 0..1000 to milliseconds mapping as onProgressChanged, applied once at release.
            mTextureView.seekTo((mDuration * seekBar.getProgress()) / 1000);
        }
        if (null != mPlayListener) {
            mPlayListener.onLiveShowProgress();
        }
        refreshProgress();
        mHandler.removeMessages(SHOW_PROGRESS);
        // Unmuted unconditionally, even when instant seeking never muted the stream.
        mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        mDragging = false;
        // The loop restarts after one second, giving the last seek time to settle before the bar
        // is redrawn.
        mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
    }

    private void refreshProgress() {
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
    }

    /**
     * Scales the position onto 0..1000, e.g. 30000 ms of 120000 ms gives 250. With a duration of 0
     * the bar is not touched, avoiding a divide by zero, but the labels and mDuration still
     * update.
     */
    private long setProgress() {
        if (mTextureView == null || mDragging) {
            return 0;
        }

        long position = mTextureView.getCurrentPosition();// 当前进度
        long duration = mTextureView.getDuration();// 总共多少
        if (mProgress != null) {
            if (duration > 0) {
                long pos = 1000L * position / duration;
                mProgress.setProgress((int) pos);
            }
        }
        mDuration = duration;
        if (mEndTime != null) {
            mEndTime.setText(generateTime(duration));
        }
        if (mCurrentTime != null) {
            mCurrentTime.setText(generateTime(position));
        }
        // Refresh interval: 120000 ms gives every 120 ms (duration/1000); 30000 ms gives every 600
        // ms (duration/50), so short videos refresh about fifty times per run.
        if (duration > 50 * 1000L){// 大于50秒
            return duration / 1000;
        }else{
            return duration / 50;
        }
    }

    /**
     * Drops milliseconds and shows hours only when non-zero: 3725000 ms gives "01:02:05", 65000 ms
     * gives "01:05". Minutes wrap at 60 because hours are shown separately.
     */
    private String generateTime(long position) {
        int totalSeconds = (int) (position / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString() : String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

    /**
     * 直播错误重连
     */
    private void sendReconnectMessage(int arg1) {
        printLog(Log.DEBUG, "正在重连...");
        if (null != mPlayListener)
            mPlayListener.onLiveShowError(arg1);// 如果出错，直接当成直播结束
        // Clearing first keeps at most one reconnect pending, however many errors arrive.
        mHandlers.removeCallbacksAndMessages(null);
        Message msg = mHandlers.obtainMessage(MESSAGE_ID_RECONNECTING);
        // The code travels with the message so a retry for lack of network can pass it on.
        msg.arg1 = arg1;
        mHandlers.sendMessageDelayed(msg, 500);
    }

    /**
     * 判断当前是否有可用网络
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting already counts as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }


    /**
     * 设置进度条
     */
    public void setProBar(ProgressBar proBar) {
        // The bar must be non-null because setMax is called on it. Only a SeekBar gets the drag
        // listener; a plain ProgressBar is display-only.
        mProgress = proBar;
        if (mProgress instanceof SeekBar) {
            SeekBar seeker = (SeekBar) mProgress;
            seeker.setOnSeekBarChangeListener(this);
            seeker.setThumbOffset(1);
        }
        // 1000 is the scale used by setProgress, onProgressChanged and onCompletion.
        mProgress.setMax(1000);
    }
    //结束时间
    public void setAllTV(TextView allTV) {
        mEndTime = allTV;
    }
    //当前播放时间
    public void setAllCurrentTV(TextView currentTV) {
        mCurrentTime = currentTV;
    }


    /**
     * All four parallel lists are cleared together so their indexes stay aligned.
     */
    private void clearButtons(){
        mPauseButtons.clear();
        mpauseDrawables.clear();
        mPlayDrawables.clear();
        mPauseShowWhatever.clear();
    }

    public void addPauseButton(ImageView pauseButton,
                               int pauseDrawable, int playDrawable) {
        // Defaults to showing the play icon even in the special state.
        addPauseButton(pauseButton, pauseDrawable, playDrawable, true);
    }

    public void addPauseButton(ImageView pauseButton,
                               int pauseDrawable, int playDrawable, boolean showWhatever) {
        mPauseButtons.add(pauseButton);
        mpauseDrawables.add(pauseDrawable);
        mPlayDrawables.add(playDrawable);
        mPauseShowWhatever.add(showWhatever);
    }

    public void setPlayType(int type){
        mPlayType = type;
    }

    public int getPlayType(){
        return mPlayType;
    }

    public boolean isVideoPlay() {
        return mPlayType == TYPE_VIDEO_PLAY;
    }

    /**
     * True from onCompletion until the next onPrepared.
     */
    public boolean isVodComplete() {
        return mIsStopped;
    }

    public boolean isShowWindow() {
        return mIsShowWindow;
    }

    public void setShowWindow(boolean showWindow) {
        this.mIsShowWindow = showWindow;
    }

    public boolean isPlaying(){
        if (mTextureView != null) {
            return mTextureView.isPlaying();
        }
        return false;
    }
    public void setOnSpecialState(boolean goodsShow){
        this.mGoodsShow=goodsShow;
    }

    /**
     * Needs startDisplay to have run, since the non-stopped branch uses mTextureView without a
     * null check. After completion, release stops the old playback so restartPlay finds it not
     * playing and reopens the URL.
     */
    public void onClickPlay(){
        if (mIsStopped) {// 如果已经停止了，需要重新初始化
            if (null != mPlayListener) {
                mPlayListener.onLiveShowProgress();
            }
            release();// 重置之前的数据
            restartPlay();
        } else {
            mTextureView.start();
        }
    }



    public void onPauseAndResume() {
        doPauseResume();
        refreshProgress();// 没有这句updatePausePlay会不刷新
    }

    /**
     * Keeps mTextureView and the progress handler, so restartPlay and onClickPlay can reuse the
     * same view afterwards.
     */
    public void release() {
        Log.i("qi_niu_zhi_bo", "release: ");
        if (mTextureView != null) {

            // 停止播放，异步操作
            mTextureView.stopPlayback();
            printLog(Log.DEBUG, "release");
        }
        if (mHandlers != null) {
            mHandlers.removeCallbacksAndMessages(null);
        }

    }

    /**
     * For each button: while playing, show its pause icon or hide it when that icon is -1; while
     * not playing, hide it in the special state if its flag is false, else show its play icon.
     */
    private void updatePausePlay() {
        if (mTextureView == null || mPauseButtons.size() <= 0) {
            return;
        }
        for (int i = 0; i < mPauseButtons.size(); i++) {
            ImageView b = mPauseButtons.get(i);
            if (mTextureView.isPlaying()) {
               if (mpauseDrawables.get(i) != -1) {
                    b.setImageResource(mpauseDrawables.get(i));
                    b.setVisibility(View.VISIBLE);
                } else {
                    b.setVisibility(View.GONE);
                }
            } else {
                //如果是特殊状态且此状态下暂停按钮不显示则置为GONE
                if(mGoodsShow&&!mPauseShowWhatever.get(i)){
                    b.setVisibility(View.GONE);
                    continue;
                }
                b.setImageResource(mPlayDrawables.get(i));
                b.setVisibility(View.VISIBLE);
            }
        }
    }


    private void doPauseResume() {
        if (mTextureView == null) {
            return;
        }
        if (mTextureView.isPlaying()) {
            // Not playing goes through onClickPlay, so a finished video is reopened rather than
            // just resumed.
            mTextureView.pause();
        } else {
            onClickPlay();
        }
        updatePausePlay();
    }

    public void onResume() {
        if (mPlayType == TYPE_LIVE_SHOW) {
            // Clearing the flag lets later reconnect messages run; none is queued by this call.
            mIsActivityPaused = false;
        }
        if (mTextureView != null) {

            // start and pause are posted to the view's queue rather than called directly.
            mTextureView.post(new Runnable() {
                @Override
                public void run() {
                    mTextureView.start();
                }
            });

        }
    }

    public void onPause() {
        if (mPlayType == TYPE_LIVE_SHOW) {
            // Makes the reconnect handler drop its next message while the activity is paused.
            mIsActivityPaused = true;
        }
        if (mTextureView != null) {
            mTextureView.post(new Runnable() {
                @Override
                public void run() {
                    mTextureView.pause();
                }
            });
        }
    }

    /**
     * Also drops pending progress refreshes and seek runnables. The URL is cleared so
     * startDisplay(view) becomes a no-op afterwards.
     */
    public void onDestroy() {
        clearButtons();
        release();
        mHandler.removeCallbacksAndMessages(null);
        if(mAudioManager!=null)
            mAudioManager.abandonAudioFocus(null);
        mVideoUrl = "";
    }

    /**
     * 设置app前后台切换的接口回调
     */
    public void setAppOnBackGroundListener(AppOnBackGroundListener appOnBackGroundListener) {
        mAppOnBackGroundListener = appOnBackGroundListener;
    }

    /**
     * @return APP是否在前台运行
     */
    public boolean isAppOnForeground() {
        return mIsAppOnForeground;
    }

    /**
     * The listener is notified on every call, even when the value is unchanged.
     */
    public void setAppOnForeground(boolean appOnForeground) {
        this.mIsAppOnForeground = appOnForeground;
        if (mAppOnBackGroundListener != null)
            mAppOnBackGroundListener.onCheck(appOnForeground);
    }

    public PlayListener getPlayListener() {
        return mPlayListener;
    }

    public void setPlayListener(PlayListener playListener) {
        mPlayListener = playListener;
    }

    private void printLog(int priority, String msg) {
        printLog(priority, msg, null);
    }

    /**
     * All output is gated by mEnableLog. WARN and ERROR go to Log.w and Log.e; every other
     * priority, DEBUG included, goes to Log.i.
     */
    private void printLog(int priority, String msg, Throwable tr) {
        if (!mEnableLog) {
            return;
        }
        switch (priority) {
            case Log.WARN:
                if (tr == null) {
                    Log.w(TAG, msg);
                } else {
                    Log.w(TAG, msg, tr);
                }
                break;
            case Log.ERROR:
                if (tr == null) {
                    Log.e(TAG, msg);
                } else {
                    Log.e(TAG, msg, tr);
                }
                break;
            default:
                if (tr == null) {
                    Log.i(TAG, msg);
                } else {
                    Log.i(TAG, msg, tr);
                }
                break;
        }
    }

    /**
     * Callbacks run on the thread that delivers them: SDK events, seek bar drags, or a handler's
     * looper. onLiveShowError fires on every reconnect attempt, including each retry while the
     * network is down.
     */
    public interface PlayListener {
        /**
         * 回放播放完成
         */
        void onVodPlayComplete();

        /**
         * 直播播放开始
         */
        void onLiveShowStart();

        /**
         * 播放出错，正在重连
         */
        void onLiveShowError(int code);

        /**
         * 拖动进度结束或重新开始播放
         */
        void onLiveShowProgress();

        /**
         * 准备完成或缓冲结束
         */
        void onLiveShowComplete();
    }

    /**
     * Receives exactly the value passed to setAppOnForeground.
     */
    public interface AppOnBackGroundListener {
        void onCheck(boolean appOnForeground);
    }
}
