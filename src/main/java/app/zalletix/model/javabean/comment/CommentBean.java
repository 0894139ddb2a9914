package app.zalletix.model.javabean.comment;

//SKELETON
public class CommentBean {
}
