package app.zalletix.model.javabean.comment;

import java.io.Serializable;

/**
 * A reply a guide wrote to one of the customer's comments: who, what, when, and the post it belongs
 * to.
 */
public class CommenReplyBean implements Serializable {
    private String customerName;
    private String dynamicTitle;
    private String guiderLogo;
    private String guiderName;
    private String picUrl;
    private String replyContent;
    private String replyTime;
    private String dynamicId;

    public String getCustomerName() {
        return customerName;
    }

    public String getDynamicTitle() {
        return dynamicTitle;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getDynamicId() {
        return dynamicId;
    }
}
