/*
 * Every value is read-only, and all are strings except the ServiceCodeBean list, so callers parse
 * or compare the text themselves.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * Details of one of the customer's booked services: the service and its SKU, count, status, order
 * code, booked date, store, service codes and whether it can be booked again ("1").
 */
public class MyServiceDetailBean implements Serializable {
    private String serviceId;
    private String picUrl;
    private String title;
    private String skuInfo;
    /**
     * The count is text, for example "2", so parse it before any arithmetic.
     */
    private String num;
    private String orderStatusTips;
    private String serviceOrderCode;
    private String date;
    private String dateTips;
    private String storeName;
    private String storeAddress;
    /**
     * The getter hands back the held list itself; this class does not tell a null list apart from
     * an empty one.
     */
    private List<ServiceCodeBean> serviceCodeList;
    /**
     * Returned as raw text rather than as a boolean, unlike the parsed flags of the shop cart
     * beans; compare it against "1" to test it.
     */
    private String isCanSubscribe;

    public String getServiceId() {
        return serviceId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSkuInfo() {
        return skuInfo;
    }

    public String getNum() {
        return num;
    }

    public String getOrderStatusTips() {
        return orderStatusTips;
    }

    public String getServiceOrderCode() {
        return serviceOrderCode;
    }

    public String getDate() {
        return date;
    }

    public String getDateTips() {
        return dateTips;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public List<ServiceCodeBean> getServiceCodeList() {
        return serviceCodeList;
    }

    public String getIsCanSubscribe() {
        return isCanSubscribe;
    }
}
