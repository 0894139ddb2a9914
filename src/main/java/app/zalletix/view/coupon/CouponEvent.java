/*
 * Carries two values, a flag for showing a coupon-type dialog and a coupon type, which start as
 * false and 0.
 */
package app.zalletix.view.coupon;

public class CouponEvent {

    private boolean showCouponTypeDialog = false ;
    private int couponType = 0 ;



    public boolean isShowCouponTypeDialog() {
        return showCouponTypeDialog;
    }

    /**
     * Returns this, so new CouponEvent().setShowCouponTypeDialog(true).setCouponType(2) builds one
     * in one expression.
     */
    public CouponEvent setShowCouponTypeDialog(boolean showCouponTypeDialog) {
        this.showCouponTypeDialog = showCouponTypeDialog;
        return this;
    }

    public int getCouponType() {
        return couponType;
    }

    public CouponEvent setCouponType(int couponType) {
        this.couponType = couponType;
        return this;
    }
}
