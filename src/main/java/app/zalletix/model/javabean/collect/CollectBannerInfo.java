package app.zalletix.model.javabean.collect;

//SKELETON
public class CollectBannerInfo {
}
