/*
 * Holds a bargain list page. The page level fields are a title, a shop logo, share text, a total,
 * mini program fields, a picture list with its height, and the list of bargain items. Each item is
 * a BargainListBeanItem with its own prices, counts, labels, start time, video icon and a short
 * list of CustomerListBean avatars. Values are stored as strings. getPicUrlHeight and the item's
 * getStatus and getCustomerNum parse to int with BaseParser.parseInt when read, and every other
 * getter returns its text unchanged.
 */
package app.zalletix.model.javabean.bargain;

import app.zalletix.model.javabean.storeService.AdvertisementBean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.util.List;

public class BargainListBean {

    private String title;
    private String tmallShopLogo;
    private String shareTitle;
    private String shareSummary;
    private String total;
    private String wxMiniProgramCodeUrl;
    private String wxMiniProgramUserName;

    public String getWxMiniProgramUserName() {
        return wxMiniProgramUserName;
    }

    public void setWxMiniProgramUserName(String wxMiniProgramUserName) {
        this.wxMiniProgramUserName = wxMiniProgramUserName;
    }

    /**
     * Kept as text and parsed to int only by getPicUrlHeight.
     */
    private String picUrlHeight;
    private List<BargainListBeanItem> bargainList;
    /**
     * Reuses AdvertisementBean from the store service package instead of defining its own picture
     * entry type.
     */
    private List<AdvertisementBean> picUrlList;

    public List<BargainListBeanItem> getBargainList() {
        return bargainList;
    }

    public void setBargainList(List<BargainListBeanItem> bargainList) {
        this.bargainList = bargainList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getWxMiniProgramCodeUrl() {
        return wxMiniProgramCodeUrl;
    }

    public void setWxMiniProgramCodeUrl(String wxMiniProgramCodeUrl) {
        this.wxMiniProgramCodeUrl = wxMiniProgramCodeUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getTmallShopLogo() {
        return tmallShopLogo;
    }

    public void setTmallShopLogo(String tmallShopLogo) {
        this.tmallShopLogo = tmallShopLogo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public List<AdvertisementBean> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<AdvertisementBean> picUrlList) {
        this.picUrlList = picUrlList;
    }

    /**
     * Parses on every call. There is no getter for the raw height text.
     */
    public int getPicUrlHeight() {
        return BaseParser.parseInt(picUrlHeight);
    }

    public void setPicUrlHeight(String picUrlHeight) {
        this.picUrlHeight = picUrlHeight;
    }

    /**
     * One row of the bargain list. Prices, counts and labels stay text, and only status and
     * customerNum are parsed.
     */
    public static class BargainListBeanItem {
        private String picUrl;
        private String localItemId;
        private String title;
        private String price;
        private String status;  // 活动状态
        private String bargainId;
        private String promotionItemNum;
        /**
         * surplusItemNum and its label are separate strings. Nothing here builds the label from
         * the number.
         */
        private String surplusItemNum;
        private String surplusItemNumLabel;
        private String bottomPrice;
        private String bottomPriceLabel;
        private String buttonText;
        private String videoIconUrl;
        /**
         * startTime is kept as raw text, and nothing here parses or compares it.
         */
        private String startTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getVideoIconUrl() {
            return videoIconUrl;
        }

        public void setVideoIconUrl(String videoIconUrl) {
            this.videoIconUrl = videoIconUrl;
        }

        /**
         * customerList holds only an id and a picture per person. customerNum is a separate count,
         * and nothing here ties it to the list's size.
         */
        private List<CustomerListBean> customerList;
        private String customerNum;
        private String customerNumTips;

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

        /**
         * Returns the same raw text as getPrice. Likewise, getBottomPrice and getStringBottomPrice
         * below both return the raw text, unlike BargainDetailBean, where getBottomPrice parses to
         * double.
         */
        public String getStringPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStatus() {
            return BaseParser.parseInt(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }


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

        public String getSurplusItemNum() {
            return surplusItemNum;
        }

        public void setSurplusItemNum(String surplusItemNum) {
            this.surplusItemNum = surplusItemNum;
        }

        public String getSurplusItemNumLabel() {
            return surplusItemNumLabel;
        }

        public void setSurplusItemNumLabel(String surplusItemNumLabel) {
            this.surplusItemNumLabel = surplusItemNumLabel;
        }

        public String getBottomPrice() {
            return bottomPrice;
        }

        public String getStringBottomPrice() {
            return bottomPrice;
        }

        public void setBottomPrice(String bottomPrice) {
            this.bottomPrice = bottomPrice;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getBottomPriceLabel() {
            return bottomPriceLabel;
        }

        public void setBottomPriceLabel(String bottomPriceLabel) {
            this.bottomPriceLabel = bottomPriceLabel;
        }


        public List<CustomerListBean> getCustomerList() {
            return customerList;
        }

        public void setCustomerList(List<CustomerListBean> customerList) {
            this.customerList = customerList;
        }

        /**
         * Parsed to int on each call, while BargainDetailBean returns its customerNum as text.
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

    }

    /**
     * Avatar entry for an item's customerList, holding only an id and a picture URL. It is
     * distinct from the lowercase customerListBean in BargainDetailBean, which carries names and
     * amounts.
     */
    public static class CustomerListBean {
        private String customerId;
        private String picUrl;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

}
