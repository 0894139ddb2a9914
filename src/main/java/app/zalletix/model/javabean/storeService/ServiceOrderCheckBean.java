/*
 * Read-only model of an order before submission. The amounts for the whole order, the earnest part
 * and the balance are separate text fields, and nothing here adds them up, so any relation between
 * orderAmount, earnestOrderAmount and balanceOrderAmount depends on whoever fills them.
 * servicePersonList holds the booked service persons.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * The service order about to be submitted: service, time, store, amounts and service persons.
 */
public class ServiceOrderCheckBean implements Serializable {
    private String address;
    private String balanceOrderAmount;
    private String date;
    private String dateTips;
    private String earnestOrderAmount;
    private String itemNum;
    private String mobile;
    private String orderAmount;
    /**
     * payMode is text; this class does not interpret its values.
     */
    private String payMode;
    private String picUrl;
    private String returnEarnestMoneyTips;
    private String serviceOrderAmount;
    /**
     * The element type is the nested servicePersonListBean; with no initialiser, the list is null
     * until it is filled.
     */
    private List<servicePersonListBean> servicePersonList;
    private String serviceStoreTips;
    /**
     * The SKU details are held as a single text string.
     */
    private String skuInfo;
    private String storeName;
    private String summary;

    public String getAddress() {
        return address;
    }

    public String getBalanceOrderAmount() {
        return balanceOrderAmount;
    }

    public String getDate() {
        return date;
    }

    public String getDateTips() {
        return dateTips;
    }

    public String getEarnestOrderAmount() {
        return earnestOrderAmount;
    }

    public String getItemNum() {
        return itemNum;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReturnEarnestMoneyTips() {
        return returnEarnestMoneyTips;
    }

    public String getServiceOrderAmount() {
        return serviceOrderAmount;
    }

    public List<servicePersonListBean> getServicePersonList() {
        return servicePersonList;
    }

    public String getServiceStoreTips() {
        return serviceStoreTips;
    }

    public String getSkuInfo() {
        return skuInfo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * A service person booked.
     */
    public static class servicePersonListBean implements Serializable {
        private String title;
        private String servicePersonName;

        public String getTitle() {
            return title;
        }

        public String getServicePersonName() {
            return servicePersonName;
        }
    }
}
