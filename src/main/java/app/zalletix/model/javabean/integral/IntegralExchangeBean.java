/*
 * Describes something that can be exchanged for points: a goods item or a coupon, with its cost,
 * what is left and an int exchange method, all read-only.
 */
package app.zalletix.model.javabean.integral;

import java.io.Serializable;

/**
 * A goods or coupon that can be exchanged for points.
 */
public class IntegralExchangeBean implements Serializable {
    private String couponId;
    /**
     * An int whose values are not named in this class.
     */
    private int exchageMethod;
    /**
     * Cost and remaining stock are Strings, so parse them before comparing.
     */
    private String exchagePointNum;
    private String picUrl;
    private String recordId;
    private String surplusNum;
    private String title;

    public String getCouponId() {
        return couponId;
    }

    public int getExchageMethod() {
        return exchageMethod;
    }

    public String getExchagePointNum() {
        return exchagePointNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public String getTitle() {
        return title;
    }
}
