package app.zalletix.model.javabean.member;

//SKELETON
public class ConsumptionDetailItemBean {
}
