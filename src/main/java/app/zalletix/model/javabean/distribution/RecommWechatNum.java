/*
 * Carries the data for a referral entry form: a prompt title, the rule text and required flag for
 * an invite code, a nickname, a gift-bag invite code and a WeChat account number. Every field is a
 * String held and returned as received, with no parsing or checks.
 */
package app.zalletix.model.javabean.distribution;

import java.io.Serializable;

public class RecommWechatNum implements Serializable {

    /**
     * inviteCodeRule : 您可输入该推荐人提供的6位验证码，完成会员注册，填写注册码以后，可获得1个返利券码和1元返利卡。
     * isInviteCodeRequired : 1
     * title : 请输入要推荐的微信号
     */

    private String guideNickName;
    private String giftBagInviteCode;
    private String inviteCodeRule;
    /**
     * Kept as text, so callers compare it as a string such as "1" rather than reading a boolean;
     * no getter here converts it.
     */
    private String isInviteCodeRequired;
    private String title;
    private String wechatNum;

    public String getGuideNickName() {
        return guideNickName;
    }

    public void setGuideNickName(String guideNickName) {
        this.guideNickName = guideNickName;
    }

    public String getGiftBagInviteCode() {
        return giftBagInviteCode;
    }

    public void setGiftBagInviteCode(String giftBagInviteCode) {
        this.giftBagInviteCode = giftBagInviteCode;
    }

    public String getInviteCodeRule() {
        return inviteCodeRule;
    }

    public void setInviteCodeRule(String inviteCodeRule) {
        this.inviteCodeRule = inviteCodeRule;
    }

    public String getIsInviteCodeRequired() {
        return isInviteCodeRequired;
    }

    public void setIsInviteCodeRequired(String isInviteCodeRequired) {
        this.isInviteCodeRequired = isInviteCodeRequired;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }
}
