/*
 * Models what a service refund offers: which service codes are refunded and for how much, the
 * reasons to pick from, and the refund methods, each of which may list manual accounts. The
 * selection flags on reasons and accounts are stored as text and turned into booleans on every
 * call by comparing BaseParser.parseInt with 1. totalRefundAmount is text held apart from the
 * per-code refundAmount values, and it is not summed here.
 */
package app.zalletix.model.javabean.storeService;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a service refund offers: codes, reasons and ways the money goes back.
 */
public class ServiceRefundInfoBean implements Serializable {
    /**
     * Both lists are declared as ArrayList rather than List, unlike serviceCodeList, so callers
     * receive the concrete list type.
     */
    private ArrayList<ServiceRefundReasonBean> reasonList;
    private ArrayList<ServiceRefundMethodBean> refundMethodList;
    private String refundMethodSummary;
    private List<ServiceRefundCodeBean> serviceCodeList;
    private String totalRefundAmount;

    public ArrayList<ServiceRefundReasonBean> getReasonList() {
        return reasonList;
    }

    public ArrayList<ServiceRefundMethodBean> getRefundMethodList() {
        return refundMethodList;
    }

    public String getRefundMethodSummary() {
        return refundMethodSummary;
    }

    public List<ServiceRefundCodeBean> getServiceCodeList() {
        return serviceCodeList;
    }

    public String getTotalRefundAmount() {
        return totalRefundAmount;
    }

    /**
     * A service code to be refunded.
     */
    public static class ServiceRefundCodeBean implements Serializable {
        private String serviceCode;
        private String refundAmount;

        public String getServiceCode() {
            return serviceCode;
        }

        public String getRefundAmount() {
            return refundAmount;
        }
    }

    /**
     * An account the money can go back to; isSelected is kept as text and read as a flag.
     */
    public static class ServiceRefundManualBean implements Serializable {
        /**
         * accountType is an int whose meaning is not defined in this class; it is 0 if never set.
         */
        private int accountType;
        private String account;
        private String realName;
        private String accountName;
        private String isSelected;

        public int getAccountType() {
            return accountType;
        }

        public String getAccount() {
            return account;
        }

        public String getRealName() {
            return realName;
        }

        public String getAccountName() {
            return accountName;
        }

        /**
         * True only when BaseParser.parseInt returns 1 for the stored text; the value is parsed
         * again on each call, not cached.
         */
        public boolean isSelected() {
            return BaseParser.parseInt(isSelected) == 1;
        }
    }

    /**
     * A way the money goes back.
     */
    public static class ServiceRefundMethodBean implements Serializable {
        /**
         * refundMethod is an int code, and manualAccountList has no initialiser, so it is null
         * when it is never filled.
         */
        private int refundMethod;
        private ArrayList<ServiceRefundManualBean> manualAccountList;
        private String refundAmount;
        private String refundAccountSummary;
        private String refundPeriodSummary;

        public int getRefundMethod() {
            return refundMethod;
        }

        public ArrayList<ServiceRefundManualBean> getManualAccountList() {
            return manualAccountList;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getRefundAccountSummary() {
            return refundAccountSummary;
        }

        public String getRefundPeriodSummary() {
            return refundPeriodSummary;
        }
    }

    /**
     * A refund reason; isSelect is kept as text and read as a flag.
     */
    public static class ServiceRefundReasonBean implements Serializable {
        private String reasonName;
        private String reasonId;
        private String isSelect;

        public String getReasonName() {
            return reasonName;
        }

        public String getReasonId() {
            return reasonId;
        }

        /**
         * Same rule as isSelected on accounts: true only when the parsed value is 1, worked out
         * again on each call.
         */
        public boolean isSelect() {
            return BaseParser.parseInt(isSelect) == 1;
        }
    }
}
