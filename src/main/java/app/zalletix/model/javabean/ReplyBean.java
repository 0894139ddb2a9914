/*
 * Carries one reply's sender, recipient, content and time as strings. The id and type getters
 * parse to int through BaseParser on each call, while the text getters return the fields as set,
 * null included.
 */
package app.zalletix.model.javabean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

public class ReplyBean implements Serializable {
    private String replyId;
    private String replyContent;
    private String fromId;
    private String fromName;
    private String fromType;
    private String toId;
    private String toType;
    private String replyTime;
    private String toName;
    private String svipLabel;

    /**
     * getReplyId, getFromId and getFromType call the two-argument BaseParser.parseInt with 0
     * first, while getToId and getToType use the one-argument form. A change to how these ids
     * parse has to cover both overloads.
     */
    public int getReplyId() {
        return BaseParser.parseInt(0, replyId);
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getFromId() {
        return BaseParser.parseInt(0, fromId);
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public int getFromType() {
        return BaseParser.parseInt(0, fromType);
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public int getToId() {
        return BaseParser.parseInt(toId);
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public int getToType() {
        return BaseParser.parseInt(toType);
    }

    public void setToType(String toType) {
        this.toType = toType;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    /**
     * Returns the stored value unchanged, so unlike GoodsBean.getSvipLabel this can yield null.
     */
    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }
}
