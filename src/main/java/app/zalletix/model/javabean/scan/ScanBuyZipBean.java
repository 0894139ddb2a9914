package app.zalletix.model.javabean.scan;

//SKELETON
public class ScanBuyZipBean {
}
