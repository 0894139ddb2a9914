package app.zalletix.model.javabean.shopStore;

//SKELETON
public class ShopStoreCategoryChildBean {
}
