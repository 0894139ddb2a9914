/*
 * Plays the recorded replay of a live show, with a goods panel and an optional floating window.
 * onCreateMvp reads liveId, shows a loading view and asks the presenter for the replay URL.
 * getPlayUrlSuccess then binds the app-wide LiveShowManager service if needed, starts playback in
 * initAfterBind directly or from onConnected, and requests the live info and goods list. Playback
 * itself lives in LiveShowManager; this activity forwards taps, pause and resume to it. Once a
 * WindowShowingEvent sets mShowWindow, finish no longer unbinds the service and onPause no longer
 * pauses, so playback goes on in the floating window.
 */
package app.zalletix.view.liveShow.vod;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.App;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.customer.NewCustomerMineInfoBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.liveShow.WindowShowingEvent;
import app.zalletix.model.javabean.liveShow.WindowShowingNoticeGoInviteShopOwnerEvent;
import app.zalletix.view.liveShow.LiveShowContract;
import app.zalletix.view.liveShow.LiveShowManager;
import app.zalletix.view.liveShow.LiveShowPresenter;
import app.zalletix.view.liveShow.realtime.LiveShowGoodsView;
import app.zalletix.view.liveShow.realtime.LiveShowLoadingView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dalrovex.pldroidplayer.NewPLMediaPlayerManager;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 底层播放的是LiveShowManager
 */
public class VODPlayActivity extends LdyBaseMvpActivity<LiveShowContract.View, LiveShowPresenter>
        implements LiveShowContract.View, LiveShowManager.LiveShowServiceListener, NewPLMediaPlayerManager.PlayListener {

    /**
     * Filled by VODPlayActivity_ViewBinding. This is the surface LiveShowManager renders into;
     * changeSurfaceWidth resizes it.
     */
    @BindView(R.id.texture_view)
    PLVideoTextureView mTextureView;

    /**
     * Parent that receives the goods panel the first time a goods list arrives.
     */
    @BindView(R.id.surface_ll)
    LinearLayout mSurfaceLl;

    @BindView(R.id.container)
    RelativeLayout mContainer;

    @BindView(R.id.loading_container)
    RelativeLayout mLoadingContainer;

    /**
     * Created in initViews and set to null in onDestroy, so callbacks that arrive late must
     * null-check it.
     */
    private VODPlayingView mPlayingView;
    private LiveShowGoodsView mGoodsView;
    private LiveShowLoadingView mLoadingView;
    private GestureDetector mGestureDetector;
    /**
     * Kept so onActivityResult can call showWindow again with the same listener after the overlay
     * permission screen returns.
     */
    private LiveShowManager.OnShowWindowListener mShowWindowListener;

    private boolean mShowWindow;//是否显示浮窗，该参数控制浮窗相关逻辑的执行
    private String mMediaUrl;
    private String mLiveId;
    /**
     * Stays null until getLiveInfoResult delivers a non-null bean, so the goods panel or the
     * floating window may receive null if they run first.
     */
    private LiveBean mLiveBean;

    @Override
    public LiveShowPresenter createPresenter() {
        return new LiveShowPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_live_show;
    }

    @Override
    public void setImmersion() {
        // In onCreateMvp this runs after initViews, so the playing view exists and its header gets
        // non-dark status bar text.
        if (mPlayingView != null)
            getImmersion().setImmersionDarkFont(mPlayingView.getHeadView(), false);
        else
            getImmersion().setImmersionTransparent();
        getImmersion().keyboardEnable();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WindowShowingEvent event) {
        mShowWindow = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WindowShowingNoticeGoInviteShopOwnerEvent event) {
        // Acts only while the floating window is showing and the playing view still exists.
        if (mShowWindow && mPlayingView != null)
            mPlayingView.goInviteShopOwner();
    }

    @Override
    protected void onCreateMvp() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//直播间保持常亮状态
        // initData returns true on failure, so a missing liveId finishes the activity before
        // EventBus registration or any view setup.
        if (initData()) {
            finish();
            return;
        }

        EventBus.getDefault().register(this);
        initViews();
        setImmersion();

        // The loading view goes up before the URL request so something is on screen during the
        // fetch; later playback states reuse it.
        attachLoadingView("正在进入直播回放...");
        getPresenter().getVODPlayURL(mLiveId);
    }

    private boolean initData() {
        mLiveId = getIntent().getStringExtra("liveId");

        if (StringUtils.isEmpty(mLiveId)) {
            showToast("liveId错误");
            return true;
        }
        return false;
    }

    private void initViews() {
        mPlayingView = new VODPlayingView(this, this);
        mContainer.addView(mPlayingView);

        //捕捉点触屏效果(轻击，滑动)
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // While the goods panel is visible, a tap only closes it and does not toggle
                // playback.
                if (mGoodsView != null && mGoodsView.isShown()) {
                    showGoodsLayout(false);
                    return false;
                }
                App.getContext().getLiveShowManager().onPauseAndResume();//单击暂停或者播放
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Returning false means flings trigger nothing.
                return false;
            }
        });
    }

    private void attachLoadingView(String loadingText) {
        // Built and attached only once; later calls just change the text on the same view.
        if (mLoadingView == null) {
            mLoadingView = new LiveShowLoadingView(this);
            mLoadingContainer.removeAllViews();
            mLoadingContainer.addView(mLoadingView);
        }
        mLoadingView.loading(loadingText);
    }

    private void initAfterBind() {
        App.getContext().getLiveShowManager().setPlayType(0);
        App.getContext().getLiveShowManager().setPlayListener(this);

        // Starts playback only when a URL arrived, at start position 0. The control views are set
        // up only after start is called.
        if (!StringUtils.isEmpty(mMediaUrl)) {
            mTextureView.setVisibility(View.VISIBLE);
            App.getContext().getLiveShowManager().start(mTextureView, mMediaUrl, 0, mLiveId);
            mPlayingView.setControlViews();
        }

        if (!NetUtil.isWifi(this)) {
            showToast("当前为4G流量播放");
        }
    }

    private void changeSurfaceWidth(boolean isShowGoodsLayout) {
        if (mTextureView == null) return;

        if (isShowGoodsLayout) {
            // Example: a 1920-pixel-high screen gives height 960 and width 960*9/16 = 540, a
            // centered 9:16 surface on the half of the screen beside the goods panel.
            int height = ScreenUtils.getScreenHeight() / 2;
            int width = height * 9 / 16;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            mTextureView.setLayoutParams(layoutParams);
        } else {
            // Without the goods panel the surface fills its parent again.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            mTextureView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onConnected() {
        // Called once the service bind that getPlayUrlSuccess started has completed, so playback
        // starts only when the manager is ready.
        initAfterBind();
    }

    @Override
    public void getPlayUrlSuccess(String url, String coverPic, int heartBeatIntervals) {
        mMediaUrl = url;

        // If the service is already bound, playback starts now; otherwise this activity becomes
        // the service listener and start waits for onConnected.
        if (App.getContext().getLiveShowManager().isBindService())
            initAfterBind();
        else {
            App.getContext().getLiveShowManager().setLiveShowServiceListener(this);
            App.getContext().getLiveShowManager().bindService("LiveShowManager", App.getContext());
        }

        // Both requests are sent without waiting for the bind, so their results can arrive before
        // or after playback starts.
        getPresenter().getLiveInfo(mLiveId);
        getPresenter().getLiveItemList(mLiveId);
    }

    @Override
    public void vodTransforming(String message) {
        // The server is still preparing the replay; its message replaces the loading text.
        attachLoadingView(message);
    }

    @Override
    public void getLiveInfoResult(LiveBean mLiveBean) {
        // A null result is ignored, so mLiveBean and the views keep their previous data.
        if (mLiveBean == null) return;

        this.mLiveBean = mLiveBean;

        if (mPlayingView != null)
            mPlayingView.setData(this.mLiveBean);

        if (mLoadingView != null)
            mLoadingView.loadLivePic(mLiveBean.getLiveCoverOriginalPic());
    }

    @Override
    public void getCustomerMineInfoResult(NewCustomerMineInfoBean customerMineInfo) {
    }

    @Override
    public void getLiveShowGoodsListSuccess(List<GoodsBean> goodsBeanList, String externalLinkName, String externalLinkUrl) {
        // The goods panel is created on the first result and reused afterwards; only its data is
        // replaced.
        if (mGoodsView == null) {
            mGoodsView = new LiveShowGoodsView(this, this);
            mSurfaceLl.addView(mGoodsView);
        }

        mGoodsView.setData(mLiveBean, goodsBeanList, externalLinkName, externalLinkUrl);
        // A null or empty list shows a count of 0.
        mPlayingView.updateGoodsCount(ListUtils.isEmpty(goodsBeanList) ? 0 : goodsBeanList.size());
    }

    @Override
    public void getLiveShowGoodsListSuccess(List<GoodsBean> goodsBeanList) {

    }

    @Override
    public void getRecommondGoodsSuccess(GoodsBean goodsBean) {

    }

    @Override
    public void showWindow(LiveShowManager.OnShowWindowListener showWindowListener, int requestType) {
        mShowWindowListener = showWindowListener;
        // The manager receives this activity's Intent and the current mLiveBean, which may still
        // be null.
        App.getContext().getLiveShowManager().showWindow(getIntent(), this, mLiveBean, showWindowListener, requestType);
    }

    @Override
    public void showGoodsLayout(boolean isShow) {
        // Guards make repeated calls with the same flag do nothing, so the surface is not resized
        // twice.
        if (mGoodsView == null) return;

        if (isShow) {
            if (mGoodsView.isShown()) return;

            mPlayingView.hideViews(R.id.top_view);
        } else {
            if (!mGoodsView.isShown()) return;

            mPlayingView.showViews();
        }

        // The surface is resized first, then the panel is shown or hidden, and then the manager is
        // told about the new state.
        changeSurfaceWidth(isShow);
        mGoodsView.show(isShow);
        //以上是调整播放器位置逻辑，以下是Manager的逻辑
        App.getContext().getLiveShowManager().setOnSpecialState(isShow);
    }

    @Override
    public void onVodPlayComplete() {
        //视频播放完成
    }

    @Override
    public void onLiveShowError(int errorCode) {
        // Playback errors only show a retry message in the loading view; no retry is started here.
        attachLoadingView("播放异常，马上回来...");
    }

    @Override
    public void onLiveShowStart() {

    }

    @Override
    public void onLiveShowComplete() {
        // Hides the loading overlay once the manager reports completion.
        if (mLoadingView != null)
            mLoadingView.hide();
    }

    @Override
    public void onLiveShowProgress() {
        attachLoadingView("正在链接直播...");
    }

    @Override
    public void finish() {
        // Unbinds only when no floating window is showing, since the window keeps using the bound
        // service.
        if (!mShowWindow) {
            //解除绑定
            App.getContext().getLiveShowManager().unBindService(App.getContext());
        }
        super.finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once the detector exists, every touch goes to it, and its result is returned instead of
        // the default handling.
        if (mGestureDetector != null) return mGestureDetector.onTouchEvent(event);

        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.getContext().getLiveShowManager().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        //进入浮窗模式后播放功能移到LiveShowManager中
        if (!mShowWindow)
            App.getContext().getLiveShowManager().onPause();
    }


    @Override
    protected void onDestroy() {
        // Each view is destroyed and nulled so later callbacks skip it through their null checks.
        super.onDestroy();

        if (mPlayingView != null) {
            mPlayingView.destroy();
            mPlayingView = null;
        }

        if (mGoodsView != null) {
            mGoodsView.destroy();
            mGoodsView = null;
        }

        if (mLoadingView != null) {
            mLoadingView.destroy();
            mLoadingView = null;
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are passed to UMShareAPI before the overlay-permission codes are checked.
        UMShareAPI.get(VODPlayActivity.this).onActivityResult(requestCode, resultCode, data);

        // The two overlay-permission codes retry showWindow with request types 0 and 1.
        if (requestCode == LiveShowManager.REQUEST_OVER_DRAW_CODE) {
            showWindow(mShowWindowListener, 0);
        } else if (requestCode == LiveShowManager.REQUEST_OVER_DRAW_GO_INVITE_SHOP_OWNER_CODE) {
            showWindow(mShowWindowListener, 1);
        }
    }
}
