package app.zalletix.model.javabean.integral;

//SKELETON
public class IntegralAndAmountBean {
}
