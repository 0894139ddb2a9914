package app.zalletix.model.javabean.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * One page of coupons the customer can grab, and their count.
 */
public class CouponBean implements Serializable {
    private List<CashCouponBean> couponList;
    private int total;

    public List<CashCouponBean> getCouponList() {
        return couponList;
    }

    public int getTotal() {
        return total;
    }
}
