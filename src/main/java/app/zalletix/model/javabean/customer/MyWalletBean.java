/*
 * Exposes a balance, a tip text and four switches for wallet functions, all as getter-only
 * Strings, so nothing in this class changes them once filled.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * The customer's wallet: balance with its tips and which wallet functions are switched on ("1").
 */
public class MyWalletBean implements Serializable {
    private String accountAmount;
    private String accountBalanceTips;
    /**
     * The switches are Strings, not booleans, so a check must compare text with equals. A null
     * switch, the default, matches no value.
     */
    private String isOpenAccountBalancePwdPay;
    private String isOpenOnlineRecharge;
    private String isOpenRechargeableCard;
    private String isOpenScanCodePay;

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getAccountBalanceTips() {
        return accountBalanceTips;
    }

    public String getIsOpenAccountBalancePwdPay() {
        return isOpenAccountBalancePwdPay;
    }

    public String getIsOpenOnlineRecharge() {
        return isOpenOnlineRecharge;
    }

    public String getIsOpenRechargeableCard() {
        return isOpenRechargeableCard;
    }

    public String getIsOpenScanCodePay() {
        return isOpenScanCodePay;
    }
}
