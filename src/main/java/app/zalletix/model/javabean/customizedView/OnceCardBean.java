/*
 * Models one card module: its layout settings, an advertisement with its link, and a nested list
 * of cards that each carry a price, a member price and a status. The width and scale fields are
 * typed Object, so they accept any value. On the module, itemTotal, isShowMore and
 * advertisementHeight are parsed through BaseParser on every read. On each card, memberPrice and
 * status are parsed the same way. All other getters return fields as stored, and modularId alone
 * is held as an int.
 */
package app.zalletix.model.javabean.customizedView;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes modularWidth and modularScale too. Because they are typed Object, any
 * value set there must itself be Serializable, or writing fails with NotSerializableException.
 */
public class OnceCardBean implements Serializable {

    /**
     * modularId : 154540
     * modularType : 10
     * modularStyle : 2
     * modularHeight : 163
     * modularWidth : null
     * modularScale : null
     * modularTitle : 组合推荐
     * advertisementPicUrl : null
     * advertisementType : 0
     * linkId : 1354104609001644013
     * linkValue :
     * itemTotal : 4
     * isShowMore : 1
     * advertisementHeight : null
     * isShowShoppingCart : 1
     */

    private int modularId;
    /**
     * Unlike in CustomModularBean, type, style and height are returned here as raw strings without
     * parsing.
     */
    private String modularType;
    private String modularStyle;
    private String modularHeight;
    /**
     * Width and scale are typed Object, so their getters return whatever was set, and a caller
     * must check or cast the type before using it.
     */
    private Object modularWidth;
    private Object modularScale;
    private String modularIcon;
    private String modularTitle;
    private String advertisementPicUrl;
    private String advertisementType;
    /**
     * The link id is kept as a string and returned unparsed, so an id of any length passes through
     * unchanged.
     */
    private String linkId;
    private String linkValue;
    private String itemTotal;
    private String isShowMore;
    private String advertisementHeight;
    /**
     * isShowShoppingCart stays a string, while isShowMore beside it is read back as an int.
     */
    private String isShowShoppingCart;
    /**
     * Each entry is a nested ModularDataListBean. The field is null until setModularDataList runs,
     * and the getter hands back the same list reference.
     */
    private List<ModularDataListBean> modularDataList;

    public int getModularId() {
        return modularId;
    }

    public void setModularId(int modularId) {
        this.modularId = modularId;
    }

    public String getModularType() {
        return modularType;
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public String getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    public String getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public Object getModularWidth() {
        return modularWidth;
    }

    public void setModularWidth(Object modularWidth) {
        this.modularWidth = modularWidth;
    }

    public Object getModularScale() {
        return modularScale;
    }

    public void setModularScale(Object modularScale) {
        this.modularScale = modularScale;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    public String getAdvertisementType() {
        return advertisementType;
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

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    /**
     * Parses itemTotal on each read, so the count follows the latest string set.
     */
    public int getItemTotal() {
        return BaseParser.parseInt(itemTotal);
    }

    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }

    public int getIsShowMore() {
        return BaseParser.parseInt(isShowMore);
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    /**
     * Parses advertisementHeight to an int on each call, although modularHeight is returned as
     * text.
     */
    public int getAdvertisementHeight() {
        return BaseParser.parseInt(advertisementHeight);
    }

    public void setAdvertisementHeight(String advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }

    public String getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    public void setIsShowShoppingCart(String isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    public List<ModularDataListBean> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<ModularDataListBean> modularDataList) {
        this.modularDataList = modularDataList;
    }

    /**
     * Declared static, so a card holds no reference to an OnceCardBean and can be created and
     * serialized on its own.
     */
    public static class ModularDataListBean implements Serializable {
        /**
         * cardId : 123
         * title : 女生你好能哈还能
         * price : 5.54
         * memberPrice : 5.46
         * status : 0
         */

        private String picUrl;
        private String cardId;
        private String title;
        /**
         * Price is returned as the stored string, while memberPrice is parsed to a double, so
         * comparing the two needs price parsed by the caller.
         */
        private String price;
        private String memberPrice;
        private String status;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Parses the member price on each read instead of storing a double.
         */
        public double getMemberPrice() {
            return BaseParser.parseDouble(memberPrice);
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        /**
         * Parses the status string to an int on every call.
         */
        public int getStatus() {
            return BaseParser.parseInt(status) ;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
