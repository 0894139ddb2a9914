package app.zalletix.model.javabean.liveShow;

//SKELETON
public class LiveShowBean {
}
