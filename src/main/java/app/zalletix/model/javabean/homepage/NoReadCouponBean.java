/*
 * Holds the coupons the customer has not yet seen, together with one tips text. The nested coupon
 * type has only getters and keeps every value as a String.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons the customer got but has not seen yet.
 */
public class NoReadCouponBean implements Serializable {
    /**
     * Stays null when the answer has none, so check for null before iterating.
     */
    private List<NoReadCoupon> couponList;
    private String couponTips;

    public List<NoReadCoupon> getCouponList() {
        return couponList;
    }

    public String getCouponTips() {
        return couponTips;
    }

    /**
     * One such coupon.
     */
    public static class NoReadCoupon implements Serializable {
        /**
         * Every field is a String, including couponValue, shareAddValue and totalIncrementCoupon,
         * so amounts must be parsed before any arithmetic and may be null.
         */
        private String couponType;
        private String recordId;
        private String couponCode;
        private String useCouponTerminal;
        private String couponName;
        private String title;
        private String couponValue;
        private String subTitle;
        private String shareAddValue;
        private String totalIncrementCoupon;
        /**
         * The end time is text with no format enforced here.
         */
        private String endTime;
        /**
         * backPic is a picture address stored as given.
         */
        private String backPic;

        public String getCouponType() {
            return couponType;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getUseCouponTerminal() {
            return useCouponTerminal;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getTitle() {
            return title;
        }

        public String getCouponValue() {
            return couponValue;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getShareAddValue() {
            return shareAddValue;
        }

        public String getTotalIncrementCoupon() {
            return totalIncrementCoupon;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getBackPic() {
            return backPic;
        }
    }
}
