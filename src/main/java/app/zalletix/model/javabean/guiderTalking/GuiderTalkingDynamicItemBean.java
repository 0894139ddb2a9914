/*
 * One dynamic in a list: the dates, text, cover picture, picture list, goods and local items,
 * comments, praise and comment counts, a top flag, and the dynamic id. The counts and praise flag
 * are stored as strings and parsed in their getters. Unlike the detail bean, it does not implement
 * Serializable.
 */
package app.zalletix.model.javabean.guiderTalking;

import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.comment.CommentBean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.util.ArrayList;

public class GuiderTalkingDynamicItemBean {
 
    /**
     * Comments shown with the dynamic in the list; this is separate from the comment total, so the
     * two can disagree.
     */
    private ArrayList<CommentBean> commentContentList;

    private String praiseNum;
    private String isPraised;
    private String commentTotal;
    private String created;
    private String dynamicContents;
    private String picUrl;
    private ArrayList <DynamicItemGoodsImageBean> picUrlList;
    private ArrayList<GoodsBean> goodsModels;
    private String isTop;

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    /**
     * 动态ID
     */
    private String themeId;

    /**
     * Parsed from the stored string on every call rather than cached.
     */
    public int getPraiseNum() {
        return BaseParser.parseInt(praiseNum);
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    /**
     * True only when the flag parses to 1; "0" and every other parsed value give false.
     */
    public boolean isPraised() {
        return BaseParser.parseInt(isPraised)==1;
    }

    public void setIsPraised(String isPraised) {
        this.isPraised = isPraised;
    }

    public int getCommentTotal() {
        return BaseParser.parseInt(commentTotal);
    }

    public void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDynamicContents() {
        return dynamicContents;
    }

    public void setDynamicContents(String dynamicContents) {
        this.dynamicContents = dynamicContents;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public ArrayList<DynamicItemGoodsImageBean> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(ArrayList<DynamicItemGoodsImageBean> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public ArrayList<GoodsBean> getGoodsModels() {
        return goodsModels;
    }

    public void setGoodsModels(ArrayList<GoodsBean> goodsModels) {
        this.goodsModels = goodsModels;
    }

    public ArrayList<CommentBean> getCommentContentList() {
        return commentContentList;
    }

    public void setCommentContentList(ArrayList<CommentBean> commentContentList) {
        this.commentContentList = commentContentList;
    }

    /**
     * Returns the raw string behind isPraised(); both read the same field, so setting "1" makes
     * this return "1" and isPraised() return true.
     */
    public String getIsPraised() {
        return isPraised;
    }

    /**
     * Local items are a list of DynamicGoodsBean held apart from goodsModels, which holds
     * GoodsBean; setting one list leaves the other unchanged.
     */
    public ArrayList<DynamicGoodsBean> getLocalItems() {
        return localItems;
    }

    public void setLocalItems(ArrayList<DynamicGoodsBean> localItems) {
        this.localItems = localItems;
    }

    private ArrayList<DynamicGoodsBean> localItems;

    /**
     * Returned as the raw string, with no parsing, unlike the counts above.
     */
    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }
}
