/*
 * Keeps the play controls in step with a MediaPlayerControl through a main-thread Handler. One
 * message hides the controls; another redraws position, buffer and times and reschedules itself
 * while the video plays. show() makes the controls visible, restarts the redraw and resets the
 * hide timer; seek-bar drags pause the redraw and seek on release. Mute state in mNoVoice is
 * pushed to the anchor's volume. Speed and plain taps are only forwarded to the listener.
 */
package app.zalletix.view.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.zalletix.R;

import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

/**
 * Play controls shown over a video view (play/pause, progress, time, voice and full-screen
 * buttons). It is handed to PLVideoTextureView.setMediaController, which gives it the player
 * through setMediaPlayer; a tap on the video calls show(), and the controls hide themselves again
 * after a few seconds.
 * <p>
 * The controls come from the children declared in the layout, or from
 * R.layout.layout_media_controller when the view is declared without children.
 */
public class MediaController extends FrameLayout implements IMediaController {

    /**
     * Milliseconds the controls stay visible after a show() or a tap on any control.
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    private static final int MSG_FADE_OUT = 1;
    private static final int MSG_SHOW_PROGRESS = 2;
    /**
     * The seek bar runs from 0 to 1000, so progress is in thousandths of the duration.
     */
    private static final int SEEK_MAX = 1000;

    /**
     * Called each time the controls become visible.
     */
    public interface OnShownListener {
        void onShown();
    }

    /**
     * Taps on the controller: a plain tap on the control area, and the faster / slower buttons.
     */
    public interface OnClickSpeedAdjustListener {
        void onClickNormal();

        void onClickFaster();

        void onClickSlower();
    }

    /**
     * Null until setMediaPlayer(); every use checks it, so the controls do nothing before a player
     * is set.
     */
    private MediaPlayerControl mPlayer;
    /**
     * The view the controller is attached to; volume changes only reach it when it is a
     * PLVideoTextureView.
     */
    private View mAnchor;
    private boolean mShowing;
    /**
     * True while the user drags the seek bar; redraws are skipped then so the thumb is not moved
     * under the finger.
     */
    private boolean mDragging;
    private boolean mNoVoice;
    private OnShownListener mOnShownListener;
    private OnClickSpeedAdjustListener mOnClickSpeedAdjustListener;

    private ImageView mPauseButton;
    private SeekBar mProgress;
    private TextView mCurrentTime;
    private TextView mEndTime;
    private ImageView mVoiceButton;
    private View mFasterButton;
    private View mSlowerButton;

    /**
     * Bound to the main looper, so hide() and the view updates run on the UI thread whichever
     * thread posts the message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FADE_OUT:
                    hide();
                    break;
                case MSG_SHOW_PROGRESS:
                    long pos = setProgress();
                    if (!mDragging && mShowing && mPlayer != null && mPlayer.isPlaying()) {
                        // Wakes again at the next whole second of playback: at position 12345 ms
                        // the delay is 1000 - 345 = 655 ms. The chain stops once the user drags,
                        // the controls hide or playback pauses; show() restarts it.
                        sendMessageDelayed(obtainMessage(MSG_SHOW_PROGRESS), 1000 - (pos % 1000));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A controller declared with children keeps them; only an empty one gets the default
        // layout. onFinishInflate() runs only for XML inflation, so a controller built in code
        // never looks up its controls and all control fields stay null.
        if (getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(R.layout.layout_media_controller, this, true);
        }
        initControllerView();
    }

    private void initControllerView() {
        // Any of these may be null when a custom layout lacks the id; each later use checks for
        // null.
        mPauseButton = findViewById(R.id.controller_pause_iv);
        mProgress = findViewById(R.id.controller_progress_sb);
        mCurrentTime = findViewById(R.id.controller_current_time_tv);
        mEndTime = findViewById(R.id.controller_end_time_tv);
        mVoiceButton = findViewById(R.id.controller_voice_iv);
        mFasterButton = findViewById(R.id.controller_faster_tv);
        mSlowerButton = findViewById(R.id.controller_slower_tv);

        if (mPauseButton != null) {
            mPauseButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doPauseResume();
                    show(DEFAULT_TIMEOUT);
                }
            });
        }
        if (mProgress != null) {
            mProgress.setMax(SEEK_MAX);
            mProgress.setOnSeekBarChangeListener(mSeekListener);
        }
        if (mVoiceButton != null) {
            mVoiceButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeVoice();
                    show(DEFAULT_TIMEOUT);
                }
            });
        }
        if (mFasterButton != null) {
            mFasterButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickSpeedAdjustListener != null) {
                        mOnClickSpeedAdjustListener.onClickFaster();
                    }
                    show(DEFAULT_TIMEOUT);
                }
            });
        }
        if (mSlowerButton != null) {
            mSlowerButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickSpeedAdjustListener != null) {
                        mOnClickSpeedAdjustListener.onClickSlower();
                    }
                    show(DEFAULT_TIMEOUT);
                }
            });
        }
        // A tap on the shown controls (outside its buttons) is a plain tap on the video.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickSpeedAdjustListener != null) {
                    mOnClickSpeedAdjustListener.onClickNormal();
                }
                show(DEFAULT_TIMEOUT);
            }
        });
        updateVoiceButton();
    }

    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser || mPlayer == null) {
                return;
            }
            // Previews the target time while dragging, without seeking. With a 120000 ms duration,
            // progress 250 gives 30000 ms, shown as 00:30.
            long newPosition = mPlayer.getDuration() * progress / SEEK_MAX;
            if (mCurrentTime != null) {
                mCurrentTime.setText(generateTime(newPosition));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mDragging = true;
            // An hour-long timeout keeps the controls up for the whole drag, and the redraw is
            // stopped so it does not fight the user.
            show(3600000);
            mHandler.removeMessages(MSG_SHOW_PROGRESS);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mPlayer != null) {
                // Only the release seeks, once, to the same per-mille position the preview showed.
                mPlayer.seekTo(mPlayer.getDuration() * seekBar.getProgress() / SEEK_MAX);
            }
            mDragging = false;
            show(DEFAULT_TIMEOUT);
            mHandler.sendEmptyMessage(MSG_SHOW_PROGRESS);
        }
    };

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        // Sets the play/pause icon from the new player's state at once.
        updatePausePlay();
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    @Override
    public void show(int timeout) {
        // Visibility and the shown listener fire only on the change from hidden to shown; repeat
        // calls just refresh and re-arm the timer.
        if (!mShowing) {
            setVisibility(VISIBLE);
            mShowing = true;
            if (mOnShownListener != null) {
                mOnShownListener.onShown();
            }
        }
        setProgress();
        updatePausePlay();
        mHandler.sendEmptyMessage(MSG_SHOW_PROGRESS);
        // Cancels any earlier fade-out so each call restarts the countdown. A timeout of 0 leaves
        // the controls up until hide() is called.
        mHandler.removeMessages(MSG_FADE_OUT);
        if (timeout != 0) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_FADE_OUT), timeout);
        }
    }

    @Override
    public void hide() {
        if (mShowing) {
            // Stops the redraw chain; a fade-out still pending then finds the controls hidden and
            // does nothing.
            mHandler.removeMessages(MSG_SHOW_PROGRESS);
            setVisibility(GONE);
            mShowing = false;
        }
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Only the play/pause button and seek bar are switched; the voice and speed buttons keep
     * taking taps.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (mPauseButton != null) {
            mPauseButton.setEnabled(enabled);
        }
        if (mProgress != null) {
            mProgress.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    @Override
    public void setAnchorView(View view) {
        mAnchor = view;
        // Applies the current mute flag to the newly attached view so its volume matches the icon.
        applyVoice();
    }

    public void setOnShownListener(OnShownListener listener) {
        mOnShownListener = listener;
    }

    public void setOnClickSpeedAdjustListener(OnClickSpeedAdjustListener listener) {
        mOnClickSpeedAdjustListener = listener;
    }

    /**
     * Back to the start state: progress and times at zero, controls hidden.
     */
    public void resetMC() {
        // Stops the redraw chain before zeroing, so a pending tick cannot draw the old position
        // back. The end time is left unchanged.
        mHandler.removeMessages(MSG_SHOW_PROGRESS);
        if (mProgress != null) {
            mProgress.setProgress(0);
            mProgress.setSecondaryProgress(0);
        }
        if (mCurrentTime != null) {
            mCurrentTime.setText(generateTime(0));
        }
        hide();
    }

    /**
     * Whether the video plays muted.
     */
    public boolean isNoVoice() {
        return mNoVoice;
    }

    /**
     * Mutes the video.
     */
    public void doVoice() {
        mNoVoice = true;
        applyVoice();
    }

    /**
     * Switches the sound on / off.
     */
    public void changeVoice() {
        mNoVoice = !mNoVoice;
        applyVoice();
    }

    private void applyVoice() {
        // With any other anchor only the icon changes, and the player's volume is left as it was.
        if (mAnchor instanceof com.pili.pldroid.player.widget.PLVideoTextureView) {
            float volume = mNoVoice ? 0f : 1f;
            ((com.pili.pldroid.player.widget.PLVideoTextureView) mAnchor).setVolume(volume, volume);
        }
        updateVoiceButton();
    }

    private void updateVoiceButton() {
        if (mVoiceButton != null) {
            mVoiceButton.setImageResource(mNoVoice ? R.drawable.ic_video_voice_off : R.drawable.ic_video_voice_on);
        }
    }

    private void doPauseResume() {
        if (mPlayer == null) {
            return;
        }
        // Toggles on the player's current state, so the same button pauses a playing video and
        // starts a stopped one.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        updatePausePlay();
    }

    private void updatePausePlay() {
        if (mPauseButton == null || mPlayer == null) {
            return;
        }
        mPauseButton.setImageResource(mPlayer.isPlaying() ? R.drawable.ic_video_pause : R.drawable.ic_video_play);
    }

    private long setProgress() {
        // Returns 0 and draws nothing when there is no player or a drag is under way.
        if (mPlayer == null || mDragging) {
            return 0;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        if (mProgress != null) {
            // A duration of zero or less leaves the bar alone, which avoids dividing by zero. At
            // 30000 ms of 120000 ms the bar gets 1000 * 30000 / 120000 = 250.
            if (duration > 0) {
                mProgress.setProgress((int) (SEEK_MAX * position / duration));
            }
            // The buffer percentage is rescaled to the 0..1000 bar: 40 percent gives 400.
            mProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * SEEK_MAX / 100);
        }
        if (mEndTime != null) {
            mEndTime.setText(generateTime(duration));
        }
        if (mCurrentTime != null) {
            mCurrentTime.setText(generateTime(position));
        }
        return position;
    }

    private static String generateTime(long position) {
        // Drops milliseconds, and hours are not wrapped. 3725000 ms is 3725 s, or 1 h 2 min 5 s,
        // giving 01:02:05; 65000 ms gives 01:05 with no hour field.
        int totalSeconds = (int) (position / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending fade-out and redraw messages so none runs on a controller that has left
        // the window.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
