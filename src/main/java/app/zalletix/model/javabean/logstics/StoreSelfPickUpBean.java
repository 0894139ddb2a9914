package app.zalletix.model.javabean.logstics;

//SKELETON
public class StoreSelfPickUpBean {
}
