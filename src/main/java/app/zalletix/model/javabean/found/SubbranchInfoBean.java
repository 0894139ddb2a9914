package app.zalletix.model.javabean.found;

//SKELETON
public class SubbranchInfoBean {
}
