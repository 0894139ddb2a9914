/*
 * Describes a promotion module of a custom page: its layout, show switches, promotion state and
 * times, and the list of goods rows. The nested row type implements MultiItemEntity from the
 * adapter library, so a multi-type adapter from that library can choose each row's layout from
 * getItemType(). Row types are stored as text and turned into an int on every call, while all
 * other values are kept exactly as set.
 */
package app.zalletix.model.javabean.customizedView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

/**
 * A promotion module of a custom page: its goods, style, size, promotion times and status.
 */
public class PromotionpBean implements Serializable {
    /**
     * Times are Strings, so any countdown or before/after check must parse endTime, startTime and
     * serverTime first. serverTime comes with the module, so such a check can use it in place of
     * the device clock.
     */
    private String endTime;
    /**
     * The three show switches are ints defaulting to 0, unlike the String switch of the brand
     * store module, so a module whose switches were never set reads 0 for all three.
     */
    private int isShowMore;
    private int isShowPromotionTime;
    private int isShowShoppingCart;
    private List<PromotionpItemBean> modularDataList;
    /**
     * Height and width are text, so sizing a view needs parsing, e.g. "300" into 300; a null or
     * non-numeric value has to be handled by the caller.
     */
    private String modularHeight;
    private String modularId;
    private String modularStyle;
    private String modularTitle;
    private String modularType;
    private String modularWidth;
    private String promotionId;
    /**
     * promotionStatus is an int code and promotionStatusInfo its matching text. This class keeps
     * them independent, so setting one does not update the other.
     */
    private int promotionStatus;
    private String promotionStatusInfo;
    private String serverTime;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(int isShowMore) {
        this.isShowMore = isShowMore;
    }

    public int getIsShowPromotionTime() {
        return isShowPromotionTime;
    }

    public void setIsShowPromotionTime(int isShowPromotionTime) {
        this.isShowPromotionTime = isShowPromotionTime;
    }

    public int getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    public void setIsShowShoppingCart(int isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    public List<PromotionpItemBean> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<PromotionpItemBean> modularDataList) {
        this.modularDataList = modularDataList;
    }

    public String getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public String getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public String getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getModularType() {
        return modularType;
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public String getModularWidth() {
        return modularWidth;
    }

    public void setModularWidth(String modularWidth) {
        this.modularWidth = modularWidth;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public int getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(int promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public String getPromotionStatusInfo() {
        return promotionStatusInfo;
    }

    public void setPromotionStatusInfo(String promotionStatusInfo) {
        this.promotionStatusInfo = promotionStatusInfo;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * One goods of the promotion.
     */
    public static class PromotionpItemBean implements Serializable, MultiItemEntity {
        /**
         * isPreSale and itemStatus are ints defaulting to 0, so a row with neither set reads 0 for
         * both.
         */
        private int isPreSale;
        /**
         * Kept as a String so it is stored exactly as received or set; getItemType converts it to
         * an int.
         */
        private String itemType;
        private int itemStatus;
        private String localItemId;
        private String title;
        /**
         * memberPrice, price, discount and reducePriceLabel are separate texts. Nothing here
         * derives one from another, so each must be set on its own.
         */
        private String memberPrice;
        private String price;
        private String picUrl;
        private String discount;
        private String reducePriceLabel;
        private String videoIconUrl;
        private String itemTradeType;

        /**
         * 1 a goods, 2 the trailing "more" cell; an item without the key is a goods.
         */
        @Override
        public int getItemType() {
            // Converts on every call rather than caching, so a later setItemType takes effect at
            // once; e.g. after setItemType("2") the adapter sees 2.
            return BaseParser.parseInt(1, itemType);
        }

        /**
         * Changing the stored text changes which layout the adapter picks for this row the next
         * time it asks.
         */
        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public int getIsPreSale() {
            return isPreSale;
        }

        public void setIsPreSale(int isPreSale) {
            this.isPreSale = isPreSale;
        }

        public int getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(int itemStatus) {
            this.itemStatus = itemStatus;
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

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getReducePriceLabel() {
            return reducePriceLabel;
        }

        public void setReducePriceLabel(String reducePriceLabel) {
            this.reducePriceLabel = reducePriceLabel;
        }

        public String getVideoIconUrl() {
            return videoIconUrl;
        }

        public void setVideoIconUrl(String videoIconUrl) {
            this.videoIconUrl = videoIconUrl;
        }

        public String getItemTradeType() {
            return itemTradeType;
        }

        public void setItemTradeType(String itemTradeType) {
            this.itemTradeType = itemTradeType;
        }
    }
}
