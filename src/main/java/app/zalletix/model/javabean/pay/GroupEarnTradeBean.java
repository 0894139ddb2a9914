/*
 * Holds one group-earn trade as numbers and text: the goods id, the price and group price, how
 * many were bought, how many earns are done or still needed, the group size, the sponsor's data
 * and a status. No setter exists, so every value is read-only, and no method computes anything
 * from them.
 */
package app.zalletix.model.javabean.pay;

import java.io.Serializable;

/**
 * A group-earn trade after paying: the goods, counts still needed and who started it.
 */
public class GroupEarnTradeBean implements Serializable {
    private String businessItemId;
    private int buyNum;
    /**
     * Both times are unparsed strings; nothing here turns them into dates or compares them.
     */
    private String currentTime;
    private int earnNum;
    private int easyAgentId;
    private String endTime;
    private int groupNeedNum;
    /**
     * Prices are floats, so a value such as 0.1 is only approximated; format it before showing it.
     */
    private float groupPrice;
    /**
     * isSponsor and status are plain ints whose codes this class does not define.
     */
    private int isSponsor;
    private int needEarnNum;
    private String nickName;
    private float price;
    private String sponId;
    private int status;

    public String getBusinessItemId() {
        return businessItemId;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public String getCurrentTime() {
        return currentTime;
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

    public int getIsSponsor() {
        return isSponsor;
    }

    public int getNeedEarnNum() {
        return needEarnNum;
    }

    public String getNickName() {
        return nickName;
    }

    public float getPrice() {
        return price;
    }

    public String getSponId() {
        return sponId;
    }

    public int getStatus() {
        return status;
    }
}
