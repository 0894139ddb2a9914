/*
 * Holds a recommended post: its id, title, like count, one picture and an array of post pictures,
 * all read-only.
 */
package app.zalletix.model.javabean.guiderTalking;

import java.io.Serializable;

/**
 * A recommended post of a guide.
 */
public class RecommDynamicItemBean implements Serializable {
    private String dynamicId;
    private String[] dynamicPicUrl;
    private String dynamicTitle;
    private String likeNum;
    private String picUrl;

    public String getDynamicId() {
        return dynamicId;
    }

    /**
     * Returns the array itself, not a copy, so writing into it changes this bean.
     */
    public String[] getDynamicPicUrl() {
        return dynamicPicUrl;
    }

    public String getDynamicTitle() {
        return dynamicTitle;
    }

    /**
     * The like count is text, so parse it before comparing or adding.
     */
    public String getLikeNum() {
        return likeNum;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
