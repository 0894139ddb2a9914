package app.zalletix.model.javabean.pay;

//SKELETON
public class ThirdPartyPayBean {
}
