package app.zalletix.model.javabean.order;

//SKELETON
public class OrderCouponBean {
}
