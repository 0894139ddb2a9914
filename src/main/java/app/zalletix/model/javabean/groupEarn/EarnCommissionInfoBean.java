/*
 * Carries a flat record of counts, ids, two long time values, a float commission range, a String
 * commission and display text, each with a plain getter and setter and no validation. It shares
 * many field names and types with SponInfoBean, such as businessItemId, buyNum, earnNum,
 * easyAgentId, groupNeedNum, sponId, nickName and avatarUrl. The two classes are unrelated types,
 * however, so values must be copied field by field to move from one to the other.
 */
package app.zalletix.model.javabean.groupEarn;

public class EarnCommissionInfoBean {

    private int businessItemId;
    private int buyNum;
    private int earnNum;
    private int easyAgentId;
    /**
     * Both time values are longs and read 0 when unset. No unit is fixed by this class.
     */
    private long endTime;
    private int groupNeedNum;
    /**
     * The minimum and maximum commission are separate floats, and their ordering is left to
     * whoever sets them. A value such as 0.1 is held as the nearest binary float, so round it
     * before showing it as text.
     */
    private float maxPersonCommission;
    private float minPersonCommission;
    private int needEarnNum;
    private String nickName;
    private int refundNum;
    private int sponId;
    private long startTime;
    /**
     * status is a bare int whose codes are not defined in this class. An unset field also reads 0.
     */
    private int status;
    private String avatarUrl;
    /**
     * commission is a String, while the range above is float. Comparing the two needs a parse,
     * which fails on null or non-numeric text.
     */
    private String commission;


    public int getNeedEarnNum() {
        return needEarnNum;
    }

    public void setNeedEarnNum(int needEarnNum) {
        this.needEarnNum = needEarnNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getEasyAgentId() {
        return easyAgentId;
    }

    public void setEasyAgentId(int easyAgentId) {
        this.easyAgentId = easyAgentId;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public int getSponId() {
        return sponId;
    }

    public void setSponId(int sponId) {
        this.sponId = sponId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getEarnNum() {
        return earnNum;
    }

    public void setEarnNum(int earnNum) {
        this.earnNum = earnNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public float getMinPersonCommission() {
        return minPersonCommission;
    }

    public void setMinPersonCommission(float minPersonCommission) {
        this.minPersonCommission = minPersonCommission;
    }

    public int getBusinessItemId() {
        return businessItemId;
    }

    public void setBusinessItemId(int businessItemId) {
        this.businessItemId = businessItemId;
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

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public int getGroupNeedNum() {
        return groupNeedNum;
    }

    public void setGroupNeedNum(int groupNeedNum) {
        this.groupNeedNum = groupNeedNum;
    }

    public float getMaxPersonCommission() {
        return maxPersonCommission;
    }

    public void setMaxPersonCommission(float maxPersonCommission) {
        this.maxPersonCommission = maxPersonCommission;
    }
}
