package com.sylarix.rongcloud.listener;

import com.sylarix.rongcloud.message.CustomizeLiveMsg;

/**
 * 直播聊天室回调
 */
public interface IRongChatRoomListener {
    /**
     * @param message       收到的或自己发送成功的直播消息
     * @param isHiddenHuman true when the message is the user's own, just sent: the input bar can
     *                      be folded away
     */
    void onChatRoomMessage(CustomizeLiveMsg message, boolean isHiddenHuman);

    /**
     * 自己的消息发送失败
     */
    void sendMessageError();
}
