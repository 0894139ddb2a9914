package app.zalletix.model.javabean.coupon;

import java.io.Serializable;

/**
 * A coupon whose value grows when friends take the shares: how many shares were taken out of how
 * many, the value each share adds and where the coupon can be used.
 */
public class CashAddValueCouponBean implements Serializable {
    private int alreadyIncrementCoupon;
    private String recordId;
    private String shareAddValue;
    private int totalIncrementCoupon;
    private int useCouponTerminal;

    public int getAlreadyIncrementCoupon() {
        return alreadyIncrementCoupon;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getShareAddValue() {
        return shareAddValue;
    }

    public int getTotalIncrementCoupon() {
        return totalIncrementCoupon;
    }

    public int getUseCouponTerminal() {
        return useCouponTerminal;
    }
}
