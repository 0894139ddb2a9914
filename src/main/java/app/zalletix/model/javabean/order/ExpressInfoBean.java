/*
 * Describes how a return is sent back: the express company name and number, plus the receiver's
 * name, mobile, address and remark. All of these are strings read through getters only, so they
 * come only from reflective filling, and nothing here checks their format.
 */
package app.zalletix.model.javabean.order;

import java.io.Serializable;

/**
 * The express a return is sent back with, and the receiver.
 */
public class ExpressInfoBean implements Serializable {
    private String expressName;
    private String expressNo;
    private String receiverAddress;
    private String receiverMobile;
    private String receiverName;
    private String receiverRemark;

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverRemark() {
        return receiverRemark;
    }
}
