/*
 * Holds one purchasable variant of a product as received text: price, stock, purchase limits,
 * promotion flags, cart counts and labels. Setters store each string exactly as given. Six getters
 * (quantity, limitQuantity, isPromotion, minItemBuyNum, shoppingCartNum, buyItemNum) turn their
 * field into an int through BaseParser each time they are read, while prices and the other fields
 * come back as strings. No method depends on another, so calls can come in any order.
 */
package app.zalletix.model.javabean.productDetail;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization can write a whole instance. No serialVersionUID
 * is declared, so the JVM computes one from the class shape, and adding or removing a member
 * changes that id.
 */
public class ProSkuItemInfoBean implements Serializable {
    //skuid
    private String skuId;
    //售价
    private String price;
    //剩余库存
    private String quantity;
//闪购限购数量
    private String promotionLimitQuantity;
    //闪购限购tips
    private String promotionLimitQuantityTips;
    //会员价格
    private String memberPrice;
    //非闪购 限购 & 0无限购
    private String limitQuantity;
    //vip等级
    public String levelName;
    //0没闪购 非0闪购
    private String isPromotion;
    /**
     * Picture address for this variant, stored as given with no check.
     */
    private String picUrl;
    //--三元换购专区-----------------
    private String groupPrice;
    /**
     * 最小起批
     */
    private String minItemBuyNum;
    private String stockName;
    /**
     * 购物车数量
     */
    private String shoppingCartNum;
    /**
     * 起购数量
     */
    private String buyItemNum;

    /**
     * Free text: toString prints it, and nothing else in this class reads it.
     */
    private String remark;
    /**
     * 商品规格名称
     */
    private String valueName;
    //超级vip标签-------------------
    private String svipLabel;
    //可领（加购）数量----供换购商品判断--------------------
    private String promotionEnableBuyItemNum;
    //闪购已购数量
    private String promotionBuyItemNum;
    /**
     * 会员日当前会员等级的折扣价
     */
    private String vipPrice;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getPromotionLimitQuantityTips() {
        return promotionLimitQuantityTips;
    }

    public void setPromotionLimitQuantityTips(String promotionLimitQuantityTips) {
        this.promotionLimitQuantityTips = promotionLimitQuantityTips;
    }

    /**
     * Returned as a string, unlike limitQuantity, so a caller that compares it with a count must
     * parse it first.
     */
    public String getPromotionLimitQuantity() {
        return promotionLimitQuantity;
    }

    public void setPromotionLimitQuantity(String promotionLimitQuantity) {
        this.promotionLimitQuantity = promotionLimitQuantity;
    }

    /**
     * The field is stored as text but read back as an int: setQuantity("12") followed by
     * getQuantity() gives 12 from BaseParser.parseInt. The string is parsed on every call rather
     * than cached, so a later setQuantity is seen at once.
     */
    public int getQuantity() {
        return BaseParser.parseInt(quantity);
    }

    /**
     * There is no validation here, so a non-numeric string is accepted and only reaches the parser
     * when getQuantity runs.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    /**
     * Returned as an int so it can be compared with counts. The field note gives 0 its own
     * meaning, so a check such as amount > getLimitQuantity() has to test for 0 first.
     */
    public int getLimitQuantity() {
        return BaseParser.parseInt(limitQuantity);
    }

    public void setLimitQuantity(String limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    /**
     * levelName is also public, so other code can read or write the field directly without this
     * pair.
     */
    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * Unlike the other numeric getters, this calls the two-argument parseInt with 0 ahead of the
     * raw text. Callers compare the result with 0, as the field note describes.
     */
    public int getIsPromotion() {
        return BaseParser.parseInt(0, isPromotion);
    }

    public void setIsPromotion(String isPromotion) {
        this.isPromotion = isPromotion;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    /**
     * Parsed on each call in the same way as getQuantity; a stored "3" returns 3.
     */
    public int getMinItemBuyNum() {
        return BaseParser.parseInt(minItemBuyNum);
    }

    public void setMinItemBuyNum(String minItemBuyNum) {
        this.minItemBuyNum = minItemBuyNum;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    /**
     * Parsed on each call like the other int getters, so setShoppingCartNum("2") makes this return
     * 2.
     */
    public int getShoppingCartNum() {
        return BaseParser.parseInt(shoppingCartNum);
    }

    public void setShoppingCartNum(String shoppingCartNum) {
        this.shoppingCartNum = shoppingCartNum;
    }

    public int getBuyItemNum() {
        return BaseParser.parseInt(buyItemNum);
    }

    public void setBuyItemNum(String buyItemNum) {
        this.buyItemNum = buyItemNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }

    /**
     * Returned as text even though it holds a count, so parse it before comparing it with
     * promotionLimitQuantity.
     */
    public String getPromotionBuyItemNum() {
        return promotionBuyItemNum;
    }

    public void setPromotionBuyItemNum(String promotionBuyItemNum) {
        this.promotionBuyItemNum = promotionBuyItemNum;
    }

    public String getPromotionEnableBuyItemNum() {
        return promotionEnableBuyItemNum;
    }

    public void setPromotionEnableBuyItemNum(String promotionEnableBuyItemNum) {
        this.promotionEnableBuyItemNum = promotionEnableBuyItemNum;
    }

    public String getVipPrice() { return vipPrice; }

    public void setVipPrice(String vipPrice) { this.vipPrice = vipPrice; }

    @Override
    public String toString() {
        // Prints the raw strings, not the parsed ints, for the fields from skuId through valueName
        // in declaration order. svipLabel, promotionEnableBuyItemNum, promotionBuyItemNum and
        // vipPrice are not printed.
        return "ProSkuItemInfoBean{" +
                ", skuId='" + skuId + '\'' +
                ", price='" + price + '\'' +
                ", quantity='" + quantity + '\'' +
                ", promotionLimitQuantity='" + promotionLimitQuantity + '\'' +
                ", promotionLimitQuantityTips='" + promotionLimitQuantityTips + '\'' +
                ", memberPrice='" + memberPrice + '\'' +
                ", limitQuantity='" + limitQuantity + '\'' +
                ", levelName='" + levelName + '\'' +
                ", isPromotion='" + isPromotion + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", groupPrice='" + groupPrice + '\'' +
                ", minItemBuyNum=" + minItemBuyNum +
                ", stockName='" + stockName + '\'' +
                ", shoppingCartNum=" + shoppingCartNum +
                ", buyItemNum=" + buyItemNum +
                ", remark='" + remark + '\'' +
                ", valueName='" + valueName + '\'' +
                '}';
    }

}
