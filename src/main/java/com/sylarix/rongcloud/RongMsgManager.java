/*
 * Groups thin wrappers over the RongCloud clients into one singleton: observing and querying
 * unread counts, registering the receive listener, inserting and deleting local messages, and
 * sending custom messages. Most calls are asynchronous. Where the caller passes no callback, a
 * logging callback stands in so the outcome is at least recorded. Unread changes and outgoing
 * custom messages are also announced on EventBus for other screens. The only state is the one
 * unread observer, which later calls reuse.
 */
package com.sylarix.rongcloud;

import android.util.Log;

import com.sylarix.rongcloud.event.RcMsgSendEvent;
import com.sylarix.rongcloud.event.RefreshUnReadCountByHandEvent;
import com.sylarix.rongcloud.listener.IUnReadMsgCountListener;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.RongIMClient.OnReceiveMessageListener;
import io.rong.imlib.RongIMClient.ResultCallback;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import org.greenrobot.eventbus.EventBus;

/**
 * 融云消息管理：未读数、消息接收监听、本地插入/删除消息、发送自定义消息
 */
public class RongMsgManager {

    private static final String TAG = "RongMsgManager";

    /**
     * Created once; the kit keeps one observer however often initCustomize runs.
     */
    private IUnReadMessageObserver mUnReadMessageObserver;

    private RongMsgManager() {
    }

    public static RongMsgManager getInstance() {
        return RongMsgManagerHolder.singleton;
    }

    /**
     * 监听指定会话类型的未读消息总数。数量变化时发出粘性的 RefreshUnReadCountByHandEvent，
     * 各页面收到后按会话重新查询未读数。
     */
    public void addUnReadMessageCountChangedObserver(ConversationType... conversationTypes) {
        // Built on the first call only; later calls pass the same observer again, possibly with
        // different conversation types.
        if (mUnReadMessageObserver == null) {
            mUnReadMessageObserver = new IUnReadMessageObserver() {
                @Override
                public void onCountChanged(int count) {
                    Log.d(TAG, "未读消息数变化: " + count);
                    // The event carries no count. Posting it as sticky lets a screen that
                    // registers later still receive the last change and then query its own unread
                    // numbers.
                    EventBus.getDefault().postSticky(new RefreshUnReadCountByHandEvent());
                }
            };
        }
        RongIM.getInstance().addUnReadMessageCountChangedObserver(mUnReadMessageObserver, conversationTypes);
    }

    /**
     * 注册消息接收监听，null 时使用默认的 RcReceiveMessageListener
     */
    public void registerReceiveMessageListener(OnReceiveMessageListener listener) {
        RcManage.getInstance().registerReceiveMessageListener(listener);
    }

    /**
     * 获取指定会话的未读消息数。查询失败按 0 条返回，listener 总会被回调一次。
     */
    public void getUnreadCountWithTargetId(ConversationType conversationType, String targetId,
                                           final IUnReadMsgCountListener listener) {
        RongIMClient.getInstance().getUnreadCount(conversationType, targetId, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (listener != null) {
                    // A null count is reported as 0, so listeners always get a plain int.
                    listener.getUnReadMsgCount(count == null ? 0 : count);
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                Log.d(TAG, "获取未读消息数失败，错误码: " + errorCode.getValue());
                if (listener != null) {
                    listener.getUnReadMsgCount(0);
                }
            }
        });
    }

    /**
     * 向会话中插入一条本地消息（显示为自己发出，不发给对方）
     *
     * @param callback 成功时带回插入的消息，其 messageId 可用于 {@link #delMsg}
     */
    public void insertMsg(ConversationType conversationType, String targetId, MessageContent content,
                          ResultCallback<Message> callback) {
        // Stored as an outgoing message already marked SENT, so it shows as delivered without any
        // network send.
        RongIMClient.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENT,
                content, callback != null ? callback : new ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        Log.d(TAG, "插入消息成功, messageId: " + message.getMessageId());
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        Log.d(TAG, "插入消息失败，错误码: " + errorCode.getValue());
                    }
                });
    }

    /**
     * 删除本地消息
     *
     * @param callback 可为 null，此时只记日志
     */
    public void delMsg(int[] messageIds, ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback != null ? callback : new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                Log.d(TAG, bool ? "删除消息成功\n" : "删除消息失败\n");
            }

            @Override
            public void onError(ErrorCode errorCode) {
                Log.d(TAG, "删除消息失败，错误码: " + errorCode.getValue() + "\n");
            }
        });
    }

    /**
     * 发送自定义消息。发送前在 EventBus 上发出 RcMsgSendEvent（带要发送的内容）。
     *
     * @param pushContent push 消息时在通知栏里显示的内容
     * @param pushData    push 附加信息
     * @param callback    可为 null，此时只记日志
     */
    public void sendCustomizeMsg(ConversationType conversationType, String targetId, MessageContent content,
                                 String pushContent, String pushData,
                                 IRongCallback.ISendMessageCallback callback) {
        // The message is addressed to targetId within the given conversation type; content is
        // shared by the event and the message.
        Message message = Message.obtain(targetId, conversationType, content);

        RcMsgSendEvent sendEvent = new RcMsgSendEvent();
        sendEvent.setMessageContent(content);
        // Posted before sending starts, so subscribers hear of the content whatever the send
        // outcome.
        EventBus.getDefault().post(sendEvent);

        // pushContent and pushData are passed on as given; onAttached fires once the message is
        // stored locally, before the network result arrives in onSuccess or onError.
        RongIM.getInstance().sendMessage(message, pushContent, pushData,
                callback != null ? callback : new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        Log.d(TAG, "发送的自定义消息已保存至本地数据库中");
                    }

                    @Override
                    public void onSuccess(Message message) {
                        Log.d(TAG, "成功发送自定义消息: " + message.getObjectName());
                    }

                    @Override
                    public void onError(Message message, ErrorCode errorCode) {
                        Log.d(TAG, "发送消息失败，错误码: " + errorCode.getValue() + "\n");
                    }
                });
    }

    static class RongMsgManagerHolder {
        /**
         * Created on first access to this holder class, i.e. on the first getInstance call.
         */
        private static RongMsgManager singleton = new RongMsgManager();
    }
}
