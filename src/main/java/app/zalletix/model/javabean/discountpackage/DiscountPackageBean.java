package app.zalletix.model.javabean.discountpackage;

//SKELETON
public class DiscountPackageBean {
}
