package app.zalletix.model.javabean;

//SKELETON
public class IMGoodsListBean {
}
