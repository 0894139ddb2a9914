package app.zalletix.model.javabean.order;

//SKELETON
public class RefundGoodsSelectionBean {
}
