package app.zalletix.view.coupon;

/**
 * One entry of the coupon type menu: its name and the coupon type it filters by (0 = all).
 */
public class CouponMenuBean {

    private String name;
    private int value;

    public CouponMenuBean(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
