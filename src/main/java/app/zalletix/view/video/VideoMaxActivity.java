/*
 * Shows a video in landscape full screen using a player view handed over by another screen. A
 * sticky VideoMaxEvent, delivered once this activity registers with EventBus in onCreate, supplies
 * the player view, path, cover URL and video size. The activity then sizes the container, requests
 * landscape and lets VideoMaxLayout adopt and restart the player. On back it detaches the player
 * and posts VideoMaxOutEvent carrying the same view instance, not a new one.
 */
package app.zalletix.view.video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.model.event.VideoMaxEvent;
import app.zalletix.model.event.VideoMaxOutEvent;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.utils.log.U1CityLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoMaxActivity extends LdyBaseActivity {
    @BindView(R.id.video_max_layout)
    VideoMaxLayout mVideoMaxLayout;
    @BindView(R.id.landscape_layout)
    FrameLayout mLandscapeLayout;
    @BindView(R.id.full_screen_group)
    FrameLayout mFlVideoContainer;
    private PLVideoTextureView mCurVideoView;
    private String mCoverViewUrl;
    private String mVideoPath;
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * Sticky delivery lets an event posted before this activity existed still arrive when it
     * registers, and main-thread delivery keeps the view work on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VideoMaxEvent event) {
        mCurVideoView = event.getPLVideoTextureView();
        mVideoPath = event.getVideoPath();
        mCoverViewUrl = event.getCoverViewUrl();
        // A null view is only logged; binding and restart are then skipped by the guard in
        // onLandscapeChanged, while visibility, orientation and size still apply.
        if (mCurVideoView == null) {
            U1CityLog.debug("event mCurVideoView == null ");
        }
        mVideoWidth = event.getVideoWidth();
        mVideoHeight = event.getVideoHeight();
        initView();
        // Removing the sticky event after use keeps it from being delivered again to a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Detaching comes first because an Android view can have only one parent, so the receiver of
     * VideoMaxOutEvent can add this same player view elsewhere.
     */
    private void postEvent() {
        mVideoMaxLayout.removeVideoView();
        VideoMaxOutEvent event = new VideoMaxOutEvent(mCurVideoView);
        EventBus.getDefault().post(event);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionTransparent();
    }

    @Override
    protected void onCreate() {
        setImmersion();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mLandscapeLayout.setVisibility(View.VISIBLE);
        changeOrientation(true);
        resize(mVideoWidth, mVideoHeight);
    }

    // Fits the container to the screen while keeping the video's aspect ratio
    private void resize(int videoWidth, int videoHeight) {
        // For example, on a 1920x1080 screen a 2560x1080 video passes the test (1920*1080 <
        // 1080*2560), giving width 1920 and height 1920*1080/2560 = 810; a 640x480 video fails it,
        // giving height 1080 and width 1080*640/480 = 1440.
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mFlVideoContainer.getLayoutParams();
        if (screenWidth * videoHeight < screenHeight * videoWidth) {
            lp.width = screenWidth;
            lp.height = screenWidth * videoHeight / videoWidth;
        } else {
            lp.height = screenHeight;
            lp.width = screenHeight * videoWidth / videoHeight;
        }
        lp.gravity = Gravity.CENTER;
        mFlVideoContainer.setLayoutParams(lp);
    }

    private void changeOrientation(boolean isFullScreen) {
        if (isFullScreen) {

            // The view is bound and restarted in onConfigurationChanged once the rotation is
            // reported, or here when the screen is already landscape and no change is reported.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                onLandscapeChanged();
            }
        } else {

            // Without full screen no rotation is requested, so the view is rebound and restarted
            // right away.
            onLandscapeChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback while the activity is out of the foreground.
        mVideoMaxLayout.onActivityPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishAnimation instead of the default, so the player view is handed
        // back before closing.
        finishAnimation();
    }

    @Override
    public void finishAnimation() {
        // Posting before the base finish keeps the hand-back ahead of the activity teardown.
        postEvent();
        super.finishAnimation();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each reported configuration change, including the rotation requested in
        // changeOrientation, rebinds the player view and restarts it.
        onLandscapeChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys call the controller's changeVoice, and the key is still passed to super
        // for its default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                mVideoMaxLayout.changeVoice();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mVideoMaxLayout.changeVoice();
                break;
            default:
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onLandscapeChanged() {
        // Nothing is bound or restarted when no player view arrived with the event.
        if (mCurVideoView == null) {
            return;
        } else {
            mVideoMaxLayout.onLandscapeChanged(mCurVideoView, mVideoPath, mCoverViewUrl);
        }
        mVideoMaxLayout.restartCurVideoView();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_video_max;
    }
}
