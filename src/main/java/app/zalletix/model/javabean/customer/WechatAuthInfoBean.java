package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * What is needed to bind WeChat for withdrawing: the auth address and the share texts and picture.
 */
public class WechatAuthInfoBean implements Serializable {
    private String shareImage;
    private String shareSummary;
    private String shareTitle;
    private String wechartAuthUrl;

    public String getShareImage() {
        return shareImage;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getWechartAuthUrl() {
        return wechartAuthUrl;
    }
}
