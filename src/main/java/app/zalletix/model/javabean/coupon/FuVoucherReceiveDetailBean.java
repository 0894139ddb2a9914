/*
 * Holds the share-taking record of one coupon as fields read through getters only, with each taker
 * kept in a nested FuReceive.
 */
package app.zalletix.model.javabean.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * Who took the shares of a growing coupon, and how much the coupon has grown.
 */
public class FuVoucherReceiveDetailBean implements Serializable {
    private String alreadyIncrementCoupon;
    private List<FuReceive> receiveList;
    private String shareAddValue;
    /**
     * An int kept apart from receiveList, and nothing here ties it to receiveList.size().
     */
    private int total;
    private String totalIncrementCoupon;
    /**
     * totalIncrementValue and the two counts are all text, so any sum over them needs parsing
     * first.
     */
    private String totalIncrementValue;

    public String getAlreadyIncrementCoupon() {
        return alreadyIncrementCoupon;
    }

    public List<FuReceive> getReceiveList() {
        // Returns the stored list itself, null when none was set, so the caller must check before
        // reading entries.
        return receiveList;
    }

    public String getShareAddValue() {
        return shareAddValue;
    }

    public int getTotal() {
        return total;
    }

    public String getTotalIncrementCoupon() {
        return totalIncrementCoupon;
    }

    public String getTotalIncrementValue() {
        return totalIncrementValue;
    }

    /**
     * One friend who took a share: picture, phone and time.
     */
    public static class FuReceive implements Serializable {
        private String logoUrl;
        private String phone;
        private String time;
        private String customerId;

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getPhone() {
            return phone;
        }

        public String getTime() {
            return time;
        }

        public String getCustomerId() {
            return customerId;
        }
    }
}
