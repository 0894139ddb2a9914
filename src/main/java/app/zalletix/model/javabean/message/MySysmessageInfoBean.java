package app.zalletix.model.javabean.message;

//SKELETON
public class MySysmessageInfoBean {
}
