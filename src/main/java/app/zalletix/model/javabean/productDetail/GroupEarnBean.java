/*
 * Wraps one promotion (an EarnBean) together with a time string and two lists of SponPersonBean.
 * Together they form the top-level holder that the promotion data is read into. Getters return the
 * stored references, so changing a returned list or the returned EarnBean changes this bean's data
 * as well.
 */
package app.zalletix.model.javabean.productDetail;

import java.util.List;

public class GroupEarnBean {

    /**
     * currentTime : 2019-05-09 11:17:44
     * earn : {"startTime":"2019-05-08 13:12:32","shareTitle":"我是一个小淘气，我正在抢22222","endTime":"2019-06-08 13:13:31","shareContent":"开通易购宝，千万别较劲，抢的就是你的积分元~~~","promotionId":301,"isShowGroup":0,"saleLimit":2,"isSaleLimit":0,"skuList":[{"id":362,"skuId":2733,"promotionId":301,"businessItemId":904,"price":1,"supplyPrice":"5.00","groupPrice":1,"createTime":"2019-05-08 13:13:01","marketPrice":0,"promotionSkuId":689}]}
     * sponList : []
     * successSponDetails : []
     */

    private String currentTime;
    private EarnBean earn;
    /**
     * sponList and successSponDetails share an element type but are separate lists; both are empty
     * in the sample, and a list never set stays null rather than empty, so test for null before
     * iterating.
     */
    private List<SponPersonBean> sponList;
    private List<SponPersonBean> successSponDetails;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public EarnBean getEarn() {
        return earn;
    }

    public void setEarn(EarnBean earn) {
        this.earn = earn;
    }

    public List<SponPersonBean> getSponList() {
        return sponList;
    }

    public void setSponList(List<SponPersonBean> sponList) {
        this.sponList = sponList;
    }

    public List<SponPersonBean> getSuccessSponDetails() {
        return successSponDetails;
    }

    public void setSuccessSponDetails(List<SponPersonBean> successSponDetails) {
        this.successSponDetails = successSponDetails;
    }

}
