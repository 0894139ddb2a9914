/*
 * Carries the settings for an online recharge: a minimum and maximum amount, a tip text, a list of
 * strings and the accepted payment methods. Setters store values as given. Getters return them
 * unchanged, except that getMinRechargeAmount strips ".00" from the stored minimum.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 充值
 */
public class OnlineRechargeBean implements Serializable {
    private String minRechargeAmount;
    private String maxRechargeAmount;
    private String rechargeTips;
    private List<String> onlineRechargeList;
    private List<PayMethod> supportPayMethodList;

    public String getMinRechargeAmount() {
        // Overwrites the field as well as returning it, so "50.00" becomes "50" for this and every
        // later call and for toString, while "50.5" is left as it is.
        if (minRechargeAmount != null && minRechargeAmount.contains(".00")) {
            minRechargeAmount = minRechargeAmount.replace(".00", "");
        }
        return minRechargeAmount;
    }

    public void setMinRechargeAmount(String minRechargeAmount) {
        this.minRechargeAmount = minRechargeAmount;
    }

    /**
     * No ".00" stripping here; the maximum comes back exactly as set.
     */
    public String getMaxRechargeAmount() {
        return maxRechargeAmount;
    }

    public void setMaxRechargeAmount(String maxRechargeAmount) {
        this.maxRechargeAmount = maxRechargeAmount;
    }

    public String getRechargeTips() {
        return rechargeTips;
    }

    public void setRechargeTips(String rechargeTips) {
        this.rechargeTips = rechargeTips;
    }

    public List<String> getOnlineRechargeList() {
        return onlineRechargeList;
    }

    public void setOnlineRechargeList(List<String> onlineRechargeList) {
        this.onlineRechargeList = onlineRechargeList;
    }

    /**
     * Returns the stored list itself, so changes made by a caller change this bean.
     */
    public List<PayMethod> getSupportPayMethodList() {
        return supportPayMethodList;
    }

    public void setSupportPayMethodList(List<PayMethod> supportPayMethodList) {
        this.supportPayMethodList = supportPayMethodList;
    }

    @Override
    public String toString() {
        return "OnlineRechargeBean{" +
                "minRechargeAmount='" + minRechargeAmount + '\'' +
                ", maxRechargeAmount='" + maxRechargeAmount + '\'' +
                ", rechargeTips='" + rechargeTips + '\'' +
                ", onlineRechargeList=" + onlineRechargeList +
                ", supportPayMethodList=" + supportPayMethodList +
                '}';
    }

    /**
     * A non-static inner class: each PayMethod holds a reference to its enclosing
     * OnlineRechargeBean. Creating one therefore needs an outer instance, and Java serialization
     * of a PayMethod also writes that outer bean.
     */
    public class PayMethod implements Serializable {
        private String picUrl;
        private String title;
        private String payMethod;

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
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

        @Override
        public String toString() {
            return "PayMethod{" +
                    "picUrl='" + picUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", payMethod='" + payMethod + '\'' +
                    '}';
        }
    }

}
