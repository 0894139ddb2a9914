/*
 * Shows a home-page module that plays the first video of a VideoModularItemBean inside a
 * VideoLayout, with an optional title bar. setData must run before playback can start, because it
 * sets the video path and attaches the full-screen, completion and cover-click handlers. Asking
 * for full screen posts one EventBus event carrying a callback and one sticky event carrying the
 * playing texture view, then opens VideoMaxActivity. When full screen returns, the callback passes
 * the texture view back to fullScreenCallbackBiz. Every start made through playVideo also posts a
 * VideoModularPlayCtrlEvent naming this holder.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.event.FullVideoScreenCallBackEvent;
import app.zalletix.model.event.VideoMaxEvent;
import app.zalletix.model.event.VideoModularPlayCtrlEvent;
import app.zalletix.model.javabean.video.VideoModularItemBean;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.video.MediaController;
import app.zalletix.view.video.OnCoverImageClickListener;
import app.zalletix.view.video.OnFullScreenListener;
import app.zalletix.view.video.VideoLayout;
import app.zalletix.view.video.VideoMaxActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.common.display.DimensUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.module_head_rl)
    RelativeLayout mRlHead;
    @BindView(R.id.module_title_tv)
    TextView mTvTitle;
    @BindView(R.id.module_icon_iv)
    ImageView mIvIcon;
    @BindView(R.id.video_modular_video_layout)
    VideoLayout mVlMain;
    @BindView(R.id.jiantou)
    ImageView mIvMoreArrow;
    @BindView(R.id.video_container_fl)
    FrameLayout mFlVideoContainer;
    @BindView(R.id.tv_io_error)
    TextView mTvErrorTip;
    @BindView(R.id.cover_stop_play)
    ImageView mIvCoverStopAndPlay;
    @BindView(R.id.cover_image)
    ImageView mIvCover;

    private Context mContext;

    private VideoModularItemBean mVideoModularItemBean;
    /**
     * Both flags are passed to the VideoLayout in setData: the play icon stays shown and playback
     * loops.
     */
    private static final boolean IS_SHOW_PLAY_ICON = true;
    private static final boolean IS_LOOPING = true;

    private OnFullScreenListener mOnFullScreenListener;

    /**
     * 是否切换可全屏播放
     */
    private boolean isSwitch2FullScreenPlay;

    public VideoViewHolder(View partentItemView) {
        super(partentItemView);

        ButterKnife.bind(this, partentItemView);

        mContext = partentItemView.getContext();
        initView();
    }

    private void initView() {
        // 隐藏更多箭头
        mIvMoreArrow.setVisibility(View.GONE);
        mIvIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_video_title));
        mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Sizes the video box. Width is the display width, and height is BannerFactory's 16:9
        // height minus 16dp. For instance, with a factory height of 600px on a density-3 screen,
        // the height is 600 - 48 = 552px and the margins are 45px left and right and 66px at the
        // bottom.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFlVideoContainer.getLayoutParams();
        layoutParams.width = DimensUtil.getDisplayWidth(mContext);
        layoutParams.height = BannerFactory.calculateModeHeight(16, 9) - (int) DimensUtil.dpToPixelsF(mContext, 16);
        layoutParams.setMargins((int) DimensUtil.dpToPixelsF(mContext, 15), 0, (int) DimensUtil.dpToPixelsF(mContext, 15), (int) DimensUtil.dpToPixelsF(mContext, 22));
        mFlVideoContainer.setLayoutParams(layoutParams);

        // This listener only reaches VideoLayout through setData, so full screen can only start
        // after a non-empty data list has been bound.
        mOnFullScreenListener = new OnFullScreenListener() {
            @Override
            public void onFullScreen(PLVideoTextureView plVideoTextureView, MediaController mediaController) {
                // 全屏播放
                isSwitch2FullScreenPlay = true;
                go2FullScreenDisplay();
            }
        };
    }

    /**
     * Reads modularDataList.get(0), which holds because this runs only from the listener attached
     * after setData checked that the list is non-empty.
     */
    private void go2FullScreenDisplay() {
        //发布新的回调
        FullVideoScreenCallBackEvent callbackEvent = new FullVideoScreenCallBackEvent(new FullScreenCallback() {
            @Override
            public void back2VideoView(PLVideoTextureView plVideoTextureView) {
                // 全屏返回
                fullScreenCallbackBiz(plVideoTextureView);
            }
        });

        // The callback is posted first, so the receiver can call back2VideoView, which leads to
        // fullScreenCallbackBiz, when the full-screen view is closed.
        EventBus.getDefault().post(callbackEvent);

        //传输全屏播放数据到大窗口
        VideoMaxEvent event = new VideoMaxEvent(
                mVlMain.getPLVideoTextureView(),
                mVideoModularItemBean.getModularDataList().get(0).getVideoUrl(),
                mVideoModularItemBean.getModularDataList().get(0).getVideoBgPicUrl(),
                mVlMain.getPLVideoTextureView().getWidth(), mVlMain.getPLVideoTextureView().getHeight());

        // Posted as sticky so that VideoMaxActivity, started on the next line, can still receive
        // it after it registers. The event passes the current texture view together with its width
        // and height.
        EventBus.getDefault().postSticky(event);
        Intent intent = new Intent(mContext, VideoMaxActivity.class);
        mContext.startActivity(intent);
        // The texture view has been handed to the full-screen side, so it is detached from this
        // layout.
        mVlMain.removeVideoView();
    }

    /**
     * Only the first entry of the data list is used. An early return leaves the views exactly as
     * the previous bind left them.
     */
    public void setData(BaseDataBean<VideoModularItemBean> data) {

        mVideoModularItemBean = data.getData();
        if (null == mVideoModularItemBean) {
            return;
        }

        // 不设置标题，隐藏标题栏
        String modularTitle = mVideoModularItemBean.getModularTitle();
        if (TextUtils.isEmpty(modularTitle)) {
            mRlHead.setVisibility(View.GONE);
        } else {
            mRlHead.setVisibility(View.VISIBLE);
            mTvTitle.setText(modularTitle);
        }

        List<VideoModularItemBean.ModularDataListBean> modularDataList = mVideoModularItemBean.getModularDataList();
        // With no entries, the title stays set but no cover, path or handlers are applied.
        if (null == modularDataList || modularDataList.isEmpty()) {
            return;
        }

        mVlMain.setCoverViewUrl(modularDataList.get(0).getVideoBgPicUrl());
        // When the live account is not sufficient, a clickable error tip is shown and the method
        // returns before any video path or click handler is set.
        if (!SysHelper.isLiveAccountSufficient()) {
            mTvErrorTip.setClickable(true);
            mTvErrorTip.setVisibility(View.VISIBLE);
            mTvErrorTip.setText(R.string.live_account_inavailable_tip);
            return;
        }
        mVlMain.setVideoPath(modularDataList.get(0).getVideoUrl());

        mVlMain.setFullScreenListener(mOnFullScreenListener)
                // 一直显示播放按钮
                .showCoverStopPlay(IS_SHOW_PLAY_ICON).setSetLooping(IS_LOOPING)
                // 设置完成回调
                .setPLOnCompletionListener(new PLOnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        // Restarts the current video when it finishes, on top of the looping flag.
                        mVlMain.restartCurVideoView();
                    }
                })
                .setOnCoverImageClickListener(new OnCoverImageClickListener() {
                    @Override
                    public void onCoverImageClickListener() {
                        playVideo();
                    }
                })
                .onViewCreated();

        mIvCoverStopAndPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo();
            }
        });
    }

    /**
     * 播放
     */
    private void playVideo() {
        // 开始播放逻辑
        mVlMain.stopCurVideoView();
        // Stopping before starting means a tap always plays from a fresh start, even if the video
        // is already playing.
        mVlMain.startCurVideoView();

        // 控制逻辑
        sendPlayEvent();
    }

    /**
     * 发出播放EventBus事件
     */
    private void sendPlayEvent() {
        // The event carries this holder and true, so subscribers can tell which module began
        // playing.
        VideoModularPlayCtrlEvent event = new VideoModularPlayCtrlEvent(this, true);
        EventBus.getDefault().post(event);
    }

    /**
     * The null check covers calls made after the binding has cleared mVlMain.
     */
    public void pauseVideoPlay() {
        if (null != mVlMain)
            mVlMain.pauseCurVideoView();
    }

    public void startVideoPlay() {
        if (null != mVlMain)
            mVlMain.startCurVideoView();
    }

    /**
     * 全屏播放的返回
     */
    public void fullScreenCallbackBiz(PLVideoTextureView onPortraitPlVideoTextureView) {
        // A null view from full screen is ignored. Otherwise the texture view currently in the
        // layout is removed, the returned one is put in portrait, and it is stopped.
        if (onPortraitPlVideoTextureView != null) {
            //移除mVlMain 中的RestVideoView
            mVlMain.removeVideoView();

            mVlMain.onPortraitChanged(onPortraitPlVideoTextureView);
            mVlMain.stopCurVideoView();
        }
    }

    /**
     * Becomes true once full screen has been requested. Nothing in this class sets it back to
     * false.
     */
    public boolean isSwitch2FullScreenPlay() {
        return isSwitch2FullScreenPlay;
    }

    public void changeVoice() {
        if (mVlMain != null) {
            mVlMain.changeVoice();
        }
    }

    /**
     * Implemented in go2FullScreenDisplay and carried inside FullVideoScreenCallBackEvent, so
     * whoever ends full screen can return the texture view to this holder.
     */
    public interface FullScreenCallback {
        void back2VideoView(PLVideoTextureView plVideoTextureView);
    }
}
