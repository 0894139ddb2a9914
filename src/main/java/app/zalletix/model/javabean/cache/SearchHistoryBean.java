package app.zalletix.model.javabean.cache;

//SKELETON
public class SearchHistoryBean {
}
