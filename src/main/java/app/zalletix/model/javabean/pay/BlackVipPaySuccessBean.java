/*
 * Holds the result of buying the black card membership: the order id, the validity date as text, a
 * gift tips text and a list of gifts, each gift being a picture URL and a title. No setter or
 * constructor exists in either class, so every value is read-only from outside.
 */
package app.zalletix.model.javabean.pay;

import java.io.Serializable;
import java.util.List;

/**
 * Result of buying the black card membership: order, validity and gifts.
 */
public class BlackVipPaySuccessBean implements Serializable {
    /**
     * The getter hands back this list itself, not a copy, so a caller that changes it changes this
     * result.
     */
    private List<BlackVipGiftBean> giftItemList;
    private String giftTips;
    private String orderId;
    private String validDate;

    public List<BlackVipGiftBean> getGiftItemList() {
        return giftItemList;
    }

    public String getGiftTips() {
        return giftTips;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getValidDate() {
        return validDate;
    }

    /**
     * A gift of the membership.
     */
    public static class BlackVipGiftBean implements Serializable {
        private String picUrl;
        private String title;

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
