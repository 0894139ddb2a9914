package app.zalletix.model.javabean.evaluate;

//SKELETON
public class OrderEvaluateBean {
}
