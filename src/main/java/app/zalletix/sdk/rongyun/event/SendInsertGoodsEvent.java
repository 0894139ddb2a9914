/*
 * Event pairing a CustomizeInsertGoodsMsg with an int msgId, both filled through plain setters;
 * until they are set the message is null and msgId is 0.
 */
package app.zalletix.sdk.rongyun.event;

import com.sylarix.rongcloud.message.CustomizeInsertGoodsMsg;

/**
 * 描述：发送商品插入消息事件
 */

public class SendInsertGoodsEvent {

    private CustomizeInsertGoodsMsg customizeInsertGoodsMsg;

    private int msgId;

    public CustomizeInsertGoodsMsg getCustomizeInsertGoodsMsg() {
        return customizeInsertGoodsMsg;
    }

    public void setCustomizeInsertGoodsMsg(CustomizeInsertGoodsMsg customizeInsertGoodsMsg) {
        this.customizeInsertGoodsMsg = customizeInsertGoodsMsg;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

}
