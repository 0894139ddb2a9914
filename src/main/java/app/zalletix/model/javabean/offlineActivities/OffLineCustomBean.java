package app.zalletix.model.javabean.offlineActivities;

//SKELETON
public class OffLineCustomBean {
}
