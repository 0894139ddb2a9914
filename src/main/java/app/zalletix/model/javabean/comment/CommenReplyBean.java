package app.zalletix.model.javabean.comment;

//SKELETON
public class CommenReplyBean {
}
