package com.sylarix.rongcloud.event;

import io.rong.imlib.model.Message;

/**
 * A message just received, with the number of messages still waiting behind it. Subclasses tell
 * private chat from chat room.
 */
public abstract class AbstractMsgReceiveEvent {

    private Message message;
    private int leftMsgCount;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public int getLeftMsgCount() {
        return leftMsgCount;
    }

    public void setLeftMsgCount(int leftMsgCount) {
        this.leftMsgCount = leftMsgCount;
    }
}
