/*
 * Event that carries what is needed to open a private chat: whether it started from a product
 * detail page, an IMMessageModel and a bargain id. All three are set through setters after the
 * no-argument constructor, so unset fields stay false or null.
 */
package app.zalletix.sdk.rongyun.event;

import app.zalletix.sdk.IM.IMMessageModel;

/**
 * 描述：开始私聊
 */
public class StartPrivateChatEvent {

    private boolean isFromProDetail;//是否从商品详情进入

    private IMMessageModel mIMMessageModel;

    private String bargainId;//活动id

    public StartPrivateChatEvent() {
    }

    public boolean isFromProDetail() {
        return isFromProDetail;
    }

    public void setFromProDetail(boolean fromProDetail) {
        isFromProDetail = fromProDetail;
    }


    public IMMessageModel getIMMessageModel() {
        return mIMMessageModel;
    }

    public void setIMMessageModel(IMMessageModel IMMessageModel) {
        mIMMessageModel = IMMessageModel;
    }

    public String getBargainId() {
        return bargainId;
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }
}
