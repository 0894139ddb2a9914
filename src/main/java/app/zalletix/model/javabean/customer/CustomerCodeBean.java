package app.zalletix.model.javabean.customer;

//SKELETON
public class CustomerCodeBean {
}
