package app.zalletix.model.javabean.order;

//SKELETON
public class OrderPayImmediateBean {
}
