/*
 * Forwards incoming RongCloud messages to EventBus. Private-conversation messages become a
 * PrivateChatMsgReceiveEvent and chat-room messages a ChatRoomMsgReceiveEvent. Each event carries
 * the message and the SDK's count i as the left-message count. Messages of any other conversation
 * type are not forwarded.
 */
package app.zalletix.sdk.rongyun;

import com.sylarix.rongcloud.event.ChatRoomMsgReceiveEvent;
import com.sylarix.rongcloud.event.PrivateChatMsgReceiveEvent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

public class LdyRcReceiveMsgListener implements RongIMClient.OnReceiveMessageListener {
    @Override
    public boolean onReceived(Message message, int i) {
        Conversation.ConversationType conversationType = message.getConversationType();
        if (Conversation.ConversationType.PRIVATE.equals(conversationType)) {
            PrivateChatMsgReceiveEvent privateChatMsgReceiveEvent = new PrivateChatMsgReceiveEvent();
            privateChatMsgReceiveEvent.setMessage(message);
            privateChatMsgReceiveEvent.setLeftMsgCount(i);
            EventBus.getDefault().post(privateChatMsgReceiveEvent);
        } else if (Conversation.ConversationType.CHATROOM.equals(conversationType)) {
            ChatRoomMsgReceiveEvent chatRoomMsgReceiveEvent = new ChatRoomMsgReceiveEvent();
            chatRoomMsgReceiveEvent.setMessage(message);
            chatRoomMsgReceiveEvent.setLeftMsgCount(i);
            EventBus.getDefault().post(chatRoomMsgReceiveEvent);
        }
        // Returns false for every message, whichever branch ran.
        return false;
    }
}
