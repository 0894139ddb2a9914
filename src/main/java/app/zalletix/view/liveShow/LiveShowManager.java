/*
 * Plays a live stream through a bound player service, can move it into a floating overlay window,
 * relays chat-room messages and sends periodic heartbeats for the watched live. bindService must
 * come first. It binds the service, creates the posting handler and registers a screen on/off
 * receiver. Most player calls do nothing until the connection callback sets the player manager.
 * start attaches a video view and launches a one-second ticking thread that asks a handler to send
 * a heartbeat request once every given number of seconds. EventBus events turn local actions into
 * outgoing chat messages, and incoming kick or full-screen messages change the window.
 * unBindService undoes the binding, stops the heartbeat loop and removes the receiver.
 */
package app.zalletix.view.liveShow;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.center.EventPostCenter;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.liveShow.LiveEventBean;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dalrovex.pldroidplayer.NewPLMediaPlayerManager;
import com.dalrovex.pldroidplayer.PLMediaPlayerService;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.dialog.BaseConfirmDialog;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.rongcloud.RongChatRoomManager;
import com.sylarix.rongcloud.event.ChatRoomMsgReceiveEvent;
import com.sylarix.rongcloud.message.CustomizeLiveMsg;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveShowManager {

    /**
     * Set only in onServiceConnected and null before that, which is why every pass-through method
     * checks it.
     */
    private NewPLMediaPlayerManager mPLMediaPlayerManager;
    /**
     * Created in bindService on the calling thread; the foreground check listener posts window
     * visibility changes through it.
     */
    private Handler mHandler;
    private Activity mActivity;
    /**
     * Non-null only between registration in registerOnOffReceiver and removal in unBindService;
     * registerOnOffReceiver uses the null check to avoid registering twice.
     */
    private BroadcastReceiver mScreenOnOffReceiver;
    /**
     * Created lazily in showWindow and reused by later calls.
     */
    private LiveShowWindow mLiveShowWindow;
    /**
     * Incoming chat messages are acted on only when their target id equals this value.
     */
    private String mChatRoomId;
    private KickOutDialog mKickOutDialog;
    private LiveShowServiceListener mLiveShowServiceListener;
    private RongIMClient.OnReceiveMessageListener mMessageListener;

    /**
     * Reused across start calls; replaced only when null or terminated.
     */
    private HeartBeatThread mHeartBeatThread;
    /**
     * Built on the thread that first calls start, so messages sent from the heartbeat thread run
     * its callback on that thread.
     */
    private Handler mHeartBeatingHandler;
    /**
     * Read each time the heartbeat handler fires, so a later start with another liveId switches
     * heartbeats to that live.
     */
    private String mHeartBeatLiveId;
    /**
     * Loop condition for HeartBeatThread; start sets it true and unBindService sets it false,
     * which ends the loop within about one second.
     */
    private boolean mHeartBeating = false;

    /**
     * Request code for opening overlay permission settings for any request type other than 1.
     */
    public static final int REQUEST_OVER_DRAW_CODE = 1001;
    /**
     * Request code for request type 1, so the caller's result handling can tell the
     * invite-shop-owner path apart.
     */
    public static final int REQUEST_OVER_DRAW_GO_INVITE_SHOP_OWNER_CODE = 1002;

    // true once the player service has been connected
    private boolean mIsBindService;

    /**
     * Registers with the default EventBus so the two subscriber methods below receive events on
     * the main thread.
     */
    public LiveShowManager() {
        EventBus.getDefault().register(this);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setLiveShowServiceListener(LiveShowServiceListener listener) {
        mLiveShowServiceListener = listener;
    }

    public void setMessageListener(RongIMClient.OnReceiveMessageListener messageListener) {
        mMessageListener = messageListener;
    }

    /**
     * Called once the player service connects; from then on the player setters take effect.
     */
    public interface LiveShowServiceListener {
        void onConnected();
    }

    /**
     * Turns a local action event into an outgoing chat-room message with the user's nickname
     * prefixed to fixed text. For example, event type 1 becomes message type 6, while types 2 and
     * 3 both use message type 8 with different text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMsgEvent(final LiveEventBean eventBean) {
        final CustomizeLiveMsg msg = new CustomizeLiveMsg();
        final String nick = RongChatRoomManager.getInstance().getmUserNick();
        switch (eventBean.getEventType()) {
            case 0:
                msg.setMessageType(7);
                msg.setContent(nick + " 添加商品至购物车");
                break;
            case 1:
                msg.setMessageType(6);
                msg.setContent(nick + " 购买了商品");
                break;
            case 2:
                msg.setMessageType(8);
                msg.setContent(nick + " 分享了直播");
                break;
            case 3:
                msg.setMessageType(8);
                msg.setContent(nick + " 正在分享直播");
                break;
        }
        RongChatRoomManager.getInstance().sendChatMsg(msg);
    }

    /**
     * Receives chat messages from any room but acts only on custom live messages whose target id
     * matches mChatRoomId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatRoomMsgReceiveEvent event) {
        Message message = event.getMessage();
        if (message == null) return;
        if (message.getContent() instanceof CustomizeLiveMsg && !StringUtils.isEmpty(message.getTargetId()) && message.getTargetId().equals(mChatRoomId)) {
            CustomizeLiveMsg customizeLiveMsg = (CustomizeLiveMsg) message.getContent();
            switch (customizeLiveMsg.getMessageType()) {
                // Type 11 moves playback from the floating window back to the full-screen
                // activity, reusing the intent stored when the window was shown; nothing happens
                // if no window is showing.
                case 11:
                    if (isWindowShowing()) {
                        showFullScreen(mLiveShowWindow.getIntent());
                    }
                    break;
                // Type 9 applies only when its banned id equals the current customer id as a
                // string.
                case 9:
                    if (customizeLiveMsg.getBannedId().equals(String.valueOf(Constants.getCustomerId()))) {
                        // With the floating window up, the player is released, the window closed,
                        // the chat room left and a toast shown; otherwise a kick-out dialog opens
                        // on the activity given to setActivity.
                        if (isWindowShowing()) {
                            releaseMedia();
                            mLiveShowWindow.close();
                            RongChatRoomManager.getInstance().destroy();

                            ToastUtil.showToast(App.getContext(), "您已被移出群");
                        } else {
                            mKickOutDialog = new KickOutDialog(mActivity);
                            mKickOutDialog.show();
                        }

                    }
                    break;
            }
            // Every matching custom message, whatever its type, is passed on to the listener after
            // the cases above.
            if (mMessageListener != null) {
                mMessageListener.onReceived(event.getMessage(), event.getLeftMsgCount());
            }
        }
    }

    /**
     * Does nothing unless the service connection has completed; the player manager is destroyed
     * before the service is unbound.
     */
    public void unBindService(final Context context) {
        if (mIsBindService) {
            mPLMediaPlayerManager.onDestroy();
            context.unbindService(mConnection);
            mIsBindService = false;

            // Clearing the flag lets the heartbeat loop exit at its next check. The thread
            // reference is dropped 100 ms later on this thread's looper, and start builds a new
            // thread when it finds null.
            mHeartBeating = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHeartBeatThread = null;
                }
            }, 100);
            Debug.d("heartBeatIntervals", "onServiceDisconnected");

            // The receiver was registered on the application context, so it is removed from that
            // same context.
            if (mScreenOnOffReceiver != null) {
                App.getContext().unregisterReceiver(mScreenOnOffReceiver);
                mScreenOnOffReceiver = null;
            }
        }
    }


    /**
     * Callback for the player service binding; the binder is cast to the player service's binder
     * type without a check.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PLMediaPlayerService.PLMediaPlayerBinder binder = (PLMediaPlayerService.PLMediaPlayerBinder) iBinder;
            mPLMediaPlayerManager = binder.getPLMediaPlayerManager();
            binder.setPackageName(App.getContext().getPackageName());
            // While the floating window is showing, a move to the background pauses playback and
            // hides the window, and a return to the foreground resumes and shows it. The window
            // changes are posted to mHandler instead of being made inside the callback.
            mPLMediaPlayerManager.setAppOnBackGroundListener(new NewPLMediaPlayerManager.AppOnBackGroundListener() {
                @Override
                public void onCheck(boolean isOnForeground) {
                    if (isWindowShowing()) {
                        if (!isOnForeground) {
                            mPLMediaPlayerManager.onPause();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mLiveShowWindow.setGone();
                                }
                            });
                        } else {
                            mPLMediaPlayerManager.onResume();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mLiveShowWindow.setVisible();
                                }
                            });
                        }
                    }
                }
            });
            // The flag is set before the listener runs, so isBindService already returns true
            // inside onConnected.
            mIsBindService = true;
            if (mLiveShowServiceListener != null) {
                mLiveShowServiceListener.onConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * The stream URL reaches the service as the intent's action. mHandler is created here, so this
     * must run on a thread with a Looper before the connection callback uses it.
     */
    public void bindService(String URL, Context context) {
        Intent start = new Intent(context, PLMediaPlayerService.class);
        start.setAction(URL);
        context.bindService(start, mConnection, Context.BIND_AUTO_CREATE);
        mHandler = new Handler();
        registerOnOffReceiver();
    }


    /**
     * The null check means repeated bindService calls register only one receiver.
     */
    private void registerOnOffReceiver() {
        if (mScreenOnOffReceiver == null) {
            final IntentFilter filter = new IntentFilter();

            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            mScreenOnOffReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Screen changes pause or resume the player only while the floating window is
                    // showing.
                    if (mLiveShowWindow != null && mLiveShowWindow.isShowing()) {
                        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                            onPause();

                        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                            onResume();
                        }
                    }
                }
            };
            App.getContext().registerReceiver(mScreenOnOffReceiver, filter);
        }
    }

    /**
     * Closes the floating window, which releases the player, and then launches the full-screen
     * activity from the application context, which needs FLAG_ACTIVITY_NEW_TASK. setFlags replaces
     * any flags the intent already carried.
     */
    public void showFullScreen(Intent intent) {
        Debug.d("fullScreenEvent", "showFullScreen");
        closeWindow();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
        // Tells the player manager that the floating window is no longer in use.
        setShowWindow(false);
    }


    /**
     * Does nothing if no window was ever created; otherwise the player is released before the
     * window closes.
     */
    public void closeWindow() {
        if (mLiveShowWindow != null) {
            releaseMedia();
            mLiveShowWindow.close();
        }
    }

    /**
     * Attaches the view and URL when the service is connected, then starts heartbeats unless the
     * manager reports isVideoPlay. With no manager, isVideoPlay is false, so heartbeats still
     * start.
     */
    public void start(PLVideoTextureView videoTextureView, String URL, int heartBeatIntervals, final String liveId) {
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.startDisplay(videoTextureView, URL);
        }

        if (!isVideoPlay()) {
            // A terminated thread cannot be started again, so a new one is built; a thread still
            // running keeps its old interval.
            if (mHeartBeatThread == null || mHeartBeatThread.getState() == Thread.State.TERMINATED) {
                mHeartBeatThread = new HeartBeatThread(heartBeatIntervals);
            }

            mHeartBeatLiveId = liveId;
            // The handler is built once and reused. Its callback reads the liveId stored by the
            // latest start() call.
            if (mHeartBeatingHandler == null) {
                mHeartBeatingHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(android.os.Message msg) {
                        Debug.d("heartBeatIntervals", "sendHeartBeatMessage");
                        // Both the heartbeat reply and any error are ignored.
                        RequestApi.getInstance().sendHeartBeatMessage(String.valueOf(Constants.getCustomerId()), mHeartBeatLiveId, new StandardCallback(new Activity(), false, false) {
                            @Override
                            public void onResult(BaseAnalysis dataAnalysis) throws Exception {

                            }

                            @Override
                            public void onError(int errorCode) {

                            }
                        });
                        return false;
                    }
                });
            }

            // Set before the thread starts so the loop's first check sees true.
            mHeartBeating = true;
            Debug.d("heartBeatIntervals", "start");
            // Thread.start may be called only once per thread, so a thread that is already running
            // is left as it is.
            if (!mHeartBeatThread.isAlive()) {
                mHeartBeatThread.start();
            }
        }
    }

    /**
     * Counts seconds and fires the heartbeat handler every mHeartBeatIntervals seconds while
     * mHeartBeating stays true.
     */
    private class HeartBeatThread extends Thread {

        private int mHeartBeatIntervals;

        public HeartBeatThread(int heartBeatIntervals) {
            mHeartBeatIntervals = heartBeatIntervals;
        }

        @Override
        public void run() {
            // A zero or negative interval ends the thread at once, which also keeps the division
            // and modulo below from dividing by zero.
            if (mHeartBeatIntervals <= 0) return;
            Debug.d("heartBeatIntervals", "run");
            int mCount = 0;
            while (mHeartBeating) {
                Debug.d("heartBeatIntervals", "count:" + mCount % mHeartBeatIntervals);
                // Fires on counts that are nonzero multiples of the interval, so the first
                // heartbeat comes one interval after start. With an interval of 30, count 0 is
                // skipped because 0/30 is 0, and counts 30, 60 and 90 send.
                if (mCount / mHeartBeatIntervals != 0 && mCount % mHeartBeatIntervals == 0) {
                    mHeartBeatingHandler.sendEmptyMessage(0);
                }
                mCount++;
                try {
                    // Each pass sleeps one second, so the count roughly tracks elapsed seconds; an
                    // interrupt is only logged and the loop continues.
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Shows the live in a floating overlay and finishes the calling activity. Without overlay
     * permission, it offers to open the settings instead and reports false to the listener.
     * requestType 1 selects the invite-shop-owner request code and notice.
     */
    public void showWindow(Intent intent, final Activity activity, LiveBean liveBean, OnShowWindowListener onShowWindowListener, int requestType) {
        Debug.d("fullScreenEvent", "showWindow:" + intent.getExtras());
        if (!checkAlertWindowsRuntime(activity)) {
            final BaseConfirmDialog confirmDialog = new BaseConfirmDialog(activity);
            TextView tvContent = new TextView(activity);
            tvContent.setTextSize(15);
            tvContent.setTextColor(ContextCompat.getColor(activity, R.color.dark_text_color));
            tvContent.setText("您的手机没有打开悬浮窗权限，是否去开启");
            tvContent.setGravity(Gravity.CENTER);
            tvContent.setLayoutParams(new FrameLayout.LayoutParams(-1, DimensUtil.dpToPixels(activity,92)));
            confirmDialog.setBaseDialogContentView(tvContent);
            confirmDialog.setCancelText("下次再说");
            confirmDialog.setCancelTextColor(ContextCompat.getColor(activity, R.color.light_text_color));
            confirmDialog.setConfirmText("立即前往");
            confirmDialog.setConfirmTextColor(ContextCompat.getColor(activity, R.color.dark_text_color));
            confirmDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                    startAlertWindowSetting(activity, requestType);
                }
            });
            confirmDialog.show();
            if (onShowWindowListener != null) {
                onShowWindowListener.onShow(false);
            }
            return;
        }
        if (onShowWindowListener != null) {
            onShowWindowListener.onShow(true);
        }
        // The window is built with the application context, not the activity finished below. A
        // window that is already showing is closed first, which releases the player.
        if (mLiveShowWindow == null) {
            mLiveShowWindow = new LiveShowWindow(App.getContext());
            mLiveShowWindow.setScreenWidth(DimensUtil.getDisplayWidth(activity));
        } else {
            if (mLiveShowWindow.isShowing()) {
                closeWindow();
            }
        }
        mLiveShowWindow.setIntent(intent);
        mLiveShowWindow.setLiveShowInfoBean(liveBean);
        // With a listener, the window starts after a 1500 ms delay; without one, it starts at
        // once. Only the path without a listener posts the invite-shop-owner notice for request
        // type 1.
        if (onShowWindowListener != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLiveShowWindow.start();
                    EventPostCenter.getInstance().noticeLiveShowWindwShowing();
                    setShowWindow(true);
                    activity.finish();
                }
            }, 1500);
        } else {
            mLiveShowWindow.start();
            EventPostCenter.getInstance().noticeLiveShowWindwShowing();
            setShowWindow(true);
            activity.finish();
            //type=1请求邀请店主
            if (requestType==1){
                EventPostCenter.getInstance().liveShowWindowsShowingAndNoticeGoInviteShopOwner();
            }
        }
    }

    /**
     * Overlay permission is checked at runtime only from API 23 (M); older versions always return
     * true.
     */
    private boolean checkAlertWindowsRuntime(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private void startAlertWindowSetting(final Activity context, int requestType) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);

        // Below API 26 the settings intent carries this app's package URI; from 26 on it is sent
        // without data.
        if (Build.VERSION.SDK_INT < 26) {
            intent.setData(Uri.parse("package:" + context.getApplicationContext().getPackageName()));
        }
        if (requestType==1) {
            context.startActivityForResult(intent, REQUEST_OVER_DRAW_GO_INVITE_SHOP_OWNER_CODE);
        }else {
            context.startActivityForResult(intent, REQUEST_OVER_DRAW_CODE);
        }
    }

    /**
     * Does nothing while the service is not connected.
     */
    private void setShowWindow(boolean showWindow) {
        if (null != mPLMediaPlayerManager) {
            mPLMediaPlayerManager.setShowWindow(showWindow);
        }
    }

    public boolean isWindowShowing() {
        return mLiveShowWindow != null && mLiveShowWindow.isShowing();
    }

    public interface OnShowWindowListener {
        void onShow(boolean isShow);
    }

    public boolean isBindService() {
        return mIsBindService;
    }


    public void setChatRoomId(String chatRoomId) {
        mChatRoomId = chatRoomId;
    }

    /**
     * Uses the one-argument startDisplay with no URL, unlike start.
     */
    public void setDisplay(PLVideoTextureView videoTextureView) {
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.startDisplay(videoTextureView);
        }
    }

    public void setPlayListener(NewPLMediaPlayerManager.PlayListener playListener) {
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.setPlayListener(playListener);
        }
    }


    public void setPlayType(int playType) {
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.setPlayType(playType);
        }
    }

    public void setProBar(ProgressBar progressBar) {
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.setProBar(progressBar);
        }
    }


    /**
     * The text view is made visible even when the manager is null, but it is handed to the player
     * only once connected.
     */
    public void setLiveProgress(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.setAllCurrentTV(textView);
        }
    }

    public void setLiveAllTotal(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.setAllTV(textView);
        }
    }

    public void setOnSpecialState(boolean specialPlayState) {
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.setOnSpecialState(specialPlayState);
        }
    }

    public void addPauseButton(ImageView imageView, int width, int height) {
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.addPauseButton(imageView, width, height);
        }
    }

    public void addPauseButton(ImageView imageView, int width, int height, boolean isRecord) {
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.addPauseButton(imageView, width, height, isRecord);
        }
    }


    public void onPauseAndResume() {
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.onPauseAndResume();
        }
    }

    /**
     * Returns false while the service is not connected.
     */
    public boolean isVodComplete() {
        return mPLMediaPlayerManager != null && mPLMediaPlayerManager.isVodComplete();
    }


    public void onResume() {
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.onResume();
        }
    }

    public void onPause() {
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.onPause();
        }
    }

    public void onVideoPlay() {
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.onClickPlay();
        }
    }

    /**
     * Returns false before the service connects, which lets start begin heartbeats in that state.
     */
    public boolean isVideoPlay() {
        if (mPLMediaPlayerManager != null) {
            return mPLMediaPlayerManager.isVideoPlay();
        }
        return false;
    }

    public boolean isPlaying() {
        if (mPLMediaPlayerManager != null) {
            return mPLMediaPlayerManager.isPlaying();
        }
        return false;
    }

    public void recordPosition() {
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.recordPosition();
        }
    }

    /**
     * Releases the player but keeps the service binding; closeWindow and the kick-out path call
     * this before closing the window.
     */
    public void releaseMedia() {
        if (mPLMediaPlayerManager != null) {
            mPLMediaPlayerManager.release();
        }
    }
}
