/*
 * Holds the data for one bargain (price cut) detail screen. It covers the item and its prices, the
 * cut amounts and counts, the share and mini program fields, the end and server times, and four
 * nested lists: helpers, a rolling list of successful customers, more bargains, and action
 * buttons. Every value is stored as a String. Some getters convert on read with
 * BaseParser.parseInt or parseDouble, and the rest return the raw text. The nested static classes
 * are plain holders in the same style. No method computes one field from another, so values such
 * as the remaining amount must arrive ready-made from whoever fills the bean.
 */
package app.zalletix.model.javabean.bargain;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.util.List;

/**
 * 砍价详情
 */

public class BargainDetailBean {

    /**
     * The item fields up to wxMiniProgramUserName are returned exactly as set. Note that total
     * stays text here, while the type and status codes further down are parsed.
     */
    private String title;
    private String picUrl;
    private String localItemId;
    private String price;
    private String memberPrice;
    private String total;
    private String wxMiniProgramCodeUrl;
    private String wxMiniProgramUserName;

    /**
     * The share title, summary and image URL are kept apart from isShare and shareLabel below.
     * Nothing here requires them to be present when sharing is allowed.
     */
    private String shareTitle;

    private String shareSummary;

    private String shareImageUrl;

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

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getWxMiniProgramUserName() {
        return wxMiniProgramUserName;
    }

    public void setWxMiniProgramUserName(String wxMiniProgramUserName) {
        this.wxMiniProgramUserName = wxMiniProgramUserName;
    }

    /**
     * 砍价类型
     */
    private String bargainType;

    /**
     * 活动状态
     */
    private String status;

    /**
     * 砍价金额
     */
    private String bargainAmount;


    /**
     * 已经砍价金额
     */
    private String hasBargainAmount;

    /**
     * 剩余砍价金额
     */
    private String restBargainAmount;

    /**
     * 底价
     */
    private String bottomPrice;

    /**
     * 砍掉价格文本
     */
    private String bargainAmountLabel;

    /**
     * 是否允许分享
     */
    private String isShare;

    /**
     * 分享文本标签
     */
    private String shareLabel;

    /**
     * 商品已参加砍价活动数
     */
    private String promotionItemNum;

    /**
     * 本场砍价最晚结束时间
     */
    private String bargainEndTime;

    /**
     * 服务器当前时间
     */
    private String serverTime;

    /**
     * 当前砍价人数
     */
    private String customerNum;

    /**
     * 砍价人数提示文本
     */
    private String customerNumTips;

    /**
     * 砍价次数
     */
    private String bargainTimes;


    /**
     * Paired with bargainTimes. Both stay raw strings with String getters, so any comparison of
     * used against allowed cuts needs the caller to parse them first.
     */
    private String hasBargainTimes;

    /**
     * 砍价限制提示文本
     */
    private String bargainLimitTips;


    /**
     * Helper entries, each carrying its own cut amount and label as text, separate from the totals
     * held on this bean.
     */
    private List<customerListBean> customerList;

    /**
     * Typed with successCustomerListBean, not customerListBean. Its entries carry a customerId but
     * no amount or label.
     */
    private List<successCustomerListBean> rollCustomerList;


    /**
     * Each entry summarises another bargain. Only its status is parsed to int, just as on this
     * bean.
     */
    private List<moreBargainListBean> moreBargainList;


    /**
     * Each button pairs a display title with a type code that the getter returns as an int.
     */
    private List<bargainButtonListBean> bargainButtonList;


    /**
     * sku, bargainId, orderId and bargainPosterUrl are plain text with no conversion.
     */
    private String sku;

    private String bargainId;

    private String orderId;

    private String bargainPosterUrl;

    public String getBargainPosterUrl() {
        return bargainPosterUrl;
    }

    public void setBargainPosterUrl(String bargainPosterUrl) {
        this.bargainPosterUrl = bargainPosterUrl;
    }

    public String getBargainId() {
        return bargainId;
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }

    public String getBargainLimitTips() {
        return bargainLimitTips;
    }

    public void setBargainLimitTips(String bargainLimitTips) {
        this.bargainLimitTips = bargainLimitTips;
    }

    /**
     * Goes with bargainStatusTitleType below: the title is returned as text, while the type is
     * parsed.
     */
    private String bargainStatusTitle;

    public String getBargainStatusTitle() {
        return bargainStatusTitle;
    }

    public void setBargainStatusTitle(String bargainStatusTitle) {
        this.bargainStatusTitle = bargainStatusTitle;
    }

    private String bargainStatusTitleType;

    /**
     * Parses the stored text on every call. There is no getter for the raw string, so the original
     * text cannot be read back from this class.
     */
    public int getBargainStatusTitleType() {
        return BaseParser.parseInt(bargainStatusTitleType);
    }

    public void setBargainStatusTitleType(String bargainStatusTitleType) {
        this.bargainStatusTitleType = bargainStatusTitleType;
    }

    public List<bargainButtonListBean> getBargainButtonList() {
        return bargainButtonList;
    }

    public void setBargainButtonList(List<bargainButtonListBean> bargainButtonList) {
        this.bargainButtonList = bargainButtonList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * The setter takes a String and the getter returns an int. The code is kept as text as
     * delivered and only turned into an int when read.
     */
    public int getBargainType() {
        return BaseParser.parseInt(bargainType);
    }

    public void setBargainType(String bargainType) {
        this.bargainType = bargainType;
    }

    /**
     * Same pattern as the bargain type: the status code is stored as text and parsed on each read.
     */
    public int getStatus() {
        return BaseParser.parseInt(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The amount getters return whatever BaseParser.parseDouble yields for the stored text.
     * bargainAmount, hasBargainAmount and restBargainAmount have no raw text getter, so exact
     * formatting is lost once they are read.
     */
    public double getBargainAmount() {
        return BaseParser.parseDouble(bargainAmount);
    }

    public void setBargainAmount(String bargainAmount) {
        this.bargainAmount = bargainAmount;
    }

    public double getHasBargainAmount() {
        return BaseParser.parseDouble(hasBargainAmount);
    }

    public void setHasBargainAmount(String hasBargainAmount) {
        this.hasBargainAmount = hasBargainAmount;
    }

    public double getRestBargainAmount() {
        return BaseParser.parseDouble(restBargainAmount);
    }

    public void setRestBargainAmount(String restBargainAmount) {
        this.restBargainAmount = restBargainAmount;
    }

    public double getBottomPrice() {
        return BaseParser.parseDouble(bottomPrice);
    }

    /**
     * Returns the unparsed text. bottomPrice is the only amount in this class with both a double
     * getter and a text getter, so it can be shown exactly as given while getBottomPrice serves
     * for arithmetic.
     */
    public String getStringBottomPrice() {
        return bottomPrice;
    }

    public void setBottomPrice(String bottomPrice) {
        this.bottomPrice = bottomPrice;
    }

    public String getBargainAmountLabel() {
        return bargainAmountLabel;
    }

    public void setBargainAmountLabel(String bargainAmountLabel) {
        this.bargainAmountLabel = bargainAmountLabel;
    }

    /**
     * Sharing permission is read as an int code, not a boolean. This class assigns no meaning to
     * the individual values.
     */
    public int getIsShare() {
        return BaseParser.parseInt(isShare);
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getShareLabel() {
        return shareLabel;
    }

    public void setShareLabel(String shareLabel) {
        this.shareLabel = shareLabel;
    }

    public String getPromotionItemNum() {
        return promotionItemNum;
    }

    public void setPromotionItemNum(String promotionItemNum) {
        this.promotionItemNum = promotionItemNum;
    }

    /**
     * bargainEndTime and serverTime are both raw strings. Nothing here parses them or relates them
     * to each other, so any countdown must parse both the same way.
     */
    public String getBargainEndTime() {
        return bargainEndTime;
    }

    public void setBargainEndTime(String bargainEndTime) {
        this.bargainEndTime = bargainEndTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Returned as text here, whereas BargainListBean.BargainListBeanItem parses its customerNum to
     * int.
     */
    public String getCustomerNum() {
        return customerNum;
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

    public String getBargainTimes() {
        return bargainTimes;
    }

    public void setBargainTimes(String bargainTimes) {
        this.bargainTimes = bargainTimes;
    }

    public String getHasBargainTimes() {
        return hasBargainTimes;
    }

    public void setHasBargainTimes(String hasBargainTimes) {
        this.hasBargainTimes = hasBargainTimes;
    }

    public List<customerListBean> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<customerListBean> customerList) {
        this.customerList = customerList;
    }

    public List<successCustomerListBean> getRollCustomerList() {
        return rollCustomerList;
    }

    public void setRollCustomerList(List<successCustomerListBean> rollCustomerList) {
        this.rollCustomerList = rollCustomerList;
    }

    public List<moreBargainListBean> getMoreBargainList() {
        return moreBargainList;
    }

    public void setMoreBargainList(List<moreBargainListBean> moreBargainList) {
        this.moreBargainList = moreBargainList;
    }


    /**
     * Entry type for customerList: a helper's name, picture, content text, and the cut amount as
     * text together with its label. Unlike the parent bean, this amount is never parsed.
     */
    public static class customerListBean {

        private String customerName;
        private String picUrl;
        private String content;
        private String bargainAmount;

        public String getBargainLabel() {
            return bargainLabel;
        }

        public void setBargainLabel(String bargainLabel) {
            this.bargainLabel = bargainLabel;
        }

        private String bargainLabel;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBargainAmount() {
            return bargainAmount;
        }

        public void setBargainAmount(String bargainAmount) {
            this.bargainAmount = bargainAmount;
        }
    }

    /**
     * Entry type for rollCustomerList. Unlike customerListBean, it has a customerId and no amount
     * or label.
     */
    public static class successCustomerListBean {

        private String customerId;
        private String customerName;
        private String picUrl;
        private String content;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Summary of another bargain, used by moreBargainList. Its prices stay text, and only status
     * is parsed, through getStatus.
     */
    public static class moreBargainListBean {

        private String bargainId;
        private String localItemId;
        private String title;
        private String bottomPrice;
        private String price;
        private String memberPrice;
        private String picUrl;
        private String status;

        public String getBargainId() {
            return bargainId;
        }

        public void setBargainId(String bargainId) {
            this.bargainId = bargainId;
        }

        public String getBottomPrice() {
            return bottomPrice;
        }

        public void setBottomPrice(String bottomPrice) {
            this.bottomPrice = bottomPrice;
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

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public int getStatus() {
            return BaseParser.parseInt(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Action button entry: a display title plus a type code.
     */
    public static class bargainButtonListBean {
        private String buttonTitle;
        private String buttonType;

        public String getButtonTitle() {
            return buttonTitle;
        }

        public void setButtonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
        }

        /**
         * Parsed on each call, and the raw text has no getter.
         */
        public int getButtonType() {
            return BaseParser.parseInt(buttonType);
        }

        public void setButtonType(String buttonType) {
            this.buttonType = buttonType;
        }
    }


}
