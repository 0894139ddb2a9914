package app.zalletix.model.javabean.productList;

//SKELETON
public class NationalPavilionCountryListBean {
}
