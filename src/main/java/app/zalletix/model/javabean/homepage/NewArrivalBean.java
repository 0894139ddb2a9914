/*
 * Holds one new-arrival entry: picture, id, title, prices, like data, pre-sale flag, item type,
 * banner address, rich text and jump settings. Prices, type, pre-sale flag, like count and jump
 * type are kept as text and parsed on each get. hasLike alone is a plain int. getMemberPrice and
 * getPrice wrap their parse in a try block that yields 0 on any exception, while getPromotionPrice
 * and the int getters do not.
 */
package app.zalletix.model.javabean.homepage;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

public class NewArrivalBean implements Serializable {

    private String picUrl;
    private String localItemId;
    private String title;
    private String price;
    private String likeNum;
    /**
     * Stored and set as an int, unlike the other numeric fields, so setHasLike takes an int rather
     * than text.
     */
    private int hasLike;
    /**
     * 1:是
     */
    private String isPreSale;
    private String memberPrice;
    /**
     * 商品类型
     */
    private String itemType;

    private String promotionPrice;
    /**
     * 图支banner地址
     */
    private String bannerUrl;
    /**
     * 富文本html
     */
    private String content;
    /**
     * 跳转类型
     */
    private String advertisementType;
    /**
     * 路由id
     */
    private String linkId;

    public int getItemType() {
        return BaseParser.parseInt(itemType);
    }

    public double getMemberPrice() {
        // Starts at 0 so that a throwing parse leaves the method returning 0.0 rather than
        // failing. For example, an exception while parsing memberPrice gives 0.0.
        double price = 0;
        try {
            price = BaseParser.parseDouble(memberPrice);
        } catch (Exception e) {

        }

        return price;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * No try block here, so an exception from BaseParser.parseDouble reaches the caller.
     */
    public double getPromotionPrice() {
        return BaseParser.parseDouble(promotionPrice);
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * likeNum is returned as an int here, while the other beans in this package return it as text.
     */
    public int getLikeNum() {
        return BaseParser.parseInt(likeNum);
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public int getHasLike() {
        return hasLike;
    }

    public void setHasLike(int hasLike) {
        this.hasLike = hasLike;
    }

    public int getIsPreSale() {
        return BaseParser.parseInt(isPreSale);
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAdvertisementType() {
        return BaseParser.parseInt(advertisementType);
    }

    public void setAdvertisementType(String advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public double getPrice() {
        // Reads this.price explicitly because the local variable price shadows the field.
        double price = 0;
        try {
            price = BaseParser.parseDouble(this.price);
        } catch (Exception e) {

        }

        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
