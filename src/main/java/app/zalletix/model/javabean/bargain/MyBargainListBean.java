/*
 * Holds one page of a customer's bargain entries: a total count kept as text and a list of nested
 * item beans, each a flat set of string fields filled through setters. Both types are
 * Serializable, and every field is a String or a list of these beans. Only two getters change what
 * they return: getStatus and getItemStatus turn their stored text into ints through BaseParser.
 * Every other getter hands back the stored string as it is, so callers parse amounts, prices and
 * times themselves.
 */
package app.zalletix.model.javabean.bargain;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

/**
 * 我的特卖列表bean
 * **/
public class MyBargainListBean implements Serializable{

    /**
     * The count arrives and is kept as text, not a number, so any arithmetic on it needs parsing
     * by the caller.
     */
    private String total;
    /**
     * Stays null until the setter runs; nothing here defaults it to an empty list, so callers
     * should check for null before iterating.
     */
    private List<MyBargainItemBean> customerBargainList;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<MyBargainItemBean> getCustomerBargainList() {
        return customerBargainList;
    }

    public void setCustomerBargainList(List<MyBargainItemBean> customerBargainList) {
        this.customerBargainList = customerBargainList;
    }

    /**
     * One bargain entry, with every field stored as the raw string it was set with; none of the
     * setters validate or convert.
     */
    public static class MyBargainItemBean implements Serializable {

        private String bargainDetailId; //特卖详情ID
        private String orderId;//订单ID
        private String bargainId;//特卖ID
        private String bargainType;//特卖类型
        private String bottomPrice;//底价
        private String storeName;//店铺名称
        private String localItemId;
        private String bargainAmount;
        /**
         * Stored as received; nothing here derives it from price, bottomPrice or bargainAmount,
         * and nothing links it to restBargainAmount either.
         */
        private String hasBargainAmount;//已优惠金额
        private String title;
        private String price;//原价
        private String picUrl;
        private String bargainPrice;
        private String itemStatus;//特卖商品状态
        /**
         * The end time and serverTime are both plain strings, and this class never compares or
         * parses them.
         */
        private String bargainEndTime;
        private String bargainAmountLabel;
        private String serverTime;
        private String buttonText;//跳转按钮的文字
        private String orderStatus;
        /**
         * Set as text but read back as an int through getStatus, so the type seen by callers
         * differs from the type passed to setStatus.
         */
        private String status;//特卖状态
        private String statusLabel;//特卖状态描述
        private String restBargainAmount;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getBargainId() {
            return bargainId;
        }

        public void setBargainId(String bargainId) {
            this.bargainId = bargainId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getBargainDetailId() {
            return bargainDetailId;
        }

        public void setBargainDetailId(String bargainDetailId) {
            this.bargainDetailId = bargainDetailId;
        }

        public String getBargainType() {
            return bargainType;
        }

        public void setBargainType(String bargainType) {
            this.bargainType = bargainType;
        }

        /**
         * Parses the stored text with the one-argument form of BaseParser.parseInt, whereas
         * getItemStatus uses the two-argument form with 0.
         */
        public int getStatus() {
            return BaseParser.parseInt(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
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

        public String getBargainAmount() {
            return bargainAmount;
        }

        public void setBargainAmount(String bargainAmount) {
            this.bargainAmount = bargainAmount;
        }

        public String getHasBargainAmount() {
            return hasBargainAmount;
        }

        public void setHasBargainAmount(String hasBargainAmount) {
            this.hasBargainAmount = hasBargainAmount;
        }

        public String getRestBargainAmount() {
            return restBargainAmount;
        }

        public void setRestBargainAmount(String restBargainAmount) {
            this.restBargainAmount = restBargainAmount;
        }

        public String getBargainPrice() {
            return bargainPrice;
        }

        public void setBargainPrice(String bargainPrice) {
            this.bargainPrice = bargainPrice;
        }

        public String getBargainAmountLabel() {
            return bargainAmountLabel;
        }

        public void setBargainAmountLabel(String bargainAmountLabel) {
            this.bargainAmountLabel = bargainAmountLabel;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Parses itemStatus with BaseParser.parseInt, passing 0 together with the text, unlike the
         * one-argument call in getStatus.
         */
        public int getItemStatus() {
            return BaseParser.parseInt(0,itemStatus);
        }

        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }
    }
}
