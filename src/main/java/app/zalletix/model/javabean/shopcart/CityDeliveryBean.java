package app.zalletix.model.javabean.shopcart;

//SKELETON
public class CityDeliveryBean {
}
