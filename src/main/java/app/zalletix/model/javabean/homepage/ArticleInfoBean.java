package app.zalletix.model.javabean.homepage;

//SKELETON
public class ArticleInfoBean {
}
