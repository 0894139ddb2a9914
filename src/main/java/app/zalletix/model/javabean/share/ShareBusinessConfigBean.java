/*
 * Keeps six share-reward settings as raw strings and turns them into typed values only when they
 * are read. The two isOpen flags are true exactly when BaseParser.parseInt yields 1, so any other
 * parsed value, such as 0 or 2, reads as false. The four count getters return BaseParser.parseInt
 * of their stored text.
 */
package app.zalletix.model.javabean.share;

import com.sylarix.androidframe.common.baseData.BaseParser;

public class ShareBusinessConfigBean {
    private String isOpenShareItemSendIntegral;
    private String isOpenShareArticleSendIntegral;
    private String shareItemIntegralNum;
    private String maxItemIntegralNum;
    private String shareArticleIntegralNum;
    private String maxArticleIntegralNum;

    /**
     * Compared with 1 rather than tested as non-zero, so a stored "2" makes this return false.
     */
    public boolean isOpenShareItemSendIntegral() {
        return BaseParser.parseInt(isOpenShareItemSendIntegral) == 1 ;
    }

    public void setIsOpenShareItemSendIntegral(String isOpenShareItemSendIntegral) {
        this.isOpenShareItemSendIntegral = isOpenShareItemSendIntegral;
    }

    public boolean isOpenShareArticleSendIntegral() {
        return BaseParser.parseInt(isOpenShareArticleSendIntegral) == 1 ;
    }

    public void setIsOpenShareArticleSendIntegral(String isOpenShareArticleSendIntegral) {
        this.isOpenShareArticleSendIntegral = isOpenShareArticleSendIntegral;
    }

    /**
     * Each read parses the string again and nothing is cached, so a later setter call takes effect
     * at once.
     */
    public int getShareItemIntegralNum() {
        return BaseParser.parseInt(shareItemIntegralNum);
    }

    public void setShareItemIntegralNum(String shareItemIntegralNum) {
        this.shareItemIntegralNum = shareItemIntegralNum;
    }

    public int getMaxItemIntegralNum() {
        return BaseParser.parseInt(maxItemIntegralNum);
    }

    public void setMaxItemIntegralNum(String maxItemIntegralNum) {
        this.maxItemIntegralNum = maxItemIntegralNum;
    }

    /**
     * Uses the same parsing as the item counterpart, applied to the article fields.
     */
    public int getShareArticleIntegralNum() {
        return BaseParser.parseInt(shareArticleIntegralNum);
    }

    public void setShareArticleIntegralNum(String shareArticleIntegralNum) {
        this.shareArticleIntegralNum = shareArticleIntegralNum;
    }

    public int getMaxArticleIntegralNum() {
        return BaseParser.parseInt(maxArticleIntegralNum);
    }

    public void setMaxArticleIntegralNum(String maxArticleIntegralNum) {
        this.maxArticleIntegralNum = maxArticleIntegralNum;
    }
}
