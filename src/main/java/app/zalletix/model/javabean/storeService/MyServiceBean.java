/*
 * Holds one booked service as shown in a list: date and date tip, count, status tip, picture,
 * title, SKU text, order code, detail id, and the pay methods as ServicePayMethodBean entries.
 * Most fields have both a getter and a setter, so an item can be adjusted after loading;
 * serviceOrderDetailId has only a getter.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * One of the customer's booked services.
 */
public class MyServiceBean implements Serializable {
    private String date;
    private String dateTips;
    /**
     * The count is kept as text, so parse it before any arithmetic.
     */
    private String num;
    private String orderStatus;
    private String orderStatusTips;
    /**
     * The getter returns the held list itself, so callers that add or remove pay methods change
     * this bean.
     */
    private List<ServicePayMethodBean> payMethodList;
    private String picUrl;
    private String serviceOrderCode;
    private String skuInfo;
    private String title;
    /**
     * Separate from serviceOrderCode; both are strings and neither is checked here.
     */
    private String serviceOrderDetailId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateTips() {
        return dateTips;
    }

    public void setDateTips(String dateTips) {
        this.dateTips = dateTips;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusTips() {
        return orderStatusTips;
    }

    public void setOrderStatusTips(String orderStatusTips) {
        this.orderStatusTips = orderStatusTips;
    }

    public List<ServicePayMethodBean> getPayMethodList() {
        return payMethodList;
    }

    public void setPayMethodList(List<ServicePayMethodBean> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getServiceOrderCode() {
        return serviceOrderCode;
    }

    public void setServiceOrderCode(String serviceOrderCode) {
        this.serviceOrderCode = serviceOrderCode;
    }

    public String getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(String skuInfo) {
        this.skuInfo = skuInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getServiceOrderDetailId() {
        return serviceOrderDetailId;
    }
}
