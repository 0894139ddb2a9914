/*
 * Carries one MessageContent through its getter and setter; the value stays null until it is set.
 */
package com.sylarix.rongcloud.event;

import io.rong.imlib.model.MessageContent;

public class RcMsgSendEvent {

    private MessageContent messageContent;

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(MessageContent messageContent) {
        this.messageContent = messageContent;
    }
}
