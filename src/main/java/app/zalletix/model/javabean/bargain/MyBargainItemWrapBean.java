package app.zalletix.model.javabean.bargain;

//SKELETON
public class MyBargainItemWrapBean {
}
