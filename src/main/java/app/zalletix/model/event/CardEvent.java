/*
 * Carries a ShareBean, a title and an int type for a points card, built through chained setters
 * that return this.
 */
package app.zalletix.model.event;

import welrevio.umengcenter.share.ShareBean;

/**
 * 积分卡事件
 */

public class CardEvent {
    /**
     * These are the values meant for type. The field itself is 0 until setType is called, which
     * matches neither constant.
     */
    public static final int DEFAULT_TYPE = 1;
    public static final int CUSTOM_TYPE = 2;
    private ShareBean shareBean;
    private String title;
    private int type;

    public int getType() {
        return type;
    }

    public CardEvent setType(int type) {
        this.type = type;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CardEvent setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public CardEvent setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
        return this;
    }
}
