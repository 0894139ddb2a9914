package app.zalletix.model.javabean.storeService;

//SKELETON
public class CardAreaDefaultListBean {
}
