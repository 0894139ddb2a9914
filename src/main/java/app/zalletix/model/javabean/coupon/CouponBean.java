package app.zalletix.model.javabean.coupon;

//SKELETON
public class CouponBean {
}
