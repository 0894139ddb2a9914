package app.zalletix.model.javabean.customizedView;

//SKELETON
public class PromotionpBean {
}
