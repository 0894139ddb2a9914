/*
 * Read-only holder for one comment: it has getters only and no constructor, so its values come
 * only from reflection-based filling or deserialization.
 */
package app.zalletix.model.javabean.comment;

import app.zalletix.model.javabean.ReplyBean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment under a guide's post: the writer (name, picture, level, id), the text and time, its
 * type and the replies to it.
 */
public class CommentBean implements Serializable {
    private String commentContent;
    /**
     * commentId is a long while commenterId is an int, so the two ids are not interchangeable
     * without a range check.
     */
    private long commentId;
    private String commentLogo;
    private String commentName;
    private String commentTimeInfo;
    private int commentType;
    private int commenterId;
    /**
     * replyList stays null when no list was filled, and getReplyList returns the held list itself
     * rather than a copy.
     */
    private List<ReplyBean> replyList;
    private String svipLabel;
    private String vipLevel;

    public String getCommentContent() {
        return commentContent;
    }

    public long getCommentId() {
        return commentId;
    }

    public String getCommentLogo() {
        return commentLogo;
    }

    public String getCommentName() {
        return commentName;
    }

    public String getCommentTimeInfo() {
        return commentTimeInfo;
    }

    public int getCommentType() {
        return commentType;
    }

    public int getCommenterId() {
        return commenterId;
    }

    public List<ReplyBean> getReplyList() {
        return replyList;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public String getVipLevel() {
        return vipLevel;
    }
}
