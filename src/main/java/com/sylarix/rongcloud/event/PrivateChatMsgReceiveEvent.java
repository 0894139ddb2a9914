/*
 * Empty subclass of AbstractMsgReceiveEvent; its type marks private-chat receipts.
 */
package com.sylarix.rongcloud.event;

public class PrivateChatMsgReceiveEvent extends AbstractMsgReceiveEvent {
}
