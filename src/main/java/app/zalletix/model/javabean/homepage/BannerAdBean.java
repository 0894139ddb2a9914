/*
 * Describes one banner or advertisement entry: image, text, link target, product prices and sizes,
 * plus collect and pre-sale flags. Numeric values arrive as text and stay stored that way. The id,
 * type, item type, height and advertisement width getters parse with BaseParser.parseInt, passing
 * 0 as the first argument; width parses with the one-argument form, and the two price getters
 * parse to double.
 */
package app.zalletix.model.javabean.homepage;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

public class BannerAdBean implements Serializable {

    
    private String advertisementId;

    private String title;

    
    private String memo;

    
    private String bannerUrl;

    
    private String content;

    
    private String advertisementType;

    
    private String linkId;

    
    private String itemType;

    
    /**
     * The collect and pre-sale flags are the only fields stored already typed, as booleans, so
     * their getters do no parsing.
     */
    private boolean isCollect;

    
    private String  price;

    
    private String  memberPrice;

    
    private boolean isPreSale;

    private String advertisementTitle;

    private String height;

    
    private String width;

    
    private String advertisementWidth;

    
    private String linkValue;

    /**
     * Parsed on each call, as are getAdvertisementType and getItemType, so setting new text
     * changes the very next read.
     */
    public int getAdvertisementId() {
        return BaseParser.parseInt(0, advertisementId);
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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
        return BaseParser.parseInt(0, advertisementType);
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

    public int getItemType() {
        return BaseParser.parseInt(0, itemType);
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Prices parse to double on read; the bean does no rounding, so any display formatting is up
     * to the caller.
     */
    public double getPrice() {
        return BaseParser.parseDouble(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getMemberPrice() {
        return BaseParser.parseDouble(memberPrice);
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public boolean isPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(boolean IsPreSale) {
        this.isPreSale = IsPreSale;
    }

    public String getAdvertisementTitle() {
        return advertisementTitle;
    }

    public void setAdvertisementTitle(String advertisementTitle) {
        this.advertisementTitle = advertisementTitle;
    }

    /**
     * Height and advertisement width come back as ints after parsing; e.g. text "300" gives 300.
     */
    public int getHeight() {
        return BaseParser.parseInt(0,height);
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getWidth() {
        // Uses the one-argument parseInt, while getHeight and getAdvertisementWidth pass 0 as the
        // first argument.
        return BaseParser.parseInt(width);
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public int getAdvertisementWidth() {
        return BaseParser.parseInt(0,advertisementWidth);
    }

    public void setAdvertisementWidth(String advertisementWidth) {
        this.advertisementWidth = advertisementWidth;
    }

    /**
     * Link id and link value are returned as stored text with no parsing, unlike the numeric
     * fields above.
     */
    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }
}
