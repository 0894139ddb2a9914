/*
 * Plays one live stream, identified by the "liveId" intent extra, and joins its chat room,
 * reacting to the presenter, the app-wide LiveShowManager and chat messages. onCreateMvp asks for
 * the play URL. getPlayUrlSuccess binds the manager's service, or starts playback if it is already
 * bound, then requests live info and the goods list. getLiveInfoResult either switches to the
 * finish view or fills the overlay and asks once for customer info, which leads to joining the
 * chat room. Messages from both the chat room listener and the manager's message listener go
 * through messageAnalysis. The mShowWindow flag decides whether leaving destroys the chat room and
 * unbinds the service, or only detaches listeners.
 */
package app.zalletix.view.liveShow.realtime;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.customer.NewCustomerMineInfoBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.liveShow.WindowShowingEvent;
import app.zalletix.model.javabean.liveShow.WindowShowingNoticeGoInviteShopOwnerEvent;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.liveShow.LiveChannelRefreshEvent;
import app.zalletix.view.liveShow.LiveShowContract;
import app.zalletix.view.liveShow.LiveShowManager;
import app.zalletix.view.liveShow.LiveShowPresenter;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dalrovex.pldroidplayer.NewPLMediaPlayerManager;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;
import com.sylarix.rongcloud.RongChatRoomManager;
import com.sylarix.rongcloud.listener.IRongChatRoomListener;
import com.sylarix.rongcloud.listener.IRongConnCallback;
import com.sylarix.rongcloud.message.CustomizeLiveMsg;
import com.umeng.socialize.UMShareAPI;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the manager's service-connection listener, the player callback
 * target and the IM message listener.
 */
public class LiveShowRealTimeActivity extends LdyBaseMvpActivity<LiveShowContract.View,LiveShowPresenter>
        implements LiveShowContract.View , LiveShowManager.LiveShowServiceListener, NewPLMediaPlayerManager.PlayListener
            , RongIMClient.OnReceiveMessageListener {

    private static final String TAG = LiveShowRealTimeActivity.class.getSimpleName();

    @BindView(R.id.surface_ll)
    LinearLayout mSurfaceLl;

    @BindView(R.id.texture_view)
    PLVideoTextureView mTextureView;

    @BindView(R.id.container)
    RelativeLayout mContainer;
    @BindView(R.id.loading_container)
    RelativeLayout mLoadingContainer;

    private String mLiveId;

    private LiveShowPlayingView mPlayingView;
    private LiveShowGoodsView mGoodsView;
    private LiveShowLoadingView mLoadingView;
    private LiveShowFinishView mFinishView;

    /**
     * Starts from the count in LiveBean and then changes by one for each type 1 (join) or type 10
     * (leave) chat message.
     */
    private int mAudienceNum;//观众数量

    private GestureDetector mGestureDetector;
    /**
     * Minimum horizontal travel, in pixels, for a fling to toggle the overlay; a vertical drift
     * above 120 px cancels the fling.
     */
    private static final float FLIP_DISTANCE = 250f;

    /**
     * Comes from the play URL result and is only passed on to LiveShowManager.start.
     */
    private int mHeartBeatIntervals;
    private String mMediaUrl;
    /**
     * Makes leaveLiveChannel run once, because finish and onDestroy both call it.
     */
    private boolean mHadLeaveLiveChannel;

    private LiveBean mLiveBean;
    private NewCustomerMineInfoBean mNewCustomerMineInfoBean;

    /**
     * Live info is requested again after every player error, so this makes getCustomerMineInfo,
     * and with it the chat room join, happen only once.
     */
    private boolean mHadGetCustomerInfo;
    /**
     * Set by WindowShowingEvent and never cleared in this class; while true, onPause keeps
     * playback running and leaving detaches the chat listener instead of destroying the chat room.
     */
    private boolean mShowWindow;
    private LiveShowManager.OnShowWindowListener mShowWindowListener;

    /**
     * Set only by liveShowEnd; it stops attachLoadingView from covering the finish view after
     * later errors.
     */
    private boolean mLiveShowEnd;

    @Override
    public LiveShowPresenter createPresenter() {
        return new LiveShowPresenter(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_live_show;
    }

    /**
     * Before initViews has run, mPlayingView is null and the transparent branch applies; after
     * that the dark-font setting targets the overlay's top bar.
     */
    @Override
    public void setImmersion() {
        if(mPlayingView != null){
            getImmersion().setImmersionDarkFont(mPlayingView.getTopView(),false);
        }else {
            getImmersion().setImmersionTransparent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WindowShowingEvent windowShowingEvent) {
        mShowWindow = true;
    }

    /**
     * Forwarded only while the floating window is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WindowShowingNoticeGoInviteShopOwnerEvent windowShowingNoticeGoInviteShopOwnerEvent) {
        if(mShowWindow && mPlayingView != null){
            mPlayingView.goInviteShopOwner();
        }
    }

    @Override
    protected void onCreateMvp() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registers with the shared manager before the intent is checked, so even an activity that
        // closes at once has been registered.
        App.getContext().getLiveShowManager().setActivity(this);
        // initData returns true on failure, so the activity finishes before it subscribes to
        // EventBus or creates any views.
        if(initData()){
            finish();
            return;
        }

        EventBus.getDefault().register(this);

        initViews();
        setImmersion();

        attachLoadingView("正在进入直播...");
        // The play URL response drives the rest of the startup sequence (see getPlayUrlSuccess).
        getPresenter().getRTMPPlayURL(mLiveId);

        if (!NetUtil.isWifi(this)){
            showToast("当前为4G流量播放");
        }
    }

    /**
     * Returns true when the activity must close, which happens only for a missing or empty liveId.
     */
    private boolean initData() {
        mLiveId = getIntent().getStringExtra("liveId");
        if(StringUtils.isEmpty(mLiveId)){
            showToast("liveId错误");
            return true;
        }
        return false;
    }

    private void initViews() {
        mPlayingView = new LiveShowPlayingView(this,this);
        mContainer.addView(mPlayingView);

        // This detector only sees touches that reach the activity's onTouchEvent, so touches
        // consumed by child views never toggle anything.
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A single tap closes the face panel if it is open and always asks the goods panel
                // to collapse.
                if (mPlayingView != null && mPlayingView.isShowFaceView()) {
                    mPlayingView.changeFaceViewVisible(View.GONE);
                }
                showGoodsLayout(false);
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                // Example: a fling 300 px right with 50 px vertical drift hides the overlay, while
                // 300 px right with 150 px drift is ignored.
                if (Math.abs(e2.getY() - e1.getY()) > 120) {
                    return false;
                } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {// 手势向右 view消失
                    mPlayingView.setVisibility(View.GONE);
                    return true;
                } else if (e1.getX() - e2.getX() > FLIP_DISTANCE) {// 手势向左 view显示
                    mPlayingView.setVisibility(View.VISIBLE);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Creates the loading view the first time and reuses it afterwards. The same container later
     * holds the finish view, which is why this returns early once the show has ended.
     */
    private void attachLoadingView(String message) {
        if(mLiveShowEnd){
            return;
        }
        if(mLoadingView == null){
            mLoadingView = new LiveShowLoadingView(this);

            mLoadingContainer.removeAllViews();
            mLoadingContainer.addView(mLoadingView);
        }
        mLoadingView.loading(message);
    }

    /**
     * Runs once the service is bound, either directly from getPlayUrlSuccess or through
     * onConnected. Playback starts only if a non-empty URL has arrived.
     */
    private void initAfterBind() {
        App.getContext().getLiveShowManager().setPlayType(1);
        App.getContext().getLiveShowManager().setPlayListener(this);
        App.getContext().getLiveShowManager().setMessageListener(this);

        if(!StringUtils.isEmpty(mMediaUrl)){
            mTextureView.setVisibility(View.VISIBLE);
            App.getContext().getLiveShowManager().start(mTextureView,mMediaUrl,mHeartBeatIntervals,mLiveId);
        }
    }

    /**
     * Depends on mLiveBean, which getLiveInfoResult sets before it requests customer info. If the
     * chat manager is already in this group, for example one kept alive by the floating window, it
     * is reused and only gets a listener if it has none. Otherwise the IM connection is made first
     * when needed.
     */
    private void initChatRoom(NewCustomerMineInfoBean newCustomerMineInfoBean) {
        if(StringUtils.isEmpty(mLiveBean.getGroupId())){
            return;
        }
        if(mLiveBean.getGroupId().equals(RongChatRoomManager.getInstance().getmChatRoomId())){
            //和挂件已经建立连接
            if(RongChatRoomManager.getInstance().getChatRoomListener() == null){
                //没有挂件接收连接回调 设置连接回调
                RongChatRoomManager.getInstance().setChatRoomListener(new IRongChatRoomListener() {
                    @Override
                    public void onChatRoomMessage(CustomizeLiveMsg message, boolean isHiddenHuman) {
                        messageAnalysis(message,isHiddenHuman);
                    }

                    @Override
                    public void sendMessageError() {
                    }
                });
            }
            return;
        }
        if(RongHelper.getInstance().isRcInit() && RongHelper.getInstance().isRongConnected()){
            initRongChatRongManager(mNewCustomerMineInfoBean);
        }else {
            initRcAndGetData();
        }
    }

    /**
     * Only a successful connection leads to joining the room; an error or a bad token leaves the
     * chat room unjoined, with no retry.
     */
    private void initRcAndGetData() {
        RongHelper.getInstance().initAndConnRc(SysHelper.getRongIMToken(), SysHelper.getRcIMKey(), new IRongConnCallback() {
            @Override
            public void onSuccess(String s) {
                initRongChatRongManager(mNewCustomerMineInfoBean);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
            }

            @Override
            public void onTokenIncorrect() {
            }
        });
    }

    /**
     * The display name falls back from nickname to customer name to mobile, then to a fixed
     * placeholder, and is passed through mobileEncrypt. Without customer info, isShareAccepted
     * stays 0 and vipLevel stays "0".
     */
    private void initRongChatRongManager(NewCustomerMineInfoBean newCustomerMineInfoBean) {
        String mobile =  Constants.cust.getUserNick();
        if(StringUtils.isEmpty(mobile)){
            mobile =  Constants.cust.getCustomerName();
        }
        if(StringUtils.isEmpty(mobile)){
            mobile =  Constants.cust.getMobile();
        }
        if(StringUtils.isEmpty(mobile)){
            mobile = "神秘人";
        }

        int isShareAccepted = 0;
        String vipLevel = "0";
        if (newCustomerMineInfoBean != null) {
            if (newCustomerMineInfoBean.getGuiderId() != 0) {
                // Example: with a customer guider id of 0, Constants.cust guider 7 and live guider
                // 7, the else branch gives 1.
                isShareAccepted = newCustomerMineInfoBean.getGuiderId() == mLiveBean.getGuiderId() ? 1 : 0;
            } else {
                isShareAccepted = Constants.cust != null ? (Constants.cust.getGuiderId() == mLiveBean.getGuiderId() ? 1 : 0) : 0;
            }
            vipLevel = newCustomerMineInfoBean.getIsSVIP() ? String.valueOf(88) : String.valueOf(newCustomerMineInfoBean.getCurrentVIPLevel());
        }
        // The manager must be initialised for the group before sender info and the listener are
        // set.
        RongChatRoomManager.getInstance().init(this,mLiveBean.getGroupId(),false);
        RongChatRoomManager.getInstance().initSenderInfo(StringUtils.mobileEncrypt(mobile), Constants.cust.getCustomerLogo(), String.valueOf(Constants.getCustomerId()),0, isShareAccepted,vipLevel);
        RongChatRoomManager.getInstance().setChatRoomListener(new IRongChatRoomListener() {
            @Override
            public void onChatRoomMessage(CustomizeLiveMsg message,boolean isHiddenHuman) {
                messageAnalysis(message,isHiddenHuman);
            }

            @Override
            public void sendMessageError() {
            }
        });
    }

    /**
     * Dispatches on the message type. Types 1 and 10 change the audience count (for example, 10
     * becomes 11 on type 1 and the join is also shown in chat). Types 2 to 4 refetch the goods
     * list, 5 and 9 are dropped, 11 ends the show, and every other type is appended to the chat.
     */
    private void messageAnalysis(CustomizeLiveMsg message,boolean isHiddenHuman) {
        Debug.i(TAG, message.toString());
        if (isHiddenHuman) {
            mPlayingView.changeFaceViewVisible(View.GONE);
        }
        switch (message.getMessageType()){
            case 1:
                //观众进入
                mAudienceNum ++;
                mPlayingView.getTopView().updateNum(mAudienceNum);
                mPlayingView.updateChat(message);
                break;
            case 2:
            case 3:
            case 4:
                //商品变动，刷新商品列表
                getPresenter().getLiveItemList(mLiveId);
                break;
            case 5:
            case 9:
                break;
            case 10:
                //观众移除
                mAudienceNum --;
                mPlayingView.getTopView().updateNum(mAudienceNum);
                break;
            case 11:
                //直播结束
                liveShowEnd();
                break;
            default:
                mPlayingView.updateChat(message);
                break;
        }
    }

    /**
     * When the goods panel is open, the video shrinks to half the screen height at a 9:16 width;
     * for example, a screen height of 1920 gives 960 × 540. Otherwise it fills the parent.
     */
    private void changeSurfaceWidth(boolean isForSpecialView) {
        if (mTextureView == null)
            return;

        if(isForSpecialView){
            int height = ScreenUtils.getScreenHeight() / 2;
            int width = height * 9 / 16;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER;
            mTextureView.setLayoutParams(params);
        }else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            mTextureView.setLayoutParams(params);
        }
    }

    /**
     * 直播结束
     */
    private void liveShowEnd() {
        // The loading view is hidden before the guard, so repeated end signals still hide it,
        // while the teardown below runs only once.
        onLiveShowComplete();
        if(mLiveShowEnd){
            return;
        }
        mLiveShowEnd = true;

        mPlayingView.getTopView().stopTimer();
        App.getContext().getLiveShowManager().onPause();

        // Lets other subscribers refresh their channel data now that this show has ended.
        EventBus.getDefault().post(new LiveChannelRefreshEvent());

        mFinishView = new LiveShowFinishView(this,this);
        mFinishView.setData(mLiveBean);

        // The finish view replaces whatever the shared container holds, including the loading
        // view.
        mLoadingContainer.removeAllViews();
        mLoadingContainer.addView(mFinishView);
    }

    private void leaveLiveChannel() {
        if(!mHadLeaveLiveChannel){
            // With the floating window showing, the chat room and the service stay alive for it,
            // and only this activity's listener is removed.
            if(mShowWindow){
                RongChatRoomManager.getInstance().setChatRoomListener(null);
            }else {
                RongChatRoomManager.getInstance().destroy();
                App.getContext().getLiveShowManager().unBindService(App.getContext());

                getPresenter().submitCustomerLeaveLiveChannel(mLiveId);
            }

            App.getContext().getLiveShowManager().setMessageListener(null);
            mHadLeaveLiveChannel = true;
        }
    }

    @Override
    public void vodTransforming(String message) {

    }

    /**
     * If the service is already bound, playback starts now; otherwise this activity becomes the
     * service listener and binding continues in onConnected. Live info and the goods list are
     * requested on both paths.
     */
    @Override
    public void getPlayUrlSuccess(String mediaUrl, String livePic,int heartBeatIntervals) {
        mMediaUrl = mediaUrl;
        mHeartBeatIntervals = heartBeatIntervals;
        if(mLoadingView != null){
            mLoadingView.loadLivePic(livePic);
        }
        if(App.getContext().getLiveShowManager().isBindService()){
            initAfterBind();
        }else {
            App.getContext().getLiveShowManager().setLiveShowServiceListener(this);
            App.getContext().getLiveShowManager().bindService("LiveShowManager",App.getContext());
        }

        getPresenter().getLiveInfo(mLiveId);
        getPresenter().getLiveItemList(mLiveId);
    }

    /**
     * Also arrives after each player error. A status of "4" at that point switches to the finish
     * view instead of refilling the overlay.
     */
    @Override
    public void getLiveInfoResult(LiveBean result) {
        if(result == null)
            return;

        mLiveBean = result;
        mAudienceNum = result.getNum();

        App.getContext().getLiveShowManager().setChatRoomId(result.getGroupId());

        if ("4".equals(result.getLiveStatus())) {//已结束
            liveShowEnd();
        }else {
            if(mPlayingView != null){
                mPlayingView.setData(result);
            }
            if(mLoadingView != null){
                mLoadingView.loadLivePic(result.getLiveCoverOriginalPic());
            }
            if(!mHadGetCustomerInfo){
                mHadGetCustomerInfo = true;
                getPresenter().getCustomerMineInfo();
            }
        }
    }

    @Override
    public void getCustomerMineInfoResult(NewCustomerMineInfoBean newCustomerMineInfoBean) {
        mNewCustomerMineInfoBean = newCustomerMineInfoBean;
        initChatRoom(newCustomerMineInfoBean);
    }

    @Override
    public void getLiveShowGoodsListSuccess(List<GoodsBean> goodsBeanList) {
    }

    /**
     * The goods view is created on the first result and added beside the video. A null or empty
     * list reports a count of 0.
     */
    @Override
    public void getLiveShowGoodsListSuccess(List<GoodsBean> goodsBeanList,String externalLinkName,String externalLinkUrl) {
        if(mGoodsView == null){
            mGoodsView = new LiveShowGoodsView(this,this);
            mSurfaceLl.addView(mGoodsView);
        }

        mGoodsView.setData(mLiveBean,goodsBeanList,externalLinkName,externalLinkUrl);

        mPlayingView.updateGoodsCount(ListUtils.isEmpty(goodsBeanList) ? 0 : goodsBeanList.size());
    }

    @Override
    public void getRecommondGoodsSuccess(GoodsBean goodsBean) {
        if(mPlayingView != null){
            mPlayingView.showFloatGoods(goodsBean);
        }
    }

    @Override
    public void showWindow(LiveShowManager.OnShowWindowListener showWindowListener,int requestType) {
        mShowWindowListener = showWindowListener;
        App.getContext().getLiveShowManager().showWindow(getIntent(),this,mLiveBean,showWindowListener,requestType);
    }

    /**
     * Does nothing until the first goods list has created the panel. Opening it always refetches
     * the list, even when it is already shown. The early returns skip relayout when the panel is
     * already in the requested state.
     */
    @Override
    public void showGoodsLayout(boolean isShow) {
        if(mGoodsView == null){
            return;
        }
        if(isShow){
            getPresenter().getLiveItemList(mLiveId);
            if(mGoodsView.isShown()){
                return;
            }
            // Every overlay view except the top bar is hidden while the goods panel is open.
            mPlayingView.hideViews(R.id.top_view);
        }else {
            if(!mGoodsView.isShown()){
                return;
            }
            mPlayingView.showViews();
        }

        changeSurfaceWidth(isShow);
        mGoodsView.show(isShow);

        // The manager is told whether the shrunken video layout is in effect.
        App.getContext().getLiveShowManager().setOnSpecialState(isShow);
    }

    @Override
    public void onConnected() {
        initAfterBind();
    }

    @Override
    public void onLiveShowStart() {

    }

    @Override
    public void onLiveShowError(int errorId) {
        // Error -3 shows a different message; both paths re-request live info so that a finished
        // show is detected.
        if (errorId == -3) {
            attachLoadingView("主播暂时离开，马上回来....");
        } else {
            attachLoadingView("重连中....");
        }
        getPresenter().getLiveInfo(mLiveId);
    }

    @Override
    public void onLiveShowComplete() {
        if(mLoadingView != null){
            mLoadingView.hide();
        }
    }

    @Override
    public void onLiveShowProgress() {
        attachLoadingView("正在链接直播...");
    }

    @Override
    public void onVodPlayComplete() {
    }

    /**
     * receive message
     */
    @Override
    public boolean onReceived(Message message, int i) {
        // Assumes every received message carries a CustomizeLiveMsg; returning false leaves the
        // message to other handlers.
        messageAnalysis((CustomizeLiveMsg)message.getContent(),false);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once the detector exists, its result replaces the default touch handling.
        if (mGestureDetector != null) {
            return mGestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open face panel; only when none is open does the default back
        // handling run.
        if (keyCode  == KeyEvent.KEYCODE_BACK)
        {
            if (mPlayingView != null
                    && mPlayingView.isShowFaceView())
            {
                mPlayingView.changeFaceViewVisible(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.getContext().getLiveShowManager().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With the floating window showing, playback keeps running in the background.
        if(!mShowWindow){
            App.getContext().getLiveShowManager().onPause();
        }
    }

    @Override
    public void finish() {
        // Leaving happens before super.finish, and the mHadLeaveLiveChannel guard makes the later
        // call from onDestroy a no-op.
        leaveLiveChannel();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Covers activities destroyed without finish; each child view is then released and its
        // field cleared.
        leaveLiveChannel();
        if(mPlayingView != null){
            mPlayingView.destroy();
            mPlayingView = null;
        }
        if(mGoodsView != null){
            mGoodsView.destroy();
            mGoodsView = null;
        }
        if(mLoadingView != null){
            mLoadingView.destroy();
            mLoadingView = null;
        }
        if(mFinishView != null){
            mFinishView.destroy();
            mFinishView = null;
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so that share flows started from this screen
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
