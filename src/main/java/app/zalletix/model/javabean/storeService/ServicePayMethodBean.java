/*
 * Holds pay information for a booked service as four text fields, each with a setter, so a caller
 * fills it step by step; payMethodTips alone also has a getter.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;

/**
 * How a booked service is paid.
 */
public class ServicePayMethodBean implements Serializable {
    private String orderAmount;
    private String payMethod;
    private String payMethodTips;
    private String waitPayTitle;

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethodTips() {
        return payMethodTips;
    }

    public void setPayMethodTips(String payMethodTips) {
        this.payMethodTips = payMethodTips;
    }

    public void setWaitPayTitle(String waitPayTitle) {
        this.waitPayTitle = waitPayTitle;
    }
}
