package app.zalletix.model.javabean.commission;

//SKELETON
public class WithdrawMethodBean {
}
