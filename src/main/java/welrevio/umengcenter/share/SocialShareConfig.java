/*
 * Holds three on/off flags for WeChat, QQ and Sina Weibo sharing; each starts as true and is read
 * and written through plain accessors.
 */
package welrevio.umengcenter.share;

/**
 * 第三方分享的配置类,用于判断是否需要对应平台
 */

public class SocialShareConfig {
    //默认需要微信分享
    private boolean hasWeChat = true;
    private boolean hasQQ = true;
    private boolean hasSinaWeibo = true;

    public boolean isHasWeChat() {
        return hasWeChat;
    }

    public void setHasWeChat(boolean hasWeChat) {
        this.hasWeChat = hasWeChat;
    }

    public boolean isHasQQ() {
        return hasQQ;
    }

    public void setHasQQ(boolean hasQQ) {
        this.hasQQ = hasQQ;
    }

    public boolean isHasSinaWeibo() {
        return hasSinaWeibo;
    }

    public void setHasSinaWeibo(boolean hasSinaWeibo) {
        this.hasSinaWeibo = hasSinaWeibo;
    }

}
