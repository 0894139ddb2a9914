/*
 * Describes one bargain promotion block for display: layout settings for the block (type, style,
 * size, scale, icon, title, a show-more flag) and a list of bargain entries. Every scalar field is
 * kept as the string it was given. In the nested entry class, the customer count, status, bargain
 * type and item status getters convert their text to int through BaseParser.parseInt on each call,
 * while the other getters return the text unchanged. The block and its entries both implement
 * Serializable, so they can go through Java serialization together as long as their list element
 * types can.
 */
package app.zalletix.model.javabean.promotion;

import app.zalletix.model.javabean.bargain.BargainListBean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

public class BargainModularItemBean implements Serializable {

    private String modularId;
    private String modularType;
    private String modularStyle;
    /**
     * Height, width and scale are stored and returned as raw text; nothing here parses or checks
     * them.
     */
    private String modularHeight;
    private String modularWidth;
    private String modularScale;
    private String modularIcon;
    private String modularTitle;
    /**
     * The show-more flag is returned unparsed, unlike the int-converted fields of the entries.
     */
    private String isShowMore;
    /**
     * Null until set. The getter and setter hand over the list itself, so changes made through
     * either reference are shared with this bean.
     */
    private List<ModularDataListBean> modularDataList;

    public String getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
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

    public String getModularWidth() {
        return modularWidth;
    }

    public void setModularWidth(String modularWidth) {
        this.modularWidth = modularWidth;
    }

    public String getModularScale() {
        return modularScale;
    }

    public void setModularScale(String modularScale) {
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

    public String getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    public List<ModularDataListBean> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<ModularDataListBean> modularDataList) {
        this.modularDataList = modularDataList;
    }

    /**
     * One bargain item shown in the block. Counts and codes arrive as strings: getCustomerNum,
     * getStatus, getBargainType and getItemStatus turn them into ints when read, while prices,
     * labels and times stay text.
     */
    public static class ModularDataListBean implements Serializable{
        private String bargainId;
        private String promotionItemNum;
        private String surplusItemNumLabel;
        /**
         * Raw count text, which getCustomerNum parses on each call; customerNumTips holds separate
         * display text.
         */
        private String customerNum;
        private String customerNumTips;
        /**
         * Both prices are kept and returned as strings, so no rounding happens here.
         * GroupModularItemBean parses its prices to double instead.
         */
        private String bottomPrice;
        private String bottomPriceLabel;
        private String buttonText;
        private String status;
        private String bargainType;
        /**
         * The start time is stored as given, with no parsing or format check.
         */
        private String startTime;
        private String picUrl;
        private String localItemId;
        private String title;
        private String price;
        private String itemStatus;
        private String videoIconUrl;

        /**
         * Reuses the customer entry type from BargainListBean, so this list has the same element
         * shape as in that bean.
         */
        private List<BargainListBean.CustomerListBean> customerList;

        public String getBargainId() {
            return bargainId;
        }

        public void setBargainId(String bargainId) {
            this.bargainId = bargainId;
        }

        public String getPromotionItemNum() {
            return promotionItemNum;
        }

        public void setPromotionItemNum(String promotionItemNum) {
            this.promotionItemNum = promotionItemNum;
        }

        public String getSurplusItemNumLabel() {
            return surplusItemNumLabel;
        }

        public void setSurplusItemNumLabel(String surplusItemNumLabel) {
            this.surplusItemNumLabel = surplusItemNumLabel;
        }

        /**
         * Parsing on read keeps the stored text as received, so calling setCustomerNum with new
         * text changes the result of the next call.
         */
        public int getCustomerNum() {
            return BaseParser.parseInt(customerNum);
        }

        public void setCustomerNum(String customerNum) {
            this.customerNum = customerNum;
        }

        public String getCustomerNumTips() {
            return customerNumTips;
        }

        public void setCustomerNumTips(String customerNumTips) {
            this.customerNumTips = customerNumTips;
        }

        public List<BargainListBean.CustomerListBean> getCustomerList() {
            return customerList;
        }

        public void setCustomerList(List<BargainListBean.CustomerListBean> customerList) {
            this.customerList = customerList;
        }

        public String getBottomPrice() {
            return bottomPrice;
        }

        public void setBottomPrice(String bottomPrice) {
            this.bottomPrice = bottomPrice;
        }

        public String getBottomPriceLabel() {
            return bottomPriceLabel;
        }

        public void setBottomPriceLabel(String bottomPriceLabel) {
            this.bottomPriceLabel = bottomPriceLabel;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        /**
         * Status arrives as text and is turned into an int code here; this class does not define
         * what each code means.
         */
        public int getStatus() {
            return BaseParser.parseInt(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getBargainType() {
            return BaseParser.parseInt(bargainType);
        }

        public void setBargainType(String bargainType) {
            this.bargainType = bargainType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Item status is parsed the same way as status but is kept in a separate field.
         */
        public int getItemStatus() {
            return BaseParser.parseInt(itemStatus);
        }

        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }

        public String getVideoIconUrl() {
            return videoIconUrl;
        }

        public void setVideoIconUrl(String videoIconUrl) {
            this.videoIconUrl = videoIconUrl;
        }
    }
}
