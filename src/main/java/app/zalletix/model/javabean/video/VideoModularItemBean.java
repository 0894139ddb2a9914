package app.zalletix.model.javabean.video;

//SKELETON
public class VideoModularItemBean {
}
