/*
 * Describes one promotion and the items sold under it. The promotion part covers its id, name,
 * tag, start, end and server times, status, the business running it, display flags and share text,
 * plus an ArrayList of NYuanOptionalItemBean. Values are kept as the Strings handed to the
 * setters. Only getAdvertisementHeight on the outer class, and getPrice, getMemberPrice,
 * getIsPreSale, getItemStatus and getItemTradeType on items, convert, each on every call through
 * BaseParser. The times, total and show flags come back as text, so any date arithmetic or flag
 * test must parse them at the call site.
 */
package app.zalletix.model.javabean.homepage;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Each value is stored exactly as given. Nothing here links total to itemList.size() or checks
 * that startTime comes before endTime.
 */
public class NYuanOptionalListBean implements Serializable {

    private String promotionId;
    private String picUrl;
    private String promotionName;

    private String promotionTag;
    /**
     * Stored unparsed in whatever format the source sends, and getStartTime returns it unchanged.
     */
    private String startTime;
    private String endTime;

    /**
     * Kept as text beside startTime and endTime. No comparison among the three is done in this
     * class.
     */
    private String serverTime;
    /**
     * The status code and its info text are separate fields. Neither is derived from the other
     * here.
     */
    private String promotionStatus;
    private String promotionStatusInfo;
    private String businessId;
    private String businessLogo;
    private String businessName;
    private String promotionTips;
    /**
     * Set only through setItemList, which keeps the caller's list instance rather than a copy.
     * Null until then.
     */
    private ArrayList<NYuanOptionalItemBean> itemList;

    /**
     * Kept as text and, unlike advertisementHeight, also returned as text by getTotal.
     */
    private String total;
    /**
     * 广告模板样式 0:隐藏 1:335*155px,2 :335*95px,3 :414*218px,4:663*310px
     */
    private String advertisementHeight;
    /**
     * 是否展示快速购物车 0:否 1:是
     */
    private String isShowShoppingCart;
    /**
     * 是否展示活动倒计时时间 0:否 1:是
     */
    private String isShowPromotionTime;

    /**
     * svipSummary
     */
    private String svipSummary;
    /**
     * 分享宣传语
     */
    private String shareSummary;



    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public void setPromotionTag(String promotionTag) {
        this.promotionTag = promotionTag;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(String promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public String getPromotionStatusInfo() {
        return promotionStatusInfo;
    }

    public void setPromotionStatusInfo(String promotionStatusInfo) {
        this.promotionStatusInfo = promotionStatusInfo;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getPromotionTips() {
        return promotionTips;
    }

    public void setPromotionTips(String promotionTips) {
        this.promotionTips = promotionTips;
    }

    public ArrayList<NYuanOptionalItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<NYuanOptionalItemBean> itemList) {
        this.itemList = itemList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Parses on every call. The string stays as stored, so a later setAdvertisementHeight takes
     * effect at once.
     */
    public int getAdvertisementHeight() {
        return BaseParser.parseInt(advertisementHeight);
    }

    public void setAdvertisementHeight(String advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }

    /**
     * Returns the raw flag text, so test it as a string, not as an int.
     */
    public String getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    public void setIsShowShoppingCart(String isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    public String getIsShowPromotionTime() {
        return isShowPromotionTime;
    }

    public void setIsShowPromotionTime(String isShowPromotionTime) {
        this.isShowPromotionTime = isShowPromotionTime;
    }

    public String getSvipSummary() {
        return svipSummary;
    }

    public void setSvipSummary(String svipSummary) {
        this.svipSummary = svipSummary;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }


    /**
     * One item of the promotion. Prices, the pre-sale flag, the status and the trade type have
     * numeric getters. likeNum, discount, hasLike, reducePrice and the label fields stay text.
     */
    public static class NYuanOptionalItemBean implements Serializable {

        /**
         * Item id held as text and returned unchanged.
         */
        private String localItemId;
        private String picUrl;
        private String title;
        private String price;
        private String likeNum;
        private String memberPrice;
        /**
         * 1:是
         */
        private String isPreSale;
        private String hasLike;
        /**
         * 商品自身国旗
         */
        private String country;
        /**
         * 国旗图标
         */
        private String flagIconUrl;
        /**
         * 折扣
         */
        private String discount;
        /**
         * 商品状态 0：待上架 1：求购中 2：销售中 3：下架 4：编辑
         */
        private String itemStatus;

        /**
         * 商品交易类型 （1：积分兑换 2：无信积享 3：正常交易）
         */
        private String itemTradeType;
        /**
         * reducePrice 减价倒计时原价
         */
        private String reducePrice;

        /**
         * This field and the next three label fields are plain text, stored and returned with no
         * parsing.
         */
        private String reducePriceLabel;

        private String discountLabel;

        private String memberPriceLabel;

        private String svipLabel;

        /**
         * Picture address returned as stored, or null if never set.
         */
        private String videoIconUrl;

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
         * Parses price on every call with no try block around it, so any exception from
         * BaseParser.parseDouble reaches the caller.
         */
        public double getPrice() {
            return BaseParser.parseDouble(price);
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public double getMemberPrice() {
            return BaseParser.parseDouble(memberPrice);
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getHasLike() {
            return hasLike;
        }

        public void setHasLike(String hasLike) {
            this.hasLike = hasLike;
        }

        /**
         * Returns the pre-sale flag as an int. Compare the result with 1 for the yes case noted on
         * the field.
         */
        public int getIsPreSale() {
            return BaseParser.parseInt(isPreSale);
        }

        public void setIsPreSale(String isPreSale) {
            this.isPreSale = isPreSale;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getFlagIconUrl() {
            return flagIconUrl;
        }

        public void setFlagIconUrl(String flagIconUrl) {
            this.flagIconUrl = flagIconUrl;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        /**
         * Returns the status code as an int through BaseParser.parseInt. The code mapping is the
         * one noted on the field, and this method does no range check.
         */
        public int getItemStatus() {
            return BaseParser.parseInt(itemStatus);
        }

        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }

        /**
         * Returns the trade type as an int. As with getItemStatus, a value outside the noted codes
         * passes through unchecked.
         */
        public int getItemTradeType() {
            return BaseParser.parseInt(itemTradeType);
        }

        public void setItemTradeType(String itemTradeType) {
            this.itemTradeType = itemTradeType;
        }

        /**
         * reducePrice stays a String, unlike getPrice and getMemberPrice, so parse it before doing
         * arithmetic.
         */
        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        public String getReducePriceLabel() {
            return reducePriceLabel;
        }

        public void setReducePriceLabel(String reducePriceLabel) {
            this.reducePriceLabel = reducePriceLabel;
        }

        public String getDiscountLabel() {
            return discountLabel;
        }

        public void setDiscountLabel(String discountLabel) {
            this.discountLabel = discountLabel;
        }

        public String getMemberPriceLabel() {
            return memberPriceLabel;
        }

        public void setMemberPriceLabel(String memberPriceLabel) {
            this.memberPriceLabel = memberPriceLabel;
        }

        public String getSvipLabel() {
            return svipLabel;
        }

        public void setSvipLabel(String svipLabel) {
            this.svipLabel = svipLabel;
        }

        public String getVideoIconUrl() {
            return videoIconUrl;
        }

        public void setVideoIconUrl(String videoIconUrl) {
            this.videoIconUrl = videoIconUrl;
        }
    }
}
