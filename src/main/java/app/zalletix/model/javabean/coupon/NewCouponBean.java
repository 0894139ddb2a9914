/*
 * Splits the customer's coupons into a usable list and an expired list, both of CouponItemBean,
 * with the counts kept as separate text fields. Every field is only read through getters.
 */
package app.zalletix.model.javabean.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * The customer's coupons: the usable ones and the expired ones, with their counts.
 */
public class NewCouponBean implements Serializable {
    private List<CouponItemBean> availableCouponList;
    private List<CouponItemBean> expireCouponList;
    /**
     * Text rather than an int, and not tied to expireCouponList, so its value need not match the
     * list size. Parse it before comparing.
     */
    private String expireTotal;
    private String incrementCouponTotal;
    /**
     * Text like expireTotal, and nothing here ties it to the size of either list.
     */
    private String total;

    public List<CouponItemBean> getAvailableCouponList() {
        // Returns the stored list itself, or null when none was set, so an empty list and a
        // missing list are different cases for the caller.
        return availableCouponList;
    }

    public List<CouponItemBean> getExpireCouponList() {
        return expireCouponList;
    }

    public String getExpireTotal() {
        return expireTotal;
    }

    public String getIncrementCouponTotal() {
        return incrementCouponTotal;
    }

    public String getTotal() {
        return total;
    }

    /**
     * One coupon of the customer: value, name, titles, valid dates, status, its code and, for a
     * growing coupon, how far it has grown.
     */
    public static class CouponItemBean implements Serializable {
        /**
         * The two increment counts are ints here, while CouponDetailBean and
         * FuVoucherReceiveDetailBean keep them as text.
         */
        private int alreadyIncrementCoupon;
        private int totalIncrementCoupon;
        private String recordId;
        private String useCouponTerminal;
        private String shareAddValue;
        /**
         * isCanClick is an int that reads 0 when not set, while couponType, status and
         * useCouponTerminal are text, so callers compare each in its own type.
         */
        private int isCanClick;
        private String couponType;
        private String couponCode;
        private String backPic;
        private String couponValue;
        private String couponName;
        private String title;
        private String subTitle;
        private String useCouponTerminalTips;
        private String endTime;
        private String status;
        private String totalIncrementValue;
        private String startTime;

        public int getAlreadyIncrementCoupon() {
            return alreadyIncrementCoupon;
        }

        public int getTotalIncrementCoupon() {
            return totalIncrementCoupon;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getUseCouponTerminal() {
            return useCouponTerminal;
        }

        public String getShareAddValue() {
            return shareAddValue;
        }

        public int getIsCanClick() {
            return isCanClick;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getBackPic() {
            return backPic;
        }

        public String getCouponValue() {
            return couponValue;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getUseCouponTerminalTips() {
            return useCouponTerminalTips;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStatus() {
            return status;
        }

        public String getTotalIncrementValue() {
            // Text like the other amounts in this bean, so showing it needs no parsing but
            // arithmetic on it does.
            return totalIncrementValue;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
