/*
 * Describes a service refund: apply time, order id, reason, amount, remark, supplier id, a status
 * with its tip text, and how the money goes back as nested refundMethodListBean entries.
 * Everything is read-only. The status and each entry's refundMethod are ints while the amounts
 * stay strings, so a caller compares codes directly but parses amounts.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * A service refund: status, amount, reason and how the money goes back.
 */
public class RefundServiceDetailBean implements Serializable {
    private String applyTime;
    private String orderId;
    private String reasonName;
    /**
     * The total refund amount as text. Each method entry carries its own refundAmount string, and
     * nothing here checks that they add up.
     */
    private String refundAmont;
    private List<refundMethodListBean> refundMethodList;
    private String remark;
    /**
     * An int field defaults to 0 if it is never filled, so a 0 here cannot be told apart from a
     * missing value.
     */
    private int status;
    private String statusTips;
    private String supplierId;

    public String getApplyTime() {
        return applyTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReasonName() {
        return reasonName;
    }

    public String getRefundAmont() {
        return refundAmont;
    }

    public List<refundMethodListBean> getRefundMethodList() {
        return refundMethodList;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTips() {
        return statusTips;
    }

    public String getSupplierId() {
        return supplierId;
    }

    /**
     * One way the money goes back.
     */
    public static class refundMethodListBean implements Serializable {
        private String refundMethodTitle;
        private String refundAccountSummary;
        private String refundPeriodSummary;
        private String refundAmount;
        private int refundMethod;
        private String accountName;
        private String account;
        private String realName;

        public String getRefundMethodTitle() {
            return refundMethodTitle;
        }

        public String getRefundAccountSummary() {
            return refundAccountSummary;
        }

        public String getRefundPeriodSummary() {
            return refundPeriodSummary;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public int getRefundMethod() {
            return refundMethod;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccount() {
            return account;
        }

        public String getRealName() {
            return realName;
        }
    }
}
