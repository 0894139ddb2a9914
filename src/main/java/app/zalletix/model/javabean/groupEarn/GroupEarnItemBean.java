/*
 * Describes one group-earn trade as read from a server answer, with counts, prices, commissions,
 * the sponsor and the start and end times. Every field but isFavorite is read-only, so a caller
 * can change only the favourite flag after the bean is built. Numbers come in mixed forms: some
 * are ints or floats and others are Strings, so code that reads them must know which type each one
 * has.
 */
package app.zalletix.model.javabean.groupEarn;

import java.io.Serializable;

/**
 * A group-earn trade: the goods, how many have bought and helped, how many are still needed, the
 * commission and who started it.
 */
public class GroupEarnItemBean implements Serializable {
    private String businessItemId;
    private int buyNum;
    /**
     * Money fields here are float, so a value such as 0.1 is not held exactly; round or format it
     * before showing or comparing it.
     */
    private float commission;
    /**
     * Stored as text, unlike the int counts beside it, so it must be parsed before any arithmetic
     * and may be null or non-numeric.
     */
    private String count;
    private int earnNum;
    private int easyAgentId;
    private String endTime;
    private int groupNeedNum;
    private float groupPrice;
    /**
     * Also text rather than a number, so parse it before use.
     */
    private String integralNum;
    private int isFavorite;
    private int isSponsor;
    private String name;
    private int needEarnNum;
    private String nickName;
    /**
     * Text, while commission and totalCommission are float, so the two kinds of commission need
     * different handling.
     */
    private String personCommission;
    private String picUrl;
    private float price;
    private int sponId;
    private String startTime;
    private int status;
    private int supplierId;
    private float totalCommission;
    private String tradeId;

    public String getBusinessItemId() {
        return businessItemId;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public float getCommission() {
        return commission;
    }

    public String getCount() {
        return count;
    }

    public int getEarnNum() {
        return earnNum;
    }

    public int getEasyAgentId() {
        return easyAgentId;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getGroupNeedNum() {
        return groupNeedNum;
    }

    public float getGroupPrice() {
        return groupPrice;
    }

    public String getIntegralNum() {
        return integralNum;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    /**
     * The only setter in this class, so a favourite toggle can update the item in place without
     * rebuilding the bean.
     */
    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsSponsor() {
        return isSponsor;
    }

    public String getName() {
        return name;
    }

    public int getNeedEarnNum() {
        return needEarnNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPersonCommission() {
        return personCommission;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public float getPrice() {
        return price;
    }

    public int getSponId() {
        return sponId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public float getTotalCommission() {
        return totalCommission;
    }

    public String getTradeId() {
        return tradeId;
    }
}
