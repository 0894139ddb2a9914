/*
 * Describes one good in a group-buy: its status code, local id, quantity, image, SKU code, title,
 * store id, member price, price and video icon address. Values are stored as strings. The two
 * prices are parsed to double and the status to int when read, and every other getter returns the
 * text unchanged.
 */
package app.zalletix.model.javabean.group;

import com.sylarix.androidframe.common.baseData.BaseParser;

public class GroupOnGoodBean {

    /**
     * itemStatus : 类型 1正在售卖 2已下架异常
     * localItemId : localItemId
     * num : 数量
     * picUrl : picUrl
     * productSKU : productSKU
     * title : title
     * storeId: 门店id
     * memberPrice:门店价格
     */
    private String itemStatus;
    private String localItemId;
    /**
     * Quantity stays text with a String getter, unlike the parsed prices and status.
     */
    private String num;
    private String picUrl;
    private String productSKU;
    private String title;
    private String storeId;
    /**
     * memberPrice and price are separate fields; createTest in GroupOnDetailBean sets only price,
     * as "8.00", which getPrice returns as 8.0.
     */
    private String memberPrice;
    private String price;
    private String videoIconUrl;

    public String getVideoIconUrl() {
        return videoIconUrl;
    }

    public void setVideoIconUrl(String videoIconUrl) {
        this.videoIconUrl = videoIconUrl;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public double getMemberPrice() {
        return BaseParser.parseDouble(memberPrice);
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public double getPrice() {
        return BaseParser.parseDouble(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }
    /**类型 1正在售卖 2已下架*/

    public int getItemStatus() {
        // Parsed from the stored text on each call, so a new setItemStatus value shows on the next
        // read.
        return BaseParser.parseInt(itemStatus);
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
