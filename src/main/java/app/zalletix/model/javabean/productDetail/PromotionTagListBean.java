package app.zalletix.model.javabean.productDetail;

//SKELETON
public class PromotionTagListBean {
}
