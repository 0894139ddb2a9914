/*
 * Hosts a one-to-one chat screen. It reads the conversation type and target id from the launch URI
 * and makes sure the IM connection is up, fetching a token through the presenter when none is
 * stored. It then adds a ConversationFragment for that conversation. Presenter callbacks fill the
 * toolbar with the guider's nickname, phone, unread count and presence, and an offline presence
 * opens a tip dialog. EventBus events prepare a local goods card that is inserted when the
 * fragment opens and deleted in onStop, or send goods messages into the chat. The first successful
 * send while the guider is not online asks the presenter for one offline push.
 */
package app.zalletix.sdk.rongyun.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.event.IMGoodsSelectEvent;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.LdyIMPresenterStatusBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.sdk.IM.IMMessageModel;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.rongyun.dialog.ContactServiceDialogFragment;
import app.zalletix.sdk.rongyun.dialog.GuiderOfflineDialogFragment;
import app.zalletix.sdk.rongyun.event.GuiderPortraitClickEvent;
import app.zalletix.sdk.rongyun.event.SendInsertGoodsEvent;
import app.zalletix.sdk.rongyun.event.StartPrivateChatEvent;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.MainActivity;
import app.zalletix.view.customView.CallConfirmDialog;
import app.zalletix.view.message.SystemMsgActivity;

import butterknife.BindView;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.rongcloud.RongMsgManager;
import com.sylarix.rongcloud.event.ExitPrivateChatEvent;
import com.sylarix.rongcloud.listener.IRongConnCallback;
import com.sylarix.rongcloud.message.CustomizeGoodsMsg;
import com.sylarix.rongcloud.message.CustomizeInsertGoodsMsg;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * app/zalletix/sdk/rongyun/activity/ConversationActivity
 * 单聊Activity
 */
public class ConversationActivity extends LdyBaseMvpActivity<ConversationContract.View, ConversationPresenter> implements ConversationContract.View, RongIM.OnSendMessageListener {

    /**
     * What codes handled by mHandler: restore the guider's name, or show the text-typing or
     * voice-typing hint in the title.
     */
    private static final int SET_TARGET_ID_TITLE = 0;
    private static final int SET_TEXT_TYPING_TITLE = 1;
    private static final int SET_VOICE_TYPING_TITLE = 2;

    /**
     * Value of the presence response's auto-reply-duration flag that getIMPresenceStatus requires,
     * together with status "1", before it shows the guider as online.
     */
    private static final String NOT_IN_AUTO_REPLY_TIME = "0";
    /**
     * Sentinel meaning no locally inserted goods card exists, so onStop has nothing to delete.
     */
    private static final int INVALID_MSG_ID = -1;

    /**
     * Guider nickname from getGuiderInfo; the typing handler puts it back in the title when typing
     * stops.
     */
    private String mTitle;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private Handler mHandler;
    /**
     * Kept only so enterFragment can remove this sticky event once it has been used.
     */
    private StartPrivateChatEvent mStartPrivateChatEvent;
    /**
     * isFromProDetail comes from the sticky start event and triggers the local goods card insert;
     * isFromPush makes the back key open the main screen; isGuiderInfoReady gates the phone
     * button.
     */
    private boolean isFromProDetail, isFromPush, isGuiderInfoReady;
    /**
     * Id of the locally inserted goods card, set asynchronously by insertMsg's success callback.
     */
    private int mInsertMsgId = INVALID_MSG_ID;
    private String mPhone;
    private CustomizeInsertGoodsMsg mCustomizeInsertGoodsMsg;
    private ContactServiceDialogFragment mContactServiceDialogFragment;
    private GuiderOfflineDialogFragment mGuiderOfflineDialogFragment;
    private GuideBean mGuideBean;
    /**
     * Presence status from the server, where "1" counts as online; starting at "0" means a message
     * sent before presence loads is treated as sent to an offline guider.
     */
    private String mPresenceStatus = "0";
    /**
     * Limits the offline push request in onSent to once per activity instance.
     */
    private boolean mIsSentPushMsg = false;

    /**
     * Stays null until enterFragment runs, which may be after an asynchronous connect; onKeyDown
     * checks for null.
     */
    private ConversationFragment fragment;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rong_chat_target_name_tv)
    TextView mTvTitle;
    @BindView(R.id.rong_chat_distance_tv)
    TextView mTvPresenceStatus;
    @BindView(R.id.rong_chat_phone_iv)
    ImageView mIvPhone;
    @BindView(R.id.rong_chat_msg_tip_fl)
    FrameLayout mFlMsg;
    @BindView(R.id.rong_chat_message_count_tv)
    TextView mTvMsgCount;
    private CallConfirmDialog confirmDialog;


    @Override
    public ConversationPresenter createPresenter() {
        return new ConversationPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_conversation_single;
    }

    @Override
    protected void onCreateMvp() {
        // Registering first matters: a pending sticky StartPrivateChatEvent is delivered on this
        // main thread during register. That sets isFromProDetail and the goods card before
        // getIntentData can call enterFragment synchronously.
        EventBus.getDefault().register(this);
        setImmersion();
        getIntentData();
        initView();
        initData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
        // 设置沉浸式可以在输入框软键盘隐藏时，将布局底部不被导航栏遮挡
        getImmersion().keyboardEnable();
    }

    private void getIntentData() {

        Intent intent = getIntent();
        // Only a URI launch sets the target. The last path segment is upper-cased and must name a
        // ConversationType constant, e.g. ".../conversation/private" gives PRIVATE; otherwise
        // valueOf throws IllegalArgumentException. initData later relies on mTargetId having been
        // set here.
        if (intent != null && intent.getData() != null) {
            mTargetId = intent.getData().getQueryParameter("targetId");
            mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
            checkIsPushMsg(intent);
        }

    }

    private void initView() {
        initToolbar();
        initInputListener();
    }

    private void initToolbar() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });
        mIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until getGuiderInfo has stored the phone number.
                if (isGuiderInfoReady) {
                    callGuider();
                }
            }
        });
        mFlMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ConversationActivity.this, SystemMsgActivity.class));
            }
        });
    }

    /**
     * 拨打电话的逻辑，listener到此封装
     */
    private void callGuider() {
        if (StringUtils.isEmpty(mPhone)) {
            showToast("~该" + SysHelper.getGuiderAlias(this) + "还未留下联系电话");
        } else {
            // The dialog is built once and reused. Its title fixes the number at first creation,
            // while the call intent reads mPhone on each tap of the keep button.
            if (confirmDialog == null) {
                confirmDialog = new CallConfirmDialog(this);
                confirmDialog.setCustomTitle("是否拨打" + mPhone);
                confirmDialog.setKeepListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(ConversationActivity.this, "storePhoneEvent");
                        final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhone));
                        // The CALL_PHONE runtime permission is requested before ACTION_CALL is
                        // started, and the dialog is dismissed on either outcome.
                        requestPermission(new OnPermissionListener() {
                                              @Override
                                              public void onPermissionSuccessful() {
                                                  startActivity(intent);
                                                  confirmDialog.dismiss();
                                              }

                                              @Override
                                              public void onPermissionFailure() {
                                                  confirmDialog.dismiss();
                                                  showToast("权限请求失败");
                                              }
                                          }
                                , new String[][]{{Manifest.permission.CALL_PHONE}});                    }
                });

                // Here the confirm button only closes the dialog; the call is placed from the keep
                // button above.
                confirmDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }

            confirmDialog.show();
        }

    }

    private void initInputListener() {
        // The Handler is bound to the looper of the thread running onCreateMvp. The typing
        // listener posts codes to it instead of touching the title view directly.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case SET_TARGET_ID_TITLE:
                        mTvTitle.setText(mTitle);
                        break;
                    case SET_TEXT_TYPING_TITLE:
                        mTvTitle.setText("对方正在输入...");
                        break;
                    case SET_VOICE_TYPING_TITLE:
                        mTvTitle.setText("对方正在讲话...");
                        break;
                }
                return true;
            }
        });

        // The listener is a global static on the client, so it filters by conversation type and
        // target and is cleared in onDestroy.
        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> collection) {
                if (type.equals(mConversationType) && targetId.equals(mTargetId)) {
                    // Only the first typing status is examined. Its content type is compared with
                    // the MessageTag value of TextMessage and VoiceMessage, and any other type
                    // leaves the title unchanged. An empty collection means typing ended and
                    // restores the name.
                    if (collection.size() > 0) {
                        String typingContentType = collection.iterator().next().getTypingContentType();
                        MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
                        MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
                        if (typingContentType.equals(textTag.value()))
                            mHandler.sendEmptyMessage(SET_TEXT_TYPING_TITLE);
                        else if (typingContentType.equals(voiceTag.value()))
                            mHandler.sendEmptyMessage(SET_VOICE_TYPING_TITLE);
                    } else {
                        mHandler.sendEmptyMessage(SET_TARGET_ID_TITLE);
                    }
                }
            }
        });


    }

    /**
     * Chooses how to open the chat: connect first (enterActivity) when disconnected or launched
     * from a push, open the fragment directly when connected, or redirect system conversations to
     * the main screen.
     */
    private void checkIsPushMsg(Intent intent) {
        if (intent == null || intent.getData() == null)
            return;

        // A "rong" URI that carries an isFromPush parameter, whatever its value, takes this
        // branch; any other URI falls to the else branch below.
        if ("rong".equals(intent.getData().getScheme()) && intent.getData().getQueryParameter("isFromPush") != null) {

            //通过intent.getData().getQueryParameter("isFromPush") 为true，判断是否是push消息
            if ("true".equals(intent.getData().getQueryParameter("isFromPush"))) {
                isFromPush = true;
                enterActivity();

            } else {
                // For both connection states, a path containing "conversation/system" hands off to
                // MainActivity with the systemconversation extra and finishes this activity before
                // any fragment is added.
                if (RongHelper.getInstance().isRongDisConnected()) {

                    if (intent.getData().getPath().contains("conversation/system")) {
                        Intent intent1 = new Intent(mContext, MainActivity.class);
                        intent1.putExtra("systemconversation", true);
                        startActivity(intent1);
                        finish();
                        return;
                    }

                    enterActivity();
                } else {

                    if (intent.getData().getPath().contains("conversation/system")) {
                        Intent intent1 = new Intent(mContext, MainActivity.class);
                        intent1.putExtra("systemconversation", true);
                        startActivity(intent1);
                        finish();
                        return;
                    }

                    enterFragment(mConversationType, mTargetId);
                }
            }

        } else {
            //程序切到后台，收到消息后点击进入,会执行这里
            if (RongHelper.getInstance().isRongDisConnected()) {
                // Postpones the connect by 300 ms on the current thread's looper; when connected
                // the fragment opens at once.
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        enterActivity();
                    }
                }, 300);
            } else {
                enterFragment(mConversationType, mTargetId);
            }
        }

    }

    /**
     * 加载会话页面 ConversationFragment
     *
     * @param mConversationType 会话类型
     * @param mTargetId         会话id
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {


        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        fragment = new ConversationFragment();

        fragment.setUri(uri);

        FragmentTransaction transation = getSupportFragmentManager().beginTransaction();
        transation.add(R.id.rong_content, fragment);
        // commitAllowingStateLoss lets a call that arrives after onSaveInstanceState, such as from
        // the connect callback, add the fragment without throwing.
        transation.commitAllowingStateLoss();
        // Makes onSent receive send results; it is cleared again in onDestroy.
        RongIM.getInstance().setSendMessageListener(this);

        // The goods card is only inserted locally as a tip. Its id is recorded so onStop can
        // delete it, and a failed insert leaves the sentinel in place.
        if (isFromProDetail) {
            //发送insert消息，自动生成的消息，非手动发送
            RongMsgManager.getInstance().insertMsg(Conversation.ConversationType.PRIVATE, mTargetId, mCustomizeInsertGoodsMsg, new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
                @Override
                public void onSuccess(io.rong.imlib.model.Message message) {
                    mInsertMsgId = message.getMessageId();
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            });
        }

        // The sticky event is removed so a later registration does not receive it again and repeat
        // the insert.
        if (mStartPrivateChatEvent != null) {
            //移除粘性事件
            EventBus.getDefault().removeStickyEvent(mStartPrivateChatEvent);
        }


    }

    private void initData() {

        // The guider id is the target id with every "dg_" removed, e.g. "dg_105" gives "105". The
        // customer's coordinates are passed as strings, and results arrive in getGuiderInfo and
        // getUnReadMsgCount.
        getPresenter().getCurGuiderInfo(mTargetId.replace("dg_", ""),
                Double.toString(App.getContext().customerLng),
                Double.toString(App.getContext().customerLat));
        getPresenter().getMsgCount();
    }

    private void getIMStatus() {
        getPresenter().getIMPresenceStatus(mTargetId.replace("dg_", ""));
    }

    /**
     * An empty stored token makes the presenter fetch one, which comes back through regetToken
     * into reconnect.
     */
    private void enterActivity() {
        String token = SysHelper.getRongIMToken();
        if ("".equals(token)) {
            getPresenter().getRcToken();
        } else {
            reconnect(token);
        }
    }

    private void reconnect(String token) {

        // Every outcome dismisses the loading indicator and opens the fragment, so the chat UI
        // appears even when connecting fails or the token is rejected.
        RongHelper.getInstance().connRc(token, new IRongConnCallback() {

            @Override
            public void onSuccess(String userid) {
                dismissRequestLoading();
                enterFragment(mConversationType, mTargetId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                dismissRequestLoading();

                enterFragment(mConversationType, mTargetId);
            }

            @Override
            public void onTokenIncorrect() {

                dismissRequestLoading();

                enterFragment(mConversationType, mTargetId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The typing and send listeners are process-wide, so they are detached here to stop
        // callbacks into a destroyed activity.
        RongIMClient.setTypingStatusListener(null);
        RongIM.getInstance().setSendMessageListener(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // This runs on every stop, not only on finish. mInsertMsgId is not reset, so each later
        // stop requests deletion of the same id again, and the exit event is posted each time as
        // well.
        if (mInsertMsgId != INVALID_MSG_ID) {
            RongMsgManager.getInstance().delMsg(new int[]{mInsertMsgId}, null);
        }
        sendExitEvent();
        super.onStop();
    }

    private void sendExitEvent() {
        ExitPrivateChatEvent event = new ExitPrivateChatEvent();
        EventBus.getDefault().post(event);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the back key first. If it does not consume it, a push launch opens the
        // main screen, and an active location share shows a quit dialog, the only case that
        // returns true. Otherwise the screen finishes with an animation, and nothing happens while
        // the fragment is still null.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (fragment != null && !fragment.onBackPressed()) {
                if (isFromPush) {
                    isFromPush = false;
                    UIHelper.startMainActivity(this);
                } else {
                    if (fragment.isLocationSharing()) {
                        fragment.showQuitLocationSharingDialog(this);
                        return true;
                    }
                    finishAnimation();
                }
            }
        }
        return false;
    }

    @Override
    public void getUnReadMsgCount(String result) {
        // Counts of three or more characters are shown as "...", e.g. "100" shows "..." and "99"
        // shows "99". A zero or unparsable count hides the badge.
        if (BaseParser.parseInt(result) > 0) {
            mTvMsgCount.setVisibility(View.VISIBLE);
            mTvMsgCount.setText(result.length() > 2 ? "..." : result);
        } else {
            mTvMsgCount.setVisibility(View.GONE);
        }

    }

    @Override
    public void getIMPresenceStatus(LdyIMPresenterStatusBean ldyIMPresenterStatusBean) {
        mPresenceStatus = ldyIMPresenterStatusBean.getStatus();
        // The guider shows as online only when outside the auto-reply period and with status "1";
        // every other combination shows offline and opens a tip dialog each time this callback
        // runs.
        if (NOT_IN_AUTO_REPLY_TIME.equals(ldyIMPresenterStatusBean.getIsAutoReplyDuration()) && "1".equals(mPresenceStatus)) {
            mTvPresenceStatus.setText(R.string.online);
            mTvPresenceStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.online_dot), null, null, null);
        } else {
            mTvPresenceStatus.setText(R.string.offline);
            mTvPresenceStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.offline_dot), null, null, null);
            showTipDialog(ldyIMPresenterStatusBean);
        }
    }

    @Override
    public void getGuiderInfo(GuideBean guideBean) {
        // mGuideBean is stored before presence is requested, so the offline dialog opened from
        // getIMPresenceStatus has the guider data it passes on.
        mTitle = guideBean.getGuiderNick();
        mPhone = guideBean.getMobile();
        mGuideBean = guideBean;
        isGuiderInfoReady = true;
        mTvTitle.setText(mTitle);

        //进来之后是否在线
        getIMStatus();
    }

    @Override
    public void regetToken(String token) {
        reconnect(token);
    }

    /**
     * 离线时的提示弹窗，根据客服开关选择弹窗类型
     */
    private void showTipDialog(LdyIMPresenterStatusBean ldyIMPresenterStatusBean) {
        // The customer-service switch from SysHelper decides between the contact-service dialog
        // and the guider-offline dialog with its auto-reply text.
        if (SysHelper.getUdeskStatus()) {
            showContactServiceDialog();
        } else {
            showOfflineDialog(ldyIMPresenterStatusBean);
        }

    }

    /**
     * 联系客服弹窗
     */
    private void showContactServiceDialog() {
        // Created lazily once and reused for later offline results.
        if (mContactServiceDialogFragment == null) {
            mContactServiceDialogFragment = new ContactServiceDialogFragment();
        }
        mContactServiceDialogFragment.showDialog(getSupportFragmentManager());
    }

    /**
     * 导购离线弹窗
     */
    private void showOfflineDialog(LdyIMPresenterStatusBean ldyIMPresenterStatusBean) {
        // Created lazily once; each show passes the current guider and auto-reply message.
        if (mGuiderOfflineDialogFragment == null) {
            mGuiderOfflineDialogFragment = new GuiderOfflineDialogFragment();
        }
        mGuiderOfflineDialogFragment.showDialog(getSupportFragmentManager(), mGuideBean, ldyIMPresenterStatusBean.getAutoReplyMessage());
    }

    /**
     * 发送商品Insert消息 ，从Insert消息列表选择后发送
     *
     * @param sendInsertGoodsEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSendInsertGoodsEvent(SendInsertGoodsEvent sendInsertGoodsEvent) {
        // The chosen local card is deleted by its id from the event and replaced by a real goods
        // message. That message copies the item fields and takes the store and guider id from the
        // current customer.
        RongMsgManager.getInstance().delMsg(new int[]{sendInsertGoodsEvent.getMsgId()}, null);
        CustomizeInsertGoodsMsg customizeInsertGoodsMsg = sendInsertGoodsEvent.getCustomizeInsertGoodsMsg();
        CustomizeGoodsMsg customizeGoodsMsg = new CustomizeGoodsMsg();
        customizeGoodsMsg.setItemId(customizeInsertGoodsMsg.getItemId());
        customizeGoodsMsg.setPicUrl(customizeInsertGoodsMsg.getPicUrl());
        customizeGoodsMsg.setTitle(customizeInsertGoodsMsg.getTitle());
        customizeGoodsMsg.setPrice(customizeInsertGoodsMsg.getPrice());
        customizeGoodsMsg.setStoreId(Constants.getCust().getStoreId());
        customizeGoodsMsg.setGuiderId(Integer.toString(Constants.getCust().getGuiderId()));
        customizeGoodsMsg.setBargainId(customizeInsertGoodsMsg.getBargainId());
        RongMsgManager.getInstance().sendCustomizeMsg(Conversation.ConversationType.PRIVATE, mTargetId, customizeGoodsMsg, "", "", null);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveStartPrivateChatEvent(final StartPrivateChatEvent startPrivateChatEvent) {
        // Sticky delivery means this may run during register in onCreateMvp, before the intent is
        // read.
        mStartPrivateChatEvent = startPrivateChatEvent;
        final IMMessageModel imMessageModel = startPrivateChatEvent.getIMMessageModel();
        isFromProDetail = startPrivateChatEvent.isFromProDetail();
        initMsgModel(imMessageModel, startPrivateChatEvent.getBargainId());
    }

    private void initMsgModel(IMMessageModel imMessageModel, String bargainId) {
        mCustomizeInsertGoodsMsg = new CustomizeInsertGoodsMsg();
        // The item id is converted from int to string for the message.
        mCustomizeInsertGoodsMsg.setItemId(Integer.toString(imMessageModel.getId()));
        mCustomizeInsertGoodsMsg.setTitle(imMessageModel.getTitle());
        mCustomizeInsertGoodsMsg.setPrice(imMessageModel.getPrice());
        mCustomizeInsertGoodsMsg.setPicUrl(imMessageModel.getPicUrl());
        mCustomizeInsertGoodsMsg.setBargainId(bargainId);

    }

    /**
     * 发送商品Goods消息 ，从Goods消息列表选择后发送
     *
     * @param goodsSelectEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSelectGoodsEvent(IMGoodsSelectEvent goodsSelectEvent) {
        // Only events whose receiver is 0 are handled. Each selected goods item is sent as its own
        // message, with the member price turned into text, e.g. 19.9 gives "19.9", and an empty
        // bargain id.
        if (goodsSelectEvent.getReceiver() == 0) {
            ArrayList<GoodsBean> goodsBeanArrayList = goodsSelectEvent.getDataList();
            int size = goodsBeanArrayList.size();
            for (int i = 0; i < size; i++) {
                CustomizeGoodsMsg customizeGoodsMsg = new CustomizeGoodsMsg();
                customizeGoodsMsg.setItemId(goodsBeanArrayList.get(i).getLocalItemId());
                customizeGoodsMsg.setPicUrl(goodsBeanArrayList.get(i).getPicUrl());
                customizeGoodsMsg.setTitle(goodsBeanArrayList.get(i).getTitle());
                customizeGoodsMsg.setPrice(Double.toString(goodsBeanArrayList.get(i).getMemberPrice()));
                customizeGoodsMsg.setBargainId("");
                RongMsgManager.getInstance().sendCustomizeMsg(Conversation.ConversationType.PRIVATE, mTargetId, customizeGoodsMsg, "", "", null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveGuiderPortraitClickEvent(GuiderPortraitClickEvent guiderPortraitClickEvent) {
        // Ignored until getGuiderInfo has loaded the guider.
        if (mGuideBean != null) {
            UIHelper.goGuideTalkingActivity(this, Integer.toString(mGuideBean.getGuiderId()), mGuideBean.getStoreId(),
                    mGuideBean.getGuiderNick(), mGuideBean.getGuiderAlias(), mGuideBean.getBusinessName(), true);
        }
    }

    @Override
    public boolean onSent(io.rong.imlib.model.Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED) {
            if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_CHATROOM)
                    || (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION)
                    || (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_GROUP)) {
            } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST) {
            }
        } else if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT) {

            // After a successful send while presence is not "1", including the default before
            // presence loads, the offline push is requested once for the target's guider id.
            if (!"1".equals(mPresenceStatus) && !mIsSentPushMsg) {
                String guiderId = mTargetId.replace("dg_", "");
                //当导购离线时，发送一条离线提示消息
                getPresenter().submitPushIMMsgInGuiderOffline(guiderId);
                mIsSentPushMsg = true;
            }
        }
        return false;
    }

    @Override
    public io.rong.imlib.model.Message onSend(io.rong.imlib.model.Message message) {
        // Outgoing messages pass through unchanged.
        return message;
    }
}
