package app.zalletix.model.javabean.order;

import java.io.Serializable;

/**
 * A coupon used on an order. No field of it is read by the app.
 */
public class OrderCouponBean implements Serializable {
}
