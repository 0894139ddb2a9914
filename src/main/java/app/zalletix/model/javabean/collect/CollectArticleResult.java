/*
 * Holds one collected article for display: text and picture addresses, plus a numeric id, order
 * and time. Every field has a getter. id and createTime have no setter, so within this class they
 * keep 0 unless filled by reflection or deserialization.
 */
package app.zalletix.model.javabean.collect;

import java.io.Serializable;

/**
 * A collected article: title, source, cover and poster pictures, content and link, its order and
 * when it was collected (milliseconds).
 */
public class CollectArticleResult implements Serializable {
    private String advertImg;
    private String content;
    private String coverImg;
    /**
     * A long is needed because a millisecond count passes the int limit of 2147483647 in under 25
     * days.
     */
    private long createTime;
    private int id;
    private String linkUrl;
    /**
     * This class does not sort or check orderNum; two articles may carry the same value.
     */
    private int orderNum;
    private String poster;
    private String source;
    private String title;

    public String getAdvertImg() {
        return advertImg;
    }

    public void setAdvertImg(String advertImg) {
        this.advertImg = advertImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
