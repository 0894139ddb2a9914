/*
 * Bridges the RongCloud receive callback to EventBus. Each incoming message is wrapped, with the
 * count still waiting behind it, in a private-chat or chat-room event and posted;
 * RongChatRoomManager then filters the chat-room events for its own room. Messages of other
 * conversation types are not posted.
 */
package com.sylarix.rongcloud.listener;

import android.content.Context;

import com.sylarix.rongcloud.event.ChatRoomMsgReceiveEvent;
import com.sylarix.rongcloud.event.PrivateChatMsgReceiveEvent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * 默认的消息接收监听：私聊和聊天室消息各转成一个 EventBus 事件，其他会话类型不处理。
 */
public class RcReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    private Context mContext;

    public RcReceiveMessageListener(Context context) {
        mContext = context;
    }

    /**
     * Returns false so the kit still handles the message (stores it, notifies).
     */
    @Override
    public boolean onReceived(Message message, int left) {
        Conversation.ConversationType conversationType = message.getConversationType();
        // Calling equals on the constant tolerates a null conversation type, which then posts
        // nothing.
        if (Conversation.ConversationType.PRIVATE.equals(conversationType)) {
            PrivateChatMsgReceiveEvent event = new PrivateChatMsgReceiveEvent();
            event.setMessage(message);
            event.setLeftMsgCount(left);
            EventBus.getDefault().post(event);
        } else if (Conversation.ConversationType.CHATROOM.equals(conversationType)) {
            ChatRoomMsgReceiveEvent event = new ChatRoomMsgReceiveEvent();
            event.setMessage(message);
            event.setLeftMsgCount(left);
            EventBus.getDefault().post(event);
        }
        return false;
    }
}
