/*
 * Holds ids, counts and display text for one record, read and written only through plain getter
 * and setter pairs with no derived values. Every int field reads 0 and every String reads null
 * until it is set.
 */
package app.zalletix.model.javabean.groupEarn;

public class SponInfoBean {

    private int businessItemId;
    /**
     * buyNum, earnNum and groupNeedNum are independent int counters. Any relation among them is
     * enforced, if at all, by the code that sets them.
     */
    private int buyNum;
    private int earnNum;
    private int easyAgentId;
    private int groupNeedNum;
    /**
     * id, sponId, sponCode and promotionId are separate ints, and nothing here ties one to
     * another, so each must be set on its own.
     */
    private int id;
    private String nickName;
    private int promotionId;
    private int sponCode;
    private int sponId;
    /**
     * avatarUrl is stored exactly as given, with no format check on the URL text.
     */
    private String avatarUrl;

    public int getSponId() {
        return sponId;
    }

    public void setSponId(int sponId) {
        this.sponId = sponId;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public int getEasyAgentId() {
        return easyAgentId;
    }

    public void setEasyAgentId(int easyAgentId) {
        this.easyAgentId = easyAgentId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getSponCode() {
        return sponCode;
    }

    public void setSponCode(int sponCode) {
        this.sponCode = sponCode;
    }

    public int getBusinessItemId() {
        return businessItemId;
    }

    public void setBusinessItemId(int businessItemId) {
        this.businessItemId = businessItemId;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getGroupNeedNum() {
        return groupNeedNum;
    }

    public void setGroupNeedNum(int groupNeedNum) {
        this.groupNeedNum = groupNeedNum;
    }

    public int getEarnNum() {
        return earnNum;
    }

    public void setEarnNum(int earnNum) {
        this.earnNum = earnNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
