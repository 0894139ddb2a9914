package app.zalletix.model.javabean.groupEarn;

//SKELETON
public class GroupEarnModularItemBean {
}
