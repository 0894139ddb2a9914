/*
 * Receives one unread total; RongMsgManager reports failed queries as 0.
 */
package com.sylarix.rongcloud.listener;

/**
 * 未读消息数回调
 */
public interface IUnReadMsgCountListener {
    void getUnReadMsgCount(int unReadMsgCount);
}
