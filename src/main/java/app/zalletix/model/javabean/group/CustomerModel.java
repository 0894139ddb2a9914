package app.zalletix.model.javabean.group;

//SKELETON
public class CustomerModel {
}
