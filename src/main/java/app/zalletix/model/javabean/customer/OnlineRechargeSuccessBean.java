/*
 * Holds the outcome of one recharge as getter-only Strings. Nothing in this class changes the
 * values once filled, and a field that was never filled reads as null.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * Result of a recharge: amounts, gifts, order number, time and way of payment.
 */
public class OnlineRechargeSuccessBean implements Serializable {
    private String accountAmount;
    private String donationAmount;
    private String donationVipLevelTips;
    private String payTime;
    private String payTypeTips;
    private String rechargeAmount;
    private String rechargeOrderNo;
    /**
     * status is text, not a number, so callers compare it as a string. The amounts likewise need
     * parsing before any sum.
     */
    private String status;

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getDonationAmount() {
        return donationAmount;
    }

    public String getDonationVipLevelTips() {
        return donationVipLevelTips;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayTypeTips() {
        return payTypeTips;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRechargeOrderNo() {
        return rechargeOrderNo;
    }

    public String getStatus() {
        return status;
    }
}
