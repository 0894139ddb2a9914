package app.zalletix.model.javabean.address;

//SKELETON
public class CityData {
}
