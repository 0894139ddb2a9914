/*
 * Holds one shown evaluation with its author, time, content, picture URLs and replies. Every field
 * is read-only except firstIn, which the view can set.
 */
package app.zalletix.model.javabean.evaluate;

import app.zalletix.model.javabean.ReplyBean;

import java.io.Serializable;

/**
 * An evaluation of a goods: who, when, what, the pictures and the replies.
 */
public class ProEvaluationBean implements Serializable {
    private String customerLogo;
    private String customerName;
    private String evaluationContent;
    private String evaluationTime;
    /**
     * The only field with a setter, so it is the one piece of view state on this bean.
     */
    private boolean firstIn;
    /**
     * The arrays are returned as they are, not copied, so writing into a returned array changes
     * this bean.
     */
    private String[] picUrlList;
    private ReplyBean[] replyList;
    private String sku;
    private String svipLabel;
    private String vipLevel;

    public String getCustomerLogo() {
        return customerLogo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public String getEvaluationTime() {
        return evaluationTime;
    }

    public boolean isFirstIn() {
        return firstIn;
    }

    public void setFirstIn(boolean firstIn) {
        this.firstIn = firstIn;
    }

    public String[] getPicUrlList() {
        return picUrlList;
    }

    public ReplyBean[] getReplyList() {
        return replyList;
    }

    public String getSku() {
        return sku;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public String getVipLevel() {
        return vipLevel;
    }
}
