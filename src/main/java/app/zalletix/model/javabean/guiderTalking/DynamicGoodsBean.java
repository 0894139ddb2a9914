package app.zalletix.model.javabean.guiderTalking;

//SKELETON
public class DynamicGoodsBean {
}
