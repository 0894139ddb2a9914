/*
 * Holds one promotion's share text, time window, purchase-limit settings and its list of per-SKU
 * promotion prices. It is a plain bean: data goes in through the setters or reflection and comes
 * back unchanged through the matching getters. No getter computes or checks anything, so a field
 * never filled stays null for the String and List fields and 0 for the int ones. Instances sit
 * inside GroupEarnBean as its earn value.
 */
package app.zalletix.model.javabean.productDetail;

import java.util.List;

public class EarnBean {

    /**
     * startTime : 2019-05-08 13:12:32
     * shareTitle : 我是一个小淘气，我正在抢22222
     * endTime : 2019-06-08 13:13:31
     * shareContent : 开通易购宝，千万别较劲，抢的就是你的积分元~~~
     * promotionId : 301
     * isShowGroup : 0
     * saleLimit : 2
     * isSaleLimit : 0
     * skuList : [{"id":362,"skuId":2733,"promotionId":301,"businessItemId":904,"price":1,"supplyPrice":"5.00","groupPrice":1,"createTime":"2019-05-08 13:13:01","marketPrice":0,"promotionSkuId":689}]
     */

    private String startTime;
    /**
     * imageUrl does not appear in the sample above; like every field here it is only stored and
     * returned.
     */
    private String imageUrl;
    private String shareTitle;
    /**
     * startTime and endTime stay as text and nothing here parses or compares them, so a caller
     * must parse both before deciding whether the promotion is running.
     */
    private String endTime;
    private String shareContent;
    private int promotionId;
    /**
     * isShowGroup and isSaleLimit are int flags, both 0 in the sample; the bean accepts any int,
     * so a caller cannot assume only 0 or 1 arrives.
     */
    private int isShowGroup;
    private int saleLimit;
    private int isSaleLimit;
    /**
     * Each element carries its own promotionId, held apart from this bean's promotionId; nothing
     * here links the two or checks that they match.
     */
    private List<EarnSkuBean> skuList;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public int getIsShowGroup() {
        return isShowGroup;
    }

    public void setIsShowGroup(int isShowGroup) {
        this.isShowGroup = isShowGroup;
    }

    public int getSaleLimit() {
        return saleLimit;
    }

    public void setSaleLimit(int saleLimit) {
        this.saleLimit = saleLimit;
    }

    public int getIsSaleLimit() {
        return isSaleLimit;
    }

    public void setIsSaleLimit(int isSaleLimit) {
        this.isSaleLimit = isSaleLimit;
    }

    public List<EarnSkuBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<EarnSkuBean> skuList) {
        this.skuList = skuList;
    }

}
