package app.zalletix.model.javabean.order;

import java.io.Serializable;

/**
 * A coupon used on an offline order.
 */
public class OrderOffLineCouponBean implements Serializable {
    private String couponInfo;

    public String getCouponInfo() {
        return couponInfo;
    }
}
