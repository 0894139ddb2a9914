package app.zalletix.model.javabean.custompage;

//SKELETON
public class CustomerLayoutTypeBean {
}
