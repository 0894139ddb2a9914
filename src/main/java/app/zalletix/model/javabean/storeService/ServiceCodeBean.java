/*
 * Holds one booked service of an order as text: its code, dates, status title and the colour
 * strings used to draw it. servicePersonName, title and price also have setters, so a caller can
 * fill or replace them after the object is built.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;

/**
 * One booked service of a service order: the code with its date and status colours, or, before a
 * code exists, the booked service person, title and price.
 */
public class ServiceCodeBean implements Serializable {
    /**
     * The colours are text like textColor, so any conversion to a colour value happens outside
     * this class.
     */
    private String backgroundColor;
    private String date;
    private String dateTips;
    private String picUrl;
    private String serviceCode;
    private String servicePersonName;
    private String status;
    private String statusTitle;
    private String textColor;
    private String title;
    private String price;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDate() {
        return date;
    }

    public String getDateTips() {
        return dateTips;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServicePersonName() {
        return servicePersonName;
    }

    public void setServicePersonName(String servicePersonName) {
        this.servicePersonName = servicePersonName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
