/*
 * Holds one cash coupon as plain fields read back through getters. isRecive is the only field with
 * a setter, so it is the only state callers can change through this class.
 */
package app.zalletix.model.javabean.coupon;

import java.io.Serializable;

/**
 * A cash coupon offered to the customer: name, titles, type, value, valid dates, where it can be
 * used and whether it was taken already.
 */
public class CashCouponBean implements Serializable {
    private String addCouponMoney;
    private String couponName;
    private String couponTitle;
    private int couponType;
    /**
     * Kept as a double next to the text form in couponValueStr. Nothing here keeps the two in
     * step, so code that shows the value and code that computes with it can read different fields.
     */
    private double couponValue;
    private String couponValueStr;
    private String endTime;
    private String isRecive;
    private String recordId;
    private String startTime;
    private String subTitle;
    private String title;
    private String useCouponTerminalTips;
    private String useEffectiveDay;
    private String useRangeTips;

    public String getAddCouponMoney() {
        return addCouponMoney;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public int getCouponType() {
        return couponType;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public String getCouponValueStr() {
        return couponValueStr;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsRecive() {
        return isRecive;
    }

    /**
     * Replaces the stored text as given, with no check on its value, so a later getIsRecive
     * returns exactly this string, null included.
     */
    public void setIsRecive(String isRecive) {
        this.isRecive = isRecive;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUseCouponTerminalTips() {
        return useCouponTerminalTips;
    }

    public String getUseEffectiveDay() {
        return useEffectiveDay;
    }

    public String getUseRangeTips() {
        return useRangeTips;
    }
}
