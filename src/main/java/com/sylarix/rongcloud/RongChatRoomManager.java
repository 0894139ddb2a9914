/*
 * Keeps the app-wide state of one live-stream chat room in a singleton created on first
 * getInstance: the room id, the listener, and the sender profile stamped onto each outgoing
 * message. init joins a room and subscribes to EventBus. Received chat-room events are filtered by
 * room id and content type before reaching the listener. destroy quits the room, clears the id and
 * listener and unsubscribes, so the listener must be set again after each destroy. Asynchronous
 * callbacks read these shared fields when they fire, not when they were scheduled.
 */
package com.sylarix.rongcloud;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sylarix.rongcloud.event.ChatRoomMsgReceiveEvent;
import com.sylarix.rongcloud.listener.IRongChatRoomListener;
import com.sylarix.rongcloud.message.CustomizeLiveMsg;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间聊天室管理：加入/退出聊天室，发送直播消息，把本聊天室收到的直播消息交给监听者。
 * <p>
 * 一次只在一个聊天室中；发送者信息（昵称、头像、id、身份）由 initSenderInfo 设置，填进每条发出的消息。
 */
public class RongChatRoomManager {

    private static final String TAG = "RongChatRoomManager";

    /**
     * 加入时不拉取历史消息
     */
    private static final int DEFAULT_MESSAGE_COUNT = -1;
    private static final int MSG_TYPE_ENTER = 1;

    private Context mContext;
    private String mChatRoomId;
    private IRongChatRoomListener mChatRoomListener;

    private String mUserNick;
    private String mUserPortrait;
    private String mUserId;
    private int mSenderType;
    private int mIsShareAccepted;
    private String mVipLevel;

    private RongChatRoomManager() {
    }

    public static RongChatRoomManager getInstance() {
        return RongChatRoomManagerHolder.singleton;
    }

    /**
     * 加入聊天室。已在别的聊天室时先退出那个。加入成功后，除非 silentJoin，发一条"进入直播间"消息
     * （类型 1）。
     *
     * @param chatRoomId 聊天室 id（直播的群组 id）
     * @param silentJoin true 时加入不通知其他观众
     */
    public void init(Context context, final String chatRoomId, final boolean silentJoin) {
        // Rejoining the same room skips destroy, so the current listener survives and the join is
        // simply repeated; switching rooms quits the old one and drops its listener first.
        if (mChatRoomId != null && !mChatRoomId.equals(chatRoomId)) {
            destroy();
        }
        // Holding the application context stops this long-lived singleton from keeping a passed-in
        // activity alive.
        mContext = context.getApplicationContext();
        mChatRoomId = chatRoomId;
        // The check avoids EventBus's error on registering the same subscriber twice when init
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RongIMClient.getInstance().joinChatRoom(chatRoomId, DEFAULT_MESSAGE_COUNT, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "加入聊天室成功: " + chatRoomId);
                // The room may have been left or changed while joining.
                if (!silentJoin && chatRoomId.equals(mChatRoomId)) {
                    CustomizeLiveMsg msg = new CustomizeLiveMsg();
                    msg.setMessageType(MSG_TYPE_ENTER);
                    // An unset nick leaves the text starting with a space.
                    msg.setContent((mUserNick == null ? "" : mUserNick) + " 进入直播间");
                    sendChatMsg(msg);
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                Log.d(TAG, "加入聊天室失败，错误码: " + errorCode.getValue());
            }
        });
    }

    /**
     * 设置发送者信息，之后发出的每条消息都带上
     *
     * @param senderType      0 观众, 1 主播
     * @param isShareAccepted 1 表示观众的专属导购就是本场主播
     * @param vipLevel        会员等级，"88" 为 SVIP
     */
    public void initSenderInfo(String nick, String portrait, String userId, int senderType,
                               int isShareAccepted, String vipLevel) {
        mUserNick = nick;
        mUserPortrait = portrait;
        mUserId = userId;
        mSenderType = senderType;
        mIsShareAccepted = isShareAccepted;
        mVipLevel = vipLevel;
    }

    /**
     * 发送直播消息到当前聊天室。成功后消息以 isHiddenHuman = true 交给监听者（自己发的消息也显示），
     * 失败或不在聊天室时回调 sendMessageError。
     */
    public void sendChatMsg(final CustomizeLiveMsg msg) {
        // Covers both no room joined and an empty id; the listener still hears of the failure so
        // the screen can react.
        if (TextUtils.isEmpty(mChatRoomId)) {
            Log.d(TAG, "未加入聊天室，消息未发送");
            if (mChatRoomListener != null) {
                mChatRoomListener.sendMessageError();
            }
            return;
        }
        // Sender fields are copied at send time, so a later initSenderInfo affects only messages
        // sent after it.
        msg.setNick(mUserNick);
        msg.setPortrait(mUserPortrait);
        msg.setUserId(mUserId);
        msg.setSenderType(mSenderType);
        msg.setIsShareAccepted(mIsShareAccepted);
        msg.setVipLevel(mVipLevel);
        Message message = Message.obtain(mChatRoomId, Conversation.ConversationType.CHATROOM, msg);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                if (mChatRoomListener != null) {
                    // Hands on the original msg object, already stamped with the sender fields,
                    // not the message the SDK returned.
                    mChatRoomListener.onChatRoomMessage(msg, true);
                }
            }

            @Override
            public void onError(Message message, ErrorCode errorCode) {
                Log.d(TAG, "发送直播消息失败，错误码: " + errorCode.getValue());
                if (mChatRoomListener != null) {
                    mChatRoomListener.sendMessageError();
                }
            }
        });
    }

    /**
     * 收到的聊天室消息：只把当前聊天室的直播消息交给监听者
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatRoomMsgReceive(ChatRoomMsgReceiveEvent event) {
        Message message = event.getMessage();
        // Events that arrive before a listener is set, or after destroy, are dropped.
        if (message == null || mChatRoomListener == null || mChatRoomId == null) {
            return;
        }
        // Other content types and messages aimed at other rooms are ignored.
        if (message.getContent() instanceof CustomizeLiveMsg && mChatRoomId.equals(message.getTargetId())) {
            mChatRoomListener.onChatRoomMessage((CustomizeLiveMsg) message.getContent(), false);
        }
    }

    /**
     * 退出聊天室，清掉聊天室 id 和监听者；发送者信息保留到下次 initSenderInfo
     */
    public void destroy() {
        if (mChatRoomId != null) {
            // Copying the id keeps the callback's log correct after mChatRoomId is cleared just
            // below.
            final String chatRoomId = mChatRoomId;
            RongIMClient.getInstance().quitChatRoom(chatRoomId, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "退出聊天室: " + chatRoomId);
                }

                @Override
                public void onError(ErrorCode errorCode) {
                    Log.d(TAG, "退出聊天室失败，错误码: " + errorCode.getValue());
                }
            });
        }
        // Cleared at once without waiting for the quit to finish, so a send right after destroy is
        // refused before it reaches the SDK.
        mChatRoomId = null;
        mChatRoomListener = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public String getmChatRoomId() {
        return mChatRoomId;
    }

    public String getmUserNick() {
        return mUserNick;
    }

    public IRongChatRoomListener getChatRoomListener() {
        return mChatRoomListener;
    }

    public void setChatRoomListener(IRongChatRoomListener chatRoomListener) {
        mChatRoomListener = chatRoomListener;
    }

    static class RongChatRoomManagerHolder {
        /**
         * Created on first access to this holder class, i.e. on the first getInstance call.
         */
        private static RongChatRoomManager singleton = new RongChatRoomManager();
    }
}
