/*
 * Holds one goods line of a shopping cart as strings: counts, prices, stock, SKU text, promotion
 * tips and its gift items. Two flags, the multi-promotion flag and the selected flag, are stored
 * as text and read back as booleans through BaseParser.parseInt. Callers therefore write them as
 * "1" or "0" strings and read them as true or false. Setters exist only for the two flags, the
 * item count, the member and VIP prices and the promotion limit tip; every other field can only be
 * read here.
 */
package app.zalletix.model.javabean.shopcart;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

/**
 * A goods in the cart. Flags are kept as "1"/"0" and read as booleans.
 */
public class ShopCartGoodsBean implements Serializable {
    private String buyItemNum;
    private List<ShopCartGiftBean> giftItemList;
    private String invalidCartTypeTips;
    private String isMultiPromotion;
    private String isPromotion;
    /**
     * Kept as a string so that setIsSelected stores the same "1"/"0" text the bean was loaded
     * with; getIsSelected turns it into a boolean.
     */
    private String isSelected;
    private String itemCartId;
    private String itemNum;
    private String limitItemNum;
    private String localItemId;
    private String memberPrice;
    private String minItemBuyNum;
    private String picUrl;
    private String price;
    private String processingItemName;
    private String promotionLimitQuantityTips;
    private String shareAgentId;
    private String skuProperty;
    private String storeCount;
    private String title;
    private String vipPrice;

    public String getBuyItemNum() {
        return buyItemNum;
    }

    public List<ShopCartGiftBean> getGiftItemList() {
        return giftItemList;
    }

    public String getInvalidCartTypeTips() {
        return invalidCartTypeTips;
    }

    /**
     * Returns true only when BaseParser.parseInt yields 1, so a stored "1" reads as true and "0"
     * or any other number reads as false.
     */
    public boolean getIsMultiPromotion() {
        return BaseParser.parseInt(isMultiPromotion) == 1;
    }

    public void setIsMultiPromotion(String isMultiPromotion) {
        this.isMultiPromotion = isMultiPromotion;
    }

    /**
     * Unlike the two flag getters, the promotion flag comes back as raw text, so callers compare
     * it themselves.
     */
    public String getIsPromotion() {
        return isPromotion;
    }

    /**
     * Follows the same rule as getIsMultiPromotion: true only for a value that parses to 1, so
     * after setIsSelected("1") this returns true.
     */
    public boolean getIsSelected() {
        return BaseParser.parseInt(isSelected) == 1;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getItemCartId() {
        return itemCartId;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getLimitItemNum() {
        return limitItemNum;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMinItemBuyNum() {
        return minItemBuyNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getProcessingItemName() {
        return processingItemName;
    }

    public String getPromotionLimitQuantityTips() {
        return promotionLimitQuantityTips;
    }

    public void setPromotionLimitQuantityTips(String promotionLimitQuantityTips) {
        this.promotionLimitQuantityTips = promotionLimitQuantityTips;
    }

    public String getShareAgentId() {
        return shareAgentId;
    }

    public String getSkuProperty() {
        return skuProperty;
    }

    public String getStoreCount() {
        return storeCount;
    }

    public String getTitle() {
        return title;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }
}
