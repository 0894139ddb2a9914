/*
 * Receives a push message before any notification is built from it.
 */
package welrevio.umengcenter.push;

import com.umeng.message.entity.UMessage;

/**
 * 收到推送消息（生成通知前）的回调
 */
public interface PushEventListener {
    void pushEvent(UMessage message);
}
