/*
 * Pairs one SponInfoBean summary with a list of SponMemberBean entries. Both are stored by
 * reference and remain null until their setters run.
 */
package app.zalletix.model.javabean.groupEarn;

import java.util.List;

public class SponDetailBean {


    private List<SponMemberBean> details;
    private SponInfoBean spon;

    public SponInfoBean getSpon() {
        return spon;
    }

    public void setSpon(SponInfoBean spon) {
        this.spon = spon;
    }

    public List<SponMemberBean> getDetails() {
        return details;
    }

    public void setDetails(List<SponMemberBean> details) {
        this.details = details;
    }
}
