/*
 * Holds a refund reason as an int id and a remark text, both read-only through their getters.
 */
package app.zalletix.model.javabean.order;

import java.io.Serializable;

/**
 * A reason for a refund.
 */
public class RefundCauseBean implements Serializable {
    private int reasonId;
    private String reasonRemark;

    public int getReasonId() {
        return reasonId;
    }

    public String getReasonRemark() {
        return reasonRemark;
    }
}
