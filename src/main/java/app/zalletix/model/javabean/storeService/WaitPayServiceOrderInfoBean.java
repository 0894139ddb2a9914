/*
 * Models a service order awaiting payment, with the amounts as doubles, the time limits as text,
 * the allowed pay methods, and two text flags read through BaseParser.parseInt.
 * enableAccountBalance can be read both as the parsed int and as a boolean that is true only when
 * that int is 1. isOpenNoPwdPay is read only as such a boolean, while isOpenAccountBalancePwdPay
 * is already stored as an int.
 */
package app.zalletix.model.javabean.storeService;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A service order waiting for payment: amounts, times, the ways to pay and whether the balance can
 * be used ("1").
 */
public class WaitPayServiceOrderInfoBean implements Serializable {
    /**
     * The doubles read 0.0 when never set, so an absent amount reads as zero.
     */
    private double accountAmount;
    private String enableAccountBalance;
    private String endPayTime;
    private double extraAmount;
    private int isOpenAccountBalancePwdPay;
    private double payment;
    private String serverTime;
    private ArrayList<PayMethodBean> supportPayMethodList;
    private String isOpenNoPwdPay;

    public double getAccountAmount() {
        return accountAmount;
    }

    /**
     * Returns the parsed int rather than the stored text; isEnableAccountBalance compares this
     * same value with 1.
     */
    public int getEnableAccountBalance() {
        return BaseParser.parseInt(enableAccountBalance);
    }

    public boolean isEnableAccountBalance() {
        return BaseParser.parseInt(enableAccountBalance) == 1;
    }

    public String getEndPayTime() {
        return endPayTime;
    }

    public double getExtraAmount() {
        return extraAmount;
    }

    public int getIsOpenAccountBalancePwdPay() {
        return isOpenAccountBalancePwdPay;
    }

    public double getPayment() {
        return payment;
    }

    public String getServerTime() {
        return serverTime;
    }

    public ArrayList<PayMethodBean> getSupportPayMethodList() {
        return supportPayMethodList;
    }

    public boolean isOpenNoPwdPay() {
        return BaseParser.parseInt(isOpenNoPwdPay) == 1;
    }

    /**
     * A way to pay.
     */
    public static class PayMethodBean implements Serializable {
        /**
         * payMethod is an int code that reads 0 if never set.
         */
        private int payMethod;

        public int getPayMethod() {
            return payMethod;
        }
    }
}
