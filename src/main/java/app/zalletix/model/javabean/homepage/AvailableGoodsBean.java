/*
 * Holds one shopping-cart goods entry: product, price, store, seller and stock details, plus an
 * invalid-cart code with its tip text. Every field is kept as the String it was set with. Only the
 * member price, price and item status getters convert, parsing through BaseParser on each call, so
 * those getters return double or int while their setters take text. Everything else is returned
 * exactly as stored, which may be null if never set.
 */
package app.zalletix.model.javabean.homepage;

import com.sylarix.androidframe.common.baseData.BaseParser;

public class AvailableGoodsBean {
    /**
     * Fields hold plain text as set, with no validation or conversion when stored, so a malformed
     * number only shows up when its getter parses it.
     */
    private String localItemId;
    private String picUrl;
    private String title;
    private String productSKU;

    private String num;
    private String memberPrice;
    private String price;
    private String itemStatus;


    private String storeId;
    private String skuId;
    private String itemCartId;

    private String businessId;
    private String businessName;
    private String businessLogo;
    private String skuProperty;
    private String itemNum;

    private String invalidCartType;
    private String invalidCartTypeTips;

    /*1招领规格id*/
    public String getSkuId() {
        return skuId;
    }
    /*2招领规格id*/
    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /*1招领商品门店Id*/
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    /*2招领商品门店Id*/
    public String getStoreId() {
        return storeId;
    }

    /*1会员价*/
    public double getMemberPrice() {
        // Parses the stored text on every call rather than caching, so a later setMemberPrice is
        // seen at once; the raw text stays visible only through toString.
        return BaseParser.parseDouble(memberPrice);
    }
    /*2会员价*/
    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    /*1原价*/
    public double getPrice() {
        return BaseParser.parseDouble(price);
    }
    /*2原价*/
    public void setPrice(String price) {
        this.price = price;
    }

    /*1商品状态*/
    public int getItemStatus() {
        // Status is read as an int, so callers compare numeric codes while the raw text is kept
        // for toString.
        return BaseParser.parseInt(itemStatus);
    }
    /*2商品状态*/
    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    /*1商品编码*/
    public String getLocalItemId() {
        return localItemId;
    }
    /*2商品编码*/
    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    /*1购买数量*/
    public String getNum() {
        // Unlike the price fields, the purchase quantity is returned as raw text, so callers must
        // parse it themselves before doing arithmetic.
        return num;
    }
    /*2购买数量*/
    public void setNum(String num) {
        this.num = num;
    }

    /*1商品图片*/
    public String getPicUrl() {
        return picUrl;

    }
    /*2商品图片*/
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /*1商品SKU*/
    public String getProductSKU() {
        return productSKU;
    }
    /*2商品SKU*/
    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    /*1商品名称*/
    public String getTitle() {
        return title;
    }
    /*2商品名称*/
    public void setTitle(String title) {
        this.title = title;
    }

    /*1购物车商品ID*/
    public String getItemCartId() {
        return itemCartId;
    }
    /*2购物车商品ID*/
    public void setItemCartId(String itemCartId) {
        this.itemCartId = itemCartId;
    }

    /*1租户ID,店铺ID*/
    public String getBusinessId() {
        return businessId;
    }
    /*2租户ID,店铺ID*/
    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /*1店铺名称*/
    public String getBusinessName() {
        return businessName;
    }
    /*2店铺名称*/
    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /*1店铺logo*/
    public String getBusinessLogo() {
        return businessLogo;
    }
    /*2店铺logo*/
    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    /*1sku规则*/
    public String getSkuProperty() {
        return skuProperty;
    }
    /*2sku规则*/
    public void setSkuProperty(String skuProperty) {
        this.skuProperty = skuProperty;
    }

    /*1商品库存*/
    public String getItemNum() {
        // Stock is also returned unparsed. Comparing it with getNum needs both converted first,
        // because comparing the two Strings orders them by characters ("10" sorts before "9").
        return itemNum;
    }
    /*2商品库存*/
    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    /*1处理码*/
    public String getInvalidCartType() {
        // Returned as raw text with no parsing, so checks against this code must compare Strings.
        return invalidCartType;
    }
    /*2处理码*/
    public void setInvalidCartType(String invalidCartType) {
        this.invalidCartType = invalidCartType;
    }

    /*1错误提示信息*/
    public String getInvalidCartTypeTips() {
        return invalidCartTypeTips;
    }
    /*2错误提示信息*/
    public void setInvalidCartTypeTips(String invalidCartTypeTips) {
        this.invalidCartTypeTips = invalidCartTypeTips;
    }

    @Override
    public String toString() {
        // Prints the raw stored Strings, not parsed numbers, and Java concatenation renders an
        // unset field as null; e.g. a price set to "12.50" shows as price='12.50'.
        return "AvailableGoodsBean{" +
                "localItemId='" + localItemId + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", title='" + title + '\'' +
                ", productSKU='" + productSKU + '\'' +
                ", num='" + num + '\'' +
                ", memberPrice='" + memberPrice + '\'' +
                ", price='" + price + '\'' +
                ", itemStatus='" + itemStatus + '\'' +
                ", storeId='" + storeId + '\'' +
                ", skuId='" + skuId + '\'' +
                ", itemCartId='" + itemCartId + '\'' +
                ", businessId='" + businessId + '\'' +
                ", businessName='" + businessName + '\'' +
                ", businessLogo='" + businessLogo + '\'' +
                ", skuProperty='" + skuProperty + '\'' +
                ", itemNum='" + itemNum + '\'' +
                ", invalidCartType='" + invalidCartType + '\'' +
                ", invalidCartTypeTips='" + invalidCartTypeTips + '\'' +
                '}';
    }
}
