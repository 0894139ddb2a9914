/*
 * Holds one offline activity for both list and detail use: its schedule, place, sign-up counts and
 * tips, the customer's code with its bar code and QR code images, its pricing and its status.
 * There are only getters and no constructor sets any field, so values arrive only by reflective
 * filling or deserialization. Fields that are never filled keep Java's defaults: null, 0 or 0.0.
 */
package app.zalletix.model.javabean.offlineActivities;

import java.io.Serializable;
import java.util.List;

/**
 * An offline store activity, as listed and as shown in detail: times, place, sign-up counts and
 * tips, the customer's sign-up code, and its status (2 open, 5 signing up, 6 signed up, 7 not
 * started, 8 full, 9 ended, 10 cancelled).
 */
public class OffLineActivityBean implements Serializable {
    /**
     * Status codes to compare with getStatus(). 9 and 10 match the ended and cancelled values in
     * the class comment, and 11 is one more code, held under the name STATUS_PAUSE.
     */
    public static final int STATUS_END = 9;
    public static final int STATUS_CANCEL = 10;
    public static final int STATUS_PAUSE = 11;

    private String activityDetailId;
    private String activityDetailUrl;
    private String activityId;
    /**
     * activityNum and enrollNum are separate counts. The bean itself works out no full or open
     * state from them.
     */
    private int activityNum;
    private String activityNumTips;
    private String activityShowDetailUrl;
    private String activityTime;
    private String address;
    private String barCodeUrl;
    private String code;
    private String codeStatus;
    private String codeStatusName;
    private String contacts;
    private List<OffLineCustomBean> customerList;
    private String distance;
    private int enrollNum;
    private String enrollTips;
    /**
     * An int flag, not a boolean, so callers test its value directly. The bean gives no meaning to
     * any of its values.
     */
    private int isActivityShow;
    /**
     * The coordinates arrive as strings and must be parsed before any map or distance use.
     */
    private String lat;
    private String lng;
    /**
     * The numeric payment and its display text are separate fields, so the text is not formatted
     * from the number here.
     */
    private double payment;
    private String paymentText;
    private String picUrl;
    private String qrCodeUrl;
    private String shareUrl;
    private String startTime;
    /**
     * Takes the codes listed in the class comment and the constants above. A status that is never
     * filled reads 0, which is none of those codes.
     */
    private int status;
    private String statusTips;
    private String summary;
    private List<String> tabList;
    private String telephone;
    private String title;

    public String getActivityDetailId() {
        return activityDetailId;
    }

    public String getActivityDetailUrl() {
        return activityDetailUrl;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public String getActivityNumTips() {
        return activityNumTips;
    }

    public String getActivityShowDetailUrl() {
        return activityShowDetailUrl;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getAddress() {
        return address;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public String getCode() {
        return code;
    }

    public String getCodeStatus() {
        return codeStatus;
    }

    public String getCodeStatusName() {
        return codeStatusName;
    }

    public String getContacts() {
        return contacts;
    }

    public List<OffLineCustomBean> getCustomerList() {
        return customerList;
    }

    public String getDistance() {
        return distance;
    }

    public int getEnrollNum() {
        return enrollNum;
    }

    public String getEnrollTips() {
        return enrollTips;
    }

    public int getIsActivityShow() {
        return isActivityShow;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public double getPayment() {
        return payment;
    }

    public String getPaymentText() {
        return paymentText;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTips() {
        return statusTips;
    }

    public String getSummary() {
        return summary;
    }

    public List<String> getTabList() {
        return tabList;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTitle() {
        return title;
    }
}
