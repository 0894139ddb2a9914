/*
 * Serializable detail of one dynamic: the guider's logo, name and label, the date, picture URLs,
 * title, linked goods, recommended dynamics, praises and comments. Praise total is kept as an int.
 * The praised flag, comment flag and comment total are kept as the raw strings that were set and
 * are turned into ints by BaseParser.parseInt on every getter call. Setters store arrays and lists
 * by reference, without copying.
 */
package app.zalletix.model.javabean.guiderTalking;

import app.zalletix.model.javabean.comment.CommentBean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

/**
 * 动态详情
 */

public class DynamicDetailBean implements Serializable {


    /**
     * 导购logo
     */
    private String guiderLogo;
    /**
     * 导购名
     */
    private String guiderName;
    /**
     * 导购身份图标
     */
    private String svipLabel;
    /**
     * 日期
     */
    private String created;
    /**
     * 图片url列表
     */
    private String[] picUrlList;
    /**
     * 动态标题
     */
    private String dynamicTitle;

    /**
     * Goods attached to the dynamic; the getter hands back this same array, so changing its
     * elements changes this bean.
     */
    private DynamicDetailGoodsBean[] localItemList;
    /**
     * 推荐动态列表
     */
    private RecommDynamicItemBean[] recommDynamicList;

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    /**
     * 点赞列表
     */
    private List<DynamicDetailPraiseBean> praiseList;
    /**
     * 点赞总数
     */
    private int praiseTotal;
    /**
     * 是否点过赞0:未点赞，1:点过赞
     */
    private String isPraised;
    /**
     * 是否可以评论(0:可评论，1:不可评论)
     */
    private String isEnabledComment;
    /**
     * 评论列表
     */
    private List<CommentBean> commentList;
    /**
     * 评论总数
     */
    private String commentTotal;

    public String getGuiderName() {
        return guiderName;
    }

    public void setGuiderName(String guiderName) {
        this.guiderName = guiderName;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String[] getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(String[] picUrlList) {
        this.picUrlList = picUrlList;
    }

    public String getDynamicTitle() {
        return dynamicTitle;
    }

    public void setDynamicTitle(String dynamicTitle) {
        this.dynamicTitle = dynamicTitle;
    }

    public DynamicDetailGoodsBean[] getLocalItemList() {
        return localItemList;
    }

    public void setLocalItemList(DynamicDetailGoodsBean[] localItemList) {
        this.localItemList = localItemList;
    }

    public RecommDynamicItemBean[] getRecommDynamicList() {
        return recommDynamicList;
    }

    /**
     * This lower-case setter and setRecommDynamicList below both write the same field, so either
     * name sets the recommended list.
     */
    public void setrecommDynamicList(RecommDynamicItemBean[] recommDynamicList) {
        this.recommDynamicList = recommDynamicList;
    }

    public void setRecommDynamicList(RecommDynamicItemBean[] recommDynamicList) {
        this.recommDynamicList = recommDynamicList;
    }

    public List<DynamicDetailPraiseBean> getPraiseList() {
        return praiseList;
    }

    public void setPraiseList(List<DynamicDetailPraiseBean> praiseList) {
        this.praiseList = praiseList;
    }

    public int getPraiseTotal() {
        return praiseTotal;
    }

    /**
     * Unlike commentTotal, this total is held as an int, so it stays 0 until it is set.
     */
    public void setPraiseTotal(int praiseTotal) {
        this.praiseTotal = praiseTotal;
    }

    /**
     * Returns the parsed flag; per the field doc, 1 means already praised, so callers should
     * compare with 1 rather than test for non-zero text.
     */
    public int getIsPraised() {
        return BaseParser.parseInt(isPraised);
    }

    public void setIsPraised(String isPraised) {
        this.isPraised = isPraised;
    }

    /**
     * The meaning is inverted from the praise flag: 0 means comments are allowed and 1 means they
     * are blocked, so a check for 1 disables the comment input.
     */
    public int getIsEnabledComment() {
        return BaseParser.parseInt(isEnabledComment);
    }

    public void setIsEnabledComment(String isEnabledComment) {
        this.isEnabledComment = isEnabledComment;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * Parsed on each call from the string set by setCommentTotal; for example, "12" gives 12.
     */
    public int getCommentTotal() {
        return BaseParser.parseInt(commentTotal);
    }

    public void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }
}
