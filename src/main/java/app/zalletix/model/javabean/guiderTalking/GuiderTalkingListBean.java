/*
 * Gathers a guide's page into one answer: the guide's logo, nick name and back picture, the posts,
 * the day-grouped album and the coupons on offer. The lists are read-only references, and the two
 * totals are Strings kept apart from the list sizes.
 */
package app.zalletix.model.javabean.guiderTalking;

import app.zalletix.model.javabean.coupon.CashCouponBean;

import java.io.Serializable;
import java.util.List;

/**
 * A guide's page: the guide, the posts, the album and the coupons that can be grabbed.
 */
public class GuiderTalkingListBean implements Serializable {
    /**
     * Coupons use the shared CashCouponBean from the coupon package, not a type of their own.
     */
    private List<CashCouponBean> couponList;
    private List<GuiderTalkingAlbumItemBean> guiderAlbumList;
    /**
     * A count sent as text, independent of guiderAlbumList.size().
     */
    private String guiderAlbumListTotal;
    private String guiderBack;
    private List<GuiderTalkingDynamicItemBean> guiderDynamicList;
    private String guiderLogo;
    private String guiderNick;
    /**
     * Also text and not tied to any list's size here.
     */
    private String total;

    public List<CashCouponBean> getCouponList() {
        return couponList;
    }

    public List<GuiderTalkingAlbumItemBean> getGuiderAlbumList() {
        return guiderAlbumList;
    }

    public String getGuiderAlbumListTotal() {
        return guiderAlbumListTotal;
    }

    public String getGuiderBack() {
        return guiderBack;
    }

    public List<GuiderTalkingDynamicItemBean> getGuiderDynamicList() {
        return guiderDynamicList;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public String getTotal() {
        return total;
    }
}
