/*
 * Groups an int count, a coupon String, a list of SponPersonBean entries and one
 * EarnCommissionInfoBean summary, each exposed through a plain getter and setter pair with no
 * logic. The nested summary and the list are held by reference as given and stay null until set.
 */
package app.zalletix.model.javabean.groupEarn;

import app.zalletix.model.javabean.productDetail.SponPersonBean;

import java.util.List;

public class EarnCommissionBean {


    private int bdNum;
    private String couponNo;
    private List<SponPersonBean> details;
    private EarnCommissionInfoBean spon;

    public int getBdNum() {
        return bdNum;
    }

    public void setBdNum(int bdNum) {
        this.bdNum = bdNum;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public List<SponPersonBean> getDetails() {
        return details;
    }

    public void setDetails(List<SponPersonBean> details) {
        this.details = details;
    }

    public EarnCommissionInfoBean getSpon() {
        return spon;
    }

    public void setSpon(EarnCommissionInfoBean spon) {
        this.spon = spon;
    }
}
