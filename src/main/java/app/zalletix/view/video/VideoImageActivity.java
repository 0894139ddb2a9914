/*
 * Shows a video and an image gallery as two swipeable tabs, taking over a player view that another
 * screen hands in and handing it back on exit. A sticky VideoImageEvent arrives after onCreate
 * registers with EventBus. It fills the state and calls initView, which builds the two fragments
 * and the tab logic. The player view is kept in one container at a time: the video fragment in
 * portrait or mVideoMaxLayout in landscape. mIsLandscapeMode tells the lifecycle, key and exit
 * code which container to address. Orientation changes move the view between the two containers,
 * and finishing posts a VideoImageOutEvent carrying the view, path, cover and image position.
 */
package app.zalletix.view.video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.model.event.VideoImageEvent;
import app.zalletix.model.event.VideoImageOutEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.framework.v1.BaseFragment;
import com.sylarix.androidframe.utils.log.U1CityLog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoImageActivity extends LdyBaseActivity{

    @BindView(R.id.vi_tab_layout)
    TabLayout mViTabLayout;
    @BindView(R.id.vi_view_pager)
    ViewPager mViViewPager;
    @BindView(R.id.vi_back_iv)
    ImageView mViBackIv;
    /**
     * Holds the video fragment at index 0 and the image fragment at index 1; this index is also
     * the tab position and the value of mType.
     */
    private ArrayList<BaseFragment> mFragmentList = new ArrayList<>();
    @BindView(R.id.portrait_layout)
    RelativeLayout mPortraitLayout;
    @BindView(R.id.video_max_layout)
    VideoMaxLayout mVideoMaxLayout;
    @BindView(R.id.landscape_layout)
    FrameLayout mLandscapeLayout;  //横屏layout，用于控制横屏大小
    private VideoImagePageAdapter mPageAdapter;

    private PLVideoTextureView mCurVideoView;      //从外面传进来的videoView
    private boolean mIsLandscapeMode = false;   //记录是横屏还是竖屏状态
    /**
     * Image items and the starting index, both handed to ViImageFragment.
     */
    private ArrayList<BaseModel> mBaseModels;
    private int mPosition;
    private String mVideoPath;
    private String mCoverViewUrl;
    private ViVideoFragment mViVideoFragment;
    private ViImageFragment mViImageFragment;

    /**
     * Selected tab, 0 for video and 1 for image; copied from the incoming event, updated on tab
     * selection and sent back in the outgoing event.
     */
    private int mType = 0;

    /**
     * Runs on the main thread and, being sticky, also receives an event posted before onCreate
     * registered. Removing the sticky event at the end keeps it from being delivered again to a
     * later instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEvent(VideoImageEvent event){
        mType= event.getType();
        mCurVideoView = event.getPLVideoTextureView();
        mIsLandscapeMode = event.isLandscapeMode();
        mBaseModels = event.getBaseModels();
        mPosition = event.getPosition();
        mVideoPath = event.getVideoPath();
        mCoverViewUrl = event.getCoverViewUrl();
        mVideoWidth = event.getVideoWidth();
        mVideoHeight = event.getVideoHeight();
        // Both orientation handlers return early without a view, so landscape could be neither
        // entered nor left; the screen starts in portrait instead.
        if(mCurVideoView == null){
            U1CityLog.debug("event mCurVideoView == null ");
            mIsLandscapeMode = false;
        }
        initView();
        EventBus.getDefault().removeStickyEvent(event);
    }


    /**
     * Takes the player out of whichever container holds it before handing it back, so the
     * receiving screen gets a view this screen no longer holds. The position sent is the image
     * fragment's current page, not the one received.
     */
    private void postEvent(){
        if(mIsLandscapeMode){
            mVideoMaxLayout.removeVideoView();  //横屏时
        } else {
            mViVideoFragment.removeVideoView();  //竖屏时
        }
        VideoImageOutEvent event = new VideoImageOutEvent(mType);
        event.setPLVideoTextureView(mCurVideoView);
        event.setVideoPath(mVideoPath);
        event.setCoverViewUrl(mCoverViewUrl);
        event.setPosition(mViImageFragment.getPosition());
        EventBus.getDefault().post(event);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionTransparent();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_video_image;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        EventBus.getDefault().register(this);
    }

    /**
     * Needs the event fields set first; only onEvent calls it. Both layouts are toggled before the
     * fragments are built so the matching container is visible.
     */
    private void initView(){
        mPortraitLayout.setVisibility(mIsLandscapeMode ? View.GONE:View.VISIBLE);
        mLandscapeLayout.setVisibility(mIsLandscapeMode ? View.VISIBLE:View.GONE);
        mViVideoFragment = ViVideoFragment.newInstance();
        mViImageFragment = ViImageFragment.newInstance(mBaseModels, mPosition);
        mFragmentList.add(mViVideoFragment);
        mFragmentList.add(mViImageFragment);
        mPageAdapter = new VideoImagePageAdapter(getSupportFragmentManager(),mFragmentList);
        mViViewPager.setAdapter(mPageAdapter);
        mViTabLayout.setupWithViewPager(mViViewPager);
        mViTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position equals the fragment index. Position 1 pauses the video while
                // the image page shows. Position 0 either stops an idle player or resumes it.
                mType = tab.getPosition();
                if(mType == 1) {
                    mViVideoFragment.onActivityPause();
                } else{
                    Log.e("mState()", "" + (mCurVideoView == null ? null : mCurVideoView.getPlayerState()));

                    if(mCurVideoView != null && mCurVideoView.getPlayerState() == PlayerState.IDLE) {
                        mViVideoFragment.mVideoLayout.stopCurVideoView();
                    }else {
                        mViVideoFragment.onActivityResume();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViVideoFragment.setCurVideoView( mCurVideoView);
        mViVideoFragment.setVideoPath(mVideoPath);
        mViVideoFragment.setCoverViewUrl(mCoverViewUrl);
        // A zero width or height means the size is unknown, so the fragment keeps its own sizing.
        if(mVideoWidth != 0 && mVideoHeight != 0) {
            mViVideoFragment.setSize(mVideoWidth,mVideoHeight);
        }
        // Each full-screen request flips the requested orientation; the view itself moves later,
        // in onConfigurationChanged.
        mViVideoFragment.setFullScreenListener(new OnFullScreenListener() {
            @Override
            public void onFullScreen(PLVideoTextureView VideoView, MediaController mediaController) {
                mCurVideoView = VideoView;
                changeOrientation(!mIsLandscapeMode);
            }
        });

        if(null != mCurVideoView){
            //视频处于暂停时继续播放
            if(mCurVideoView.getPlayerState() == PlayerState.PAUSED){
                mCurVideoView.start();
            }

        }
        // Landscape start goes through the orientation request; otherwise the pager opens on the
        // image page when mType is 1.
        if(mIsLandscapeMode){
            changeOrientation(true);
        }else if(mType == 1){
            mViViewPager.setCurrentItem(mType);
        }

    }

    private void changeOrientation(boolean flag){
        if(flag){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @OnClick(R.id.vi_back_iv)
    public void onViewClicked() {
        finishAnimation();
    }

    /**
     * Only the container currently holding the player is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mIsLandscapeMode){
            mVideoMaxLayout.onActivityPause();
        }else {
            mViVideoFragment.onActivityPause();
        }

    }

    @Override
    public void onDestroy() {
        // Releases the player through its current container before the superclass teardown, and
        // unregisters from EventBus last.
        if(mIsLandscapeMode){
            mVideoMaxLayout.onActivityDestroy();
        }else {
            mViVideoFragment.onActivityDestroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * In landscape, back only requests portrait; a back press finishes the activity only from
     * portrait.
     */
    @Override
    public void onBackPressed() {
        if(mIsLandscapeMode){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            finishAnimation();
        }
    }

    @Override
    public void finishAnimation() {
        // Posting first hands the player back before the activity starts closing.
        postEvent();
        super.finishAnimation();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait moves the player into the video fragment; any other orientation value is
        // treated as landscape.
        if (newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){ // 竖屏
            onPortraitChanged();
        }else {
            onLandscapeChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys notify the active container through changeVoice, then still pass the
        // key to super, so the key is not consumed here.
        switch (keyCode){
            case KeyEvent.KEYCODE_VOLUME_UP:
                if(!mIsLandscapeMode){
                    mViVideoFragment.changeVoice();
                }else {
                    mVideoMaxLayout.changeVoice();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if(!mIsLandscapeMode){
                    mViVideoFragment.changeVoice();
                }else {
                    mVideoMaxLayout.changeVoice();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing when there is no player, leaving mIsLandscapeMode unchanged. The view leaves
     * the landscape container before the fragment adopts it.
     */
    private void onPortraitChanged(){
        if(null == mCurVideoView){
            return;
        }
        mIsLandscapeMode = false;
        mVideoMaxLayout.removeVideoView();  //横屏时移除了VideoView
        mLandscapeLayout.setVisibility(View.GONE);
        mPortraitLayout.setVisibility(View.VISIBLE);
        mViVideoFragment.onPortraitChanged(mCurVideoView);
    }

    /**
     * Mirrors onPortraitChanged: the fragment gives up the view first, then mVideoMaxLayout takes
     * it with the path and cover.
     */
    private void onLandscapeChanged(){
        if(null == mCurVideoView){
            return;
        }
        mIsLandscapeMode = true;
        mViVideoFragment.removeVideoView();
        mLandscapeLayout.setVisibility(View.VISIBLE);
        mPortraitLayout.setVisibility(View.GONE);
        mVideoMaxLayout.onLandscapeChanged(mCurVideoView,mVideoPath,mCoverViewUrl);
        //横屏后按视频宽高调整显示尺寸
        if(mVideoWidth != 0 && mVideoHeight != 0){
            resize(mVideoWidth,mVideoHeight);
        }
    }

    /**
     * Reported video size; either value being 0 skips resizing.
     */
    private int mVideoHeight,mVideoWidth;
    /**
     * Scales the full-screen group to the video's aspect ratio inside the display and centres it.
     */
    private void resize(int videoWidth,int videoHeight) {
        // Cross-multiplying compares aspect ratios without division. On a 1920x1080 display, a
        // 2000x800 video gives 1536000 < 2160000, so it fits the width at 1920x768. A 640x480
        // video gives 921600 against 691200, so it fits the height at 1440x1080. The integer
        // division truncates the derived side.
        int width = DimensUtil.getDisplayWidth(mContext);
        int height = DimensUtil.getDisplayHeight(mContext);
        FrameLayout fullScreen = mVideoMaxLayout.findViewById(R.id.full_screen_group);
        FrameLayout.LayoutParams framePar = (FrameLayout.LayoutParams) fullScreen.getLayoutParams();
        //根据视频的宽高与目标显示的宽高进行对比，取出显示的尺寸
        if (width*videoHeight < height*videoWidth) {
            //适应宽度
            framePar.width = width;
            framePar.height = width * videoHeight / videoWidth;
        } else {
            //适应高度
            framePar.height = height;
            framePar.width = height*videoWidth / videoHeight;
        }
        framePar.gravity = Gravity.CENTER;
        fullScreen.setLayoutParams(framePar);

    }
}
