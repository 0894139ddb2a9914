/*
 * Empty subclass of AbstractMsgReceiveEvent; its type marks chat-room receipts.
 */
package com.sylarix.rongcloud.event;

public class ChatRoomMsgReceiveEvent extends AbstractMsgReceiveEvent {
}
